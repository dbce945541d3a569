import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.image.ImageObserver;
import java.util.Vector;

public class Cell extends DrawingObject
{
  public boolean goWithCell = false;
  // legends for describing what colors represent
  public Legend legend;
  // axis rotation origin 3D coordinate
  public Point axisCenter;
  // coordinate system
  public Axis axis;
  // is display axis or not
  public boolean showAxis = true;
  // is display plane or not
  public boolean showPlane = true;
  // planes vector
  public Vector planes = new Vector();
  // is display edges or not
  public boolean showEdges = true;
  // inner lines vector
  public Vector innerLines = new Vector();
  // lattice
  protected Lattice lattice = null;
  // vertex vector
  protected Vector vertices = new Vector(32);
  // bonds vector
  protected Vector bonds = new Vector(64);
  // is show bonds between atoms
  public boolean showBonds = true;
  // edges vector
  protected Vector edges = new Vector(16);
  // drawing order of vertices, bonds, edges and inner lines sorted by Z
  private int[] zSeq = new int[128];
  // the unity matrix transformed by mouse
  public Matrix3D  transformed = new Matrix3D();

  private int latticeVertexNumber = 8;
  private double[] zSeq_z = new double[zSeq.length];
  // cell center
  public Point3D center = new Point3D(0,0,0);

  public boolean showIndex = true;

