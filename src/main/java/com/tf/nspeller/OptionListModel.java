/*
 * Holds OptionItems backed by this package's user preferences, one boolean per name with false as
 * the default. The plain constructor lists ignoreUpperCase and ignoreNumbers. Changes stay in the
 * items until commit writes all of them and flushes.
 */
package com.tf.nspeller;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.DefaultListModel;

class OptionListModel extends DefaultListModel {

    final Preferences settings = Preferences.userNodeForPackage(OptionListModel.class);

    OptionListModel() {
        this("ignoreUpperCase", "ignoreNumbers");
    }

    OptionListModel(String... names) {
        for (String name : names) {
            // Field initializers run before this loop, so an overriding createItem already sees
            // settings.
            addElement(createItem(name));
        }
    }

    OptionItem createItem(String name) {
        return new OptionItem(name, settings.getBoolean(name, false));
    }

    void setEnabled(int index, boolean enabled) {
        ((OptionItem)get(index)).enabled = enabled;
        fireContentsChanged(this, index, index);
    }

    void commit() throws BackingStoreException {
        for (Object item : toArray()) {
            settings.putBoolean(((OptionItem)item).name, ((OptionItem)item).enabled);
        }
        settings.flush();
    }
}
