/*
 * Builds the control panel for a crystal demo: a grid-size field, three shift fields, an atom list
 * and Add, Remove, Set, Build Crystal and Stop Building buttons, plus a painted Back panel. Add,
 * Remove and Set each turn every list entry of the form "a, b, c" into a Point3D and pass the
 * points with the grid number to ha.da2.setupCrystal. Build starts a thread that hides every
 * drawing object, then reveals Edge2 objects one per pause and then Atom2 objects grouped by
 * lattice point, redrawing after each step. Stop clears the shared thread field, which the build
 * thread polls to quit, and shows everything at once.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DemoPanel extends Panel {
	/**
	 * Milliseconds the build animation pauses after revealing each lattice edge or atom group.
	 */
	int interval = 50;
	/**
	 * Panel painted by hand as a raised "Back" box with a left-pointing triangle, drawn lighter
	 * with a filled triangle when mouseEntered is true.
	 */
	Panel switchBack = new Panel() {
		boolean firstTime = true;
		boolean mouseEntered = false;

		public void paint(Graphics g) {
			if (mouseEntered == true) {
				g.setColor(Color.lightGray);
			} else {
				g.setColor(Color.gray);
			}
			g.fill3DRect(0, 0, getSize().width, getSize().height, true);

			g.setColor(Color.magenta);
			Polygon polygon = new Polygon();
			// Triangle tip sits at x=10 at mid-height and its base at x=20 spans 6 pixels each
			// way, so a height of 25 gives points (10,12), (20,6) and (20,18).
			polygon.addPoint(10, getSize().height / 2);
			polygon.addPoint(20, getSize().height / 2 - 6);
			polygon.addPoint(20, getSize().height / 2 + 6);
			if (mouseEntered == true) {
				g.fillPolygon(polygon);
			} else {
				g.drawPolygon(polygon);
			}
			g.drawString("Back", 30, getSize().height / 2 + 5);
		}

		public void repaint() {
			// Draws at once on the calling thread instead of queueing a repaint.
			paint(getGraphics());
		}
	};

	HcpApplet ha = null;
	public DemoPanel(HcpApplet ha_) {
		ha = ha_;
		// Lays out and sizes every component before the listeners are attached; an exception is
		// printed and construction carries on.
		try {
  		jbInit();
		}
    catch(Exception e) {
    	e.printStackTrace();
    }
    Point3D[] ptAry = new Point3D[0];
		// Starts with no atoms and a grid of 3, matching the default text of gridNumber.
		ha.da2.setupCrystal(3, 50, 50, ptAry);
		add.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
				//加Atom
				atomList.add(a_shift.getText().trim() + ", " + b_shift.getText().trim() + ", " + c_shift.getText().trim());
				Point3D[] ptAry = new Point3D[atomList.getItemCount()];
				for (int i=0; i<atomList.getItemCount(); i++) {
					String items = atomList.getItem(i);
					// Splits on the first two commas, e.g. "0, 0, 0.3" gives "0", " 0" and " 0.3",
					// and Double parsing drops the surrounding spaces to give 0.0, 0.0 and 0.3;
					// non-numeric text or a missing comma throws and ends the handler before
					// setupCrystal, leaving the added entry in the list.
					String numeric = items.substring(0, items.indexOf(','));
					Double a = new Double(numeric);
					items = items.substring(items.indexOf(',')+1);
					numeric = items.substring(0, items.indexOf(','));
					Double b = new Double(numeric);
					items = items.substring(items.indexOf(',')+1);
					Double c = new Double(items);
					ptAry[i] = new Point3D(a.doubleValue(), b.doubleValue(), c.doubleValue());
				}
				// Read fresh on each click, so a changed grid number takes effect here;
				// non-integer text throws before setupCrystal runs.
				Integer n = new Integer(gridNumber.getText());
				ha.da2.setupCrystal(n.intValue(), 50, 50, ptAry);
      }
    });
		remove.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
				//删除Atom
				int selected = atomList.getSelectedIndex();
				// -1 means no list entry is selected, so nothing is removed or rebuilt.
				if (selected == -1) {
					return;
				}
				atomList.remove(selected);
				Point3D[] ptAry = new Point3D[atomList.getItemCount()];
				for (int i=0; i<atomList.getItemCount(); i++) {
					String items = atomList.getItem(i);
					String numeric = items.substring(0, items.indexOf(','));
					Double a = new Double(numeric);
					items = items.substring(items.indexOf(',')+1);
					numeric = items.substring(0, items.indexOf(','));
					Double b = new Double(numeric);
					items = items.substring(items.indexOf(',')+1);
					Double c = new Double(items);
					ptAry[i] = new Point3D(a.doubleValue(), b.doubleValue(), c.doubleValue());
				}
				Integer n = new Integer(gridNumber.getText());
				ha.da2.setupCrystal(n.intValue(), 50, 50, ptAry);
      }
    });
		set.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
    		//设置Crystal
				Point3D[] ptAry = new Point3D[atomList.getItemCount()];
				for (int i=0; i<atomList.getItemCount(); i++) {
					String items = atomList.getItem(i);
					String numeric = items.substring(0, items.indexOf(','));
					Double a = new Double(numeric);
					items = items.substring(items.indexOf(',')+1);
					numeric = items.substring(0, items.indexOf(','));
					Double b = new Double(numeric);
					items = items.substring(items.indexOf(',')+1);
					Double c = new Double(items);
					ptAry[i] = new Point3D(a.doubleValue(), b.doubleValue(), c.doubleValue());
				}
				Integer n = new Integer(gridNumber.getText());
				ha.da2.setupCrystal(n.intValue(), 50, 50, ptAry);
      }
    });
		build.addMouseListener(new MouseAdapter() {
			// These helpers forward to da2, and the unqualified drawBackgroundImage() and
			// repaint() calls in the thread body resolve to them rather than to DemoPanel's
			// methods.
			void drawBackgroundImage() {
				ha.da2.drawBackgroundImage(ha.da2.offG);
			}
			void repaint() {
				ha.da2.repaint();
			}
      public void mouseClicked(MouseEvent e) {
				// Disabled while a build runs; the build thread re-enables it when it finishes and
				// Stop re-enables it when cancelling.
				build.setEnabled(false);
				// A new thread is created only when the field is empty, which completion and Stop
				// both arrange.
				if (thread == null) {
					thread = new Thread() {
						public void run() {
							//Build Crystal
							Graphics g = ha.da2.offG;
							DrawingObject[] objArray = ha.da2.objArray;
							int[] zArray = ha.da2.zSeq;
							// Hides every object first so the animation starts from an empty
							// lattice.
							for (int i=0; i<objArray.length; i++) {
								objArray[i].show = false;
							}
							drawBackgroundImage();
							g.setColor(Color.green);
							g.drawString("Begin to build crystal", 10, 20);
							repaint();
							// thread doubles as the cancel flag. Stop sets it to null, and the
							// build returns at the next check before or after any pause once the
							// field no longer holds it.
							if (thread != this) {
								return;
							}
							Sleep(1000);
							if (thread != this) {
								return;
							}
							// Bounds the loop by zArray.length while indexing objArray, so
							// objArray must be at least that long.
							for (int i=0; i<zArray.length; i++) {
								// Each Edge2 is shown alone, then the frame is redrawn and paused,
								// so 20 edges at the default 50 ms take about one second.
								if (objArray[i] instanceof Edge2) {
									objArray[i].show = true;
									drawBackgroundImage();
									g.setColor(Color.green);
									g.drawString("Building crystal lattice", 10, 20);
									repaint();
									if (thread != this) {
										return;
									}
									Sleep(interval);
									if (thread != this) {
										return;
									}
								}
							}
							// No background redraw here, so this message is drawn over the last
							// lattice frame.
							g.setColor(Color.green);
							g.drawString("Begin to mount atoms", 10, 20);
							repaint();
							if (thread != this) {
								return;
							}
							Sleep(1000);
							if (thread != this) {
								return;
							}
							for (int i=0; i<zArray.length; i++) {
								// Also reveals every other Atom2 whose lp has the same a, b and c,
								// so atoms sharing a lattice point appear together; an atom
								// already shown still triggers its own redraw and pause.
								if (objArray[i] instanceof Atom2) {
									objArray[i].show = true;
									Atom2 baseAtom = (Atom2)objArray[i];
									for (int j=0; j<zArray.length; j++) {
										if (objArray[j] instanceof Atom2) {
											Atom2 atom = (Atom2)objArray[j];
											if (atom.lp.a==baseAtom.lp.a && atom.lp.b==baseAtom.lp.b && atom.lp.c==baseAtom.lp.c) {
												atom.show = true;
											}
										}
									}
									drawBackgroundImage();
									g.setColor(Color.green);
									g.drawString("Mounting atoms to lattice points", 10, 20);
									repaint();
									if (thread != this) {
										return;
									}
									Sleep(interval);
									if (thread != this) {
										return;
									}
								}
							}
							// Clearing the field on normal completion lets the next Build click
							// create a fresh thread.
							thread = null;
							build.setEnabled(true);
						}
					};
				}
				thread.start();
			}
		});
		stop.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
    		//Stop building, show everything
				thread = null;
				build.setEnabled(true);
				// Marks every object visible so the picture is complete however far the build got.
				for (int i=0; i<ha.da2.objArray.length; i++) {
					ha.da2.objArray[i].show = true;
				}
				ha.da2.drawBackImg(ha.da2.offG);
			}
		});
	}
	/**
	 * Volatile so that the build thread sees the null written by the Stop handler on the event
	 * thread.
	 */
	volatile Thread thread = null;
  /**
   * Swallows interruption, so cancellation depends only on the thread field.
   */
  public void Sleep(int duration) {
		try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
		}
	}
	Label label6 = new Label();
  void jbInit() throws Exception {
		// With no layout manager, every component below is placed by pixel bounds inside the 200
		// by 350 panel.
		setLayout(null);
		setSize(200, 350);
		switchBack.setFont(new Font("DialogInput", 0, 12));
		switchBack.setBounds(new Rectangle(9, 10, 75, 25));
		label1.setText("Grid Number");
		label1.setBounds(new Rectangle(10, 42, 84, 19));
		// Defaults used by the first Add click: grid 3 and shifts 0, 0, 0.3.
		gridNumber.setText("3");
		gridNumber.setBounds(new Rectangle(102, 42, 47, 19));
		atomList.setBounds(new Rectangle(6, 142, 126, 68));
		a_shift.setText("0");
		a_shift.setBounds(new Rectangle(2, 89, 46, 21));
		b_shift.setText("0");
		b_shift.setBounds(new Rectangle(55, 89, 46, 21));
		c_shift.setText("0.3");
		c_shift.setBounds(new Rectangle(108, 89, 46, 21));
		add.setLabel("Add");
		add.setBounds(new Rectangle(161, 89, 34, 21));
		remove.setLabel("Remove");
		remove.setBounds(new Rectangle(143, 167, 49, 21));
		label2.setText("a");
		label2.setBounds(new Rectangle(11, 66, 14, 21));
		label3.setText("b");
		label3.setBounds(new Rectangle(61, 67, 16, 21));
		label4.setText("c");
		label4.setBounds(new Rectangle(112, 67, 13, 21));
		label5.setText("Atom Lists");
		label5.setBounds(new Rectangle(8, 121, 78, 18));
		set.setLabel("Set");
		set.setBounds(new Rectangle(159, 42, 38, 19));
		build.setLabel("Build Crystal");
		build.setBounds(new Rectangle(9, 259, 77, 22));
		stop.setLabel("Stop Building");
		stop.setBounds(new Rectangle(101, 259, 77, 22));
		label6.setText("Animation");
		label6.setBounds(new Rectangle(18, 235, 97, 18));
		add(switchBack, null);
		add(gridNumber, null);
		add(label1, null);
		add(label5, null);
		add(set, null);
		add(label3, null);
		add(label4, null);
		add(a_shift, null);
		add(b_shift, null);
		add(add, null);
		add(c_shift, null);
		add(label2, null);
		add(atomList, null);
		add(remove, null);
		add(label6, null);
		add(build, null);
		add(stop, null);
  }
	Label label1 = new Label();
	TextField gridNumber = new TextField();
	List atomList = new List();
	TextField a_shift = new TextField();
	TextField b_shift = new TextField();
	TextField c_shift = new TextField();
	Button add = new Button();
	Button remove = new Button();
	Label label2 = new Label();
	Label label3 = new Label();
	Label label4 = new Label();
	Label label5 = new Label();
	Button set = new Button();
	Button build = new Button();
	Button stop = new Button();
}
