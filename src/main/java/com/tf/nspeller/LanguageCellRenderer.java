/*
 * A language-list renderer that adds nothing to OptionCellRenderer.
 */
package com.tf.nspeller;

import javax.swing.Icon;

class LanguageCellRenderer extends OptionCellRenderer {

    LanguageCellRenderer(OptionDialog dialog, Icon checkIcon) {
        super(dialog, checkIcon);
    }
}
