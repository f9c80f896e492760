/*
 * A settings dialog with two single-selection lists, one of languages and one of options, built
 * from a resource layout. Input events from either list come in through dispatchSelectionChange
 * and toggle the selected entry, but only in its list model. OK commits the language model, then
 * the option model, and closes only if both succeed. Enabling a language that is not installed
 * first asks for confirmation and loads its dictionary through DictionaryManager.
 */
package com.tf.nspeller;

import com.tf.common.abs.ResourceDialog;
import com.tf.common.control.MessageBoxes;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

@SuppressWarnings("serial")
class OptionDialog extends ResourceDialog implements ActionListener {

    private OptionListModel optionModel;

    private JButton okButton;

    private JButton cancelButton;

    private SpellerList langList;

    private SpellerList optionList;

    /**
     * showDialog chooses this constructor or the Dialog one, depending on the type of the owner
     * window it finds.
     */
    private OptionDialog(Frame owner) {
        super(owner, true);
        buildUi();
    }

    private OptionDialog(Dialog owner) {
        super(owner, true);
        buildUi();
    }

    private void buildUi() {

        // The component names looked up below must exist in this layout with matching types, or
        // the casts throw ClassCastException.
        loadUi("com/tf/nspeller/ui/OptionDialog.ui",
                "com.tf.nspeller.resources.SpellerResource", getClass().getClassLoader());

        okButton = (JButton)findComponent("okButton");
        okButton.addActionListener(this);
        
        cancelButton = (JButton)findComponent("cancelButton");
        cancelButton.addActionListener(this);

        JScrollPane scrollControl = (JScrollPane)findComponent("langScrollPane");
        langList = createLangList();
        scrollControl.setViewportView(langList);

        scrollControl = (JScrollPane)findComponent("optionScrollPane");
        optionList = createOptionList();
        scrollControl.setViewportView(optionList);
    }

    private SpellerList createLangList() {
        SpellerList result = new SpellerList(this, new LanguageListModel());
        result.setCellRenderer(new LanguageCellRenderer(this, null));
        result.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        return result;
    }

    private SpellerList createOptionList() {
        SpellerList result = new SpellerList(this, new OptionListModel());
        result.setCellRenderer(new OptionCellRenderer(this, null));
        result.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        return result;
    }

    private void handleSelectionChange(InputEvent e) {

        // Any source other than the language list, including the option list, is treated as an
        // option toggle.
        if (e.getSource() == langList) {
            toggleLanguage();
        } else {
            toggleOption();
        }
    }

    private void toggleLanguage() {

        int selectedIdx = langList.getSelectedIndex();
        // A negative index means nothing is selected, so the event is ignored.
        if (selectedIdx < 0) {
            return;
        }
        LanguageListModel model = (LanguageListModel)langList.getModel();
        LanguageItem item = (LanguageItem)model.getElementAt(selectedIdx);

        if (item.installed) {
            // make sure that at least one language always
            // stays activated.
            if (model.getEnabledCount() <= 1) {
                // With a single enabled language, clicking it re-enables it instead of turning it
                // off.
                model.setEnabled(selectedIdx, true, true);
            } else {
                // The toggle on the next line happens whatever this call returns.
                downloadDictionary(item.name);
                model.setEnabled(selectedIdx, !item.enabled, true);
            }
        } else {
            // The localized language name fills the first placeholder of the confirmation text.
            String message = new MessageFormat(getResources().getString("OptionDialog.confirmDicDownloading")).format(
                    new Object[]{getResources().getString(item.name)});
            int selection = MessageBoxes.showConfirmDialog(getContentPane(), message, getTitle(), JOptionPane.YES_NO_OPTION);
            // The && short-circuits, so the dictionary is loaded only after Yes, and the language
            // is enabled only if the load returned true.
            if (selection == JOptionPane.YES_OPTION && downloadDictionary(item.name)) {
                model.setEnabled(selectedIdx, true, true);
            }
        }
    }

    /**
     * Returns true when the load completes and false after an IOException has been reported to the
     * user.
     */
    private boolean downloadDictionary(String language) {
        try {
            DictionaryManager.getInstance().loadDictionary(language);
            return true;
        } catch (IOException e1) {
            // A failed load is reported, and a language that is not installed stays off.
            MessageBoxes.showMessageDialog(getContentPane(), "Unexpected error...", getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    private void toggleOption() {
        int selectedIdx = optionList.getSelectedIndex();
        if (selectedIdx < 0) { return; }
        // toggle the selection status 
        OptionListModel model = (OptionListModel)optionList.getModel();
        OptionItem item = (OptionItem)model.getElementAt(selectedIdx);
        // Flips the stored flag; nothing reaches the settings until OK commits the model.
        model.setEnabled(selectedIdx, !item.enabled);
    }

    private boolean applySettings() {
        try {
            LanguageListModel model = (LanguageListModel)langList.getModel();
            // The language list is committed before the options; if it throws, the option changes
            // are not committed either and the error is reported.
            model.commit();
            
            OptionListModel optionListModel = (OptionListModel)optionList.getModel();
            optionListModel.commit();
            return true;
        } catch (Exception e) {
            // The stack trace is printed as well as shown to the user as a generic error, and the
            // dialog stays open.
            e.printStackTrace();
            MessageBoxes.showMessageDialog(getContentPane(), "Unexpected error...", getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    public void actionPerformed(ActionEvent e) {

        // Cancel closes the dialog and discards every toggle; OK closes it only once the pending
        // changes are committed.
        if (okButton == e.getSource() && !applySettings()) {
            return;
        }

        setVisible(false);
        dispose();
    }

    /**
     * Displays a modal OptionDialog.
     */
    public static void showDialog(Component parent) {
        // Any owner that is not a Frame is cast to Dialog.
        Window w = getOwnerWindow(parent);
        
        
        OptionDialog dlg;
        if (w instanceof Frame) {
        	dlg = new OptionDialog((Frame)w);
		} else {
			dlg = new OptionDialog((Dialog)w);
		}

        // Packing first gives the dialog its real size, so the centering on the next line uses it.
        dlg.pack();
        dlg.setLocationRelativeTo(parent);
        dlg.setVisible(true);
    }
    
    /**
     * Forwards an input event from one of the lists to the given dialog.
     */
    static void dispatchSelectionChange(OptionDialog dialog, InputEvent e) {
    	// This package-level entry lets code outside the class that holds a dialog reach the
    	// private handler.
    	dialog.handleSelectionChange(e);
	}
}
