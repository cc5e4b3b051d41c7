// Stand-in for the equation-editor engine's menu bar (package webeq3): it installs itself as its
// owner's menu bar and holds only the Help menu.
package webeq3.editor;

import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import webeq3.app.SimpleEditorPanel;
import webeq3.resources.Messages;

public class SimpleEditorJMenu extends JMenuBar {
    protected JMenu helpMenu = new JMenu(Messages.getString("Help"));

    public SimpleEditorJMenu(JFrame frame, SimpleEditorPanel panel) {
        frame.setJMenuBar(this);
    }

    public SimpleEditorJMenu(JDialog dialog, SimpleEditorPanel panel) {
        dialog.setJMenuBar(this);
    }

    public void initMenu(Font menuFont) {
        makeHelpMenu(menuFont);
        add(helpMenu);
    }

    protected void makeHelpMenu(Font menuFont) {
        setupTopMenu(helpMenu, menuFont);
    }

    protected void setupTopMenu(JMenu menu, Font menuFont) {
        menu.setFont(menuFont);
    }

    /** Sets up the first count entries of the menu; a separator is one of them. */
    protected void setupSubMenu(JMenu menu, Font menuFont, int count) {
        for (int i = 0; i < count; i++)
            menu.getMenuComponent(i).setFont(menuFont);
    }
}
