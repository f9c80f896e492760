/*
 * An OptionItem that also records whether its language's dictionary file exists.
 */
package com.tf.nspeller;

class LanguageItem extends OptionItem {

    boolean installed;

    LanguageItem(String name, boolean enabled, boolean installed) {
        super(name, enabled);
        this.installed = installed;
    }
}
