/*
 * Lists en_US, de_DE and fr_FR. Each is switched on from its stored preference or, when none is
 * stored, from whether its dictionary is installed.
 */
package com.tf.nspeller;

class LanguageListModel extends OptionListModel {

    LanguageListModel() {
        super("en_US", "de_DE", "fr_FR");
    }

    OptionItem createItem(String name) {
        boolean installed = DictionaryManager.getInstance().isInstalled(name);
        return new LanguageItem(name, settings.getBoolean(name, installed), installed);
    }

    /**
     * Counts the ticked rows, installed or not.
     */
    int getEnabledCount() {
        int count = 0;
        for (Object item : toArray()) {
            count += ((OptionItem)item).enabled ? 1 : 0;
        }
        return count;
    }

    void setEnabled(int index, boolean enabled, boolean notify) {
        LanguageItem item = (LanguageItem)get(index);
        item.enabled = enabled;
        // Rechecks the file, so a dictionary fetched since the item was created stops the row from
        // being drawn disabled.
        item.installed = DictionaryManager.getInstance().isInstalled(item.name);
        if (notify) {
            fireContentsChanged(this, index, index);
        }
    }
}
