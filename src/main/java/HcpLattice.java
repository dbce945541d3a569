/**
 * Hexagonal lattice: a0 = b0 = a, c0 = c, alpha = beta = 90 and gamma = 120 degrees.
 */
public class HcpLattice extends Lattice
{
  public HcpLattice(double a, double c)
  {
    super(a, a, c, 90, 90, 120);
  }
}
