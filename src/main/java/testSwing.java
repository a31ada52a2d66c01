/*
 * Opens a window that shows the JVM's total and free memory, a row of buttons, and the
 * look-and-feel selector. Everything is built inside main around one Runtime and one frame, which
 * the anonymous listeners capture as final locals. One button asks for garbage collection and
 * rewrites both memory labels; the other two pass a command string to Runtime.exec. The three
 * panels stack vertically in the content pane, and the frame is packed and shown only after all of
 * them are added.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

///////////////////////////////////////////////////////////////////
//
// Shows a user some basic information like available memory.
//
///////////////////////////////////////////////////////////////////

public class testSwing
{
  public static void main(String[] args)
  {
    // Shared by the memory labels and every button listener; totalMemory and freeMemory report
    // bytes.
    final Runtime r = Runtime.getRuntime();
    final JFrame f = new JFrame("Java Runner Test"); 
    f.addWindowListener(new WindowAdapter() {
      // Closing the window ends the whole JVM instead of only hiding the frame.
      public void windowClosing(WindowEvent e) {System.exit(0);}
    });    
    // These values are read once here; the labels change only when the Garbage Collect button
    // rewrites them.
    final JLabel totalMemory   = new JLabel 
      ("Total memory: ".concat(String.valueOf(r.totalMemory())));
    final JLabel freeMemory    = new JLabel 
      ("Free memory: ".concat(String.valueOf(r.freeMemory())));

    // In a Y_AXIS BoxLayout labels with equal alignment line up, here on their right edges.
    totalMemory.setAlignmentX(Component.RIGHT_ALIGNMENT);
    freeMemory .setAlignmentX(Component.RIGHT_ALIGNMENT);

    totalMemory.setToolTipText(
        "Total memory that the Java Vitrual Machine uses");
    freeMemory .setToolTipText(
        "Unused memory available to the Java Vitrual Machine");

    final JPanel overview = new JPanel();
    overview.setLayout (new BoxLayout (overview, BoxLayout.Y_AXIS));
    overview.add (totalMemory);
    overview.add (freeMemory );
    // An empty border adds 10 pixels of padding on each side without drawing anything.
    overview.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      
    final JButton goHome  = new JButton("Visit my homepage");
      goHome.setToolTipText("Win95 only, and remember to click on the banners :)");
      goHome.setAlignmentX(0.1f);
      goHome.addActionListener(new ActionListener()
                               {
        public void actionPerformed(ActionEvent e)
        {
          // Any exception from exec is caught and ignored, so a failed launch gives no visible
          // sign.
          try { r.exec("start \"http://homepage.example/\"");}
          catch (Exception ex) {}
        }
                               }
                              );

    final JButton gc		  = new JButton("Garbage Collect");
      gc.setToolTipText("gives you more free RAM");
      gc.addActionListener(new ActionListener()
                           {
        public void actionPerformed(ActionEvent e)
        {
          // gc() is only a request to the JVM, so both figures are read again afterwards and show
          // whatever results.
          r.gc();
          totalMemory.setText(
                              "Total memory: ".concat(String.valueOf(r.totalMemory())));
          freeMemory.setText(
                             "Free memory: ".concat(String.valueOf(r.freeMemory())));
        }
                           }
                          );
    final JPanel quickLinks = new JPanel();
      quickLinks.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // lay them all out horizontally.
      quickLinks.setLayout(new BoxLayout (quickLinks, BoxLayout.X_AXIS));
      quickLinks.add(goHome);
      // A fixed 10-pixel gap that stays the same width when the row stretches.
      quickLinks.add(Box.createRigidArea(new Dimension(10, 0))); // create a blank space.  pad out
      quickLinks.add(gc);


    final JButton signBook = new JButton("Sign my guest book");
      signBook.setToolTipText("Please sign it.");
      signBook.addActionListener(new ActionListener()
                                 {
        public void actionPerformed(ActionEvent e)
        {
          try { r.exec("start \"http://guestbook.example/book.gbook\"");
          				}
          catch (Exception ex) {}
        }
                               }
                              );
    // Receives the frame so that a look-and-feel change can restyle and repack the whole window.
    LaFChange LaFSelection = new LaFChange(f);
    // Keeps JPanel's default FlowLayout, so the button, the gap and the selector sit side by side
    // in one centered row.
    final JPanel guestBook    = new JPanel();
      guestBook.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      guestBook.add(signBook); 
      guestBook.add(Box.createRigidArea(new Dimension(10, 0))); // create a blank space.  pad out
      guestBook.add(LaFSelection);
      
    // The cast relies on the default content pane being a JPanel; with Y_AXIS layout the three
    // panels stack top to bottom in the order they are added.
    final JPanel content = (JPanel)f.getContentPane();
      content.setLayout (new BoxLayout (content, BoxLayout.Y_AXIS));
      f.setContentPane (content);
      content.add(overview);
      content.add(quickLinks);  
      content.add(guestBook);
      content.setToolTipText("Visit my homepage and send me some feedback!");
      
    // pack sizes the frame from the preferred sizes of everything added, so it must come after all
    // the add calls.
    f.pack ();
    f.show ();
  }
}
