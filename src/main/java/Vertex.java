/*
 * Holds one atom site: its lattice coordinates a, b, c, the Atom to draw, and a projected screen
 * position pos. When all three coordinates are whole numbers, the constructor builds a text label
 * from them. paint draws the atom at pos, then the label and a row of bars marking negative
 * coordinates. Z returns pos.z for depth sorting.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

public class Vertex extends DrawingObject {
  public double a = 0.0, b = 0.0, c = 0.0;
  public Point3D orig_pos = new Point3D(0.0, 0.0, 0.0);
  public Point3D pos = new Point3D(0.0, 0.0, 0.0);
  public Atom atom = null;
  public boolean front;
  public int index = 0;
  public boolean showIndex = true;
  public boolean showing = true;
  private String abc = "";
  private String abc_sign = "";

  // Constructors
  public Vertex(double a, double b, double c, Atom atom){
    this.a = a;
    this.b = b;
    this.c = c;
    this.atom = atom;

    // check if indices are integer (within 0.001)
    int k;
    // Each coordinate adds its rounded absolute value to abc and a bar or blank to abc_sign. If
    // any coordinate is 0.001 or more from a whole number, both labels are cleared. For example,
    // (1,-1,0) gives "110" and " _ ", while a = 0.5 leaves both empty.
    k = (int)Math.abs(Math.round(a));
    abc += String.valueOf (k);
    abc_sign += (a<0?"_":" ");
    if(Math.abs(k-Math.abs(a)) >= 0.001) {
      abc = "";
      abc_sign = "";
      return;
    }
    k = (int)Math.abs(Math.round(b));
    abc += String.valueOf (k);
    abc_sign += (b<0?"_":" ");
    if(Math.abs(k-Math.abs(b)) >= 0.001) {
      abc = "";
      abc_sign = "";
      return;
    }
    k = (int)Math.abs(Math.round(c));
    abc += String.valueOf (k);
    abc_sign += (c<0?"_":" ");
    if(Math.abs(k-Math.abs(c)) >= 0.001) {
      abc = "";
      abc_sign = "";
      return;
    }
  }

  public Vertex(Point3D pos, Atom atom){
    this(pos.x, pos.y, pos.z, atom);
  }

  public double radius(){
      return atom.radius();
  }

  public void paint(Graphics g, ImageObserver o) {
    if (showing){
      atom.paint(g, pos.x, pos.y, o);
      if (showIndex){
        g.setColor(Color.black);
        Font of = g.getFont();
        Font df = new Font("DialogInput", Font.PLAIN, 12);
        g.setFont(df);
        // The bars are drawn 5 pixels above the digits, so each sits over the coordinate it marks.
        g.drawString(abc,(int)pos.x-10,(int)pos.y+5);
        g.drawString(abc_sign,(int)pos.x-10,(int)pos.y);
        g.setFont(of);
      }
    }
  }
  // return vertex pos.z for depth sorting
  public double Z(){
       return pos.z;
  }

  // reset the atom for the vertex
  public void setAtom ( Atom atom){
    this.atom = atom;
  }



}
