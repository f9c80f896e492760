/*
 * Shows the option dialog over an empty 400 by 300 frame, then exits once showDialog returns.
 */
package com.tf.nspeller;

import javax.swing.JFrame;

public class OptionDialogExample {

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(400, 300);
        frame.setVisible(true);
        OptionDialog.showDialog(frame);
        System.exit(0);
    }
}
