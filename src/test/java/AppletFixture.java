/*
 * Gives each test a freshly started HcpApplet, 700 by 350, inside a visible Frame, and stops and
 * disposes it afterwards. The static helpers send mouse and item events straight to a component
 * through dispatchEvent, so the component's listeners run on the test's own thread.
 */
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Before;

/**
 * Does the host's part: HcpApplet in a shown Frame, init() and start(); and presses controls with
 * the events their listeners take.
 */
public abstract class AppletFixture
{
  Frame frame;
  HcpApplet applet;
  ControlPanel cp;
  DisplayArea da;

  @Before
  public void startApplet() throws Exception
  {
    applet = new HcpApplet();
    // init runs before the applet joins the frame, and start only once the frame is visible, the
    // order a host uses.
    applet.init();
    frame = new Frame();
    frame.setLayout(null);
    frame.add(applet);
    applet.setBounds(0, 0, 700, 350);
    frame.setSize(720, 400);
    frame.setVisible(true);
    applet.start();
    // waitForIdle blocks until the AWT event queue has drained; the sleep then gives whatever
    // start set going time to settle before cp and da are read.
    new Robot().waitForIdle();
    Thread.sleep(300);
    cp = applet.cp;
    da = applet.da;
  }

  @After
  public void stopApplet()
  {
    applet.stop();
    frame.dispose();
  }

  static void mouse(Component c, int id, int x, int y)
  {
    // No modifiers, click count 1 and no popup trigger.
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false));
  }

  static void click(Component c)
  {
    mouse(c, MouseEvent.MOUSE_CLICKED, 1, 1);
  }

  static void choose(Checkbox box)
  {
    // setState alone fires no ItemEvent, so the event the listener expects is sent by hand, with
    // the box as its item.
    box.setState(true);
    box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
  }

  void choose(String other)
  {
    // Selects the name in others, then sends the matching item event with the name as its item.
    cp.others.select(other);
    cp.others.dispatchEvent(new ItemEvent(cp.others, ItemEvent.ITEM_STATE_CHANGED, other,
        ItemEvent.SELECTED));
  }
}
