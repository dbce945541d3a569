/*
 * Shows a form for a crystal cell's three edge lengths, three angles and Miller indices h, k, l,
 * and computes from them the spacing between (hkl) planes and the cell volume. The constructor
 * places the widgets with fixed bounds in jbInit, stores its arguments in the d_ fields, then
 * calls init. init copies those fields into the text fields, registers the button's click handler
 * and dispatches one synthetic click so the labels show results at once. Each click re-parses
 * every text field, passes the values to calDistance and calVolume, and writes shortened results
 * into the plane and volume labels.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CalPanel extends Panel
{
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  Label label4 = new Label();
  Label label5 = new Label();
  TextField a0 = new TextField();
  Label label6 = new Label();
  TextField b0 = new TextField();
  Label label7 = new Label();
  TextField c0 = new TextField();
  Label label8 = new Label();
  Label label9 = new Label();
  Label label10 = new Label();
  TextField alpha = new TextField();
  TextField beta = new TextField();
  TextField gamma = new TextField();
  Label label11 = new Label();
  TextField h = new TextField();
  TextField k = new TextField();
  TextField l = new TextField();
  Button cal = new Button();
  Label label12 = new Label();
  Label plane = new Label();
  /**
   * Last parsed input values: the constructor seeds them, init displays them and each click
   * overwrites them from the text fields.
   */
  double d_a0, d_b0, d_c0, d_alpha, d_beta, d_gamma;
  int d_h, d_k, d_l;
  Label label13 = new Label();
  Label volume = new Label();

  public CalPanel(double a0, double b0, double c0, double alpha, double beta,
		  double gamma,
		  int h, int k, int l)
  {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // These assignments come after jbInit, so init replaces the placeholder texts set there with
    // the caller's values.
    this.d_a0 = a0;
    this.d_b0 = b0;
    this.d_c0 = c0;
    this.d_alpha = alpha;
    this.d_beta  = beta;
    this.d_gamma  = gamma;
    this.d_h  = h;
    this.d_k     = k;
    this.d_l  = l;
    init();
    cal.requestFocus();
   }
   public void init(){
      a0.setText(String.valueOf(d_a0));
      b0.setText(String.valueOf(d_b0));
      c0.setText(String.valueOf(d_c0));
      alpha.setText(String.valueOf(d_alpha));
      beta.setText(String.valueOf(d_beta));
      gamma.setText(String.valueOf(d_gamma));
      h.setText(String.valueOf(d_h));
      k.setText(String.valueOf(d_k));
      l.setText(String.valueOf(d_l));
      // The listener must be registered before the synthetic click below is dispatched, or that
      // click would reach no handler and the labels would keep their placeholder text.
      cal.addMouseListener(new MouseAdapter() {
	public void mouseClicked(MouseEvent e) {
	  // Parsing is not guarded: non-numeric text throws NumberFormatException here, fields parsed
	  // before it keep their new values and neither label is updated.
	  d_a0 = new Double(a0.getText()).doubleValue();
	  d_b0 = new Double(b0.getText()).doubleValue();
	  d_c0 = new Double(c0.getText()).doubleValue();
	  d_alpha = new Double(alpha.getText()).doubleValue();
	  d_beta = new Double(beta.getText()).doubleValue();
	  d_gamma = new Double(gamma.getText()).doubleValue();
	  d_h = new Integer(h.getText()).intValue();
	  d_k = new Integer(k.getText()).intValue();
	  d_l = new Integer(l.getText()).intValue();
	  double d = calDistance(d_a0, d_b0, d_c0, d_alpha, d_beta, d_gamma,
				 d_h, d_k, d_l);
	  String s = String.valueOf(d);
	  // Cuts to six characters without rounding; the default 4.0 cube with h=k=l=1 gives
	  // 2.309401..., shown as 2.3094.
	  if (s.length() >= 7) s = s.substring(0, 6);
	  plane.setText(s);

	  d = calVolume(d_a0, d_b0, d_c0, d_alpha, d_beta, d_gamma);
	  s = String.valueOf(d);
	  // Volume keeps up to seven characters; the default cube gives 64.0, short enough to show
	  // whole.
	  if (s.length() >= 8) s = s.substring(0, 7);
	  volume.setText(s);
	}
      }
      );
      // simulate a click on the cal button to show initial results
      MouseEvent e = new MouseEvent(cal,
				    MouseEvent.MOUSE_CLICKED,
				    System.currentTimeMillis(),
				    0, 1, 1, 1, false);
      // Runs the same handler a real click would.
      cal.dispatchEvent(e);
   }

  void jbInit() throws Exception {
    label1.setText("h");
    label1.setBounds(new Rectangle(19, 185, 11, 20));
    // With a null layout the setBounds rectangles are the actual positions and sizes of the
    // components.
    this.setLayout(null);
    label2.setText("k");
    label2.setBounds(new Rectangle(82, 185, 15, 20));
    label3.setText("l");
    label3.setBounds(new Rectangle(147, 185, 15, 20));
    label4.setText("a=");
    label4.setBounds(new Rectangle(7, 35, 18, 18));
    label5.setText("Параметры Решётки");
    label5.setBounds(new Rectangle(57, 3, 126, 24));
    a0.setText("4.0");
    a0.setBounds(new Rectangle(30, 35, 64, 21));
    label6.setText("b=");
    label6.setBounds(new Rectangle(7, 68, 18, 18));
    b0.setText("4.0");
    b0.setBounds(new Rectangle(30, 68, 64, 21));
    label7.setText("c=");
    label7.setBounds(new Rectangle(7, 102, 20, 18));
    c0.setText("4.0");
    c0.setBounds(new Rectangle(30, 102, 64, 21));
    label8.setText("alpha=");
    label8.setBounds(new Rectangle(105, 35, 46, 18));
    label9.setText("beta=");
    label9.setBounds(new Rectangle(105, 68, 46, 18));
    label10.setText("gamma=");
    label10.setBounds(new Rectangle(105, 102, 46, 18));
    alpha.setText("90");
    alpha.setBounds(new Rectangle(159, 35, 64, 21));
    beta.setText("90");
    beta.setBounds(new Rectangle(159, 68, 64, 21));
    gamma.setText("90");
    gamma.setBounds(new Rectangle(159, 102, 64, 21));
    label11.setText("Индексы Миллера Для Решётки :");
    label11.setBounds(new Rectangle(15, 160, 201, 24));
    h.setText("1");
    h.setBounds(new Rectangle(36, 185, 36, 22));
    k.setText("1");
    k.setBounds(new Rectangle(99, 185, 36, 22));
    l.setText("1");
    l.setBounds(new Rectangle(163, 185, 36, 22));
    cal.setLabel("Считать");
    cal.setBounds(new Rectangle(71, 220, 93, 25));
    label12.setForeground(Color.red);
    label12.setText("Межплоск. Расст. = ");
    label12.setBounds(new Rectangle(5, 251, 131, 18));
    plane.setForeground(Color.red);
    plane.setText("расстояние");
    plane.setBounds(new Rectangle(133, 251, 106, 18));
    label13.setForeground(Color.blue);
    label13.setText("Объём Элемент. Ячейки = ");
    label13.setBounds(new Rectangle(5, 140, 150, 18));
    volume.setForeground(Color.blue);
    volume.setText("объём");
    volume.setBounds(new Rectangle(165, 140, 67, 18));
    this.add(label4, null);
    this.add(a0, null);
    this.add(label6, null);
    this.add(b0, null);
    this.add(label9, null);
    this.add(label8, null);
    this.add(c0, null);
    this.add(label10, null);
    this.add(label7, null);
    this.add(label5, null);
    this.add(label13, null);
    this.add(label11, null);
    this.add(cal, null);
    this.add(label1, null);
    this.add(label2, null);
    this.add(k, null);
    this.add(h, null);
    this.add(label3, null);
    this.add(l, null);
    this.add(plane, null);
    this.add(label12, null);
    this.add(volume, null);
    this.add(beta, null);
    this.add(gamma, null);
    this.add(alpha, null);
  }
  /**
   * Returns 1/sqrt(1/d^2), where 1/d^2 comes from the general triclinic formula divided by v, the
   * squared cell volume. The angles go through Util.toRadians before their sines and cosines are
   * taken.
   */
  final double calDistance(double a0, double b0, double c0,
			   double alpha, double beta, double gamma,
			   int h, int k, int l)
   {

    alpha = Util.toRadians(alpha);
    beta = Util.toRadians(beta);
    gamma = Util.toRadians(gamma);
    // v is (abc)^2 times (1 - cos^2 alpha - cos^2 beta - cos^2 gamma + 2 cos alpha cos beta cos
    // gamma); for a=b=c=4 at 90 degrees the cosines are near zero and v is 4096.
    double v = (a0*a0*b0*b0*c0*c0*(1 - Math.cos(alpha)*Math.cos(alpha)
                    -Math.cos(beta)*Math.cos(beta) - Math.cos(gamma)*Math.cos(gamma)
                    +2*Math.cos(alpha)*Math.cos(beta)*Math.cos(gamma)));
    // a holds 1/d^2, and the cross terms vanish at right angles: the default cube with h=k=l=1
    // gives 16*16*3/4096 = 0.1875, so the method returns about 2.3094.
    double a = 1/v*(h*h*b0*b0*c0*c0*Math.sin(alpha)*Math.sin(alpha)
		    + k*k*c0*c0*a0*a0*Math.sin(beta)*Math.sin(beta)
		    + l*l*a0*a0*b0*b0*Math.sin(gamma)*Math.sin(gamma)
		    + 2*h*k*a0*b0*c0*c0*(Math.cos(alpha)*Math.cos(beta)-Math.cos(gamma))
		    + 2*k*l*a0*a0*b0*c0*(Math.cos(beta)*Math.cos(gamma)-Math.cos(alpha))
                    + 2*l*h*a0*b0*b0*c0*(Math.cos(alpha)*Math.cos(gamma)-Math.cos(beta)));
    return 1/Math.sqrt(a);
  }
  final double calVolume(double a0, double b0, double c0,
			   double alpha, double beta, double gamma)
   {

    alpha = Util.toRadians(alpha);
    beta = Util.toRadians(beta);
    gamma = Util.toRadians(gamma);
    double v = (a0*a0*b0*b0*c0*c0*(1 - Math.cos(alpha)*Math.cos(alpha)
                    -Math.cos(beta)*Math.cos(beta) - Math.cos(gamma)*Math.cos(gamma)
                    +2*Math.cos(alpha)*Math.cos(beta)*Math.cos(gamma)));
    // Square root of the same v as in calDistance; 4 by 4 by 4 at 90 degrees gives 64.
    return Math.sqrt(v);
  }

}
