/*
 * Builds the side panel of controls for a 3D hexagonal crystal cell view and routes each control's
 * events into the shared DisplayArea. Toggle buttons flip display flags on da.cell and repaint,
 * the material checkboxes and choice swap in a new cell, and the index fields set a lattice plane.
 * The constructor places the components in jbInit, attaches listeners in init, then calls reset,
 * so da and da.cell must be non-null before construction. Toggle state lives in the button labels:
 * each click compares the current label to decide which way to flip. A tooltip flag and position
 * are shared by this panel's paint and the six button subclasses, which each draw their slice of
 * one tooltip.
 */
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ControlPanel extends Panel
{
    /**
     * Shared view read by every listener. A material change assigns a new object to da.cell, so
     * handlers fetch da.cell each time instead of holding it.
     */
    DisplayArea  da=null ;
    /**
     * Created and added in init, then shown or hidden by presses on the moveAxis canvas.
     */
    MovePanel mp ;
    /**
     * Set by showIndex's mouse-enter handler and cleared on exit. While true, this panel and the
     * six button subclasses draw the tooltip in their paint.
     */
    boolean tooltip=false;
    /**
     * Tooltip tip position in this panel's coordinates, shared by every painter of the tooltip.
     */
    Point tooltipPos=new Point(0,0);
    /**
     * Translating by the negated button location turns panel coordinates into this button's
     * coordinates, so each button draws the part of the one tooltip that overlaps it. With
     * showIndex hovered, the tip is at (91,40), and in showBonds at (6,3) it is drawn at (85,37).
     */
    Button showBonds=new Button()
    {
    public void paint(Graphics g)
    {
        if(tooltip==true)
        {
        g.translate(-getLocation().x,-getLocation().y);
        drawTooltip(g,tooltipPos,"Атомные координаты");
        }
    }
    };
    Button showAxis=new Button()
    {
        public void paint(Graphics g)
    {
        if(tooltip==true)
        {
        g.translate(-getLocation().x,-getLocation().y);
        drawTooltip(g,tooltipPos,"Атомные координаты");
        }
    }
    };


    Button showIndex=new Button()
    {
        public void paint(Graphics g)
    {
        if(tooltip==true)
        {
        g.translate(-getLocation().x,-getLocation().y);
        drawTooltip(g,tooltipPos,"Атомные координаты");
        }
    }
    };
    Button showPlane=new Button()
    {
        public void paint(Graphics g)
    {
        if(tooltip==true)
        {
        g.translate(-getLocation().x,-getLocation().y);
        drawTooltip(g,tooltipPos,"Атомные координаты");
        }
    }
    };
    Button showEdge=new Button()
    {
        public void paint(Graphics g)
    {
        if(tooltip==true)
        {
        g.translate(-getLocation().x,-getLocation().y);
        drawTooltip(g,tooltipPos,"Атомные координаты");
        }
    }
    };
Button showUnitCell=new Button()
    {
        public void paint(Graphics g)
    {
        if(tooltip==true)
        {
        g.translate(-getLocation().x,-getLocation().y);
        drawTooltip(g,tooltipPos,"Атомные координаты");
        }
    }
    };
    /**
     * Miller index inputs, parsed as integers by the set and calculation handlers.
     */
    TextField h=new TextField(4) ;
    TextField k=new TextField(4) ;
    TextField l=new TextField(4) ;
    Label label1=new Label();
    Label label2=new Label();
    Label label3=new Label();
    Label label4=new Label();
    CheckboxGroup cbs= new CheckboxGroup();
    Checkbox CdS=new  Checkbox();
    Label label7=new Label();
    Checkbox GaN=new Checkbox();
    Checkbox SiC=new Checkbox();
    Checkbox ZnS=new Checkbox();
    Checkbox ZnSe=new Checkbox();
    /**
     * The first item is a placeholder that changes nothing; the other three each load a cell.
     */
    Choice others=new Choice();
    Button demoButton=new Button();
    Button calButton=new Button();
    Button set=new Button();
    /**
     * Small toggle for the move panel. It repaints through getGraphics on every mouse event, so
     * hover and press feedback appears at once.
     */
    Canvas moveAxis=new Canvas(){
        boolean entered=false;
        boolean pressed=false;
        // Runs when the canvas gains its native peer; the mouse listener is registered after
        // super.addNotify.
        public void addNotify()
        {
            super.addNotify();
            addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me)
                {
                    entered=true;
                    paint(getGraphics());
                }
                public void mouseExited(MouseEvent me)
                {
                    entered=false;
                    paint(getGraphics());
                }
                public void mousePressed(MouseEvent e)
                {

                    pressed=true;
                    paint(getGraphics());

                    // Each press flips the move panel's visibility, so one press opens it and the
                    // next closes it.
                    ControlPanel.this.mp.setVisible(!ControlPanel.this.mp.isVisible());
                }
                public void mouseReleased(MouseEvent e)
                {
                    pressed=false;

                    paint(getGraphics());
                }
            });
        }
    // Hover lightens the fill and a press draws a sunken face with fill3DRect; the green arrow and
    // black border go on top.
    public void paint(Graphics g)
    {
        if(entered)
        g.setColor(Color.lightGray);
        else g.setColor(Color.gray);
        if(pressed)
        g.fill3DRect(0,0,getSize().width-1,getSize().height-1,false);
        else g.fillRect(0,0,getSize().width-1,getSize().height-1);
        g.setColor(Color.green);
        g.drawString(">",5,13);
        g.setColor(Color.black);
        g.drawRect(0,0,getSize().width-1,getSize().height-1);

    }

    };
    Label hkl=new Label();
    Label label5=new Label();
    Label hkl_sign=new Label();
    DisplayArea2 da2= null;
    /**
     * Order matters: jbInit adds and places the components, init wires the listeners and the move
     * panel, and reset writes the start labels and clears da.cell.goWithCell. An exception from
     * jbInit is printed and construction continues.
     */
    public ControlPanel(DisplayArea da1,DisplayArea2 d)
    {
        da=da1;
        da2=d;
        try{jbInit();}catch(Exception e){e.printStackTrace();}
        init();
        reset();
    }

    public void init()
    {
        // A click matching the 'show' label sets the flag and switches to the 'hide' label; any
        // other label clears the flag. The start label 'Спрятать Связи' is not the compared
        // 'Показать связи', so the first click takes the else branch and hides bonds.
        showBonds.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me)
            {
                if(((Button)me.getSource()).getLabel().equals("Показать связи"))
                {   da.cell.showBonds=true;
                ((Button)me.getSource()).setLabel("Спрятать связи");
                }
                else
                {da.cell.showBonds=false;
                ((Button)me.getSource()).setLabel("Показать связи");
                }
                da.repaint();
            }
            });
        showAxis.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me)
            {
                if(((Button)me.getSource()).getLabel().equals("Показать Ось"))
                {   da.cell.showAxis=true;
                ((Button)me.getSource()).setLabel("Спрятать Ось");
                }
                else
                {da.cell.showAxis=false;
                ((Button)me.getSource()).setLabel("Показать Ось");
                }
                da.repaint();
            }
            });
        showPlane.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me)
            {
                if(((Button)me.getSource()).getLabel().equals("Показать Плоскость"))
                {   da.cell.showPlane=true;
                ((Button)me.getSource()).setLabel("Спрятать Плоскость");
                }
                else
                {  da.cell.showPlane=false;
                ((Button)me.getSource()).setLabel("Показать Плоскость");
                }
                da.repaint();
            }
            });
        showIndex.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me)
            {
                if(((Button)me.getSource()).getLabel().equals("Показать Индексы"))
                {
                    da.cell.showIndex=true;
                    ((Button)me.getSource()).setLabel("Спрятать Индексы");
                }
                else
                {da.cell.showIndex=false;
                ((Button)me.getSource()).setLabel("Показать Индексы");
                    }
                da.repaint();
            }
        // Only showIndex triggers the tooltip. The tip is placed 20 px right of the button's
        // centre, and all six buttons plus the panel are painted so each draws its slice.
        public void mouseEntered(MouseEvent me)
        {
        tooltipPos.setLocation(showIndex.getLocation().x+showIndex.getSize().width/2+20,
        showIndex.getLocation().y+showIndex.getSize().height/2);
        tooltip=true;
        showBonds.paint(showBonds.getGraphics());
        showIndex.paint(showIndex.getGraphics());
        showAxis.paint(showAxis.getGraphics());
        showPlane.paint(showPlane.getGraphics());
        showEdge.paint(showEdge.getGraphics());
        showUnitCell.paint(showUnitCell.getGraphics());
        paint(getGraphics());

        }
        public void mouseExited(MouseEvent me)
        {
        tooltip=false;
        // re-setting each label forces the button to repaint without the tooltip
        String s;
        s=showBonds.getLabel();
        showBonds.setLabel("");
        showBonds.setLabel(s);
        s=showIndex.getLabel();
        showIndex.setLabel("");
        showIndex.setLabel(s);
        s=showAxis.getLabel();
        showAxis.setLabel("");
        showAxis.setLabel(s);
        s=showPlane.getLabel();
        showPlane.setLabel("");
        showPlane.setLabel(s);
        s=showEdge.getLabel();
        showEdge.setLabel("");
        showEdge.setLabel(s);
        s=showUnitCell.getLabel();
        showUnitCell.setLabel("");
        showUnitCell.setLabel(s);
        // The panel's paint fills its background, wiping the part of the tooltip drawn on the
        // panel.
        paint(getGraphics());
        }
        });
        showEdge.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me)
            {
                if(((Button)me.getSource()).getLabel().equals("Показать Грани"))
                {   da.cell.showEdges=true;
                ((Button)me.getSource()).setLabel("Спрятать Грани");
                }
                else
                {  da.cell.showEdges=false;
                ((Button)me.getSource()).setLabel("Показать Грани");
                }
                da.repaint();
            }
         });
        // Reads h, k and l, replaces out-of-range values, writes them back, then builds the plane.
        // A value of 10 or more becomes 1 and -10 or less becomes -1, so 12 turns into 1 and -15
        // into -1. Text that is not an integer throws NumberFormatException before any field
        // changes.
        set.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent me)
        {
        int x,y,z;
        x= new Integer(h.getText()).intValue();
        y= new Integer(k.getText()).intValue();
        z= new Integer(l.getText()).intValue();
        if(x>=10)x=1;
        if(y>=10)y=1;
        if(z>=10)z=1;
        if(x<=-10)x=-1;
        if(y<=-10)y=-1;
        if(z<=-10)z=-1;

        h.setText(String.valueOf(x));
        k.setText(String.valueOf(y));
        l.setText(String.valueOf(z));

        da.cell.axis.plane=new Plane(x,y,z,da.cell.axis);
        da.repaint();
        // The fourth hexagonal index is i = -(h+k). For h=1, k=1 that gives i=-2, so the label
        // reads "1121" with an overbar mark over the third digit.
        int i=-(x+y);
        // The fields were just rewritten, so this re-read yields the clamped values. Only
        // magnitudes go into hkl; the signs go into hkl_sign.
        x=Math.abs(new Integer(h.getText()).intValue());
        y=Math.abs(new Integer(k.getText()).intValue());
        z=Math.abs(new Integer(l.getText()).intValue());
        hkl.setText(String.valueOf(x)
        +String.valueOf(y)+String.valueOf(Math.abs(i))
        +String.valueOf(z));
        x= new Integer(h.getText()).intValue();
        y= new Integer(k.getText()).intValue();
        z= new Integer(l.getText()).intValue();
        String sign;
        // Builds one mark per digit of hkl: "_" for a negative index, a space otherwise. hkl_sign
        // sits just above hkl, so each "_" reads as an overbar over its digit. For h=1, k=-2, l=3
        // it gives " _  " above "1213". The third index can have two digits, each with its mark.
        if(x>=0)sign=" ";else sign="_";
        if(y>=0)sign+=" ";else sign+="_";
        if(i>=0)sign+=" ";else sign+="_";
        // Clamping keeps h and k within -9..9, so i stays within -18..18. For h=5, k=6, l=1, i is
        // -11, and the labels read '  __ ' over '56111'.
        if(Math.abs(i)>=10)sign+=sign.substring(2);
        if(z>=0)sign+=" ";else sign+="_";
        hkl_sign.setText(sign);


        }
        });
        // In unit-cell mode, hides each vertex whose position plus the cell centre falls outside
        // -0.1..1.1 on any axis; the other label shows all vertices again. The label is tested
        // inside the loop but switched only after it, so every vertex sees the same mode.
        showUnitCell.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me)
            {
            Vertex[] v=new Vertex[da.cell.vertices.size()];
            for(int i=0;i<v.length;i++)
            v[i]=(Vertex)da.cell.vertices.elementAt(i);
            for(int j=0;j<v.length;j++)
            {
                if(((Button)me.getSource()).getLabel().equals("Элементарная Ячейка"))
                {
                Point3D p= new Point3D(v[j].a,v[j].b,v[j].c);
                p.add(da.cell.center);
                if((p.x>1.1)||(p.x<-0.1)||(p.y>1.1)||(p.y<-0.1)||(p.z>1.1)||(p.z<-0.1))
                {v[j].showing=false;}
                else v[j].showing=true;
                }
              else
                {v[j].showing=true;}
            }
            if(((Button)me.getSource()).getLabel().equals("Элементарная Ячейка"))
            ((Button)me.getSource()).setLabel("16-ричная Ячейка");
            else ((Button)me.getSource()).setLabel("Элементарная Ячейка");
            da.repaint();
            }
            });
        // Each material handler replaces the whole cell, attaches a legend, then orients the cell
        // and resets the controls. initCell and reset act on da.cell, so they must follow the
        // assignment. Selecting index 0 returns the choice to its placeholder.
        CdS.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
        da.cell=new CdSHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.378,"Cd","S");
        initCell();
        others.select(0);
        reset();
        }
        });
        GaN.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
        da.cell=new GaNHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.378,"Ga","N");
        initCell();
        others.select(0);
        reset();
        }
        });
        SiC.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
        da.cell=new SiCHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.365,"Si","C");
        initCell();
        others.select(0);
        reset();
        }
        });
        ZnS.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
        da.cell=new ZnSHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.345,"Zn","S");
        initCell();
        others.select(0);
        reset();
        }
        });
        ZnSe.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
        da.cell=new ZnSeHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.345,"Zn","Se");
        initCell();
        others.select(0);
        reset();
        }
        });
        others.addItem("Другое");
        others.addItem("ZnO");
        others.addItem("ZnTe");
        others.addItem("SnSe2");
        // The placeholder item returns early and leaves the cell as is. The other items also clear
        // the checkbox group, so no checkbox shows as selected.
        others.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
        if(((Choice)e.getSource()).getSelectedItem().equals("ZnO"))
        {
        da.cell=new ZnOHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.345,"Zn","O");
        }
        else if(((Choice)e.getSource()).getSelectedItem().equals("ZnTe"))
        {
        da.cell=new ZnTeHcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.345,"Zn","Te");
        }
        else if(((Choice)e.getSource()).getSelectedItem().equals("SnSe2"))
        {
        da.cell=new SnSe2HcpCell(100);
        da.cell.legend=new HcpLegend(new Point(200,100),da.cell.lattice,0.265,"Sn","Se");
        }

        else return ;
        cbs.setSelectedCheckbox(null);
        initCell();
        reset();
        }
        });
        // Acts only while da is visible: da is stopped and hidden, da2 is shown and started, and
        // the parent applet's cp and dp swap visibility. The parent must be an HcpApplet or the
        // cast throws ClassCastException.
        demoButton.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent me)
        {
        HcpApplet p=(HcpApplet)getParent();
        if(da.isVisible())
        {da.stop();
        da.setVisible(false);
        da2.setVisible(true);
        da2.start();
        p.cp.setVisible(false);
        p.dp.setVisible(true);
        }
        }
        });
        // Reads the index fields directly, without the clamping the set handler applies. It passes
        // them with the current cell's lattice constants to a CalPanel in a new window. The window
        // is hidden and disposed both on close and on losing focus, so clicking elsewhere closes
        // it.
        calButton.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent me)
        {
        int h,k,l;
        h=new Integer(ControlPanel.this.h.getText()).intValue();
        k=new Integer(ControlPanel.this.k.getText()).intValue();
        l=new Integer(ControlPanel.this.l.getText()).intValue();

        Frame f=new Frame("Рассчёт Межплоскостного Расстояния");
        CalPanel calPanel=new CalPanel(da.cell.lattice.a0,da.cell.lattice.b0,da.cell.lattice.c0,
                                da.cell.lattice.alpha,da.cell.lattice.beta,da.cell.lattice.gamma,h,k,l);
        calPanel.setBounds(0,0,250,280);
        f.add(calPanel,0);
        f.addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){e.getWindow().setVisible(false);e.getWindow().dispose();}
        public void windowDeactivated(WindowEvent e){e.getWindow().setVisible(false);e.getWindow().dispose();}
        });
        f.setBounds(200,200,250,350);
        f.setResizable(false);
        f.setVisible(true);
        }
        });
        // mp is added at index 0, in front of the other components, and starts hidden; moveAxis at
        // (182,270) toggles it.
        cbs.setSelectedCheckbox(CdS);
        moveAxis.setBounds(132+50,270,16,16);
        add(moveAxis,null);
        mp=new MovePanel(da);
        mp.setLocation(130,270);
        add(mp,0);
        mp.setVisible(false);
    }

