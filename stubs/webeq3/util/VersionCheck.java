// Stand-in for the equation-editor engine's update check (package webeq3). The update server
// can't be had: nothing is kept or sent, and versionCheck gives no new send date.
package webeq3.util;

public class VersionCheck {
    public static void setDS_Product(String product) {
    }

    public static void setDS_ProdVer(String productVersion) {
    }

    public static void setDS_OS(String os) {
    }

    public static void setDS_OSVer(String osVersion) {
    }

    public static void setDS_UserTime(String userTime) {
    }

    public static void setLastSend(String lastSend) {
    }

    public static void setSendInterval(String sendInterval) {
    }

    public static String versionCheck(String lastSend, String sendInterval) {
        return null;
    }
}
