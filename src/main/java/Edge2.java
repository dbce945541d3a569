/*
 * Draws a line between the x and y of two lattice points in lineColor unless hidden, and reports
 * depth 0 for sorting.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

public class Edge2 extends DrawingObject
{
    LatticePoint2 lp0, lp1;
    Color lineColor = Color.gray;

    public Edge2(LatticePoint2 lp0, LatticePoint2 lp1)
    {
        this.lp0 = lp0; this.lp1 = lp1;
    }

    public void paint(Graphics g, ImageObserver io)
    {
        if(show)
        {
            g.setColor(lineColor);
            double x0 = lp0.pos.x;
            double y0 = lp0.pos.y;
            double x1 = lp1.pos.x;
            double y1 = lp1.pos.y;
            double dx = x1-x0;
            double dy = y1-y0;
            double len = Math.sqrt(dx*dx+dy*dy);
            // Each end is pulled 2 pixels inward; lines of 2 pixels or less are skipped, which
            // also avoids dividing by zero. For dx 30 and dy 40, the ends move by (1.2, 1.6).
            if(len<=2) return;
            g.drawLine((int)Math.round(x0+2*dx/len),
                      (int)Math.round(y0+2*dy/len),
                      (int)Math.round(x1-2*dx/len),
                      (int)Math.round(y1-2*dy/len));
        }
    }

    public double Z()
    {
        return 0;
    }
}
