// Stand-in for the equation-editor engine's font broker (package webeq3): it keeps what it is given.
package webeq3.fonts;

import java.awt.Font;

public class FontBroker {
    private static String fontMappingFile;
    private static int fontModel;
    private static Font defaultFont;

    public static void setFontMappingFile(String fileName) {
        fontMappingFile = fileName;
    }

    public static void setFontModel(int model) {
        fontModel = model;
    }

    public static void setDefaultFont(Font font) {
        defaultFont = font;
    }
}
