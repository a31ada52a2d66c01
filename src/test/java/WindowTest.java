/*
 * Drives the Swing window as a user would: setup starts the program once and finds its frame by
 * title, then tests locate labels, buttons and the combo box by type and leading text. Clicks and
 * selections run on the event dispatch thread through invokeAndWait, so checks made right after
 * see their effects. The frame is static state shared by every test, so the look-and-feel test
 * restores Metal before returning.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

// The window is started once, as a user starts it, and never closed: closing it calls System.exit.
public class WindowTest
{
    static JFrame frame;

    @BeforeClass
    public static void startWindow()
    {
        testSwing.main(new String[0]);
        for (Frame each : Frame.getFrames())
            if ("Java Runner Test".equals(each.getTitle())) frame = (JFrame) each;
        assertNotNull(frame);
    }

    /**
     * Depth-first search returning the first component of the given type whose text starts with
     * the prefix, or any of that type when text is null; a container that matches is returned
     * before its children are searched.
     */
    static <T extends Component> T find(Container in, Class<T> type, String text)
    {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && (text == null || text(c).startsWith(text))) return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Component c)
    {
        return c instanceof JLabel ? ((JLabel) c).getText()
             : c instanceof AbstractButton ? ((AbstractButton) c).getText() : "";
    }

    static void assertMemoryShown()
    {
        // The label must end in digits, e.g. "Total memory: 12345" passes while "Total memory: ?"
        // fails.
        assertTrue(find(frame, JLabel.class, "Total memory: ").getText().matches("Total memory: \\d+"));
        assertTrue(find(frame, JLabel.class, "Free memory: ").getText().matches("Free memory: \\d+"));
    }

    @Test
    public void showsMemoryFigures() throws Exception
    {
        assertTrue(frame.isVisible());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { assertMemoryShown(); } });
    }

    @Test
    public void garbageCollectRefreshesFigures() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // Placeholders are set first, so assertMemoryShown only passes if the Garbage Collect
            // click rewrote both labels.
            find(frame, JLabel.class, "Total memory: ").setText("Total memory: ?");
            find(frame, JLabel.class, "Free memory: ").setText("Free memory: ?");
            find(frame, AbstractButton.class, "Garbage Collect").doClick();
            assertMemoryShown();
        } });
    }

    @Test
    public void selectorChangesLookAndFeel() throws Exception
    {
        final JComboBox selector = find(frame, JComboBox.class, null);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captured because the failed look-and-feel change is expected to be reported on standard
        // error rather than thrown.
        System.setErr(new PrintStream(printed, true));
        try {
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { selector.setSelectedItem("Unix"); } });
            assertEquals("com.sun.java.swing.plaf.motif.MotifLookAndFeel",
                         UIManager.getLookAndFeel().getClass().getName());
            // Selecting Mac is expected to fail, leaving the Motif look and feel from the previous
            // step in place.
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { selector.setSelectedItem("Mac"); } });
            assertEquals("com.sun.java.swing.plaf.motif.MotifLookAndFeel",
                         UIManager.getLookAndFeel().getClass().getName());
            assertTrue(printed.toString().contains("Error changing Look and Feel!!"));
        } finally {
            System.setErr(err);
            // Switching back to Java here keeps Metal for the other tests even when an assertion
            // above fails.
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { selector.setSelectedItem("Java"); } });
        }
        assertEquals("javax.swing.plaf.metal.MetalLookAndFeel",
                     UIManager.getLookAndFeel().getClass().getName());
    }

    @Test
    public void linkButtonsRunStart() throws Exception
    {
        // The file named by START_LOG is expected to receive each opened URL on its own line; it
        // is deleted first so an earlier run's entries cannot pass the checks.
        final File log = new File(System.getenv("START_LOG"));
        log.delete();
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            find(frame, AbstractButton.class, "Visit my homepage").doClick();
            find(frame, AbstractButton.class, "Sign my guest book").doClick();
        } });
        String logged = "";
        // Polls up to 100 times at 100 ms, about ten seconds, because the log may be written after
        // the clicks return.
        for (int i = 0; i < 100; i++) {
            if (log.exists()) logged = new String(Files.readAllBytes(log.toPath()));
            if (logged.contains("http://homepage.example/\n")
                && logged.contains("http://guestbook.example/book.gbook\n")) break;
            Thread.sleep(100);
        }
        assertTrue(logged, logged.contains("http://homepage.example/\n"));
        assertTrue(logged, logged.contains("http://guestbook.example/book.gbook\n"));
    }
}
