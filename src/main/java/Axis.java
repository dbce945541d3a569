/*
 * Draws three crystal axes from a screen origin, together with a lattice plane given by the Miller
 * indices h, k, l held in plane. Each paint first recomputes the plane's three corner points from
 * the axis vectors. It then draws the plane behind or in front of the axes depending on the sign
 * of plane.Z(), marks intercept ticks along each axis, and labels the axes a, b and c. The cell's
 * goWithCell flag turns off the dimmed negative half-axes and the negative ticks.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.ImageObserver;

/**
 * 带有晶面的坐标轴类
 */
public class Axis extends DrawingObject {

    /**
     * Axis end vectors relative to origin; the plane points and the tick positions are all derived
     * from these on every paint.
     */
    public Point3D xyz[] = new Point3D[3];

    public Axis(Lattice lattice, double len, Cell cell) {

        origin = new Point(0, 0);
        lineColor = Color.red;
        signColor = Color.cyan;
        nameColor = Color.white;
        showPlane = true;
    	this.cell=null;

        xyz[0] = new Point3D(len, 0, 0);
        xyz[1] = new Point3D(0, len, 0);
        xyz[2] = new Point3D(0, 0, len);

        plane = new Plane(1, 1, 1, this);
        this.lattice = lattice;
    	this.cell=cell;
    }


