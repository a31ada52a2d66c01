/*
 * Builds a panel with a combo box that switches the Swing look and feel of the given frame while
 * the program runs. The visible names and the class-name array are matched by index, so choosing
 * entry i installs class i. After that, the frame's whole component tree is restyled and the frame
 * is repacked. If the switch fails, only a fixed message goes to standard error.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class LaFChange extends JPanel
{
    /**
     * Kept so the combo listener can reach the frame it must refresh after each switch.
     */
    JFrame f;

    public LaFChange(JFrame f)
    {
        this.f=f;
        // the classes and the list box names
        final String[] lookAndFeelClasses = {
            "javax.swing.plaf.metal.MetalLookAndFeel",
            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
            "com.sun.java.swing.plaf.motif.MotifLookAndFeel",
            "javax.swing.plaf.mac.MacLookAndFeel",
        };
        // Must keep the same length and order as the class array, since the selected index picks
        // the class; e.g. "Unix" at index 2 loads the Motif class.
        final String[] lookAndFeelNames = {"Java", "Win", "Unix", "Mac"};

        // the combo box
        final JComboBox UILayouts = new JComboBox(lookAndFeelNames);
        UILayouts.setSelectedIndex(0);  // default is metal
        UILayouts.addActionListener(new ActionListener()
                                    {
        public void actionPerformed(ActionEvent e)
        {
            int index = ((JComboBox)e.getSource()).getSelectedIndex();

            try {
                // Installing a look and feel does not restyle components that already exist, so
                // the frame's tree is updated right after.
                UIManager.setLookAndFeel(lookAndFeelClasses[index]);
                // need to refresh everything
                SwingUtilities.updateComponentTreeUI(LaFChange.this.f);
                LaFChange.this.f.pack();     // resize to the new preferred size
            }
            catch (Exception ex) {
                // The exception's detail is dropped and only this fixed line is printed.
                System.err.println("Error changing Look and Feel!!");
            }
        }
                                    }
                                   );
        UILayouts.setToolTipText(
        "Change the Look & Feel.");
        // Set on the panel too, so hovering over the padding around the combo box shows the same
        // tip.
        setToolTipText(
        "Change the Look & Feel.");
        add(UILayouts);
    }
}
