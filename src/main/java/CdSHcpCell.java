/**
 * Builds a cadmium-sulfide cell on an HcpCell with lattice a = 4.1348, c = 6.749 and Cd atoms,
 * then adds S atoms, three more Cd atoms and their bonds. Each S sits u = 0.378 along c above its
 * Cd. The extra Cd use the offset (1/3, 2/3, 1/2). Bonds name vertices by position, so the order
 * of additions fixes every index.
 */
public class CdSHcpCell extends HcpCell
{
  public CdSHcpCell(double length)
  {
    super(new HcpLattice(4.1348, 6.749),
		  length, new Point3D(1, 1, 0.5),
		  (DisplayArea.getAtom("Cd")));

    double u;
    Vertex[] vs;
    u = 0.378;
    // Static, so other code reading HcpApplet.u sees the same value.
    HcpApplet.u = u;
    vs = new Vertex[vertices.size()];
    for (int i = 0; i<vs.length; i++) vs[i] = (Vertex) vertices.elementAt(i);

    for (int i=0; i< 6; i++)
    {
	Point3D p = new Point3D(vs[i].a,vs[i].b,vs[i].c);
	p.add(new Point3D(0,0,u));
	// addVertex subtracts center again, leaving the S exactly u above vertex i in the shifted
	// coordinates.
	p.add(center);
	addVertex(new Vertex(p, DisplayArea.getAtom("S")));
    }
    Point3D p = new Point3D(vs[12].a,vs[12].b,vs[12].c);
    p.add(new Point3D(0,0,u));
    p.add(center);
    addVertex(new Vertex(p, DisplayArea.getAtom("S")));

    Point3D gap = new Point3D(1.0/3, 2.0/3, 0.5);
    Point3D q = new Point3D(vs[0].a,vs[1].b,vs[2].c);
    q.add(gap);
    q.add(center);
    addVertex(new Vertex(q,DisplayArea.getAtom("Cd")));
    q.add(new Point3D(0,0,u));
    addVertex(new Vertex(q.x, q.y, q.z, DisplayArea.getAtom("S")));
    q = new Point3D(vs[1].a,vs[1].b,vs[1].c);
    q.add(center);
    q.add(gap);
    addVertex(new Vertex(q,DisplayArea.getAtom("Cd")));
    q.add(new Point3D(0,0,u));
    addVertex(new Vertex(q.x, q.y, q.z, DisplayArea.getAtom("S")));
    q = new Point3D(vs[12].a,vs[12].b,vs[12].c);
    q.add(gap);
    q.add(center);
    addVertex(new Vertex(q,DisplayArea.getAtom("Cd")));
    q.add(new Point3D(0,0,u));
    addVertex(new Vertex(q.x, q.y, q.z, DisplayArea.getAtom("S")));

    // Re-taken because the earlier snapshot lacks the 13 vertices just added.
    vs = new Vertex[vertices.size()];
    for (int i = 0; i<vs.length; i++) vs[i] = (Vertex) vertices.elementAt(i);
    bonds.addElement(new Bond(vs[0], vs[14]));
    bonds.addElement(new Bond(vs[1], vs[15]));
    bonds.addElement(new Bond(vs[2], vs[16]));
    bonds.addElement(new Bond(vs[3], vs[17]));
    bonds.addElement(new Bond(vs[4], vs[18]));
    bonds.addElement(new Bond(vs[5], vs[19]));
    bonds.addElement(new Bond(vs[20], vs[12]));

    bonds.addElement(new Bond(vs[21], vs[22]));
    bonds.addElement(new Bond(vs[21], vs[20]));
    bonds.addElement(new Bond(vs[21], vs[19]));
    bonds.addElement(new Bond(vs[21], vs[14]));

    bonds.addElement(new Bond(vs[23], vs[16]));
    bonds.addElement(new Bond(vs[23], vs[15]));
    bonds.addElement(new Bond(vs[23], vs[20]));
    bonds.addElement(new Bond(vs[23], vs[24]));

    bonds.addElement(new Bond(vs[25], vs[20]));
    bonds.addElement(new Bond(vs[25], vs[17]));
    bonds.addElement(new Bond(vs[25], vs[18]));
    bonds.addElement(new Bond(vs[25], vs[26]));

    bonds.addElement(new Bond(vs[24], vs[7]));
    bonds.addElement(new Bond(vs[24], vs[13]));
    bonds.addElement(new Bond(vs[24], vs[8]));

    bonds.addElement(new Bond(vs[22], vs[6]));
    bonds.addElement(new Bond(vs[22], vs[11]));
    bonds.addElement(new Bond(vs[22], vs[13]));

    bonds.addElement(new Bond(vs[26], vs[13]));
    bonds.addElement(new Bond(vs[26], vs[10]));
    bonds.addElement(new Bond(vs[26], vs[9]));
  }
}
