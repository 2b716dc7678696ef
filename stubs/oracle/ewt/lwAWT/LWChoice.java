package oracle.ewt.lwAWT;

import javax.swing.JComboBox;

/**
 * Stand-in for the toolkit's pop-down list, handing its entries to a Swing combo box.
 */
public class LWChoice extends LWComponent {
    private final JComboBox<String> _list;

    public LWChoice() {
        this(new JComboBox<String>());
    }

    private LWChoice(JComboBox<String> list) {
        super(list);
        _list = list;
    }

    public void addItem(String item) {
        _list.addItem(item);
    }

    /**
     * Empties the list's entries; the combo box itself stays.
     */
    public void removeAll() {
        _list.removeAllItems();
    }

    /**
     * Picks the entry equal to item; one that is not listed leaves the selection as it is.
     */
    public void select(String item) {
        _list.setSelectedItem(item);
    }

    public String getSelectedItem() {
        return (String) _list.getSelectedItem();
    }
}
