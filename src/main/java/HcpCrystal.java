import java.util.Vector;

/**
 * Lattice points of the demo crystal: in each layer c = 0 .. layers the point (0,0) and its six
 * neighbours.
 */
public class HcpCrystal
{
  HcpLattice lattice;
  Vector latticePoints = new Vector();

  public HcpCrystal(HcpLattice lattice)
  {
    this.lattice = lattice;
  }

  public void initializeCrystal(int layers)
  {
    int[][] ab = {{0,0}, {1,0}, {1,1}, {0,1}, {-1,0}, {-1,-1}, {0,-1}};
    latticePoints.removeAllElements();
    for (int c=0; c<=layers; c++)
      for (int i=0; i<ab.length; i++)
        latticePoints.addElement(new Point3Di(ab[i][0], ab[i][1], c));
  }

  public int getLatticePointCount()
  {
    return latticePoints.size();
  }

  public Point3Di getLatticePoint(int i)
  {
    return (Point3Di) latticePoints.elementAt(i);
  }
}
