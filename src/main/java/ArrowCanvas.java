/*
 * Draws one square arrow button and, while the mouse is held on it, steps a display's axis center
 * in that arrow's direction. The constructor fixes the size and direction, and addNotify attaches
 * a mouse listener once the canvas has a peer. The hover and press flags change only the shading
 * of the button, which is redrawn at once through getGraphics instead of being queued. A press
 * starts a thread that shifts da.cell.axisCenter by 5 pixels and then sleeps 200 ms, in a loop
 * that the release ends.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *  Arrow装饰类
 */
class ArrowCanvas extends Canvas {

  /**
   * Selects the triangle that paint draws; a value outside 0 to 3 leaves the polygon empty, so
   * only the button face shows.
   */
  public int direction = 0;  // 0：上，1：下，2：左，3：右
  public int size;
  public boolean entered = false;
  public boolean pressed = false;
  MovePanel mp;
  DisplayArea da = null;

  public ArrowCanvas(int s, int d, DisplayArea displayArea, MovePanel movepanel) {
    direction = d;
    setSize(size = s, s);
    da = displayArea;
    mp = movepanel;
  }

  public void addNotify() {
    super.addNotify();
    addMouseListener(new MouseAdapter() {
      // Each listener holds one thread. The thread keeps looping while this field holds it, so
      // mouseReleased stops it by clearing the field, and the thread of a later press does not
      // keep it going.
      volatile Thread thread = null;
      public void mousePressed(MouseEvent me) {
        pressed = true;
        paint(getGraphics());
        // The movement is chosen by matching the event source against mp.arrows, not by direction,
        // so the order of that array decides the movement; index 0 moves up because screen y grows
        // downward.
        if (me.getSource().equals(mp.arrows[0])) {
          if (thread == null)
            thread = new Thread() {
              public void run() {
                // The first shift happens before any sleep, so holding for 1 second moves the
                // center about 5 steps, or 25 pixels.
                while (thread == this) {
                  da.cell.axisCenter.y -= 5;
                  da.repaint();
                  try {
                    Thread.sleep(200);
                  } catch (InterruptedException e) {
                  }
                }
              }
            };
        } else if (me.getSource().equals(mp.arrows[1])) {
          if (thread == null)
            thread = new Thread() {
              public void run() {
                while (thread == this) {
                  da.cell.axisCenter.y += 5;
                  da.repaint();
                  try {
                    Thread.sleep(200);
                  } catch (InterruptedException e) {
                  }
                }
              }
            };
        } else if (me.getSource().equals(mp.arrows[2])) {
          if (thread == null)
            thread = new Thread() {
              public void run() {
                while (thread == this) {
                  da.cell.axisCenter.x -= 5;
                  da.repaint();
                  try {
                    Thread.sleep(200);
                  } catch (InterruptedException e) {
                  }
                }
              }
            };
        } else if (me.getSource().equals(mp.arrows[3])) {
          if (thread == null)
            thread = new Thread() {
              public void run() {
                while (thread == this) {
                  da.cell.axisCenter.x += 5;
                  da.repaint();
                  try {
                    Thread.sleep(200);
                  } catch (InterruptedException e) {
                  }
                }
              }
            };
        }
        thread.start();
      }
      public void mouseReleased(MouseEvent me) {
        pressed = false;
        paint(getGraphics());
        thread = null;
      }
      public void mouseEntered(MouseEvent me) {
        entered = true;
        paint(getGraphics());
      }
      public void mouseExited(MouseEvent me) {
        entered = false;
        paint(getGraphics());
      }
    });

  }

  public void paint(Graphics g) {
    int width = getSize().width, height = getSize().height;

    if (entered)
      g.setColor(Color.lightGray);
    else
      g.setColor(Color.gray);
    // A pressed button is drawn as a sunken 3D rectangle and a released one as raised, and hover
    // lightens the face from gray to light gray.
    if (pressed)
      g.fill3DRect(0, 0, width - 1, height - 1, false);
    else
      g.fill3DRect(0, 0, width - 1, height - 1, true);

    Polygon p = new Polygon();

    switch (direction) {
      case 0:
        // Example for size 20: the up arrow is (10,2), (2,17), (17,17), inset 2 pixels from each
        // edge.
        p.addPoint(width / 2, 2);
        p.addPoint(2, height - 3);
        p.addPoint(width - 3, height - 3);
        break;
      case 1:
        p.addPoint(width / 2, height - 3);
        p.addPoint(2, 2);
        p.addPoint(width - 3, 2);
        break;
      case 2:
        p.addPoint(2, height / 2);
        p.addPoint(width - 3, 2);
        p.addPoint(width - 3, height - 3);
        break;
      case 3:
        p.addPoint(width - 3, height / 2);
        p.addPoint(2, 2);
        p.addPoint(2, height - 3);
        break;
    }

    g.setColor(Color.green);
    g.fillPolygon(p);
  }

}
