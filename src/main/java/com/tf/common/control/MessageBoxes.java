/*
 * An empty JOptionPane subclass that adds nothing to what it inherits.
 */
package com.tf.common.control;

import javax.swing.JOptionPane;

public class MessageBoxes extends JOptionPane {
}
