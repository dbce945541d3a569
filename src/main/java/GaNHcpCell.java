/**
 * Builds a GaN hexagonal cell. HcpCell lays out the Ga frame; then N atoms are placed u further
 * along c above six frame vertices and above vertex 12, and three Ga/N pairs go inside. The bonds
 * are listed by index into a snapshot of the vertices. The u value 0.378 is also stored in the
 * shared static HcpApplet.u.
 */
public class GaNHcpCell extends HcpCell
{
    public GaNHcpCell(double size)
    {
        super(new HcpLattice(3.18,5.166),size,new Point3D(1,1,0.5),DisplayArea.getAtom("Ga"));
        double u = 0.378;
        // This replaces the default 0.345 for all code that reads the static.
        HcpApplet.u = u;

        //get an array copy of the vertices
        Vertex [] verts = new Vertex[vertices.size()];
        for(int i=0;i<verts.length;i++)
        {
            verts[i] = (Vertex)vertices.elementAt(i);
        }

        // Each N takes the frame vertex's a, b, c plus u along c, moved by the cell's center
        // offset.
        for(int i=0;i<6;i++)
        {
            Point3D p = new Point3D(verts[i].a,verts[i].b,verts[i].c);
            p.add(new Point3D(0,0,u));
            p.add(center);
            Vertex v = new Vertex(p,DisplayArea.getAtom("N"));
            addVertex(v);
        }

        Point3D pp = new Point3D(verts[12].a,verts[12].b,verts[12].c);
        pp.add(new Point3D(0,0,u));
        pp.add(center);
        addVertex(new Vertex(pp,DisplayArea.getAtom("N")));

        //display atoms inside the cell: Ga and N
        //gap for Ga atoms from origin
        Point3D gap = new Point3D(1.0/3,2.0/3,0.5);
        Point3D ap = new Point3D(verts[0].a,verts[1].b,verts[2].c);
        ap.add(gap);
        ap.add(center);
        addVertex(new Vertex(ap,DisplayArea.getAtom("Ga")));
        ap.add(new Point3D(0,0,u));
        addVertex(new Vertex(ap.x,ap.y,ap.z,DisplayArea.getAtom("N")));

        ap = new Point3D(verts[1].a,verts[1].b,verts[1].c);
        ap.add(center);
        ap.add(gap);
        addVertex(new Vertex(ap,DisplayArea.getAtom("Ga")));
        ap.add(new Point3D(0,0,u));
        addVertex(new Vertex(ap.x,ap.y,ap.z,DisplayArea.getAtom("N")));

        ap = new Point3D(verts[12].a,verts[12].b,verts[12].c);
        ap.add(gap);
        ap.add(center);
        addVertex(new Vertex(ap,DisplayArea.getAtom("Ga")));
        ap.add(new Point3D(0,0,u));
        addVertex(new Vertex(ap.x,ap.y,ap.z,DisplayArea.getAtom("N")));

        // Taken again so the 13 atoms just added can be reached by index.
        verts = new Vertex[vertices.size()];
        for(int i=0;i<verts.length;i++)
        {
            verts[i] = (Vertex)vertices.elementAt(i);
        }

        // If HcpCell added 14 vertices, then 14 to 19 are the N atoms above vertices 0 to 5 and 20
        // is the one above vertex 12, so these bonds join each frame vertex to its N. The pairs
        // 21/22, 23/24 and 25/26 are then the inner Ga/N atoms.
        bonds.addElement(new Bond(verts[0],verts[14]));
        bonds.addElement(new Bond(verts[1],verts[15]));
        bonds.addElement(new Bond(verts[2],verts[16]));
        bonds.addElement(new Bond(verts[3],verts[17]));
        bonds.addElement(new Bond(verts[4],verts[18]));
        bonds.addElement(new Bond(verts[5],verts[19]));
        bonds.addElement(new Bond(verts[20],verts[12]));

        // Under that count, each inner Ga is bonded to its own N and to three N atoms of the upper
        // layer.
        bonds.addElement(new Bond(verts[21],verts[22]));
        bonds.addElement(new Bond(verts[21],verts[20]));
        bonds.addElement(new Bond(verts[21],verts[19]));
        bonds.addElement(new Bond(verts[21],verts[14]));

        bonds.addElement(new Bond(verts[23],verts[16]));
        bonds.addElement(new Bond(verts[23],verts[15]));
        bonds.addElement(new Bond(verts[23],verts[20]));
        bonds.addElement(new Bond(verts[23],verts[24]));

        bonds.addElement(new Bond(verts[25],verts[20]));
        bonds.addElement(new Bond(verts[25],verts[17]));
        bonds.addElement(new Bond(verts[25],verts[18]));
        bonds.addElement(new Bond(verts[25],verts[26]));

        //add bonds between Ga and N
        bonds.addElement(new Bond(verts[24],verts[7]));
        bonds.addElement(new Bond(verts[24],verts[13]));
        bonds.addElement(new Bond(verts[24],verts[8]));

        bonds.addElement(new Bond(verts[22],verts[6]));
        bonds.addElement(new Bond(verts[22],verts[11]));
        bonds.addElement(new Bond(verts[22],verts[13]));

        bonds.addElement(new Bond(verts[26],verts[13]));
        bonds.addElement(new Bond(verts[26],verts[10]));
        bonds.addElement(new Bond(verts[26],verts[9]));
    }
}
