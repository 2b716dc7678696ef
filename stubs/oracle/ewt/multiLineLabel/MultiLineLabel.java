package oracle.ewt.multiLineLabel;

import javax.swing.JTextArea;

import oracle.ewt.textWrapper.WordWrapper;

/**
 * Stand-in for the toolkit's multi-line label: read-only text, wrapped at words to its width.
 */
public class MultiLineLabel extends JTextArea {
    public MultiLineLabel(WordWrapper wrapper, String text) {
        super(text);
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
    }
}
