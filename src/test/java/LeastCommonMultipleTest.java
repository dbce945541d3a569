import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class LeastCommonMultipleTest
{
  // Test is the program's class here, so the annotation is named in full
  @org.junit.Test
  public void testMainPrints300()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer));
    try
    {
      Test.main(new String[0]);
    }
    finally
    {
      System.setOut(out);
    }
    assertEquals("300", buffer.toString().trim());
  }
}
