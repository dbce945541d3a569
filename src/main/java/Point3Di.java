/**
 * Integer counterpart of Point3D with the same in-place operations. It adds dotMultiple, which
 * returns x·x'+y·y'+z·z'; for example, (1,2,3)·(4,5,6) gives 4+10+18=32. All arithmetic is int, so
 * large components wrap around on overflow.
 */
public class Point3Di{
  int  x;
  int  y;
  int  z;

  public Point3Di(int x, int y, int z){
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Point3Di(Point3Di another){
    this(another.x, another.y, another.z);
  }

  public void build(int x, int y, int z){
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void copy(Point3Di another){
    this.x = another.x;
    this.y = another.y;
    this.z = another.z;
  }

  public void scale(int factor){
    this.x = factor*this.x;
    this.y = factor*this.y;
    this.z = factor*this.z;
  }
  public void add(Point3Di another){
    this.x += another.x;
    this.y += another.y;
    this.z += another.z;
  }
  public void minus(Point3Di another){
    this.x -= another.x;
    this.y -= another.y;
    this.z -= another.z;
  }
  public int dotMultiple(Point3Di another){
    return (this.x*another.x + this.y*another.y + this.z*another.z);
  }
}
