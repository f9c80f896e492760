/*
 * A named on/off entry shown as a row in a speller list.
 */
package com.tf.nspeller;

class OptionItem {

    String name;

    boolean enabled;

    OptionItem(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
