/*
 * A JList that sends each mouse click, and each Space key press, to
 * OptionDialog.dispatchSelectionChange with its dialog, so mouse and keyboard reach one handler.
 */
package com.tf.nspeller;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

class SpellerList extends JList {

    SpellerList(final OptionDialog dialog, ListModel model) {
        super(model);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                OptionDialog.dispatchSelectionChange(dialog, e);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Other keys are left to the list's own key handling.
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                    OptionDialog.dispatchSelectionChange(dialog, e);
                }
            }
        });
    }
}
