package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

/**
 * Stand-in for the toolkit's password field: a text field whose input is shown masked.
 */
public class LWPasswordField extends LWTextField {
    public LWPasswordField() {
        super(new JPasswordField());
    }
}
