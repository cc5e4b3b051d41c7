// Stand-in for the equation-editor engine's application paths (package webeq3), from user.home.
package webeq3.util;

import java.io.File;

public class ApplicationInfo {
    public static final String USER_HOME = System.getProperty("user.home");

    public static String getPrefDir() {
        return USER_HOME + File.separator;
    }
}
