package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for the installer wizard's page: a panel that shows its title above mainPanel.
 * The page adds its prompt to mainPanel and lays its rows in dlgPanel, which sits in the centre.
 */
public class OiifpWizPanel extends JPanel {
    protected JPanel mainPanel = new JPanel(new BorderLayout());
    protected JPanel dlgPanel = new JPanel();
    protected Color _markColor = Color.yellow;

    public OiifpWizPanel(String title) {
        super(new BorderLayout());
        add(new JLabel(title), BorderLayout.NORTH);
        mainPanel.add(dlgPanel, BorderLayout.CENTER);
        add(mainPanel, BorderLayout.CENTER);
    }
}
