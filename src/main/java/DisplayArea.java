/*
 * Renders a 3D cell into an off-screen image and lets the user rotate it by dragging. A static
 * table maps element symbols to Atom values, falling back to "Default". The constructor builds a
 * CdSHcpCell of size 100, and start launches run, which applies three fixed rotations and then
 * polls every 50 ms, repainting only when the buffer is ready and painted is false. Drags rotate
 * the cell and clear painted, resizes rebuild the buffer under the panel's lock, and the
 * synchronized paint draws the cell offset to (175,175) before copying the image to the screen.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Hashtable;

public class DisplayArea extends Panel implements Runnable {

	public static Hashtable atomTable = new Hashtable();
	static {
		atomTable.put("Default",new Atom(30,128,128,128));

		atomTable.put("O",  	new Atom(10,0,0,255));
		atomTable.put("S",  	new Atom(20,255,0,0));
		atomTable.put("Cd",  	new Atom(40,0,255,0));
		atomTable.put("Ga",  	new Atom(30,192,192,0));

		atomTable.put("N",  	new Atom(9,192,0,192));
		atomTable.put("Si",  	new Atom(19,192,192,192));

		atomTable.put("C",  	new Atom(8,255,128,0));
		atomTable.put("Zn",  	new Atom(29,128,255,0));
		atomTable.put("Se",  	new Atom(32,0,255,128));
		atomTable.put("Te",  	new Atom(42,0,128,255));
		atomTable.put("Sn",  	new Atom(41,0,192,192));
	}

	/**
	 * An unrecognised symbol yields the shared "Default" entry.
	 */
	public static Atom getAtom(String symbol) {
		Atom atom = (Atom)atomTable.get(symbol);
		if (atom == null) {
			atom = (Atom)atomTable.get("Default");
		}
		return atom;
	}

	/**
	 * Serves as the run loop's stop flag: stop nulls it and the loop exits after its current
	 * sleep.
	 */
	private volatile Thread thread = null;
  boolean prepared = false;
  /**
   * False means the cell changed since its last draw; volatile because the event thread writes it
   * and the run thread reads it.
   */
  volatile boolean painted = false;
  private boolean painting = false;
  public Cell cell = null;

	public DisplayArea() {
		cell = new CdSHcpCell(100.0d);
		cell.cal_Init_Position();
	}

	public void start() {
		if (thread == null) {
			thread = new Thread(this);
		}
		thread.start();
	}

	public void stop() {
		thread = null;
	}

	public void addNotify() {
		super.addNotify();
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				// prepared stays false while the back buffer is replaced, so the run loop does not
				// repaint during the swap, and a paint in progress finishes first.
				synchronized (DisplayArea.this) {
					prepared = false;
					if (backG != null) backG.dispose();
					backImg = createImage(getSize().width, getSize().height);
					backG = backImg.getGraphics();
					prepared = true;
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				preMousePos.setLocation(e.getPoint());
			}
			public void mouseReleased(MouseEvent e) {
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				Point p = e.getPoint();
				// A drag across the full width or height equals 360 degrees, e.g. 35 pixels on a
				// 350-pixel width gives 36 degrees.
				double dx = 360.0 * (p.x-preMousePos.x) / getSize().width;
				double dy = 360.0 * (p.y-preMousePos.y) / getSize().height;
				// Reset each event so the cell receives only this drag's rotation, applied on top
				// of its current orientation.
				matrix.unit();
        matrix.rotateXYZ(1, dy);

				Matrix3D rot = new Matrix3D();
        rot.rotateXYZ(2, -dx);

        matrix.multiply4X4(rot);
				cell.transform3D(matrix);
				// Moves the reference point so the next event measures only new movement.
				preMousePos.setLocation(p);
        painted = false;
			}
		});
	}

  public static Image backImg = null;
	Graphics backG = null;

	public synchronized void paint(Graphics g) {
    // Creates the buffer on the first paint when no resize has created it yet.
    if (backG == null) {
			backImg = createImage(getSize().width, getSize().height);
			backG = backImg.getGraphics();
			prepared = true;
		}
    // A paint from another thread waits for the one in progress, and one that starts inside it
    // is skipped. painted is set before drawing, so a drag meanwhile is drawn by the next paint.
    if (!painting) {

			painting = true;
      painted = true;
      // Fixed drawing origin, independent of the panel size.
      int xPos=175;
      int yPos=175;
			 backG.setColor(Color.black);
	    backG.fillRect(0, 0, getSize().width, getSize().height);
      backG.translate(xPos,yPos);
  		  cell.paint(backG, this);
      backG.translate(-xPos,-yPos);
			g.drawImage(backImg, 0, 0, this);
			painting = false;
		}
	}
	/**
	 * Skips the default background clear and redraws through the buffer.
	 */
	public void update(Graphics g) {
		repaint();
	}
	public void repaint() {
		Graphics g = getGraphics();
		paint(g);
		g.dispose();
	}

	public void run() {
    //first turn
    matrix.unit();
    matrix.rotateXYZ(1, 90);
		cell.transform3D(matrix);

    //then twist
    matrix.unit();
    matrix.rotateXYZ(2, 130);
		cell.transform3D(matrix);

    //then incline
    matrix.unit();
    matrix.rotateXYZ(1, 20);
		cell.transform3D(matrix);
    while (thread != null) {
			try {
				// Redraws only when the buffer exists and something changed, so polling every 50
				// ms allows at most about 20 redraws a second.
				if (prepared && !painted) {
					repaint();
				}
				Thread.sleep(50);
			} catch (InterruptedException e) {}
		}
	}

  /**
   * Scratch matrix reused by run and by every drag event.
   */
  Matrix3D matrix = new Matrix3D();
  Point preMousePos = new Point(0,0);
}