/**
 * Computes the start positions, then applies three rotations in turn: 90 about axis 1, 130 about
 * axis 2 and 20 about axis 1. The matrix is reset with unit() before each new rotation, so each
 * transform3D call applies only that step. Afterwards h, k and l are set back to 1.
 */
private void initCell()
{
    da.cell.cal_Init_Position();
    Matrix3D matrix3D=new Matrix3D();
    matrix3D.rotateXYZ(1,90);
    da.cell.transform3D(matrix3D);
    matrix3D.unit();
    matrix3D.rotateXYZ(2,130);
    da.cell.transform3D(matrix3D);
    matrix3D.unit();
    matrix3D.rotateXYZ(1,20);
    da.cell.transform3D(matrix3D);
    da.repaint();
    h.setText("1");
    k.setText("1");
    l.setText("1");
}
    /**
     * With a null layout, each component keeps exactly the bounds set here inside a 200 by 550
     * panel. hkl and hkl_sign share the monospaced DialogInput font and the same x position, with
     * hkl_sign 14 px higher, so each mark lands over one digit.
     */
    void jbInit() throws Exception
    {
        showBonds.setLabel("Спрятать Связи");
        showBonds.setBounds(new Rectangle(6, 3, 110, 20));
        setLayout(null);
        setSize(200, 550);
        showEdge.setLabel("Спрятать Грани");
        showEdge.setBounds(new Rectangle(6, 55, 110, 20));
        showAxis.setLabel("Спрятать Ось");
        showAxis.setBounds(new Rectangle(6, 270, 130, 20));
        showIndex.setLabel("Спрятать Индексы");
        showIndex.setBounds(new Rectangle(6, 30, 130, 20));
        showPlane.setLabel("Спрятать Плоскость");
        showPlane.setBounds(new Rectangle(6, 295, 130, 20));
        showUnitCell.setLabel("Элементарная ячейка");
        showUnitCell.setBounds(new Rectangle(6, 320, 140, 20));
        h.setColumns(1);
        h.setText("1");
        h.setBounds(new Rectangle(15, 102, 31, 18));
        k.setText("1");
        k.setBounds(new Rectangle(70, 102, 31, 18));
        l.setText("1");
        l.setBounds(new Rectangle(123, 102, 31, 18));
        label1.setText("Индексы Миллера для  решётки :");
        label1.setBounds(new Rectangle(1, 79, 200, 18));
        label2.setText("h");
        label2.setBounds(new Rectangle(3, 102, 11, 18));
        label3.setText("k");
        label3.setBounds(new Rectangle(55, 102, 12, 18));
        label4.setText("l");
        label4.setBounds(new Rectangle(111, 102, 10, 18));
        CdS.setCheckboxGroup(cbs);
        CdS.setLabel("CdS");
        CdS.setBounds(new Rectangle(8, 179, 49, 20));
        label7.setText("Выбрать Составляющие : ");
        label7.setBounds(new Rectangle(4, 162, 196, 18));
        GaN.setCheckboxGroup(cbs);
        GaN.setLabel("GaN");
        GaN.setBounds(new Rectangle(73, 179, 49, 20));
        SiC.setCheckboxGroup(cbs);
        SiC.setLabel("SiC");
        SiC.setBounds(new Rectangle(136, 179, 49, 20));
        ZnS.setCheckboxGroup(cbs);
        ZnS.setLabel("ZnS");
        ZnS.setBounds(new Rectangle(8, 201, 49, 20));
        ZnSe.setCheckboxGroup(cbs);
        ZnSe.setLabel("ZnSe");
        ZnSe.setBounds(new Rectangle(73, 201, 49, 20));
        others.setBounds(new Rectangle(136, 201, 60, 20));
        demoButton.setLabel("Демо-Позиция  Атома");
        demoButton.setVisible(false);
        demoButton.setBounds(new Rectangle(29, 264, 133, 22));
        calButton.setLabel("Считать Межплоск. Расстояние");
        calButton.setBounds(new Rectangle(5, 240, 190, 22));
        set.setLabel("Установить");
        set.setBounds(new Rectangle(123, 132, 70, 18));
        hkl.setFont(new Font("DialogInput", 0, 12));
        hkl.setForeground(Color.red);
        hkl.setText("1121");
        hkl.setBounds(new Rectangle(82, 131, 70, 18));
        label5.setText("Простр. Реш. :");
        label5.setBounds(new Rectangle(3, 130, 84, 18));
        hkl_sign.setFont(new Font("DialogInput", 0, 12));
        hkl_sign.setForeground(Color.red);
        hkl_sign.setText("____");
        hkl_sign.setBounds(new Rectangle(82, 117, 61, 18));
        add(showBonds, null);
        add(showIndex, null);
        add(showEdge, null);
        add(label1, null);
        add(showAxis, null);
        add(showPlane, null);
        add(showUnitCell, null);
        add(ZnS, null);
        add(label7, null);
        add(ZnSe, null);
        add(others, null);
        add(CdS, null);
        add(SiC, null);
        add(GaN, null);
        add(calButton, null);
        add(demoButton, null);
        add(h, null);
        add(label3, null);
        add(k, null);
        add(label4, null);
        add(set, null);
        add(label2, null);
        add(l, null);
        add(hkl_sign, null);
        add(hkl, null);
        add(label5, null);
    }

