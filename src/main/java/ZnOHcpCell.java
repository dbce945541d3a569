public class ZnOHcpCell extends HcpCell
{
  public ZnOHcpCell(double size)
  {
    super(new HcpLattice(3.2495, 5.2069), size, new Point3D(1.0, 1.0, 0.5), DisplayArea.getAtom("Zn"));

    double u = 0.345;
    // HcpApplet.u is static, so every cell built overwrites it and readers see the u of the
    // last cell constructed.
    HcpApplet.u = u;

    // Snapshot of the base vertices before any are added. The bond indices below assume it holds
    // exactly 14 (0 to 13) and that addVertex appends in call order.
    Vertex[] vs = new Vertex[vertices.size()];
    for (int i=0; i<vs.length; i++)
    {
      vs[i] = (Vertex)vertices.elementAt(i);
    }

    // Each of base vertices 0 to 5 gets an O raised by u along the third coordinate. Vertex i
    // gets O 14+i, and vertex 12 then gets O 20.
    for (int i=0; i<6; i++)
    {
      Point3D p = new Point3D(vs[i].a, vs[i].b, vs[i].c);
      p.add(new Point3D(0, 0, u));
      p.add(center);
      addVertex(new Vertex(p, DisplayArea.getAtom("O")));
    }

    Point3D p = new Point3D(vs[12].a, vs[12].b, vs[12].c);
    p.add(new Point3D(0, 0, u));
    p.add(center);
    addVertex(new Vertex(p, DisplayArea.getAtom("O")));


    // interior Zn atoms, each with an anion shifted by u along c
    Point3D gap = new Point3D(1.0/3, 2.0/3, 0.5);
    p = new Point3D(vs[0].a, vs[1].b, vs[2].c);
    p.add(gap);
    p.add(center);
    addVertex(new Vertex(p, DisplayArea.getAtom("Zn")));
    p.add(new Point3D(0, 0, u));
    addVertex(new Vertex(p.x, p.y, p.z, DisplayArea.getAtom("O")));

    // Adding center before gap gives the same point, because the additions commute.
    p = new Point3D(vs[1].a, vs[1].b, vs[1].c);
    p.add(center);
    p.add(gap);
    addVertex(new Vertex(p, DisplayArea.getAtom("Zn")));
    p.add(new Point3D(0, 0, u));
    addVertex(new Vertex(p.x, p.y, p.z, DisplayArea.getAtom("O")));

    p = new Point3D(vs[12].a, vs[12].b, vs[12].c);
    p.add(gap);
    p.add(center);
    addVertex(new Vertex(p, DisplayArea.getAtom("Zn")));
    p.add(new Point3D(0, 0, u));
    addVertex(new Vertex(p.x, p.y, p.z, DisplayArea.getAtom("O")));


    // Rebuilt because the first array stops at index 13. The pairs appended above sit at 21/22,
    // 23/24 and 25/26, Zn first.
    vs = new Vertex[vertices.size()];
    for (int i=0; i<vs.length; i++)
    {
      vs[i] = (Vertex)vertices.elementAt(i);
    }
    bonds.addElement(new Bond(vs[0], vs[14]));
    bonds.addElement(new Bond(vs[1], vs[15]));
    bonds.addElement(new Bond(vs[2], vs[16]));
    bonds.addElement(new Bond(vs[3], vs[17]));
    bonds.addElement(new Bond(vs[4], vs[18]));
    bonds.addElement(new Bond(vs[5], vs[19]));
    bonds.addElement(new Bond(vs[20], vs[12]));

    // Each interior Zn gets four bonds: its own O and three of O 14 to 20. O 20 is shared by all
    // three Zn.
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

    // Each interior O bonds to three base vertices, and vertex 13 is common to all three.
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
