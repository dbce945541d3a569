/**
 * Drawable base of a legend, the key that tells which colour is which element.
 */
public abstract class Legend extends DrawingObject
{
  public double Z()
  {
    return 0;
  }
}
