// Stand-in for the licence server, which cannot be had here. It always refuses: every checkout
// answers 2 ("could not be checked out"), whatever the licence name, type or feature.
package licenseserver;

import com.telberen.mathflow.sdk.license.LicenseInterface;

public class LicenseServer implements LicenseInterface {
    public LicenseServer(String licenseName, int licenseType) {
    }

    public int getLicenseStatus(String feature) {
        return 2;
    }

    public void checkInLicense(String feature) {
        // nothing was checked out, so there is nothing to give back
    }
}
