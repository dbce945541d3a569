/*
 * Works the control panel of a running applet through its buttons, text fields, checkboxes and
 * move arrows, then checks the state these leave in the display's cell: the show flags and button
 * labels, the plane and its four-index label, which cell class each material builds and how long
 * its bonds are, how many vertices show, and the colours found in painted images. The move-axis
 * test also relies on sleeps, because holding an arrow moves the axis from a separate thread.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import org.junit.Test;

public class ControlPanelTest extends AppletFixture
{
  @Test
  public void showHideButtonsToggleTheirFlagsAndLabels()
  {
    // Each flag is expected to be true after start, so the first click hides the part and puts the
    // show label on the button.
    toggles(cp.showBonds, "Показать связи", () -> da.cell.showBonds);
    toggles(cp.showIndex, "Показать Индексы", () -> da.cell.showIndex);
    toggles(cp.showEdge, "Показать Грани", () -> da.cell.showEdges);
    toggles(cp.showAxis, "Показать Ось", () -> da.cell.showAxis);
    toggles(cp.showPlane, "Показать Плоскость", () -> da.cell.showPlane);
  }

  private void toggles(Button button, String showLabel, BooleanSupplier flag)
  {
    // Clicking twice leaves the flag as it was at the start, so the five calls do not affect one
    // another.
    click(button);
    assertFalse(flag.getAsBoolean());
    assertEquals(showLabel, button.getLabel());
    click(button);
    assertTrue(flag.getAsBoolean());
    assertTrue(button.getLabel().startsWith("Спрятать"));
  }

  @Test
  public void setPutsPlaneAndFourIndexLabel()
  {
    // With h, k, l = 1, -2, 3, the expected label fits i = -(h+k) = 1, which gives the digits 1 2
    // 1 3. The sign line puts a bar over the second digit, the negative k.
    cp.h.setText("1");
    cp.k.setText("-2");
    cp.l.setText("3");
    click(cp.set);
    Plane plane = da.cell.axis.plane;
    assertEquals(1, plane.h);
    assertEquals(-2, plane.k);
    assertEquals(3, plane.l);
    assertEquals("1213", cp.hkl.getText());
    assertEquals(" _  ", cp.hkl_sign.getText());
    // each bar stands over its digit only in a font where a space is as wide as a digit
    FontMetrics fm = cp.getFontMetrics(cp.hkl_sign.getFont());
    assertEquals(fm.stringWidth("1"), fm.stringWidth(" "));
    assertEquals(cp.hkl.getFont(), cp.hkl_sign.getFont());

    // A two-digit entry is cut to its first digit, both in the field and in the plane.
    cp.h.setText("12");
    click(cp.set);
    assertEquals("1", cp.h.getText());
    assertEquals(1, da.cell.axis.plane.h);

    plane = da.cell.axis.plane;
    // An empty field makes the click throw NumberFormatException. The test then requires that the
    // plane object and both label lines are left exactly as they were.
    cp.h.setText("");
    try
    {
      click(cp.set);
      fail("an empty index was taken");
    }
    catch (NumberFormatException e)
    {
    }
    assertSame(plane, da.cell.axis.plane);
    assertEquals("1213", cp.hkl.getText());
    assertEquals(" _  ", cp.hkl_sign.getText());
  }

  @Test
  public void eachMaterialBuildsItsCellWithNearestNeighbourBonds()
  {
    // Boxes and cell classes are paired by index, so the two arrays must stay in the same order.
    Checkbox[] boxes = {cp.GaN, cp.SiC, cp.ZnS, cp.ZnSe, cp.CdS};
    Class[] cells = {GaNHcpCell.class, SiCHcpCell.class, ZnSHcpCell.class, ZnSeHcpCell.class,
                     CdSHcpCell.class};
    for (int i=0; i<boxes.length; i++)
    {
      choose(boxes[i]);
      assertNearestNeighbourBonds(cells[i]);
    }
    String[] others = {"ZnO", "ZnTe", "SnSe2"};
    cells = new Class[] {ZnOHcpCell.class, ZnTeHcpCell.class, SnSe2HcpCell.class};
    for (int i=0; i<others.length; i++)
    {
      choose(others[i]);
      assertNearestNeighbourBonds(cells[i]);
    }
    // SnSe2, the last one chosen, must have no bonds, so its call above checks only the class.
    assertEquals(0, da.cell.bonds.size());
  }

  private void assertNearestNeighbourBonds(Class cell)
  {
    assertEquals(cell, da.cell.getClass());
    for (int i=0; i<da.cell.bonds.size(); i++)
    {
      Bond bond = (Bond) da.cell.bonds.elementAt(i);
      // The length is divided by da.cell.length and must lie strictly between 0.5 and 0.65. The
      // failure message gives the class, the bond index and the length.
      double length = HcpAppletTest.distance(bond.v0.pos, bond.v1.pos)/da.cell.length;
      assertTrue(cell + " bond " + i + ": " + length, length > 0.5 && length < 0.65);
    }
  }

  @Test
  public void unitCellButtonKeepsTheUnitCellAtoms()
  {
    // After the first click only 14 vertices show, the count of lattice vertices an HcpCell adds;
    // after the second click all 27 of the starting cell show again.
    click(cp.showUnitCell);
    assertEquals(14, showing());
    assertEquals("16-ричная Ячейка", cp.showUnitCell.getLabel());
    click(cp.showUnitCell);
    assertEquals(27, showing());
  }

  private int showing()
  {
    int n = 0;
    for (int i=0; i<da.cell.vertices.size(); i++)
      if (((Vertex) da.cell.vertices.elementAt(i)).showing) n++;
    return n;
  }

  @Test
  public void legendShowsTheChosenElements()
  {
    choose(cp.GaN);
    // The legend is looked for in the lower right of the image, x 340 to 499 and y 200 to 349.
    // Both GaN colours must appear there and the (0,255,0) shade must not, which shows the legend
    // follows the choice.
    BufferedImage image = new BufferedImage(500, 350, BufferedImage.TYPE_INT_RGB);
    da.paint(image.getGraphics());
    boolean ga = false, n = false, cd = false;
    for (int x=340; x<500; x++)
      for (int y=200; y<350; y++)
      {
        Color pixel = new Color(image.getRGB(x, y));
        ga |= shadeOf(pixel, new Color(192, 192, 0));
        n |= shadeOf(pixel, new Color(192, 0, 192));
        cd |= shadeOf(pixel, new Color(0, 255, 0));
      }
    assertTrue(ga);
    assertTrue(n);
    assertFalse(cd);
  }

  /**
   * Atom draws its sphere in its colour blended toward white, by one fraction in every channel.
   */
  private static boolean shadeOf(Color pixel, Color atom)
  {
    // For atom (192,192,0) and pixel (224,224,128), blue is the darkest channel. That gives
    // fraction = 127/255 ≈ 0.498, and red and green are expected at 255 − 0.498·63 ≈ 223.6, within
    // 2 of 224, so the pixel matches.
    int[] p = {pixel.getRed(), pixel.getGreen(), pixel.getBlue()};
    int[] c = {atom.getRed(), atom.getGreen(), atom.getBlue()};
    int darkest = 0;
    // The lowest channel moves furthest from white, so it gives the finest fraction. On a tie the
    // earlier channel is kept: for (0,255,0) that is red.
    for (int i=1; i<3; i++) if (c[i] < c[darkest]) darkest = i;
    double fraction = (255.0-p[darkest])/(255-c[darkest]);
    // Pixels lighter than fraction 0.3, or darker than the atom's own colour, are refused.
    if (fraction < 0.3 || fraction > 1) return false;
    for (int i=0; i<3; i++)
      if (Math.abs(255 - fraction*(255-c[i]) - p[i]) > 2) return false;
    return true;
  }

  @Test
  public void calculationWindowShowsDistanceAndVolume()
  {
    // With k = l = 0, the expected spacing 3.5808 equals a·√3/2 = 4.1348·0.8660, the (100) value.
    // The volume 99.9261 equals a²·c·√3/2 with c = 6.749, which is the (001) spacing checked after
    // the recalculation below.
    cp.k.setText("0");
    cp.l.setText("0");
    click(cp.calButton);
    CalPanel cal = null;
    // The window is found by its title among the displayable frames, and its first component is
    // taken to be the CalPanel.
    Frame[] frames = Frame.getFrames();
    for (int i=0; i<frames.length; i++)
      if (frames[i].isDisplayable() && "Рассчёт Межплоскостного Расстояния".equals(frames[i].getTitle()))
        cal = (CalPanel) frames[i].getComponent(0);
    assertEquals("4.1348", cal.b0.getText());
    assertEquals("120.0", cal.gamma.getText());
    assertEquals("3.5808", cal.plane.getText());
    assertEquals("99.9261", cal.volume.getText());

    cal.h.setText("0");
    cal.l.setText("1");
    click(cal.cal);
    assertEquals("6.749", cal.plane.getText());
    ((Frame) cal.getParent()).dispose();
  }

  @Test
  public void movePanelMovesTheAxisAndTiesItToTheCell() throws Exception
  {
    // A press and release on moveAxis must make the move panel visible.
    mouse(cp.moveAxis, MouseEvent.MOUSE_PRESSED, 5, 5);
    mouse(cp.moveAxis, MouseEvent.MOUSE_RELEASED, 5, 5);
    assertTrue(cp.mp.isVisible());

    int x0 = da.cell.axisCenter.x, y0 = da.cell.axisCenter.y;
    // arrows[3] is the right arrow in MovePanel's order. Holding it for 500 ms must raise x and
    // leave y unchanged; once it is released, x must stay put, so moving stops on release.
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_PRESSED, 5, 5);
    Thread.sleep(500);
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_RELEASED, 5, 5);
    Thread.sleep(300);
    int x1 = da.cell.axisCenter.x;
    assertTrue(x1 > x0);
    assertEquals(y0, da.cell.axisCenter.y);
    Thread.sleep(500);
    assertEquals(x1, da.cell.axisCenter.x);

    // pressed again at once: the first press's thread stops, and one thread moves the axis
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_PRESSED, 5, 5);
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_RELEASED, 5, 5);
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_PRESSED, 5, 5);
    Thread.sleep(1000);
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_RELEASED, 5, 5);
    Thread.sleep(300);
    // More than 40 pixels in a second of holding is taken as a sign that a second thread was also
    // moving the axis.
    assertTrue(da.cell.axisCenter.x - x1 <= 40);

    // With goWithCell set, the drag that turns the cell takes the axis with it.
    choose(cp.mp.withCell);
    assertTrue(da.cell.goWithCell);
    mouse(da, MouseEvent.MOUSE_PRESSED, 200, 150);
    mouse(da, MouseEvent.MOUSE_DRAGGED, 230, 160);
    Thread.sleep(300);
    // Unticking sends DESELECTED, and MovePanel's listener sets the axis origin back to
    // axisCenter. The arrow test then reads the painted axis instead of the field.
    cp.mp.withCell.setState(false);
    cp.mp.withCell.dispatchEvent(new ItemEvent(cp.mp.withCell, ItemEvent.ITEM_STATE_CHANGED,
        cp.mp.withCell, ItemEvent.DESELECTED));
    assertFalse(da.cell.goWithCell);
    int before = axisLeft();
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_PRESSED, 5, 5);
    Thread.sleep(500);
    mouse(cp.mp.arrows[3], MouseEvent.MOUSE_RELEASED, 5, 5);
    Thread.sleep(300);
    assertTrue(axisLeft() > before);

    // Choosing a material after ticking the box must give a cell whose goWithCell is false.
    choose(cp.mp.withCell);
    choose(cp.GaN);
    assertFalse(da.cell.goWithCell);
  }

  /**
   * The leftmost x of the negative half-axes' dim red in a painted image of the display.
   */
  private int axisLeft()
  {
    // The image is scanned column by column from the left, and the first pixel whose RGB, with
    // alpha masked off, is exactly 0xaa0000 gives the result; −1 means no axis was drawn.
    BufferedImage image = new BufferedImage(500, 350, BufferedImage.TYPE_INT_RGB);
    da.paint(image.getGraphics());
    for (int x=0; x<500; x++)
      for (int y=0; y<350; y++)
        if ((image.getRGB(x, y) & 0xffffff) == 0xaa0000) return x;
    return -1;
  }
}
