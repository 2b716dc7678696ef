package oracle.ewt.lwAWT;

import javax.swing.JLabel;

/**
 * Stand-in for the toolkit's label: a Swing label, opaque so that its background shows.
 */
public class LWLabel extends JLabel {
    public LWLabel(String text) {
        super(text);
        setOpaque(true);
    }
}
