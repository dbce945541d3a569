import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.ImageObserver;

/**
 * Legend of a hexagonal cell: the cation and anion spheres with their symbols, and the lattice's
 * a0 and c0 with u, drawn at p in the cell's drawing coordinates.
 */
public class HcpLegend extends Legend
{
  Point p;
  Lattice lattice;
  double u;
  String cation, anion;

  public HcpLegend(Point p, Lattice lattice, double u, String cation, String anion)
  {
    this.p = p;
    this.lattice = lattice;
    this.u = u;
    this.cation = cation;
    this.anion = anion;
  }

  public void paint(Graphics g, ImageObserver ob)
  {
    DisplayArea.getAtom(cation).paint(g, p.x, p.y-25, ob);
    DisplayArea.getAtom(anion).paint(g, p.x, p.y+20, ob);
    g.setColor(Color.lightGray);
    g.drawString(cation, p.x+24, p.y-20);
    g.drawString(anion, p.x+24, p.y+25);
    g.drawString("a=" + lattice.a0, p.x+50, p.y-25);
    g.drawString("c=" + lattice.c0, p.x+50, p.y-5);
    g.drawString("u=" + u, p.x+50, p.y+15);
  }
}
