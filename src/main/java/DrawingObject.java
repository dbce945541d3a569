/*
 * Base type for canvas items: a show flag, a depth and painting.
 */
import java.awt.Graphics;
import java.awt.image.ImageObserver;

public abstract class DrawingObject
{
    public boolean show = true;

    public abstract double Z();
    public abstract void paint(Graphics g, ImageObserver io);
}
