/*
 * Represents one lattice atom as a 5-pixel dot centered on its current position pos, drawn only
 * when show is set. transform3D moves pos in place through the given matrix, and Z reports the
 * depth used for ordering.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * 原子类
 */
public class Atom2 extends DrawingObject {

    Point3D pos, shift;
    LatticePoint2 lp;

    public Color atomColor = Color.red; //the color of the atom

    /** @param lp 从原点到样本空间原点的位移
     *  @param shift 从样本空间原点到原子位置的位移
     *  @param pos 从原点到原子位置的位移
     */
    public Atom2(LatticePoint2 lp, Point3D shift, Point3D pos) {
        this.lp = lp;
        this.shift = shift;
        this.pos = pos;
    }

    public void paint(Graphics g, ImageObserver imageobserver) {
        if (show) {
            g.setColor(atomColor);
            g.fillOval((int) Math.round(pos.x - 2), (int) Math.round(pos.y - 2), 5, 5);
        }
    }

    public void transform3D(Matrix3D m3D) {
        m3D.transform3D(pos);
    }

    public double Z() {
        return pos.z;
    }
}
