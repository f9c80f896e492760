/*
 * Builds a dialog from a plain-text layout resource and a resource bundle. loadUi reads the layout
 * tokens, puts scroll panes in a centre panel and labelled buttons in a panel along the bottom,
 * and records each one under its name so findComponent can return it. The bundle stays reachable
 * through getResources, and both lookups give null until loadUi has run.
 */
package com.tf.common.abs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ResourceDialog extends JDialog {

    private final HashMap<String, Component> components = new HashMap<String, Component>();

    private ResourceBundle resources;

    public ResourceDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public ResourceDialog(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    // The ui resource: the title's key, then each component's name, a button's with its text key.
    public void loadUi(String uiPath, String bundleName, ClassLoader loader) {
        // The dialog's own locale picks the bundle, so setLocale has to come before loadUi to take
        // effect.
        resources = ResourceBundle.getBundle(bundleName, getLocale(), loader);
        JPanel lists = new JPanel();
        JPanel buttons = new JPanel();
        Scanner in = new Scanner(loader.getResourceAsStream(uiPath));
        setTitle(resources.getString(in.next()));
        while (in.hasNext()) {
            String name = in.next();
            // JPanel.add returns its argument, so the map holds the very button or scroll pane
            // that was placed; a repeated name keeps only the last one in the map.
            components.put(name, name.endsWith("Button")
                    ? buttons.add(new JButton(resources.getString(in.next()))) : lists.add(new JScrollPane()));
        }
        getContentPane().add(lists);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public Component findComponent(String name) {
        return components.get(name);
    }

    public ResourceBundle getResources() {
        return resources;
    }

    public static Window getOwnerWindow(Component component) {
        return component instanceof Window ? (Window)component : SwingUtilities.getWindowAncestor(component);
    }
}
