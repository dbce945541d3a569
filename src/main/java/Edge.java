/*
 * Draws a bond as a light gray line between two vertices, only when both are showing, trimmed at
 * each end by that vertex's radius.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

class Edge extends Bond
{
    public Edge(Vertex v0, Vertex v1)
    {
        super(v0,v1);
    }

    public void paint(Graphics g, ImageObserver io)
    {
        if(v0.showing&&v1.showing)
        {
            if(v0.front&&v1.front)
                ln_color = Color.lightGray;
            else
                ln_color = Color.lightGray;

            double x0 = v0.pos.x;
            double x1 = v1.pos.x;
            double y0 = v0.pos.y;
            double y1 = v1.pos.y;
            double dx = v1.pos.x-v0.pos.x;
            double dy = v1.pos.y-v0.pos.y;
            double dz = v1.pos.z-v0.pos.z;
            double len = Math.sqrt(dx*dx+dy*dy+dz*dz);
            // The ratios use the full 3D length, so each end moves radius/len of the way along the
            // drawn line; with radius 5 and length 50, the start moves 10% towards v1.
            ratio0 = v0.radius()/len;
            ratio1 = v1.radius()/len;
            int xr0 = (int)(x0+(x1-x0)*ratio0);
            int xr1 = (int)(x1+(x0-x1)*ratio1);
            int yr0 = (int)(y0+(y1-y0)*ratio0);
            int yr1 = (int)(y1+(y0-y1)*ratio1);

            g.setColor(ln_color);
            g.drawLine(xr0, yr0, xr1, yr1);
        }
    }

}
