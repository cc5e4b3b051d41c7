/*
 * Supplies the help menu for the editor's menu bar by overriding only makeHelpMenu, leaving the
 * rest of the base class's menu building unchanged; SimpleEditorFrame creates this menu when its
 * configuration includes a menu bar.
 */
package com.telberen.mathflow.sdk.editor;

import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import webeq3.app.SimpleEditorPanel;
import webeq3.editor.SimpleEditorJMenu;
import webeq3.resources.Messages;

public class SimpleEditorMenu extends SimpleEditorJMenu {
    public SimpleEditorMenu(JFrame frame, SimpleEditorPanel panel) {
        super(frame, panel);
    }

    public SimpleEditorMenu(JDialog dialog, SimpleEditorPanel panel) {
        super(dialog, panel);
    }

    /**
     * Adds a help item and an about item with a separator between them; setupSubMenu then receives
     * the final count of three, since JMenu counts the separator as an item.
     */
    protected void makeHelpMenu(Font menuFont) {
        setupTopMenu(helpMenu, menuFont);
        helpMenu.add(new JMenuItem(Messages.getString("{0} Help", "MathFlow SDK")));
        helpMenu.addSeparator();
        helpMenu.add(new JMenuItem(Messages.getString("About {0}", "MathFlow SDK")));
        setupSubMenu(helpMenu, menuFont, helpMenu.getItemCount());
    }
}
