/*
 * Shows a crystal of atoms and edges on an AWT canvas that the user turns by dragging.
 * setupCrystal fills drawObjects with Atom2 and Edge2 objects and clears painted. A background
 * thread started by start() checks painted every 50 ms; when it is false, the thread redraws the
 * off-screen image with drawBackImg and copies it to the screen through repaint and paint. The
 * first paint creates that image and the mouse listeners, and until then drawing does nothing. A
 * drag rotates each Atom2 and clears painted, so the same loop shows the result.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

public class DisplayArea2 extends Canvas implements Runnable
{
    /**
     * Set by start and cleared by stop; the run loop continues only while it is non-null, so stop
     * ends the loop within about one 50 ms sleep.
     */
    private volatile Thread thread = null;
    private boolean prepared = false;
    /**
     * False means the off-screen image is out of date; setup and drags clear it, and drawBackImg
     * sets it.
     */
    volatile boolean painted = false;  //in case of overdrawing
    /**
     * Created once in the first paint; offG is what the run loop draws into, so it stays null
     * until then.
     */
    private Image offImg = null;
    Graphics offG = null;
    //drawing objects (atoms and edges) shown on the canvas
    Vector drawObjects = new Vector();
    /**
     * Array copy of drawObjects used for depth-sorted drawing; its length is compared with
     * drawObjects.size() to decide when to rebuild it.
     */
    DrawingObject [] objArray= new DrawingObject[0];
    //record every beginning of mouse moving
    Point preMousePos = new Point(0,0);
    /**
     * Rotation for a single drag event; it is reset to the unit matrix before each use.
     */
    Matrix3D matrix = new Matrix3D();
    /**
     * zSeq holds indices into objArray and zSeq_z their Z values; both go to Util.quickSort, and
     * zSeq is then read as the drawing order.
     */
    int [] zSeq = new int[0];
    double [] zSeq_z = new double[0];

    /**
     * A Thread can be started only once, so start must not be called again before stop; after stop
     * the field is null and a fresh thread is made here.
     */
    public void start()
    {
        if(thread == null)
        {
            thread = new Thread(this);
        }
        thread.start();
    }

    public void stop()
    {
        thread = null;
    }

    public void run()
    {
        while(thread!=null)
        {
            try
            {
                Thread.sleep(50);
            }catch(InterruptedException ex){}
            // Before the first paint, prepared is false, so drawBackImg skips the still-null offG
            // and leaves painted false, and the loop tries again next cycle.
            if(!painted) //there could be overdrawing
            {
                drawBackImg(offG);
                repaint();
            }
        }
    }

    /**
     * Paints at once on the calling thread with the canvas's own Graphics instead of scheduling an
     * update, so the background loop shows each new frame directly.
     */
    public void repaint()
    {
        Graphics g = getGraphics();
        paint(g);
        g.dispose();
    }

    /**
     * The first call creates the off-screen image at the canvas's current size and registers the
     * mouse listeners; prepared keeps both from happening twice, also when the drawing thread and
     * the AWT thread paint at once. Later calls only copy the image, which keeps its first size.
     */
    public synchronized void paint(Graphics g)
    {
        if(prepared)
            g.drawImage(offImg, 0, 0, this);
        else
        {
            prepared = false;
            offImg = createImage(getSize().width, getSize().height);
            offG = offImg.getGraphics();
            addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                   preMousePos.setLocation(e.getPoint());
                }

                public void mouseReleased(MouseEvent e)
                {
                }
            });

            addMouseMotionListener(new MouseMotionAdapter()
            {
                public void mouseDragged(MouseEvent e)
                {
                    Point pos = e.getPoint();
                    // Dragging across the full canvas turns by 360 degrees: with width 500, a 50
                    // pixel drag gives 36 degrees about Z; vertically, 35 pixels on a height of
                    // 350 gives 36 degrees about X.
                    double angleZ = 360.0*(pos.x-preMousePos.x)/getSize().width;
                    double angleX = 360.0*(pos.y-preMousePos.y)/getSize().height;

                    // Resetting keeps only the turn since the last event; because preMousePos then
                    // moves to the current point, successive events add small turns instead of
                    // repeating the whole drag.
                    matrix.unit();
                    matrix.rotateXYZ(1, angleX);
                    Matrix3D rot = new Matrix3D();
                    rot.rotateXYZ(2,-angleZ);
                    matrix.multiply4X4(rot);
                    // Only Atom2 objects are transformed; Edge2 objects read their endpoints from
                    // lattice points when painted.
                    for(int i=0;i<drawObjects.size();i++)
                    {
                        Object obj = drawObjects.elementAt(i);
                        if(obj instanceof Atom2)
                        {
                            ((Atom2)obj).transform3D(matrix);
                        }
                    }

                    preMousePos.setLocation(pos);
                    // The run loop redraws within its next cycle.
                    painted = false;
                }
            });

            prepared = true;
        }
    }

    public void drawBackImg(Graphics g)
    {
        if(prepared)
        {
            // Set before drawing, so a drag meanwhile clears it again and is drawn next time.
            painted = true;
            g.setColor(Color.black);
            g.fillRect(0, 0, getSize().width, getSize().height);

            // Moves the origin to the canvas centre, so object coordinates are drawn relative to
            // it.
            g.translate(getSize().width/2,getSize().height/2);

            //the object array is rebuilt only when the number of objects changes
            if(drawObjects.size()!=objArray.length)
            {
                // setupCrystal resets objArray to length zero, so a new crystal is copied here
                // even when it has as many objects as the old one.
                objArray = new DrawingObject[drawObjects.size()];
                zSeq_z = new double[objArray.length];
                zSeq = new int[objArray.length];
                for(int i=0;i<zSeq.length;i++)
                {
                    objArray[i] = (DrawingObject)drawObjects.elementAt(i);
                }
            }
            //sort the drawing objects according to the z value
            for(int i=0;i<objArray.length;i++)
            {
                // Z values are read again on every call because drags change them.
                zSeq[i] = i;
                zSeq_z[i] = objArray[i].Z();
            }
            Util.quickSort(zSeq_z,0,zSeq_z.length-1,zSeq);
            // Painting runs from the last sorted position to the first, so the object at zSeq[0]
            // is drawn last and covers the others; every edge reports Z 0.
            for(int i=zSeq.length-1;i>=0;i--)
            {
                objArray[zSeq[i]].paint(g,this);
            }

            // offG is reused for every frame, so the translation must be undone here, or the next
            // frame would be shifted a second time.
            g.translate(-getSize().width/2,-getSize().height/2);
        }
    }

    /**
     * Same drawing as drawBackImg, except that Z values are read only when the arrays are rebuilt,
     * so later calls sort the values and order left by the previous sort; painted is not changed.
     */
    public void drawBackgroundImage(Graphics g)
    {
        if(prepared)
        {
            g.setColor(Color.black);
            g.fillRect(0, 0, getSize().width, getSize().height);

            g.translate(getSize().width/2,getSize().height/2);

            //the object array and z values are rebuilt only when the number of objects changes
            if(drawObjects.size()!=objArray.length)
            {
                objArray = new DrawingObject[drawObjects.size()];
                zSeq_z = new double[objArray.length];
                zSeq = new int[objArray.length];
                for(int i=0;i<drawObjects.size();i++)
                {
                    objArray[i] = (DrawingObject)drawObjects.elementAt(i);
                    zSeq[i] = i;
                    zSeq_z[i] = objArray[i].Z();
                }

            }
            //sort the drawing objects according to the z value
            Util.quickSort(zSeq_z,0,zSeq_z.length-1,zSeq);

            for(int i=zSeq.length-1;i>=0;i--)
            {
                objArray[zSeq[i]].paint(g,this);
            }

            g.translate(-getSize().width/2,-getSize().height/2);
        }
    }

    public void setupCrystal(int layers, double latticeA, double latticeC, Point3D[] attachedAtoms)
    {
        drawObjects.removeAllElements();
        // Emptying objArray forces the next draw to copy the new objects.
        objArray = new DrawingObject[0];

        Vector latticePoints = new Vector();  //a, b, c, pos
        HcpLattice lattice = new HcpLattice(latticeA, latticeC);

        HcpCrystal crystal = new HcpCrystal(lattice);
        // initializeCrystal(layers) decides which integer lattice points exist; each one becomes a
        // LatticePoint2.
        crystal.initializeCrystal(layers);

        //add up all lattice points
        for(int p=0;p<crystal.getLatticePointCount();p++)
        {
            Point3Di latticePos = crystal.getLatticePoint(p);
            LatticePoint2 latticePoint = new LatticePoint2(latticePos.x,latticePos.y,latticePos.z);
            // All offsets are added before initializePos(lattice) is called.
            for(int n=0;n<attachedAtoms.length;n++)
                latticePoint.addAttachedAtom(attachedAtoms[n]);
            latticePoint.initializePos(lattice);

            latticePoints.addElement(latticePoint);
        }

        //add all atoms as DrawingObjects to the drawing vector
        for(int q=0;q<latticePoints.size();q++)
        {
            LatticePoint2 lp = (LatticePoint2)latticePoints.elementAt(q);
            // One atom with zero offset sits on the lattice point itself; each attached offset
            // gives a further, green atom.
            Atom2 atom = new Atom2(lp,new Point3D(0.0, 0.0, 0.0),lp.pos);
            drawObjects.addElement(atom);
            for(int k=0;k<lp.getAttachedAtomCount();k++)
            {
                Point3D attachedPos = lp.getAttachedAtomPos(k);
                Atom2 attachedAtom =
                    new Atom2(lp,(Point3D)lp.attached.elementAt(k),attachedPos);
                drawObjects.addElement(attachedAtom);
                attachedAtom.atomColor = Color.green;
            }
        }
        //move the point (0,0,0) as the center of the crystal
        for(int m=0;m<drawObjects.size();m++)
        {
            // Every element is still an Atom2 here because edges are added only afterwards; adding
            // edges earlier would make this cast fail. The shift is -latticeC*layers/2, for
            // example -50 for c 50 and two layers.
            Atom2 atom = (Atom2)drawObjects.elementAt(m);
            Point3D shift = new Point3D(0.0,0.0,-latticeC*layers/2.0);
            atom.pos.add(shift);
        }


        //connect neighbouring lattice points with edges
        for(int p=0;p<latticePoints.size()-1;p++)
        {
            for(int q=p+1;q<latticePoints.size();q++)
            {
                LatticePoint2 lpA = (LatticePoint2)latticePoints.elementAt(p);
                LatticePoint2 lpB = (LatticePoint2)latticePoints.elementAt(q);
                int dA = Math.abs(lpA.a-lpB.a);
                int dB = Math.abs(lpA.b-lpB.b);
                int dC = Math.abs(lpA.c-lpB.c);
                // Each pair is tested once (q > p). Points differing by 1 in exactly one of a, b,
                // c are joined, e.g. (0,0,0)-(0,0,1). So are points in one c layer whose a and b
                // both differ by 1 in the same direction, e.g. (1,1,0)-(0,0,0), while
                // (1,0,0)-(0,1,0) is not joined.
                if(dA+dB+dC==1)
                {
                    Edge2 edge = new Edge2(lpA,lpB);
                    drawObjects.addElement(edge);
                }else if(dC==0&&lpA.a-lpB.a==lpA.b-lpB.b&&dA==1&&dB==1)
                {
                    Edge2 edge = new Edge2(lpA,lpB);
                    drawObjects.addElement(edge);
                }
            }
        }

        //rotate 20 degree along the Z axis
        Matrix3D rot = new Matrix3D();
        // The view turns 20 degrees about Z and then, after unit() resets the matrix, 85 degrees
        // about X; only atom positions are transformed.
        rot.rotateXYZ(2,20.0);
        for(int m=0;m<drawObjects.size();m++)
        {
            if(drawObjects.elementAt(m) instanceof Atom2)
            {
                Atom2 atom = (Atom2)drawObjects.elementAt(m);
                rot.transform3D(atom.pos);
            }
        }
        //rotate 85 degree along the X axis
        rot.unit();
        rot.rotateXYZ(1,85.0);
        for(int n=0;n<drawObjects.size();n++)
        {
            if(drawObjects.elementAt(n) instanceof Atom2)
            {
                Atom2 atom = (Atom2)drawObjects.elementAt(n);
                rot.transform3D(atom.pos);
            }
        }

        //highlight the edges lying on the axes
        for(int m=0;m<drawObjects.size();m++)
        {
            DrawingObject obj = (DrawingObject)drawObjects.elementAt(m);
            if(obj instanceof Edge2)
            {
                Edge2 edge = (Edge2)obj;
                // An edge whose two ends both have the same two of a, b, c equal to zero lies on
                // an axis line, e.g. (0,0,0)-(0,0,1) with a and b zero, and is drawn yellow.
                if(edge.lp0.a==0&&edge.lp0.b==0&&edge.lp1.a==0&&edge.lp1.b==0)
                    edge.lineColor = Color.yellow;
                if(edge.lp0.a==0&& edge.lp0.c==0 && edge.lp1.a==0&& edge.lp1.c==0)
                    edge.lineColor = Color.yellow;
                if(edge.lp0.b==0&&edge.lp0.c==0 && edge.lp1.b==0&& edge.lp1.c==0)
                    edge.lineColor = Color.yellow;
            }
        }

        // The run loop then draws the new crystal.
        painted = false;
    }

    /**
     * Fixed variant: lattice a and c of 50, two layers, one attached atom at (0,0,0.3) per lattice
     * point, no view rotation, and axis edges in green.
     */
    public void setupCrystal()
    {
        drawObjects.removeAllElements();
        objArray = new DrawingObject[0];

        Vector latticePoints = new Vector();  //a, b, c, pos
        double latticeA = 50;
        double latticeC = 50;
        int layers = 2;
        HcpLattice lattice = new HcpLattice(latticeA, latticeC);

        HcpCrystal crystal = new HcpCrystal(lattice);
        crystal.initializeCrystal(layers);

        //add up all lattice points
        for(int p=0;p<crystal.getLatticePointCount();p++)
        {
            Point3Di latticePos = crystal.getLatticePoint(p);
            LatticePoint2 latticePoint = new LatticePoint2(latticePos.x,latticePos.y,latticePos.z);
            latticePoint.addAttachedAtom(new Point3D(0,0,0.3));
            latticePoint.initializePos(lattice);

            latticePoints.addElement(latticePoint);
        }

        //add all atoms as DrawingObjects to the drawing vector
        for(int q=0;q<latticePoints.size();q++)
        {
            LatticePoint2 lp = (LatticePoint2)latticePoints.elementAt(q);
            Atom2 atom = new Atom2(lp,new Point3D(0.0, 0.0, 0.0),lp.pos);
            drawObjects.addElement(atom);
            for(int k=0;k<lp.getAttachedAtomCount();k++)
            {
                Point3D attachedPos = lp.getAttachedAtomPos(k);
                Atom2 attachedAtom =
                    new Atom2(lp,(Point3D)lp.attached.elementAt(k),attachedPos);
                drawObjects.addElement(attachedAtom);
                attachedAtom.atomColor = Color.green;
            }
        }
        //move the point (0,0,0) as the center of the crystal
        for(int m=0;m<drawObjects.size();m++)
        {
            Atom2 atom = (Atom2)drawObjects.elementAt(m);
            // Here the shift is -50*2/2 = -50 along z.
            Point3D shift = new Point3D(0.0,0.0,-latticeC*layers/2.0);
            atom.pos.add(shift);
        }


        //connect neighbouring lattice points with edges
        for(int p=0;p<latticePoints.size()-1;p++)
        {
            for(int q=p+1;q<latticePoints.size();q++)
            {
                LatticePoint2 lpA = (LatticePoint2)latticePoints.elementAt(p);
                LatticePoint2 lpB = (LatticePoint2)latticePoints.elementAt(q);
                int dA = Math.abs(lpA.a-lpB.a);
                int dB = Math.abs(lpA.b-lpB.b);
                int dC = Math.abs(lpA.c-lpB.c);
                if(dA+dB+dC==1)
                {
                    Edge2 edge = new Edge2(lpA,lpB);
                    drawObjects.addElement(edge);
                }else if(dC==0&&lpA.a-lpB.a==lpA.b-lpB.b&&dA==1&&dB==1)
                {
                    Edge2 edge = new Edge2(lpA,lpB);
                    drawObjects.addElement(edge);
                }
            }
        }

        //highlight the edges lying on the axes
        for(int m=0;m<drawObjects.size();m++)
        {
            DrawingObject obj = (DrawingObject)drawObjects.elementAt(m);
            if(obj instanceof Edge2)
            {
                Edge2 edge = (Edge2)obj;
                if(edge.lp0.a==0&&edge.lp0.b==0&&edge.lp1.a==0&&edge.lp1.b==0)
                    edge.lineColor = Color.green;
                if(edge.lp0.a==0&& edge.lp0.c==0 && edge.lp1.a==0&& edge.lp1.c==0)
                    edge.lineColor = Color.green;
                if(edge.lp0.b==0&&edge.lp0.c==0 && edge.lp1.b==0&& edge.lp1.c==0)
                    edge.lineColor = Color.green;
            }
        }

        painted = false;
    }
}
