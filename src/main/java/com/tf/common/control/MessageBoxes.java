package com.tf.common.control;

import javax.swing.JOptionPane;

// The message boxes are JOptionPane's own: showConfirmDialog and showMessageDialog.
public class MessageBoxes extends JOptionPane {
}
