/*
 * Checks that SimpleEditorMenu installs itself as the menu bar of a JFrame or a JDialog. After
 * initMenu, its last menu must hold exactly three entries: a "<name> Help" item, a separator and
 * an "About <name>" item, all naming the same product and all carrying the font given to initMenu.
 * The two tests share assertHelpMenu and differ only in the owner window.
 */
package com.telberen.mathflow.sdk.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.junit.jupiter.api.Test;

import webeq3.app.SimpleConfigurationInfo;
import webeq3.app.SimpleEditorPanel;

class SimpleEditorMenuTest {
    /**
     * A distinctive bold serif 15-point font, so finding it on every entry shows that initMenu set
     * it there.
     */
    private final Font font = new Font(Font.SERIF, Font.BOLD, 15);

    private SimpleEditorPanel panel() {
        return new SimpleEditorPanel(null, new SimpleConfigurationInfo());
    }

    /** The Help menu holds the help item, a separator and the about item, each set up with the font. */
    private void assertHelpMenu(SimpleEditorMenu menu) {
        menu.initMenu(font);
        // Help is taken to be the last menu, so this check holds only while initMenu adds Help
        // after every other menu.
        JMenu helpMenu = menu.getMenu(menu.getMenuCount() - 1);
        Component[] entries = helpMenu.getMenuComponents();
        assertEquals(3, entries.length);
        assertTrue(((JMenuItem) entries[0]).getText().matches(".+ Help"), ((JMenuItem) entries[0]).getText());
        assertInstanceOf(JSeparator.class, entries[1]);
        assertTrue(((JMenuItem) entries[2]).getText().matches("About .+"), ((JMenuItem) entries[2]).getText());
        // Stripping the fixed words makes both items name the same product, e.g. "Editor Help" and
        // "About Editor" both leave "Editor".
        assertEquals(((JMenuItem) entries[0]).getText().replace(" Help", ""),
                     ((JMenuItem) entries[2]).getText().replace("About ", ""));
        // getMenuComponents includes the separator, so it too must carry the font.
        for (Component entry : entries)
            assertEquals(font, entry.getFont());
    }

    @Test
    void helpMenuOnFrame() {
        JFrame frame = new JFrame();
        SimpleEditorMenu menu = new SimpleEditorMenu(frame, panel());
        // The menu bar is set by the SimpleEditorMenu constructor alone, and the test checks that
        // this very instance was installed.
        assertSame(menu, frame.getJMenuBar());
        assertHelpMenu(menu);
        frame.dispose();
    }

    @Test
    void helpMenuOnDialog() {
        JDialog dialog = new JDialog();
        SimpleEditorMenu menu = new SimpleEditorMenu(dialog, panel());
        assertSame(menu, dialog.getJMenuBar());
        assertHelpMenu(menu);
        dialog.dispose();
    }
}