  protected double length = 150;
  protected double ratio;
  public Cell(Lattice lattice, double length, Point3D center,
	      int latticeVertexNumber)
  {
    this.lattice = lattice;
    this.length = length;
    // A zero a0 makes ratio infinite.
    this.ratio = length/lattice.a0;
    this.latticeVertexNumber = latticeVertexNumber;
    this.center.build(center.x, center.y, center.z); // get the cell center
    this.axisCenter = new Point(230, -50);
    axis = new Axis(lattice, 0.5, this);
    axis.setOrigin(axisCenter);
    legend = new HcpLegend(new Point(200, 100), lattice,
			0.378, "Cd", "S");
  }
  public void addVertex(Vertex v)
  {
    v.a -= center.x;
    v.b -= center.y;
    v.c -= center.z;
    // index must equal the position in vertices, because zSeq and paint refer to vertices by that
    // position.
    vertices.addElement(v); // shift cell center to origin
    v.index = vertices.size()-1;
  }
  /**
   * to have shifted center coefficient
   * all vertex coordinate computation initial
   * (let pos set to orig_pos).
   */
  public void cal_Init_Position()
  {
    // all vertex coordinate computation initial
    // (let pos set to orig_pos).
    for (int i=0; i<vertices.size(); i++)
    {
	    Vertex v = (Vertex) vertices.elementAt(i);
	    // This rebuilds pos from the stored lattice coordinates, discarding every rotation applied
	    // since. ratio scales so that a0 maps to length pixels.
	    v.orig_pos = lattice.
                      coordinateConvert(new Point3D(v.a, v.b, v.c));
	    v.orig_pos.scale(ratio);
	    v.pos.copy(v.orig_pos);
    }
    zSort();
   // compute coordinates of axis
    // from the unturned vectors of a new axis, as the vertices are from a, b and c
    Point3D[] abc = new Axis(lattice, 0.5, this).xyz;
    for (int i=0; i< axis.xyz.length; i++)
    {
      axis.xyz[i] = lattice.coordinateConvert(abc[i]);
      axis.xyz[i].scale(ratio);
    }
  }
  public void shiftCenter(Point3D transfer)
  {
  }
  public void paint(Graphics g, ImageObserver ob)
  {
    int vertexnumber = vertices.size();
    int bondnumber   = bonds.size();
    int edgenumber   = edges.size();
    int innerLinenumber = innerLines.size();
    zSort();
    cal_edge();
    DrawingObject dobject = null;

    // Indices are one space: [0,V) vertices, then bonds, edges and inner lines. The order is
    // walked from its last entry down, so the first sorted entry is painted last and ends on top.
    for (int i=vertexnumber+bondnumber+edgenumber+innerLinenumber-1;i>=0;i--)
    {
      if (zSeq[i]<vertexnumber)
      {
        dobject = (DrawingObject) vertices.elementAt(zSeq[i]);
        ((Vertex)dobject).showIndex = showIndex;
      }
	    else if (zSeq[i]<vertexnumber+bondnumber)
      {
        if (!showBonds) continue;
        dobject = (DrawingObject) bonds.elementAt(zSeq[i]-vertexnumber);
      }
	    else if (zSeq[i]<vertexnumber+bondnumber+edgenumber)
      {
        if (!showEdges) continue;
	      dobject = (DrawingObject) edges.elementAt(zSeq[i] -
						       vertexnumber-bondnumber);
      }
      else
      {
        // Inner lines are switched by showEdges as well; there is no separate flag.
        if (!showEdges) continue;
	      dobject = (DrawingObject) innerLines.elementAt(zSeq[i] -
						       vertexnumber-bondnumber-
                                 edgenumber);
      }
      dobject.paint(g, ob);
    }

    if (showAxis)
    {
      axis.showPlane = showPlane;
      axis.paint(g, ob);
    }
    legend.paint(g, ob);
  }
  public void zSort()
  {
    // The capacity doubles until every entry fits.
    while (zSeq.length< vertices.size()+bonds.size()+edges.size()+
        innerLines.size()
        )
    {
      zSeq = new int[zSeq.length*2];
      zSeq_z = new double[zSeq.length*2];
    }
    int add = 0;
    for (int i = 0; i< vertices.size(); i++)
    {
	    zSeq_z[i] = ((DrawingObject)vertices.elementAt(i)).Z();
	    zSeq[i] = i;
    }
    add += vertices.size();

    for (int i = 0; i< bonds.size(); i++)
    {
	    zSeq_z[i+add] = ((DrawingObject)bonds.elementAt(i)).Z();
	    zSeq[i+add] = i + add;
    }
    add += bonds.size();

    for (int i = 0; i< edges.size(); i++)
    {
	    zSeq_z[i+add] = ((DrawingObject)edges.elementAt(i)).Z();
	    zSeq[i+add] = i + add;
    }
    add += edges.size();

    for (int i = 0; i< innerLines.size(); i++)
    {
	    zSeq_z[i+add] = ((DrawingObject)innerLines.elementAt(i)).Z();
	    zSeq[i+add] = i + add;
    }

    Util.quickSort(zSeq_z, 0, add +innerLines.size()- 1, zSeq);
  }
  public double Z()
  {
    return 0;
  }
  public void transform3D(Matrix3D m)
  {
    // Only pos is rotated. orig_pos stays as built, so cal_Init_Position can restore the start
    // view.
    transformed.multiply4X4(m);
    for (int i=0;i<vertices.size();i++)
    {
	    Vertex v = (Vertex)vertices.elementAt(i);
	    m.transform3D(v.pos);
    }
    m.transform3D(axis.xyz);
    // When set, the axis origin follows the screen position of vertex 0, truncated to whole
    // pixels.
    if (goWithCell)
    {
      Vertex v = (Vertex) vertices.elementAt(0);
      axis.setOrigin(new Point((int)v.pos.x, (int)v.pos.y));
    }
  }
  /**
   * marks which lattice vertices are in front of the cell
   */
  private void cal_edge()
  {
    int[] front = new int[latticeVertexNumber];
    int last = (vertices.size()+ bonds.size()+ edges.size()+ innerLines.size()-1);
    for(int i= last, n=0; i>=0; i--)
    {
	    // Indices below latticeVertexNumber are the lattice corners, which requires the lattice
	    // vertices to be added before any others. front collects the corners from the end of the
	    // sorted order.
	    if (zSeq[i]< latticeVertexNumber)
      {
        if (n>= latticeVertexNumber) break;
        front[n]= zSeq[i];
        n++;
      }
    }
    for (int i=0; i< front.length; i++)
						((Vertex)vertices.elementAt(front[i])).
                                 front = true;

    // a vertex lying inside the triangle of three others is hidden
    for (int i = 0; i<latticeVertexNumber-3; i++)
      for (int j = i+1; j<latticeVertexNumber-2; j++)
      {
        for (int k = j+1; k<latticeVertexNumber-1; k++)
         for (int l = k+1; l<latticeVertexNumber; l++)
         {
          Polygon p = new Polygon();
          int ix = (int)Math.round(((Vertex)
                         vertices.elementAt(front[i])).pos.x);
          int iy = (int)Math.round(((Vertex)
                          vertices.elementAt(front[i])).pos.y);
          int jx = (int)Math.round(((Vertex)
                              vertices.elementAt(front[j])).pos.x);
          int jy = (int)Math.round(((Vertex)
                               vertices.elementAt(front[j])).pos.y);
          int kx = (int)Math.round(((Vertex)
                              vertices.elementAt(front[k])).pos.x);
          int ky = (int)Math.round(((Vertex)
                               vertices.elementAt(front[k])).pos.y);
          int lx =(int)Math.round(((Vertex)
                              vertices.elementAt(front[l])).pos.x);
          int ly = (int)Math.round(((Vertex)
                               vertices.elementAt(front[l])).pos.y);
          p.addPoint(jx,jy);
          p.addPoint(kx,ky);
          p.addPoint(lx,ly);
          // The first point is repeated to close the triangle.
          p.addPoint(jx,jy);
          if (p.contains(ix, iy))
          {
            ((Vertex)vertices.elementAt(front[i])).front = false;
            j=latticeVertexNumber;
            k=latticeVertexNumber; break;
          }
        }
      }
  }
}
