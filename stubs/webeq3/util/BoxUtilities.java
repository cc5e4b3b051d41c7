// Stand-in for the equation-editor engine's layout utilities (package webeq3): the internal
// resolution is the screen's.
package webeq3.util;

public class BoxUtilities {
    public static int screenToInternalDPI(int dpi) {
        return dpi;
    }
}
