/**
 * Prints a greeting, then blocks on one read from standard input before exiting.
 */
public class test 
{
    public static void main(String args[]) throws Exception
    {
        System.out.print ("Hey Java Runner works!\n\nPress Enter to quit.");
        System.in.read();
    }
}
