/**
 * 4x4 transformation matrix. rotateXYZ and multiply4X4 keep the product in this matrix, and
 * transform3D changes the given points in place.
 */
public class Matrix3D
{
  double[][] m = new double[4][4];

  public Matrix3D()
  {
    unit();
  }

  public void unit()
  {
    for (int i=0; i<4; i++)
      for (int j=0; j<4; j++)
        m[i][j] = (i==j) ? 1.0 : 0.0;
  }

  /**
   * Axis 1 turns about X, axis 2 about Z and axis 0 about Y; the angle is in degrees.
   */
  public void rotateXYZ(int axis, double degrees)
  {
    double c = Math.cos(Util.toRadians(degrees));
    double s = Math.sin(Util.toRadians(degrees));
    int i = 2, j = 0;   // about Y: z and x turn
    if (axis == 1) { i = 1; j = 2; }
    if (axis == 2) { i = 0; j = 1; }
    Matrix3D r = new Matrix3D();
    r.m[i][i] = c;
    r.m[i][j] = -s;
    r.m[j][i] = s;
    r.m[j][j] = c;
    multiply4X4(r);
  }

  public void multiply4X4(Matrix3D other)
  {
    double[][] p = new double[4][4];
    for (int i=0; i<4; i++)
      for (int j=0; j<4; j++)
        for (int k=0; k<4; k++)
          p[i][j] += m[i][k]*other.m[k][j];
    m = p;
  }

  public void transform3D(Point3D p)
  {
    double x = m[0][0]*p.x + m[0][1]*p.y + m[0][2]*p.z + m[0][3];
    double y = m[1][0]*p.x + m[1][1]*p.y + m[1][2]*p.z + m[1][3];
    double z = m[2][0]*p.x + m[2][1]*p.y + m[2][2]*p.z + m[2][3];
    p.build(x, y, z);
  }

  public void transform3D(Point3D[] ps)
  {
    for (int i=0; i<ps.length; i++) transform3D(ps[i]);
  }
}
