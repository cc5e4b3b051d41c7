// Stand-in for the equation-editor engine's system information (package webeq3), from the system
// properties; the OS name is in lower case.
package webeq3.util;

import java.util.Locale;

public class SystemInfo {
    public static final double JAVA_NUMERICAL_VERSION =
        Double.parseDouble(System.getProperty("java.specification.version"));
    public static final String OS_NAME = System.getProperty("os.name").toLowerCase(Locale.ROOT);
    public static final String OS_VERSION = System.getProperty("os.version");
}
