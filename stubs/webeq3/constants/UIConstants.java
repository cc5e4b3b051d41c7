// Stand-in for the equation-editor engine's interface constants (package webeq3): plain values.
package webeq3.constants;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

public class UIConstants {
    public static Font EDITOR_FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
    public static Font MENU_FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
    public static Color MAIN_PANEL_BACKGROUND = Color.WHITE;

    public static void initWindowsMenuFont() {
        MENU_FONT = UIManager.getFont("Menu.font");
    }

    public static void initWindowsMenuColor() {
        // the menus keep the look and feel's colours
    }
}
