// Stand-in for the equation-editor engine's editing panel (package webeq3). It keeps the MathML it
// is given and hands it back; it renders nothing, so the drawing calls answer plain values.
package webeq3.app;

import java.awt.Container;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import webeq3.editor.SimpleEditorJMenu;

public class SimpleEditorPanel extends JPanel {
    private String mathML;
    private int pointSize = 12;

    public SimpleEditorPanel(Handler handler, SimpleConfigurationInfo configInfo) {
    }

    public void eqQuit() {
    }

    protected void showAboutBox() {
    }

    public Container getContentPane(Window window) {
        return this;
    }

    public void setHost(Object host) {
    }

    public void setToolbarNameAndConfig(String toolbarName, String toolbarConfig) {
    }

    public void setToolbarString(String toolbarMarkup) {
    }

    public void setEditorMenu(SimpleEditorJMenu editorMenu) {
    }

    public void hideToolbarSubMenus() {
    }

    public void repaintAll() {
        repaint();
    }

    public void renewFocus() {
        requestFocusInWindow();
    }

    public void notifyComponentShown() {
    }

    public void updateAll() {
    }

    public Clipboard getSystemClipboard() {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
    }

    public void disablePasteMenu() {
    }

    public void disableUndoMenu() {
    }

    public void eqClearUndoInfo() {
    }

    public void returnToNormalMode() {
    }

    public void setMathML(String mathML) {
        this.mathML = mathML;
    }

    public String getMathMLDocument() {
        return mathML;
    }

    public Image getEquationImage(int resolution, int ptsize, String styleString, String mathVariantString,
                                  String fgColor, String bgColor, int flags, int alignment,
                                  int minlinesInInlineMode, int inlineExtraHeight) {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    public int getPreferredWidth(int dpi) {
        return 0;
    }

    public int getPreferredHeight(int dpi) {
        return 0;
    }

    public int getPreferredAscent(int dpi) {
        return 0;
    }

    public void setDefaultEquationStyle(String fontName, int ptSize, String fgColor, String bgColor) {
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }

    public int getScreenFontSize() {
        return pointSize;
    }
}
