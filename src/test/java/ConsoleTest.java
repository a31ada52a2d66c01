/*
 * Runs the console program's main with standard input holding one newline and standard output
 * captured, then checks the captured text for the greeting and the quit prompt.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConsoleTest
{
    @Test
    public void greetsAndQuitsOnEnter() throws Exception
    {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream("\n".getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            test.main(new String[0]);
        } finally {
            // Restored even if main throws, so later tests read and print through the real
            // streams.
            System.setIn(in);
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Hey Java Runner works!"));
        assertTrue(printed.toString().contains("Press Enter to quit."));
    }
}
