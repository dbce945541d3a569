/*
 * Double-buffered canvas. The first paint allocates an off-screen image of the canvas size, and
 * later paints copy that image to the screen. Meanwhile, a thread started by start() refills the
 * buffer with black every 50 ms until stop() clears the thread field. repaint() is overridden to
 * call paint at once on the canvas's own Graphics instead of scheduling an update.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class TextCanvas extends Canvas implements Runnable{
  private String[] text={
       "Starting from an lattice point,",
       "move a0*1/3 along x direction",
       "then move a0*2/3 along y direction",
       "then move u*c0 along z direction",
       "now you reach the destination"
  };
  private Image backImg = null;
  private Graphics backG = null;
  /**
   * The field is volatile so that the null written by stop() is seen by the running loop, which
   * then ends on its next check.
   */
  private volatile Thread thread = null;
  private boolean prepared = false;
  private boolean firstTime = true;

  public TextCanvas(){
  }

 public void paint(Graphics g){
    if(backG == null){
      backImg = createImage(this.getSize().width, this.getSize().height);
      // createImage returns null while the canvas is not displayable. In that case backG stays
      // null and the next paint tries again.
      if(backImg !=null){
         backG = backImg.getGraphics();
         prepared = true;
      }
    }else{
      g.drawImage(backImg, 0,0,this);
    }
 }

  public void repaint(){
    paint(getGraphics());
  }

  public void start(){
      if (thread == null) {
          thread = new Thread(this);
      }
      thread.start();
  }

  public void stop(){
      if (thread != null) {
             thread = null;
      }
  }

   public void run(){
    while (thread != null) {
           try {
              Thread.sleep(50);
            }
            catch (InterruptedException e) {
            }
            if (prepared){
              /********** start to draw **********/
              backG.setColor (Color.black);
              backG.fillRect (0, 0, this.getSize().width, this.getSize().height);
            } // end of if
          } // end of while
   }

}
