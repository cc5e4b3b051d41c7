// Stand-in for the equation-editor engine's version information (package webeq3).
package webeq3.util;

public class VersionInfo {
    public static String getVersion() {
        return "6.0";
    }
}
