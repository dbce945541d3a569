/*
 * Renders a shaded sphere as an indexed-color image. The constructor stores, for each pixel inside
 * a circle, its distance from an off-center highlight point. setup later maps those distances to
 * colors that run from near white at the highlight to the atom's own color at the farthest pixel.
 * paint builds the image on first use and draws it scaled to the diameter, centered on the
 * projected point.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

public class Atom {

  private Image sphere;  // 球
  int red;  // 三个颜色分量
  int green;
  int blue;
  private int diameter;  // 直径 
  private byte[] imageData;

  private double hxRatio = .35;
  private double hyRatio = .35;  // 高光区的比率
  private int hx;
  private int hy;  // 高光区
  private int bgGrey = 192; //以方便调色板redLut等的设置
  private int maxr;
  private int R;

  public Atom(int d, int r, int g, int b) {

    diameter = d;
    red = r;
    green = g;
    blue = b;

    R = d;
    hx = (int) (R * hxRatio);
    hy = (int) (R * hyRatio);

    // ImageProducer，即MemoryImageSource对象的数据
    imageData = new byte[4 * R * R];  // 2R*2R的imageData

    int maxr = 0;
    int row = 2 * R;

    while (--row >= 0) {

      // Half-width of the disk on this row; with R 10 and row 10 it is 10, so 20 pixels are filled
      // starting at index 200.
      int sqrR = (int) (Math.sqrt(R * R - (row - R) * (row - R)) + .5);
      int index = row * (2 * R) + R - sqrR;  //一行开始处
      int ix = -sqrR;
      while (ix < sqrR) {
        int x = ix + hx;
        int y = row - R + hy;
        int dist = (int) (Math.sqrt(x * x + y * y) + .5);

        if (dist > maxr)
          maxr = dist;
        // Index 0 is kept for the background, so a distance of 0 at the highlight center is stored
        // as 1.
        imageData[index++] = (dist > 0 ? (byte) dist : (byte) 1);  // 0号索引留给背景色
        ++ix;
      }
    }
    // The local maxr shadows this field, so the result must be copied here for setup to size its
    // palette.
    this.maxr = maxr;//如果没有这一句就不显示
  }

  public Atom(Atom atom) {

    this(atom.diameter, atom.red, atom.green, atom.blue);
  }

  private final int blend(int color, int bgColor, float sphereRatio) {

    return (int) (bgColor + sphereRatio * (color - bgColor));
  }

  private void setup() {

    byte[] redLut = new byte[256];
    redLut[0] = (byte) bgGrey; // 背景色

    byte[] greenLut = new byte[256];
    greenLut[0] = (byte) bgGrey;

    byte[] blueLut = new byte[256];
    blueLut[0] = (byte) bgGrey;

    for (int i = maxr; i >= 1; --i) {

      // A fraction near 0 gives about 255 in each channel, and a fraction of 1 gives the atom's
      // own color.
      float fraction = (float) i / maxr;  // 0至1，随着i的减小变化
      redLut[i] = (byte) blend(blend(red, 255, fraction), bgGrey, 1);
      greenLut[i] = (byte) blend(blend(green, 255, fraction), bgGrey, 1);
      blueLut[i] = (byte) blend(blend(blue, 255, fraction), bgGrey, 1);
    }

    // maxr + 1 entries cover every stored index, and the last argument makes index 0 the
    // transparent pixel.
    IndexColorModel sphereColorModel = new IndexColorModel(8, maxr + 1, redLut, greenLut, blueLut, 0);
    sphere = new Canvas().createImage(new MemoryImageSource(R * 2, R * 2, sphereColorModel, imageData, 0, R * 2));

  }

  public int radius() {

    return diameter / 2;
  }

  public void paint(Graphics g, double projX, double projY, ImageObserver observer) {
    Image img = sphere;
    if (img == null) {
      setup();
      img = sphere;
    }
    g.drawImage(img, (int) (projX - diameter / 2), (int) (projY - diameter / 2), diameter, diameter, observer);
  }

}// Atom
