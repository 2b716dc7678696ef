/*
 * Builds a wizard panel that shows a word-wrapped prompt above a two-column grid, with labels on
 * the left and input fields on the right, where each field is a drop-down, a password field or a
 * text field picked by a type string. Callers fill it through setters and read it back through
 * matching getters, and row i of the labels lines up with row i of the items. Order matters:
 * setTypes discards and recreates every field, so selections made earlier are lost, and
 * setSelections needs the fields to exist first. The mark and unmark methods paint parts with the
 * parent's mark colour or restore the colours captured at construction.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;

public class NewMultiItem extends OiifpWizPanel {
    /**
     * Type names that getTypes reports; createComponent matches them ignoring case, and any other
     * string yields a text field.
     */
    public static final String POPDOWN = "POPDOWN", SECURE = "SECURE",
            TEXTFIELD = "TEXTFIELD";
    
    /**
     * Gap in pixels on every side of each grid cell.
     */
    private static final int INSETS = 5;

    private static final String DEFAULT_TITLE = "Default Title";
    private static final String DEFAULT_PROMPT = "Default Prompt";
    
    private GridBagLayout gridbag;
    /**
     * One constraints object is shared by addLabel and addItem, and each call overwrites gridx,
     * gridy, weights and gridwidth before setConstraints, which stores its own copy, so the reuse
     * is harmless.
     */
    private GridBagConstraints c;
    
    public NewMultiItem() {
        super(DEFAULT_TITLE);
        // _prompt is usable here because field initializers run after the super call but before
        // the rest of the constructor body.
        super.mainPanel.add(_prompt, BorderLayout.NORTH);

        gridbag = new GridBagLayout();
        super.dlgPanel.setLayout(gridbag);
        c = new GridBagConstraints();
        c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;

        // Empty arrays let the getters and the mark methods run before any setter has been called.
        _labels = new LWLabel[0];
        _items = new LWComponent[0];
        _choices = new String[0];

        // Saved so that unmarkPrompt can restore the prompt, and unmarkLabels and unmarkTypes can
        // reset labels and fields to the panel's own background.
        _promptColor = _prompt.getBackground();
        _itemColor = this.getBackground();
        
        this.validate();
    }
        
    private MultiLineLabel _prompt =
            new MultiLineLabel(WordWrapper.getTextWrapper(), DEFAULT_PROMPT);
    private LWLabel[] _labels;
    private LWComponent[] _items;
    private String[] _choices;
    private Color _promptColor, _itemColor;
    
    public String getPrompt() {
        return _prompt.getText();
    }
    
    public String[] getLabels() {
        int numLabels = _labels.length;
        String labels[] = new String[numLabels];
        for(int i = 0; i < numLabels; i++)
            labels[i] = _labels[i].getText();
        
        return labels;
    }
    
    public String[] getSelections() {
        int numItems = _items.length;
        String itemValues[] = new String[numItems];
        
        for(int i = 0; i < numItems; i++){
            LWComponent item = _items[i];
            if(item instanceof LWChoice)
                itemValues[i] = ((LWChoice)item).getSelectedItem();
            else if(item instanceof LWPasswordField)
                itemValues[i] = ((LWPasswordField)item).getText();
            else if(item instanceof LWTextField)
                itemValues[i] = ((LWTextField)item).getText();
        }
        
        return itemValues;
    }
    
    /**
     * Always reports 0 regardless of the field contents.
     */
    public Integer getValidation() {
        return new Integer(0);
    }

    public String[] getTypes() {
        int numItems = _items.length;
        String itemTypes[] = new String[numItems];
            
        for(int i = 0; i < numItems; i++) {
            LWComponent item = _items[i];
            if(item instanceof LWChoice)
                itemTypes[i] = POPDOWN;
            else if(item instanceof LWPasswordField)
                itemTypes[i] = SECURE;
            else if(item instanceof LWTextField)
                itemTypes[i] = TEXTFIELD;
        }
        
        return itemTypes;
    }

    /**
     * Returns the stored array itself, so a caller's later edits to it are seen here.
     */
    public String[] getChoices() {
        return _choices;
    }
    
    
    public void setPrompt(String prompt) {
        this.invalidate();
        _prompt.setText(prompt);
        this.validate();
    }
    
    /**
     * A null array leaves the panel with no labels and returns before association. A shorter or
     * longer array than the items is allowed, because association pairs only as many rows as both
     * have.
     */
    public void setLabels(String[] labels) {
        this.removeLabels();

        if(labels == null)
            return;
        else {
            _labels = new LWLabel[labels.length];
            for(int i = 0; i < labels.length; i++){
                // Only the final row gets weighty 1.0, so spare vertical space collects below it
                // and all rows stay packed at the top.
                boolean lastItem = i == (labels.length - 1);
                _labels[i] = new LWLabel(labels[i]);
                addLabel(_labels[i], i, lastItem);
            } 
        }
        // Now that labels are in place, update label association
        updateLabelsAssociation();
    }
    
    private void removeLabels() {
        this.invalidate();
        if(_labels != null) {
            for(int i = 0; i < _labels.length; i++)
                super.dlgPanel.remove(_labels[i]);
            _labels = new LWLabel[0];
        }
        this.validate();
    }
    
    private void addLabel(LWLabel label, int row, boolean lastItem) {
        this.invalidate();
        if(lastItem)
            c.weighty = 1.0;    // Top align
        else
            c.weighty = 0.0;    // Do not allocate extra weight
        c.gridx = 0;
        c.gridy = row;
        // With 0.01 here against 0.99 for items, almost all spare width goes to the input fields.
        c.weightx = 0.01;
        c.gridwidth = 1;
        gridbag.setConstraints(label, c);
        super.dlgPanel.add(label);
        this.validate();
    }
    
    /**
     * A null array leaves no fields; a null element fails in createComponent. For example,
     * {"popdown", "SECURE", "x"} gives a drop-down, a password field and a text field in rows 0 to
     * 2.
     */
    public void setTypes(String[] types) {
        this.removeItems();
        if(types == null)
            return;
        else{
            _items = new LWComponent[types.length];
            for(int i = 0; i < types.length; i++){
                boolean lastItem = i == (types.length - 1);
                _items[i] = createComponent(types[i]);
                addItem(_items[i], i, lastItem);
            }
        }
        // Update the choices
        refreshChoices();
        
        // Labels may already be set, so associate them with the new items
        updateLabelsAssociation();        
    }
    
    private void removeItems() {
        this.invalidate();
        if(_items != null) {
            for(int i = 0; i < _items.length; i++) {
                super.dlgPanel.remove(_items[i]);
            }
            _items = new LWComponent[0];
        }
        this.validate();
    }
    
    private LWComponent createComponent(String type) {
        LWComponent comp = null;
        if(type.equalsIgnoreCase(POPDOWN))
            comp = new LWChoice();
        else if(type.equalsIgnoreCase(SECURE))
            comp = new LWPasswordField();
        else
            comp = new LWTextField();
        
        return comp;
    }
    
    /**
     * When any field is a password field, the whole "Selections" attribute counts as protected,
     * not just that row; every other attribute name is unprotected.
     */
    public boolean isProtected(String attrName) {
        if(attrName.equalsIgnoreCase("Selections")) {
            int numItems = _items.length;
            for(int i = 0; i < numItems; i++) {
                LWComponent item = _items[i];
                if(item instanceof LWPasswordField)
                    return true;
            }
            return false;
        } else
            return false;
    }
    
    private void addItem(LWComponent item, int row, boolean lastItem) {
        this.invalidate();
        if(lastItem)
            c.weighty = 1.0;    // Top align
        else
            c.weighty = 0.0;    // Do not allocate extra weight
        c.gridx = 1;
        c.gridy = row;
        c.weightx = 0.99;
        // REMAINDER ends the row after the field, so the next label starts a new row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(item, c);
        super.dlgPanel.add(item);
        this.validate();
    }
    
    /**
     * Entries match fields by index. A longer array than the field count throws
     * ArrayIndexOutOfBoundsException, a shorter one leaves the remaining fields unchanged, and a
     * drop-down is given the value through select.
     */
    public void setSelections(String[] selections) {
        for(int i = 0; i < selections.length; i++) {
            LWComponent item = _items[i];

            if(item instanceof LWChoice)
                ((LWChoice)item).select(selections[i]);
            else if(item instanceof LWPasswordField)
                ((LWPasswordField)item).setText(selections[i]);
            else if(item instanceof LWTextField)
                ((LWTextField)item).setText(selections[i]);
        }
    }

    /**
     * A null array is stored, but refreshChoices then returns early, so the drop-down keeps its
     * current entries.
     */
    public void setChoices(String[] choices) {
        _choices = choices;
        refreshChoices();
    }
    
    private void refreshChoices() {
        // First find a choice to fill
        LWChoice choice = null;
        // Only the first drop-down found receives choices; any later drop-downs stay empty.
        for(int i = 0; i < _items.length; i++)
            if(_items[i] instanceof LWChoice) {
                choice = (LWChoice) _items[i];
                break;
            }
        if((choice == null) || (_choices == null))
            return;
        
        this.invalidate();
        // The list is cleared first so that repeated calls rebuild it rather than add to it.
        choice.removeAll();
        int numChoices = _choices.length;
        for(int i = 0; i < numChoices; i++)
            choice.addItem(_choices[i]);

        this.validate();      
    }
    
    public void markPrompt() {
        _prompt.setBackground(super._markColor);
    }
    
    public void markLabels() {
        int numLabels = _labels.length;
        
        for(int i = 0; i < numLabels; i++)
            _labels[i].setBackground(super._markColor);
    }
    
    public void markTypes() {
        int numItems = _items.length;
        
        for(int i = 0; i < numItems; i++)
            _items[i].setBackground(super._markColor);
    }
    
    /**
     * Selections live in the same components as the types, so marking one marks the other.
     */
    public void markSelections() {
        this.markTypes();
    }
    
    /**
     * Marks only the first drop-down, the same one refreshChoices fills.
     */
    public void markChoices() {
        int numItems = _items.length;
        for(int i = 0; i < numItems; i++) {
            if(_items[i] instanceof LWChoice) {
                _items[i].setBackground(super._markColor);
                break;
            }
        }
    }
    
    public void unmarkPrompt() {
        _prompt.setBackground(_promptColor);
    }
    
    public void unmarkLabels() {
        int numLabels = _labels.length;
        
        for(int i = 0; i < numLabels; i++)
            _labels[i].setBackground(_itemColor);
    }
    
    public void unmarkTypes() {
        int numItems = _items.length;
        
        for(int i = 0; i < numItems; i++)
            _items[i].setBackground(_itemColor);
    }
    
    public void unmarkSelections() {
        this.unmarkTypes();
    }
    
    public void unmarkChoices() {
        int numItems = _items.length;
        for(int i = 0; i < numItems; i++) {
            if(_items[i] instanceof LWChoice) {
                _items[i].setBackground(_itemColor);
                break;
            }
        }
    }
    
    /**
     * Called after both setLabels and setTypes, because either may be set first. With 3 labels and
     * 2 items, numAssociations is 2, so the third label is left unlinked.
     */
    private void updateLabelsAssociation() {
        if ((_labels == null) || (_items == null))
            return;
        
        int numAssociations = _labels.length;
        if(_items.length < _labels.length)
            numAssociations = _items.length;
        
        for(int i = 0; i < numAssociations; i++)
            _labels[i].setLabelFor(_items[i]);        
    }
}
