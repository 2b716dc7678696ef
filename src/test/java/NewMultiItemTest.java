/*
 * These tests build a page of prompt text plus rows that each pair a label with an input field,
 * then check the page's public setters and getters against the Swing tree it builds. The check
 * covers type normalising, row linking and layout, selection by index, how choices reach
 * pop-downs, protection of selections, and mark colours. The parts helper finds components by
 * class, and row reads their grid row. JUnit makes a new instance of the class for each test, so
 * every test starts from a fresh page.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import org.junit.Test;

public class NewMultiItemTest {
    /** The mark colour of the stand-in host. */
    private static final Color MARK = Color.yellow;

    private final NewMultiItem page = new NewMultiItem();

    /** The page's components of the given type, in the order they were added. */
    private <T> List<T> parts(Container container, Class<T> type) {
        // The search is depth-first in the order components were added, and it never descends into
        // a match. So LWComponent results exclude their inner Swing controls, while a JComboBox
        // search reaches inside each LWChoice panel.
        List<T> found = new ArrayList<T>();
        for(Component child : container.getComponents()) {
            if(type.isInstance(child))
                found.add(type.cast(child));
            else if(child instanceof Container)
                found.addAll(parts((Container) child, type));
        }
        return found;
    }

    private int row(Component part) {
        // This casts the parent's layout to GridBagLayout, so a part in any other layout throws
        // ClassCastException. The gridy value is the zero-based row.
        return ((GridBagLayout) part.getParent().getLayout()).getConstraints(part).gridy;
    }

    @Test
    public void promptAndValidation() {
        assertEquals("Default Prompt", page.getPrompt());
        page.setPrompt("Give the details");
        assertEquals("Give the details", page.getPrompt());
        // The prompt text must reach the page's first multi-line label, not only its getter.
        assertEquals("Give the details", parts(page, MultiLineLabel.class).get(0).getText());
        assertEquals(Integer.valueOf(0), page.getValidation());
    }

    @Test
    public void labelsAndTypesMakeLinkedRows() {
        page.setLabels(new String[] {"Host", "Password", "Mode"});
        // Type names match without regard to case, and are read back as the class constants.
        page.setTypes(new String[] {"textField", "Secure", "popdown"});
        assertArrayEquals(new String[] {"Host", "Password", "Mode"}, page.getLabels());
        assertArrayEquals(new String[] {NewMultiItem.TEXTFIELD, NewMultiItem.SECURE,
                NewMultiItem.POPDOWN}, page.getTypes());
        List<LWLabel> labels = parts(page, LWLabel.class);
        List<LWComponent> items = parts(page, LWComponent.class);
        assertEquals(3, items.size());
        for(int i = 0; i < 3; i++) {
            // Label and field at the same index are linked by getLabelFor and share a grid row, so
            // row i holds exactly one pair.
            assertSame(items.get(i), labels.get(i).getLabelFor());
            assertEquals(i, row(labels.get(i)));
            assertEquals(i, row(items.get(i)));
        }
    }

    @Test
    public void rowRules() {
        // An unknown type such as "other" becomes a text field.
        page.setTypes(new String[] {"other", "SECURE"});
        assertArrayEquals(new String[] {NewMultiItem.TEXTFIELD, NewMultiItem.SECURE},
                page.getTypes());
        // Setting types again rebuilds the rows, so one type leaves one field.
        page.setTypes(new String[] {"TEXTFIELD"});
        assertEquals(1, parts(page, LWComponent.class).size());

        page.setLabels(new String[] {"A", "B"});
        List<LWLabel> labels = parts(page, LWLabel.class);
        assertSame(parts(page, LWComponent.class).get(0), labels.get(0).getLabelFor());
        // A label with no field at its index stays unlinked.
        assertNull(labels.get(1).getLabelFor());

        page.setLabels(null);
        // Null labels read back as an empty array and remove every label.
        assertEquals(0, page.getLabels().length);
        assertTrue(parts(page, LWLabel.class).isEmpty());
    }

    @Test
    public void selections() {
        page.setTypes(new String[] {"TEXTFIELD", "SECURE", "POPDOWN"});
        page.setChoices(new String[] {"Dedicated", "Shared"});
        page.setSelections(new String[] {"db1", "secret", "Shared"});
        assertArrayEquals(new String[] {"db1", "secret", "Shared"}, page.getSelections());

        // A shorter array changes only the leading fields: here field 0 becomes db2, and fields 1
        // and 2 keep their values.
        page.setSelections(new String[] {"db2"});
        assertArrayEquals(new String[] {"db2", "secret", "Shared"}, page.getSelections());
        try {
            page.setSelections(new String[] {"a", "b", "Dedicated", "d"});
            // AssertionError is not caught below, so the test fails if no exception occurs.
            throw new AssertionError("more selections than fields");
        } catch(ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void choicesFillTheFirstPopdown() {
        String[] choices = {"Dedicated", "Shared"};
        page.setChoices(choices);
        // The choices set before the types still fill the first pop-down when the rows are built,
        // but they do not fill the second.
        page.setTypes(new String[] {"POPDOWN", "POPDOWN"});
        assertSame(choices, page.getChoices());
        List<JComboBox> lists = parts(page, JComboBox.class);
        assertEquals(2, lists.get(0).getItemCount());
        assertEquals(0, lists.get(1).getItemCount());

        page.setChoices(new String[] {"One"});
        assertEquals(1, lists.get(0).getItemCount());
        page.setChoices(null);
        // Null choices leave the list as it was, at 1 entry.
        assertEquals(1, lists.get(0).getItemCount());
    }

    @Test
    public void selectionsProtectedWhileSecureFieldPresent() {
        page.setTypes(new String[] {"TEXTFIELD"});
        // Selections are protected only while a secure field exists, and the name matches without
        // regard to case.
        assertFalse(page.isProtected("Selections"));
        page.setTypes(new String[] {"TEXTFIELD", "SECURE"});
        assertTrue(page.isProtected("selections"));
        assertFalse(page.isProtected("Types"));
    }

    @Test
    public void markingAndUnmarking() {
        page.setLabels(new String[] {"A", "B"});
        page.setTypes(new String[] {"POPDOWN", "POPDOWN"});
        MultiLineLabel prompt = parts(page, MultiLineLabel.class).get(0);
        Color promptColor = prompt.getBackground();
        // After unmarking, labels and fields show the page's own background again.
        Color itemColor = page.getBackground();
        List<LWLabel> labels = parts(page, LWLabel.class);
        List<LWComponent> items = parts(page, LWComponent.class);

        page.markPrompt();
        assertEquals(MARK, prompt.getBackground());
        page.unmarkPrompt();
        assertEquals(promptColor, prompt.getBackground());

        page.markLabels();
        assertEquals(MARK, labels.get(1).getBackground());
        page.unmarkLabels();
        assertEquals(itemColor, labels.get(1).getBackground());

        page.markTypes();
        assertEquals(MARK, items.get(1).getBackground());
        page.unmarkTypes();
        assertEquals(itemColor, items.get(1).getBackground());

        page.markSelections();
        assertEquals(MARK, items.get(1).getBackground());
        page.unmarkSelections();
        assertEquals(itemColor, items.get(1).getBackground());

        page.markChoices();
        // Only the first pop-down carries the choices, so only it is marked.
        assertEquals(MARK, items.get(0).getBackground());
        assertEquals(itemColor, items.get(1).getBackground());
        page.unmarkChoices();
        assertEquals(itemColor, items.get(0).getBackground());
    }
}
