/**
 * Mutable three-component double vector. The constructors set or copy the components, and build,
 * copy, scale, add and minus overwrite the receiver in place instead of returning a new point.
 * Callers that must keep the original should first copy it with the copy constructor.
 */
public class Point3D{
  double  x;
  double  y;
  double  z;

  public Point3D(double x, double y, double z){
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Point3D(Point3D another){
    this(another.x, another.y, another.z);
  }

  public void build(double x, double y, double z){
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void copy(Point3D another){
    this.x = another.x;
    this.y = another.y;
    this.z = another.z;
  }

  public void scale(double factor){
    this.x = factor*this.x;
    this.y = factor*this.y;
    this.z = factor*this.z;
  }
  public void add(Point3D another){
    this.x += another.x;
    this.y += another.y;
    this.z += another.z;
  }
  public void minus(Point3D another){
    this.x -= another.x;
    this.y -= another.y;
    this.z -= another.z;
  }
}
