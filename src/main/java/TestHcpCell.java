/*
Defines a testing HCP cell and draws a bond between two of its vertices
*/
public class TestHcpCell extends HcpCell{

  public  TestHcpCell(HcpLattice lattice, double scale, Point3D center){
          super(lattice, scale, center,DisplayArea.getAtom("S"));

         /* Construct the corresponding bonds */
         Vertex vA[] = new Vertex[vertices.size()];
         for(int i=0; i<vA.length; i++){
           vA[i] = (Vertex)vertices.elementAt(i);
         }
         // Needs the base cell to have at least three vertices, or vA[2] is out of bounds.
         bonds.addElement(new Bond(vA[0], vA[2]));
  }

}
