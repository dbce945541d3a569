/**
 * Prints the least common multiple of 30, 50 and 4, which is 300.
 */
public class Test{
  public Test(){
  }


  public static void main(String[] args){
    int[] a = {30, 50 ,4};
    System.out.println(Util.findLeastCommonMultiple(a));
  }
}
