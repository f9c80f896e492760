/*
 * Paints every row with one check box. Each call relabels it with the item name looked up in the
 * dialog's bundle, ticks it when the item is enabled, and colours it as selected or not.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class OptionCellRenderer extends JCheckBox implements ListCellRenderer {

    private final OptionDialog dialog;

    OptionCellRenderer(OptionDialog dialog, Icon checkIcon) {
        super(null, checkIcon);
        this.dialog = dialog;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        OptionItem item = (OptionItem)value;
        setText(dialog.getResources().getString(item.name));
        setSelected(item.enabled);
        // Only a LanguageItem whose dictionary is missing is drawn disabled; plain options stay
        // enabled.
        setEnabled(!(item instanceof LanguageItem) || ((LanguageItem)item).installed);
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        return this;
    }
}
