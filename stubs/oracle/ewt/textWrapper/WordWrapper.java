package oracle.ewt.textWrapper;

/**
 * Stand-in for the toolkit's word wrapper, handed to MultiLineLabel to wrap its text at words.
 */
public class WordWrapper {
    private static final WordWrapper WRAPPER = new WordWrapper();

    public static WordWrapper getTextWrapper() {
        return WRAPPER;
    }
}