/**
 * An interruption is printed and the sleep ends early.
 */
private void Sleep(int millis){
        try{Thread.sleep(millis);}
        catch(InterruptedException e){System.out.println(e);}}
    /**
     * Draws DisplayArea's static backImg straight onto da's screen graphics at the origin.
     */
    private void restore()
    {
     da.getGraphics().drawImage(DisplayArea.backImg,0,0,da);
    }
/**
 * Without the tooltip, a 300 by 300 area is filled with the background colour, which covers where
 * the tooltip was drawn.
 */
public void paint(Graphics g)
{
    if(tooltip==true)drawTooltip(g,tooltipPos,"Атомные Координаты");
    else
    {g.setColor(getBackground());
    g.fillRect(0,0,300,300);}
}

/**
 * Restores labels and indices to their start state. The shown '1121' under '  _ ' is what the set
 * handler yields for h=k=l=1, where i=-2. Only the labels change here, not the cell's display
 * flags.
 */
private void reset()
{
        showAxis.setLabel("Спрятать Ось");
        showBonds.setLabel("Спрятать Связи");
        showEdge.setLabel("Спрятать Грани");
        showIndex.setLabel("Спрятать Индексы");
        showPlane.setLabel("Спрятать Плоскость");
        showUnitCell.setLabel("Элементарная Ячейка");
        h.setText("1");
        k.setText("1");
        l.setText("1");
        hkl_sign.setText("  _ ");
        hkl.setText("1121");
        da.cell.goWithCell=false;
}
/**
 * Draws a yellow callout with its tip at p. A 10 px tab runs down from p to a box of width
 * swidth+6 and height sheight+2, and the text starts 3 px inside the box's left edge. For text 100
 * px wide and 15 px high at p=(91,40), the box spans x 41..147 and y 50..67.
 */
public void drawTooltip(Graphics g,Point p, String text)
	{
		FontMetrics fm=g.getFontMetrics();
		int swidth=fm.stringWidth(text);
		int sheight=fm.getHeight();
		Polygon tooltip=new Polygon();
		tooltip.addPoint(p.x,p.y);
		tooltip.addPoint(p.x,p.y+10);
		tooltip.addPoint(p.x-swidth/2,p.y+10);
		tooltip.addPoint(p.x-swidth/2,p.y+10+sheight+2);
		tooltip.addPoint(p.x+6+swidth/2,p.y+10+sheight+2);
		tooltip.addPoint(p.x+6+swidth/2,p.y+10);
		tooltip.addPoint(p.x+6,p.y+10);
		g.setColor(Color.yellow);
		g.fillPolygon(tooltip);
		g.setColor(Color.black);
		g.drawPolygon(tooltip);
		g.setColor(Color.blue);
		g.drawString(text,p.x-swidth/2+3,p.y+sheight+10);
	}
}