	/**
	 * 
	 * @param g Graphics
	 * @param component ImageObserver
	 */
    public void paint(Graphics g, ImageObserver component) {

        // 晶面的数据
    //mainly produce plane
        if (showPlane) {
            // A nonzero index puts the plane's intercept at the axis vector divided by that index.
            // A zero index leaves the plane parallel to that axis, so its point is the axis vector
            // shifted by an intercept. Example with len 100 and (2,0,0): the points are (50,0,0),
            // (50,100,0) and (50,0,100).
            if (plane.h != 0 && plane.k == 0 && plane.l == 0) {
                plane.xyz[0] = new Point3D(xyz[0].x / plane.h, xyz[0].y / plane.h, xyz[0].z / plane.h);
                Point3D v0 = new Point3D(plane.xyz[0]);
                Point3D v1 = new Point3D(xyz[1]);
                v1.add(v0);
                plane.xyz[1] = v1;
                Point3D v2 = new Point3D(xyz[2]);
                v2.add(v0);
                plane.xyz[2] = v2;

            } else if (plane.h != 0 && plane.k != 0 && plane.l == 0) {
                plane.xyz[0] = new Point3D(xyz[0].x / plane.h, xyz[0].y / plane.h, xyz[0].z / plane.h);
                plane.xyz[1] = new Point3D(xyz[1].x / plane.k, xyz[1].y / plane.k, xyz[1].z / plane.k);
                Point3D v0 = new Point3D(plane.xyz[0]);
                Point3D v1 = new Point3D(plane.xyz[1]);
                v0.add(v1);
                v0.scale(.5);
                Point3D v2 = new Point3D(xyz[2]);
                v2.add(v0);
                plane.xyz[2] = v2;

            } else if (plane.h != 0 && plane.k == 0 && plane.l != 0) {
                plane.xyz[0] = new Point3D(xyz[0].x / plane.h, xyz[0].y / plane.h, xyz[0].z / plane.h);
                plane.xyz[2] = new Point3D(xyz[2].x / plane.l, xyz[2].y / plane.l, xyz[2].z / plane.l);
                Point3D v0 = new Point3D(plane.xyz[0]);
                Point3D v1 = new Point3D(plane.xyz[2]);
                v0.add(v1);
                v0.scale(.5);
                Point3D v2 = new Point3D(xyz[1]);
                v2.add(v0);
                plane.xyz[1] = v2;
            } else if (plane.h == 0 && plane.k != 0 && plane.l == 0) {
                plane.xyz[1] = new Point3D(xyz[1].x / plane.k, xyz[1].y / plane.k, xyz[1].z / plane.k);
                Point3D v1 = new Point3D(plane.xyz[1]);
                Point3D v0 = new Point3D(xyz[0]);
                v0.add(v1);
                plane.xyz[0] = v0;

                Point3D v2 = new Point3D(xyz[2]);
                v2.add(v1);
                plane.xyz[2] = v2;

            } else if (plane.h == 0 && plane.k != 0 && plane.l != 0) {
                plane.xyz[1] = new Point3D(xyz[1].x / plane.k, xyz[1].y / plane.k, xyz[1].z / plane.k);
                plane.xyz[2] = new Point3D(xyz[2].x / plane.l, xyz[2].y / plane.l, xyz[2].z / plane.l);
                Point3D v1 = new Point3D(plane.xyz[1]);
                Point3D v2 = new Point3D(plane.xyz[2]);
                v1.add(v2);
                v1.scale(.5);
                Point3D v0 = new Point3D(xyz[0]);
                v0.add(v1);
                plane.xyz[0] = v0;
            } else if (plane.h == 0 && plane.k == 0 && plane.l != 0) {
                plane.xyz[2] = new Point3D(xyz[2].x / plane.l, xyz[2].y / plane.l, xyz[2].z / plane.l);
                Point3D v2 = new Point3D(plane.xyz[2]);
                Point3D v0 = new Point3D(xyz[0]);
                v0.add(v2);
                plane.xyz[0] = v0;
                Point3D v1 = new Point3D(xyz[1]);
                v1.add(v2);
                plane.xyz[1] = v1;
            } else if (plane.h == 0 && plane.k == 0 && plane.l == 0) {
                plane.xyz[0] = new Point3D(0, 0, 0);
                plane.xyz[1] = new Point3D(0, 0, 0);
                plane.xyz[2] = new Point3D(0, 0, 0);
            } else {
                plane.xyz[0] = new Point3D(xyz[0].x / plane.h, xyz[0].y / plane.h, xyz[0].z / plane.h);
                plane.xyz[1] = new Point3D(xyz[1].x / plane.k, xyz[1].y / plane.k, xyz[1].z / plane.k);
                plane.xyz[2] = new Point3D(xyz[2].x / plane.l, xyz[2].y / plane.l, xyz[2].z / plane.l);
            }
        }

        // 坐标轴
        Graphics gc = g.create();
        gc.translate(origin.x, origin.y);

        //根据Z()决定前后顺序
        if (showPlane && plane.Z() >= 0) {
            plane.paint(gc, component);
        }

       
        int[] pIndex = new int[3];
        pIndex[0] = plane.h;
        pIndex[1] = plane.k;
        pIndex[2] = plane.l;


        for (int i = 0; i < xyz.length; ++i) {

            if (cell.goWithCell==false) {
                // The negative half-axis is drawn at two thirds of lineColor's brightness; for
                // example, red 255 becomes 170.
                gc.setColor(new Color(lineColor.getRed() * 2 / 3, lineColor.getGreen() * 2 / 3, lineColor.getBlue() * 2 / 3));
                gc.drawLine(-(int) Math.round(xyz[i].x), -(int) Math.round(xyz[i].y), 0, 0);
            }

            gc.setColor(lineColor);

            gc.drawLine(0, 0, (int) Math.round(xyz[i].x), (int) Math.round(xyz[i].y));
            gc.setColor(signColor);

            // Ticks sit at integer multiples of the intercept vector. Index 2 on a with intercept
            // x 50 gives dots at -100, -50, 0, 50 and 100, or only at 0, 50 and 100 when
            // goWithCell is set.
            int j = -Math.abs(pIndex[i]);
            if(cell.goWithCell==true) j=0;
            if (showPlane) {
                for (; j <= Math.abs(pIndex[i]); ++j) {
                    gc.fillOval((int) Math.round(j * plane.xyz[i].x) - 1, (int) Math.round(j * plane.xyz[i].y) - 1, 3, 3);
                }
            }
            gc.setColor(nameColor);
            gc.drawString(names[i], (int) Math.round(xyz[i].x) + 2, (int) Math.round(xyz[i].y) - 2);
        }


        if (showPlane && plane.Z() < 0) {
            plane.paint(gc, component);
        }

        // gc is a separate copy made by g.create(), so the caller's Graphics keeps its own
        // translation.
        gc.translate(-origin.x, -origin.y);
        gc.dispose();
    }


    public void setOrigin(Point p) {

        origin = p;
    }

    public double Z() {

        return 0;
    }

    private String[] names = {"a", "b", "c"};
    private Point origin;
    private Color lineColor, signColor, nameColor;
    public boolean showPlane;

    private Lattice lattice;
    public Plane plane;

    Cell cell;

}// Axis
