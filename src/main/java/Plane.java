/*
 * Draws the plane given by integer indices h, k, l as one or more outlined triangles. It builds
 * each outline from the three projected points in xyz and, where an index is zero, from the axis
 * vectors of the shared Axis. It then labels the plane with its four-index form h k i l, where i =
 * -(h+k). paint repeats the outline for multiples m of the points, so a plane whose smallest
 * nonzero index is larger gets more parallel outlines. Z averages the three points' depths so the
 * caller can sort this plane among other drawing objects.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.image.ImageObserver;

public class Plane extends DrawingObject {

  /**
   * Three projected points of the plane. paint reads their x and y scaled by m, and Z reads their
   * z. The constructor leaves the entries null, so they must be assigned before paint or Z runs.
   */
  public Point3D[] xyz = new Point3D [3];
  public int h = 1;
  public int k = 1;
  public int l = 1;
  /**
   * Supplies axis vectors in axis.xyz[0..2]. When an index is zero, paint offsets a triangle
   * corner by the vector of that index's axis.
   */
  private Axis axis;

  public  Color planeColor = Color.gray;
  /**
   * The only colour paint uses for the outlines, which are drawn, not filled.
   */
  public  Color edgeColor= Color.gray;

  public Plane(int h, int k, int l, Axis axis){
    this.h = h;
    this.k = k;
    this.l = l;
    this.axis = axis;
  }

  public void paint(Graphics g, ImageObserver o) {

    double threshold;
    // m counts outlines from 1. Every nonzero index n must keep |m/n| <= 1, so the loop ends once
    // m passes the smallest nonzero |index|. For example, h=k=l=2 draws m=1 and m=2 and stops at
    // m=3, since 1.5 > 1. With h=2, k=1, l=0 it draws only m=1.
    for(int m=1; ; m++){
      if( h!=0 ){
        if( k!=0 ){
          if( l!=0 ){
            threshold = Math.abs(1./h*m);
            if(threshold > 1.0) break;
            threshold = Math.abs(1./k*m);
            if(threshold > 1.0) break;
            threshold = Math.abs(1./l*m);
            if(threshold > 1.0) break;
          }else{
            threshold = Math.abs(1./h*m);
            if(threshold > 1.0) break;
            threshold = Math.abs(1./k*m);
            if(threshold > 1.0) break;
          }
        }else{
          if( l!=0 ){
            threshold = Math.abs(1./h*m);
            if(threshold > 1.0) break;
            threshold = Math.abs(1./l*m);
            if(threshold > 1.0) break;
          }else{
            threshold = Math.abs(1./h*m);
            if(threshold > 1.0) break;
          }
        }
      }else{
        if( k!=0 ){
          if( l!=0 ){
            threshold = Math.abs(1./k*m);
            if(threshold > 1.0) break;
            threshold = Math.abs(1./l*m);
            if(threshold > 1.0) break;
          }
          else{
            threshold = Math.abs(1./k*m);
            if(threshold > 1.0) break;
          }
        }else{
          if( l!=0 ){
            threshold = Math.abs(1./l*m);
            if(threshold > 1.0) break;
          }
          else{
            // With all three indices zero, no outline is drawn and only the label below appears.
            break;
          }
        }
      }
      // A fresh polygon is built for each m, so every pass draws its own triangle.
      Polygon triangle = new Polygon();
      // When all indices are nonzero, the corners are the three points scaled by m. With one zero
      // index, the edge between the two nonzero points is kept, and the third corner is their
      // scaled midpoint shifted by the zero index's axis vector. With two zero indices, the
      // nonzero point is joined to itself shifted by each of the other two axis vectors.
      if( h!=0 ){
        // Plane Line(s) for non-zero h

        if( k!=0 ){
          if( l!=0 ){
            // Plane Line(s) for non-zero h, k, l
            triangle.addPoint((int)Math.round(xyz[0].x*m),
                              (int)Math.round(xyz[0].y*m));
            triangle.addPoint((int)Math.round(xyz[1].x*m),
                              (int)Math.round(xyz[1].y*m));
            triangle.addPoint((int)Math.round(xyz[2].x*m),
                              (int)Math.round(xyz[2].y*m));
          }else{
            // Plane Line(s) for non-zero h, k, zero l
               Point3D center = new Point3D(xyz[0]);
               Point3D b = new Point3D(xyz[1]);
               // Working on copies leaves xyz and axis.xyz unchanged. Adding into them directly
               // would move the plane further on every repaint.
               center.add(b);
               center.scale(0.5);
               center.scale(m);
               // Only the midpoint grows with m, while the axis offset keeps its length. For
               // example, xyz[0]=(40,0), xyz[1]=(0,-40) and axis.xyz[2]=(0,-60) at m=1 give the
               // midpoint (20,-20) and the third corner (20,-80).
               b = new Point3D(this.axis.xyz[2]);
               b.add(center);

               triangle.addPoint((int)Math.round(xyz[0].x*m),
                                (int)Math.round(xyz[0].y*m));
               triangle.addPoint((int)Math.round(xyz[1].x*m),
                                (int)Math.round(xyz[1].y*m));
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
            } // zero l
         }else{
            // Plane Line(s) for non-zero h, zero k
            if( l!=0 ){
              // Plane Line(s) for non-zero h, zero k, non-zero l
               Point3D center = new Point3D(xyz[0]);
               Point3D b = new Point3D(xyz[2]);
               center.add(b);
               center.scale(0.5);
               center.scale(m);
               b = new Point3D(this.axis.xyz[1]);
               b.add(center);

               triangle.addPoint((int)Math.round(xyz[0].x*m),
                                (int)Math.round(xyz[0].y*m));
               triangle.addPoint((int)Math.round(xyz[2].x*m),
                                (int)Math.round(xyz[2].y*m));
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
            }else{
              // Plane Line(s) for non-zero h, zero k, zero l
               Point3D center = new Point3D(xyz[0]);
               // Only h is nonzero, so the triangle runs from xyz[0]*m along axis.xyz[1] and
               // axis.xyz[2], the axes of the two zero indices.
               Point3D b = new Point3D(this.axis.xyz[1]);
               center.scale(m);
               b.add(center);
               triangle.addPoint((int)Math.round(xyz[0].x*m),
                                (int)Math.round(xyz[0].y*m));
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
               b = new Point3D(this.axis.xyz[2]);
               b.add(center);
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
            } // zero l
         } // zero k
      }else{
         // Plane Line(s) for zero h
         if( k!=0 ){
            // Plane Line(s) for zero h, non-zero k
            if( l!=0 ){
               // Plane Line(s) for zero h, non-zero k, non-zero l
               Point3D center = new Point3D(xyz[1]);
               Point3D b = new Point3D(xyz[2]);
               center.add(b);
               center.scale(0.5);
               center.scale(m);
               b = new Point3D(this.axis.xyz[0]);
               b.add(center);

               triangle.addPoint((int)Math.round(xyz[1].x*m),
                                (int)Math.round(xyz[1].y*m));
               triangle.addPoint((int)Math.round(xyz[2].x*m),
                                (int)Math.round(xyz[2].y*m));
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
            }else{
               // Plane Line(s) for zero h, non-zero k, zero l
               Point3D center = new Point3D(xyz[1]);
               Point3D b = new Point3D(this.axis.xyz[0]);
               center.scale(m);
               b.add(center);
               triangle.addPoint((int)Math.round(xyz[1].x*m),
                                (int)Math.round(xyz[1].y*m));
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
               b = new Point3D(this.axis.xyz[2]);
               b.add(center);
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
            }
         }else{
            // Plane Line(s) for zero h, zero k
            if( l!=0 ){
               // Plane Line(s) for zero h, zero k, non-zero l
               Point3D center = new Point3D(xyz[2]);
               Point3D b = new Point3D(this.axis.xyz[0]);
               center.scale(m);
               b.add(center);
               triangle.addPoint((int)Math.round(xyz[2].x*m),
                                (int)Math.round(xyz[2].y*m));
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
               b = new Point3D(this.axis.xyz[1]);
               b.add(center);
               triangle.addPoint((int)Math.round(b.x),
                                (int)Math.round(b.y));
            }else{
            // Plane Line(s) for zero h, zero k, zero l
               triangle.addPoint(0,0);
               triangle.addPoint(0,0);
               triangle.addPoint(0,0);
            }
         }
      } // zero h

      g.setColor(edgeColor);
      g.drawPolygon(triangle);
    }
    // Plane indices indicator
    g.setColor(Color.green);
    // The label sits at a fixed (50, -50) in the current Graphics coordinates, whatever the
    // triangle's position.
    int x = 50;
    int y = -50;
    Font of = g.getFont();
    Font df = new Font("DialogInput", Font.PLAIN, 12);
    g.setFont(df);
    // This is the third hexagonal index. For example, h=1, k=0, l=0 gives i=-1 and the digits
    // "1010".
    int i = - (h + k);
    String planeIndexStr = String.valueOf(Math.abs(h)) + String.valueOf(Math.abs(k));
    planeIndexStr += ( String.valueOf (Math.abs(i)) + String.valueOf (Math.abs(l)) );
    g.drawString(planeIndexStr,x,y);

    // Draw a bar above each negative index
    String signStr = "";
    // One character per index, with an underscore over each negative one. The DialogInput logical
    // font is monospaced, so each mark lines up over its digit. In the example above this gives "
    // _ ", drawn 12 pixels higher to match the font size.
    signStr += h<0?"_":" ";
    signStr += k<0?"_":" ";
    signStr += i<0?"_":" ";
    signStr += l<0?"_":" ";

    g.drawString(signStr,x,y-12);
    // Restoring the caller's font keeps the label font from carrying over to later drawing
    // objects.
    g.setFont(of);
  }

  // return the plane Z value for depth sorting
  public double Z(){
     double z1 = xyz[0].z;
     double z2 = xyz[1].z;
     double z3 = xyz[2].z;
     return (z1+z2+z3)/3.0;
  }
}
