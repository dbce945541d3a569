import java.applet.Applet;
import java.awt.Choice;

/**
 * This applet holds the functions and attributes of an applet which can draw hexagonal diamond
 * compounds on a canvas
 */
public class HcpApplet extends Applet
{
    DisplayArea da;
    Choice [] plane_choice;
    DisplayArea2 da2;
    ControlPanel cp = null;
    DemoPanel dp = null;

    public void init()
    {
        // Null layout: every child is placed by explicit bounds; da and da2 share 0,0 500x350,
        // with da2 starting hidden.
        setLayout(null);
        da = new DisplayArea();
        da.setBounds(0,0,500,350);
        add(da);
        
        da2 = new DisplayArea2();
        da2.setBounds(0,0,500,350);
        add(da2);
        da2.setVisible(false);
        
        cp = new ControlPanel(da, da2);
        cp.setBounds(500,0,200,350);  //position and size
        add(cp,0);  //will be on top

        dp = new DemoPanel(this);
        add(dp,0);  //will be on top
        dp.setLocation(500,0);
        dp.setVisible(false);
    }

    /**
     * Only the visible canvas's thread runs; da2 starts only while da is hidden.
     */
    public void start()
    {
        if(da.isVisible()) da.start();
        else da2.start();
    }

    public void stop()
    {
        if(da.isVisible()) da.stop();
        else da2.stop();
    }

    /**
     * Shared by all instances; building a GaNHcpCell overwrites it with 0.378.
     */
    public static double u = 0.345;
}
