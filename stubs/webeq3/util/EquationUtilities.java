// Stand-in for the equation-editor engine's equation utilities (package webeq3). An equation is
// empty when there is no MathML or its math element holds nothing; it is formatted as it stands.
package webeq3.util;

public class EquationUtilities {
    public static boolean isEquationEmpty(String mathML) {
        return mathML == null
            || mathML.isBlank()
            || mathML.strip().matches("(?s)<(\\w+:)?math\\b[^>]*(/>|>\\s*</(\\w+:)?math>)");
    }

    public static String getFormattedMathML(String mathML, int stylesheetType, int dpi, boolean mathColor,
                                            String backgroundColor, int flags, boolean indent) {
        return mathML;
    }
}
