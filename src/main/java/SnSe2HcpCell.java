public class SnSe2HcpCell extends HcpCell{

  public SnSe2HcpCell(double scale){
          // Sn sits at the lattice points. Se atoms are added below, but no bonds are.
          super(new HcpLattice(3.180, 5.166), scale, new Point3D(1.0, 1.0, 0.5),DisplayArea.getAtom("Sn"));
          double u = 0.265;
          // HcpApplet.u is static, so this overwrites the value set by any earlier cell.
          HcpApplet.u = u;
          Vertex vA[] = new Vertex[vertices.size()];
          for(int i=0; i<vA.length; i++){
            vA[i] = (Vertex)vertices.elementAt(i);
          }

          // the corner Se in the 1st layer
          Point3D pos = new Point3D(vA[0].a , vA[0].b, vA[0].c);
          // Se goes at (1/3, 2/3, u) from a lattice point. Its partner below sits at (2/3, 1/3,
          // 1-u), a c fraction of 0.735 for u = 0.265.
          pos.add(new Point3D(1.0/3.0, 2.0/3.0, u));
          pos.add (this.center);
          this.addVertex(new Vertex(pos, DisplayArea.getAtom("Se")));

          // the corner Se atoms in the below unit cell
          pos = new Point3D(vA[0].a , vA[0].b, vA[0].c);
          pos.add(new Point3D(2.0/3.0, 1.0/3.0, 1.0-u));
          pos.add (this.center);
          this.addVertex(new Vertex(pos, DisplayArea.getAtom("Se")));

          // the corner Se atoms in the upper unit cell

          pos = new Point3D(vA[1].a , vA[1].b, vA[1].c);
          pos.add(new Point3D(1.0/3.0, 2.0/3.0, u));
          pos.add (this.center);
          this.addVertex(new Vertex(pos, DisplayArea.getAtom("Se")));
          pos = new Point3D(vA[12].a , vA[12].b, vA[12].c);
          pos.add(new Point3D(1.0/3.0, 2.0/3.0, u));
          pos.add (this.center);
          this.addVertex(new Vertex(pos, DisplayArea.getAtom("Se")));

          // the center Se atoms in the below unit cell
          pos = new Point3D(vA[12].a , vA[12].b, vA[12].c);
          pos.add(new Point3D(2.0/3.0, 1.0/3.0, 1.0-u));
          pos.add (this.center);
          this.addVertex(new Vertex(pos, DisplayArea.getAtom("Se")));

          // another Se atom in the below unit cell
          pos = new Point3D(vA[5].a , vA[5].b, vA[5].c);
          pos.add(new Point3D(2.0/3.0, 1.0/3.0, 1.0-u));
          pos.add (this.center);
          this.addVertex(new Vertex(pos, DisplayArea.getAtom("Se")));
  }

}
