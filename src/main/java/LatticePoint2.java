import java.util.Vector;

/**
 * A lattice point (a, b, c) of the demo crystal with the fractional offsets of the atoms attached
 * to it.
 */
public class LatticePoint2
{
  int a, b, c;
  Point3D pos = new Point3D(0, 0, 0);
  Vector attached = new Vector();
  Lattice lattice;

  public LatticePoint2(int a, int b, int c)
  {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public void addAttachedAtom(Point3D shift)
  {
    attached.addElement(shift);
  }

  public void initializePos(Lattice lattice)
  {
    this.lattice = lattice;
    pos = lattice.coordinateConvert(new Point3D(a, b, c));
  }

  public int getAttachedAtomCount()
  {
    return attached.size();
  }

  /**
   * A new point each call: pos plus the Cartesian vector of offset k.
   */
  public Point3D getAttachedAtomPos(int k)
  {
    Point3D p = lattice.coordinateConvert((Point3D) attached.elementAt(k));
    p.add(pos);
    return p;
  }
}
