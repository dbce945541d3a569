/**
 * Extends the base HCP cell, whose own vertices use the "Si" atom, by adding "C" and further "Si"
 * vertices and bonding them. It stores u = 0.365 in the shared static HcpApplet.u before placing
 * atoms. The first pass adds a C vertex above each of the first six base vertices and above vertex
 * 12, each raised by u along c and shifted by this.center. Three second-layer Si vertices follow
 * at offset (1/3, 2/3, 1/2), each with a C directly above it by u. Bonds pick vertices by their
 * position in the list, so the list is re-read after all additions. Any change to the number or
 * order of addVertex calls shifts every bond.
 */
public class SiCHcpCell extends HcpCell{
  public SiCHcpCell(double scale){
         super(new HcpLattice(3.076, 5.048), scale, new Point3D(1.0, 1.0, 0.5),DisplayArea.getAtom("Si"));

         double u = 0.365;
         HcpApplet.u = u;
         Vertex vA[] = new Vertex[vertices.size()];
         for(int i=0; i<vA.length; i++){
           vA[i] = (Vertex)vertices.elementAt(i);
         }

         // the first 6 corner carbons in the first layer
         for(int i=0; i<6; i++){
           Point3D pos = new Point3D(vA[i].a , vA[i].b, vA[i].c);
           pos.add(new Point3D(0.0, 0.0, u));
           pos.add (this.center);
           this.addVertex(new Vertex(pos, DisplayArea.getAtom("C")));
         }
         // the center of the first layer
         Point3D pos = new Point3D(vA[12].a , vA[12].b, vA[12].c);
         pos.add(new Point3D(0.0, 0.0, u));
         pos.add (this.center);
         this.addVertex(new Vertex(pos, DisplayArea.getAtom("C")));

         // the corner atoms in the 2nd layer
         Point3D offset = new Point3D(1.0/3.0, 2.0/3.0, 0.5);
         pos = new Point3D(vA[0].a , vA[1].b, vA[2].c);
         pos.add(offset);
         pos.add (this.center);
         this.addVertex(new Vertex(pos, DisplayArea.getAtom("Si")));
         pos.add(new Point3D(0.0, 0.0, u));
         this.addVertex(new Vertex(pos.x , pos.y, pos.z, DisplayArea.getAtom("C")));
         pos = new Point3D(vA[1].a , vA[1].b, vA[1].c);
         pos.add (this.center);
         pos.add(offset);
         this.addVertex(new Vertex(pos, DisplayArea.getAtom("Si")));
         pos.add(new Point3D(0.0, 0.0, u));
         this.addVertex(new Vertex(pos.x , pos.y, pos.z, DisplayArea.getAtom("C")));
         pos = new Point3D(vA[12].a , vA[12].b, vA[12].c);
         pos.add(offset);
         pos.add (this.center);
         this.addVertex(new Vertex(pos, DisplayArea.getAtom("Si")));
         pos.add(new Point3D(0.0, 0.0, u));
         this.addVertex(new Vertex(pos.x , pos.y, pos.z, DisplayArea.getAtom("C")));
         vA = new Vertex[vertices.size()];
         for(int i=0; i<vA.length; i++){
           vA[i] = (Vertex)vertices.elementAt(i);
         }

         bonds.addElement(new Bond(vA[0], vA[14]));
         bonds.addElement(new Bond(vA[1], vA[15]));
         bonds.addElement(new Bond(vA[2], vA[16]));
         bonds.addElement(new Bond(vA[3], vA[17]));
         bonds.addElement(new Bond(vA[4], vA[18]));
         bonds.addElement(new Bond(vA[5], vA[19]));
         bonds.addElement(new Bond(vA[20], vA[12]));
         bonds.addElement(new Bond(vA[21], vA[22]));
         bonds.addElement(new Bond(vA[21], vA[20]));
         bonds.addElement(new Bond(vA[21], vA[19]));
         bonds.addElement(new Bond(vA[21], vA[14]));
         bonds.addElement(new Bond(vA[23], vA[16]));
         bonds.addElement(new Bond(vA[23], vA[15]));
         bonds.addElement(new Bond(vA[23], vA[20]));
         bonds.addElement(new Bond(vA[23], vA[24]));
         bonds.addElement(new Bond(vA[25], vA[20]));
         bonds.addElement(new Bond(vA[25], vA[17]));
         bonds.addElement(new Bond(vA[25], vA[18]));
         bonds.addElement(new Bond(vA[25], vA[26]));
         bonds.addElement(new Bond(vA[24], vA[7]));
         bonds.addElement(new Bond(vA[24], vA[13]));
         bonds.addElement(new Bond(vA[24], vA[8]));
         bonds.addElement(new Bond(vA[22], vA[6]));
         bonds.addElement(new Bond(vA[22], vA[11]));
         bonds.addElement(new Bond(vA[22], vA[13]));
         bonds.addElement(new Bond(vA[26], vA[13]));
         bonds.addElement(new Bond(vA[26], vA[10]));
         bonds.addElement(new Bond(vA[26], vA[9]));
  }

}
