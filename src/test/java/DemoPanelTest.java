/*
 * Tests the demo panel: adding an atom offset attaches an atom to each lattice point at the
 * expected Cartesian distance, the grid number sets how many lattice atoms there are, and each
 * build started after a stop leaves exactly one animation thread.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DemoPanelTest extends AppletFixture
{
  @Test
  public void demoCrystalIsBuiltFromGridNumberAndAtomList()
  {
    DemoPanel dp = applet.dp;
    dp.a_shift.setText("0.3333");
    dp.b_shift.setText("0.6667");
    dp.c_shift.setText("0.5");
    // A lattice atom and an attached atom are told apart by identity: an atom on its lattice point
    // shares that point's pos object.
    click(dp.add);
    // the offset in Cartesian units of a = c = 50
    double offset = 50*Math.sqrt(Math.pow(0.3333-0.6667/2, 2) + 0.75*0.6667*0.6667 + 0.25);
    int attached = 0, edges = 0;
    for (int i=0; i<applet.da2.drawObjects.size(); i++)
    {
      Object o = applet.da2.drawObjects.elementAt(i);
      if (o instanceof Edge2) edges++;
      else if (((Atom2) o).pos != ((Atom2) o).lp.pos)
      {
        attached++;
        assertEquals(offset, HcpAppletTest.distance(((Atom2) o).pos, ((Atom2) o).lp.pos), 1e-9);
      }
    }
    // 28 and, below, 21 fit 7 lattice points per layer over the layers c = 0..3 and c = 0..2.
    assertEquals(28, latticeAtoms());
    assertEquals(28, attached);
    assertEquals(69, edges);

    dp.gridNumber.setText("2");
    click(dp.set);
    assertEquals(21, latticeAtoms());

    Object first = applet.da2.drawObjects.elementAt(0);
    int size = applet.da2.drawObjects.size();
    // The list must come through remove unchanged in size and in its first element.
    click(dp.remove);
    assertEquals(size, applet.da2.drawObjects.size());
    assertSame(first, applet.da2.drawObjects.elementAt(0));
  }

  @Test
  public void buildAfterStopRunsOneAnimation() throws Exception
  {
    click(cp.demoButton);
    Thread.sleep(300);
    click(applet.dp.build);
    Thread.sleep(300);
    click(applet.dp.stop);
    click(applet.dp.build);
    Thread.sleep(1000);
    int builds = 0;
    Thread[] threads = Thread.getAllStackTraces().keySet().toArray(new Thread[0]);
    for (int i=0; i<threads.length; i++)
      if (threads[i].isAlive() && threads[i].getClass().getName().startsWith("DemoPanel$")) builds++;
    // Stop is clicked before the assertion, so no animation is left running even if the count is
    // wrong.
    click(applet.dp.stop);
    assertEquals(1, builds);
  }

  private int latticeAtoms()
  {
    int n = 0;
    for (int i=0; i<applet.da2.drawObjects.size(); i++)
    {
      Object o = applet.da2.drawObjects.elementAt(i);
      if (o instanceof Atom2 && ((Atom2) o).pos == ((Atom2) o).lp.pos) n++;
    }
    return n;
  }
}
