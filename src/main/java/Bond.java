/*
 * Draws a bond between two vertices as a bundle of lines trimmed at each end by that vertex's
 * radius, and only when both vertices are showing. Z averages the two depths for ordering.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * A-B 键
 */
class Bond extends DrawingObject {

    protected Vertex v0, v1;  // pointer to vertices of bond
    protected double ratio0, ratio1;  // ratios of atom radius to bond length
    protected Color ln_color;  // color of line;
    
    /** @param vertex0 键的一端顶点
     *  @param vertex1 键的另一端顶点
     */
    public Bond(Vertex vertex0, Vertex vertex1) {
    	ln_color = Color.blue;
        v0 = vertex0;
        v1 = vertex1;
    }

    public double Z() {
        return  (v0.Z() + v1.Z()) / 2;
    }

    /**
     * 根据两顶点的三维坐标画键线，两端各留出顶点半径的长度
     * @param g 绘图上下文
     * @param component 图像观察者
     */
    public void paint(Graphics g, ImageObserver component) {

        if (v0.showing && v1.showing) {
            double x0 = v0.pos.x;
            double x1 = v1.pos.x;
            double y0 = v0.pos.y;
            double y1 = v1.pos.y;
            double dx = v1.pos.x - v0.pos.x;
            double dx2 = dx * dx;
            double dy = v1.pos.y - v0.pos.y;
            double dy2 = dy * dy;
            double dz =  v1.pos.z - v0.pos.z;
            double dz2 = dz * dz;
            // The length uses all three coordinates while only x and y are drawn, so the trim is a
            // fraction of the 3D length. Ends at (0,0,0) and (30,40,0) with radius 10 give ln 50,
            // ratio 0.2 and a start at (6,8).
            double ln = Math.sqrt(dx2 + dy2 + dz2);
            ratio0 = v0.radius() / ln;
            ratio1 = v1.radius() / ln;
            int xr0 = (int) (x0 + ratio0 * (x1 - x0));
            int xr1 = (int) (x1 + ratio1 * (x0 - x1));
            int yr0 = (int) (y0 + ratio0 * (y1 - y0));
            int yr1 = (int) (y1 + ratio1 * (y0 - y1));
            g.setColor(ln_color);
            g.drawLine(xr0, yr0, xr1, yr1);

            //线条加密
            g.drawLine(xr0 - 1, yr0 - 1, xr1 + 1, yr1 - 1);
            g.drawLine(xr0 - 1, yr0 + 1, xr1 + 1, yr1 + 1);
            g.drawLine(xr0 - 1, yr0 - 1, xr1 + 1, yr1 + 2);
            g.drawLine(xr0 - 1, yr0 + 1, xr1 + 1, yr1 - 2);
            g.drawLine(xr0 - 1, yr0 - 2, xr1 + 1, yr1 + 1);
            g.drawLine(xr0 - 1, yr0 + 2, xr1 + 1, yr1 - 1);
        }
    }

}// Bond
