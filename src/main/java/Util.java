/*
 * Static helpers: a quicksort over doubles that mirrors each swap into a parallel int array,
 * degree-to-radian conversion, and an iterative least common multiple.
 */
import java.math.BigInteger;

public class Util{
  /**
   * Sorts t[left..right] ascending in place, using the middle element as pivot. Each swap is
   * repeated on k, so a k that starts as 0,1,2 ends as the order that sorts t. For example,
   * t={3,1,2} with k={0,1,2} ends as t={1,2,3} and k={1,2,0}.
   */
  public static void quickSort(double[] t, int left, int right, int[] k){
    int i = left;
    int j = right;
    double x;
    if(right > left){
       x = t[(left+right)/2];
       while(i<=j){
         while(i<right && t[i] <x){
           i++;
         }
         while(j>left && t[j] >x){
           j--;
         }
         if(i<=j){
           swap(t, i, j);
           swap(k, i, j);
           i++;
           j--;
         }
       }

       if (left< j){
          quickSort(t, left, j, k);
       }
       if (i < right){
          quickSort(t, i, right, k);
       }
    }
  }

  private  static void swap(double[] t, int i, int j){
     double tmp;
     tmp = t[i];
     t[i] = t[j];
     t[j] = tmp;
  }
   private  static void swap(int[] k, int i, int j){
     int tmp;
     tmp = k[i];
     k[i] = k[j];
     k[j] = tmp;
  }
 public static double toRadians(double d){
    return (d*Math.PI)/180.0;
 }

  /**
   * Folds acc*n/gcd(acc,n) over the array starting from 1. For {30,50,4} the running value goes 1,
   * 30, 150, 300. An empty array returns 1.
   */
  public static int findLeastCommonMultiple(int[] integers){
     int lcm = 1;
     for (int i = 0; i < integers.length; i++){
       BigInteger a = new BigInteger(String.valueOf(lcm));
       BigInteger b = new BigInteger(String.valueOf(integers[i]));
       int gcd = a.gcd(b).intValue();
       lcm = (a.intValue()*b.intValue())/gcd;
    }
    return lcm;
  }
}
