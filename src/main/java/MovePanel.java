import java.awt.Checkbox;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Places the axis: four arrows in a cross move it up, down, left and right, and the checkbox makes
 * it go with the cell.
 */
public class MovePanel extends Panel
{
  ArrowCanvas[] arrows = new ArrowCanvas[4];
  Checkbox withCell = new Checkbox("С Яч.");
  DisplayArea da;

  public MovePanel(DisplayArea da)
  {
    this.da = da;
    setLayout(null);
    // up, down, left, right
    int[][] xy = {{15,0}, {15,30}, {0,15}, {30,15}};
    for (int i=0; i<4; i++)
    {
      arrows[i] = new ArrowCanvas(15, i, da, this);
      arrows[i].setLocation(xy[i][0], xy[i][1]);
      add(arrows[i]);
    }
    withCell.setBounds(0, 47, 52, 20);
    add(withCell);
    withCell.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e)
      {
        MovePanel.this.da.cell.goWithCell = withCell.getState();
        if (!withCell.getState())
          MovePanel.this.da.cell.axis.setOrigin(MovePanel.this.da.cell.axisCenter);
        MovePanel.this.da.repaint();
      }
    });
    setSize(52, 67);
  }
}
