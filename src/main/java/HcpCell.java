/**
 * The hexagonal prism: 14 lattice vertices of one atom kind, its 18 edges and the 7 inner lines
 * that split it into three unit cells. The subclasses add the other atoms and the bonds.
 */
public class HcpCell extends Cell
{
  public HcpCell(HcpLattice lattice, double scale, Point3D center, Atom atom)
  {
    super(lattice, scale, center, 14);

    // the bottom hexagon in order round its centre, the same at c = 1, then the two centres
    double[][] ab = {{0,0}, {1,0}, {2,1}, {2,2}, {1,2}, {0,1}};
    for (int c=0; c<2; c++)
      for (int i=0; i<6; i++)
        addVertex(new Vertex(ab[i][0], ab[i][1], c, atom));
    addVertex(new Vertex(1, 1, 0, atom));
    addVertex(new Vertex(1, 1, 1, atom));

    Vertex[] vs = new Vertex[vertices.size()];
    for (int i=0; i<vs.length; i++) vs[i] = (Vertex) vertices.elementAt(i);

    for (int i=0; i<6; i++)
    {
      edges.addElement(new Edge(vs[i], vs[(i+1)%6]));
      edges.addElement(new Edge(vs[6+i], vs[6+(i+1)%6]));
      edges.addElement(new Edge(vs[i], vs[i+6]));
    }

    innerLines.addElement(new Edge(vs[12], vs[1]));
    innerLines.addElement(new Edge(vs[12], vs[5]));
    innerLines.addElement(new Edge(vs[12], vs[3]));
    innerLines.addElement(new Edge(vs[13], vs[7]));
    innerLines.addElement(new Edge(vs[13], vs[11]));
    innerLines.addElement(new Edge(vs[13], vs[9]));
    innerLines.addElement(new Edge(vs[12], vs[13]));
  }
}
