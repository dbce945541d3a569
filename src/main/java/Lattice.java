/**
 * Lattice parameters: the lengths a0, b0, c0 and the angles alpha, beta, gamma in degrees.
 */
public class Lattice
{
  public double a0, b0, c0;
  public double alpha, beta, gamma;

  public Lattice(double a0, double b0, double c0, double alpha, double beta, double gamma)
  {
    this.a0 = a0;
    this.b0 = b0;
    this.c0 = c0;
    this.alpha = alpha;
    this.beta = beta;
    this.gamma = gamma;
  }

  /**
   * Cartesian point, in the unit of a0, of the fractional coordinates (p.x, p.y, p.z) along a, b
   * and c. a lies along x and b in the x-y plane.
   */
  public Point3D coordinateConvert(Point3D p)
  {
    double ca = Math.cos(Util.toRadians(alpha));
    double cb = Math.cos(Util.toRadians(beta));
    double cg = Math.cos(Util.toRadians(gamma));
    double sg = Math.sin(Util.toRadians(gamma));
    double cx = c0*cb;
    double cy = c0*(ca-cb*cg)/sg;
    double cz = Math.sqrt(c0*c0-cx*cx-cy*cy);
    return new Point3D(p.x*a0 + p.y*b0*cg + p.z*cx,
                       p.y*b0*sg + p.z*cy,
                       p.z*cz);
  }
}
