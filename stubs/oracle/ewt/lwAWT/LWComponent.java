package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in for the toolkit's base of every input field: a lightweight panel around the Swing
 * control that does the work, which shows the panel's background.
 */
public class LWComponent extends JPanel {
    private final JComponent _control;

    protected LWComponent(JComponent control) {
        super(new BorderLayout());
        _control = control;
        add(control);
    }

    public void setBackground(Color color) {
        super.setBackground(color);
        // The panel's own constructor sets a background before the control is kept.
        if(_control != null)
            _control.setBackground(color);
    }
}
