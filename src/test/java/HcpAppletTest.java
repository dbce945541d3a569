/*
 * Checks the cell the applet starts with, and how mouse drags turn it and mark its corners.
 * Positions are taken as snapshots of the vertices, so they can be compared before and after each
 * drag.
 */
import static org.junit.Assert.*;

import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class HcpAppletTest extends AppletFixture
{
  @Test
  public void startShowsCdSCellAndControlPanel()
  {
    // Among the expected counts, the 18 edges match HcpCell's six sides of each hexagon plus six
    // uprights.
    assertTrue(da.cell instanceof CdSHcpCell);
    assertEquals(27, da.cell.vertices.size());
    assertEquals(28, da.cell.bonds.size());
    assertEquals(18, da.cell.edges.size());
    assertTrue(da.isShowing());
    assertTrue(cp.isShowing());
    assertFalse(applet.dp.isVisible());
  }

  @Test
  public void dragTurnsCellAboutXThenZWithoutStretching()
  {
    int n = da.cell.vertices.size();
    Point3D[] start = positions();
    mouse(da, MouseEvent.MOUSE_PRESSED, 100, 100);
    // A 40-pixel drag down, then a 60-pixel drag right. The distances between vertices must match
    // to 1e-6, so the drags can only rotate the cell, never stretch it.
    mouse(da, MouseEvent.MOUSE_DRAGGED, 100, 140);
    Point3D[] vertical = positions();
    mouse(da, MouseEvent.MOUSE_DRAGGED, 160, 140);
    Point3D[] horizontal = positions();
    for (int i=0; i<n; i++)
    {
      // a vertical drag turns about X, a horizontal one about Z
      assertEquals(start[i].x, vertical[i].x, 1e-9);
      assertEquals(vertical[i].z, horizontal[i].z, 1e-9);
      for (int j=i+1; j<n; j++)
        assertEquals(distance(start[i], start[j]), distance(horizontal[i], horizontal[j]), 1e-6);
    }
    // Vertex 1 must shift by more than 1 in each step, so the checks above cannot pass merely
    // because nothing turned.
    assertNotEquals(start[1].y, vertical[1].y, 1.0);
    assertNotEquals(vertical[1].x, horizontal[1].x, 1.0);
  }

  @Test
  public void cornersOnTheOutlineAreMarkedFront()
  {
    mouse(da, MouseEvent.MOUSE_PRESSED, 100, 100);
    mouse(da, MouseEvent.MOUSE_DRAGGED, 100, 173);
    // The front flags are read only after a paint of the turned cell.
    da.paint(new BufferedImage(500, 350, BufferedImage.TYPE_INT_RGB).getGraphics());
    // For each of the 14 lattice vertices, every triangle of three other vertices is tried, 286 of
    // them, on the rounded screen points. A corner that lies in none of these triangles is on the
    // outline and must be marked front.
    for (int i=0; i<14; i++)
    {
      boolean inside = false;
      for (int j=0; j<14; j++)
        for (int k=j+1; k<14; k++)
          for (int l=k+1; l<14; l++)
          {
            Polygon p = new Polygon();
            p.addPoint(x(j), y(j));
            p.addPoint(x(k), y(k));
            p.addPoint(x(l), y(l));
            inside |= i != j && i != k && i != l && p.contains(x(i), y(i));
          }
      assertTrue("corner " + i, inside || ((Vertex) da.cell.vertices.elementAt(i)).front);
    }
  }

  private int x(int i)
  {
    return (int) Math.round(((Vertex) da.cell.vertices.elementAt(i)).pos.x);
  }

  private int y(int i)
  {
    return (int) Math.round(((Vertex) da.cell.vertices.elementAt(i)).pos.y);
  }

  private Point3D[] positions()
  {
    Point3D[] ps = new Point3D[da.cell.vertices.size()];
    // Each position goes into a new Point3D, so the snapshot is a separate object from the
    // vertex's pos.
    for (int i=0; i<ps.length; i++)
      ps[i] = new Point3D(((Vertex) da.cell.vertices.elementAt(i)).pos);
    return ps;
  }

  static double distance(Point3D p, Point3D q)
  {
    // Euclidean distance, also used by ControlPanelTest and DemoPanelTest.
    return Math.sqrt((p.x-q.x)*(p.x-q.x) + (p.y-q.y)*(p.y-q.y) + (p.z-q.z)*(p.z-q.z));
  }
}
