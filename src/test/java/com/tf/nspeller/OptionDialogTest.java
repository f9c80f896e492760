/*
 * Drives the real dialog on the event thread, with a fresh dictionary folder and en_US copied from
 * stubs/dictionaries for each test. Each test opens the dialog through invokeLater and finds it as
 * the frame's newest owned window. Any other window that opens is treated as a message box: a
 * global listener records its message in asked and answers with the static answer, so prompts need
 * no user.
 */
package com.tf.nspeller;

import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OptionDialogTest {

    private static int answer;

    private static Object asked;

    static {
        // Set in the static block, so it is in place before any instance's settings field creates
        // its node.
        System.setProperty("java.util.prefs.userRoot", "target/prefs");
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && !(e.getSource() instanceof OptionDialog)) {
                // This assumes the message box's first content component is its JOptionPane;
                // setting the value answers it as a button press would.
                JOptionPane pane = (JOptionPane)((JDialog)e.getSource()).getContentPane().getComponent(0);
                asked = pane.getMessage();
                pane.setValue(answer);
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private final Preferences settings = Preferences.userNodeForPackage(OptionDialog.class);

    private final JFrame frame = new JFrame();

    private OptionDialog dialog;

    @Before
    public void setUp() throws Exception {
        // A new temporary folder per test means no dictionary survives from an earlier test.
        System.setProperty("nspeller.home", Files.createTempDirectory("nspeller").toString());
        System.setProperty("nspeller.dictionaryUrl", "file:stubs/dictionaries/");
        settings.clear();
        DictionaryManager.getInstance().loadDictionary("en_US");
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    private void open() throws Exception {
        SwingUtilities.invokeLater(() -> OptionDialog.showDialog(frame));
        // Queued after the invokeLater task, this runs once showDialog has made the dialog, and
        // the newest owned window is the one just opened.
        invokeAndWait(() -> dialog = (OptionDialog)frame.getOwnedWindows()[frame.getOwnedWindows().length - 1]);
    }

    private JList<?> list(String name) {
        // For example, "lang" finds langScrollPane and returns the list inside it.
        return (JList<?>)((JScrollPane)dialog.findComponent(name + "ScrollPane")).getViewport().getView();
    }

    private boolean on(String list, int index) {
        return ((OptionItem)list(list).getModel().getElementAt(index)).enabled;
    }

    private void click(String list, int index) throws Exception {
        invokeAndWait(() -> {
            list(list).setSelectedIndex(index);
            list(list).dispatchEvent(new MouseEvent(list(list), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    private void press(String button) throws Exception {
        invokeAndWait(((JButton)dialog.findComponent(button + "Button"))::doClick);
    }

    @Test
    public void opensWithTheSavedLists() throws Exception {
        settings.putBoolean("ignoreNumbers", true);
        open();
        // Defaults apply: en_US is on because it is installed, de_DE is off because it is missing,
        // and ignoreNumbers comes from the saved true.
        assertTrue(on("lang", 0) && !on("lang", 1) && !on("option", 0) && on("option", 1));
    }

    @Test
    public void togglesInstalledLanguageButKeepsTheLastOneOn() throws Exception {
        // With de_DE installed before opening, both languages start on. Clicking de_DE turns it
        // off, and the click on en_US, then the only one on, leaves it on.
        DictionaryManager.getInstance().loadDictionary("de_DE");
        open();
        click("lang", 1);
        click("lang", 0);
        assertTrue(on("lang", 0) && !on("lang", 1));
    }

    @Test
    public void downloadsLanguageWhenConfirmedAndReportsAFailure() throws Exception {
        open();
        answer = JOptionPane.NO_OPTION;
        click("lang", 1);
        assertTrue(asked.toString().contains("German") && !on("lang", 1));
        answer = JOptionPane.YES_OPTION;
        click("lang", 1);
        assertTrue(on("lang", 1));
        click("lang", 2);
        // The fr_FR attempt is expected to end in this error message, with the row left off.
        assertTrue(asked.equals("Unexpected error...") && !on("lang", 2));
    }

    @Test
    public void togglesOptionByClickThenSpaceBar() throws Exception {
        open();
        click("option", 0);
        invokeAndWait(() -> list("option").dispatchEvent(
                new KeyEvent(list("option"), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' ')));
        assertTrue(!on("option", 0));
    }

    @Test
    public void okStoresBothListsAndCancelStoresNothing() throws Exception {
        DictionaryManager.getInstance().loadDictionary("de_DE");
        open();
        click("lang", 1);
        click("option", 0);
        press("ok");
        open();
        assertTrue(on("option", 0) && !on("lang", 1));
        click("option", 0);
        press("cancel");
        open();
        assertTrue(on("option", 0));
        asked = null;
        // Removing the node under the open dialog means OK's save cannot succeed; a message is
        // expected and the dialog stays visible.
        settings.removeNode();
        press("ok");
        assertTrue(asked != null && dialog.isVisible());
    }
}
