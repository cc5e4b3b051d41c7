package com.telberen.mathflow.sdk.license;

import licenseserver.LicenseServer;

/**
 * Hands out the licence of one licence name and type. Every call returns the same instance, so a
 * feature is checked in through the instance it was checked out from.
 */
public class LicenseSource {
    private final LicenseInterface licenseInstance;

    public LicenseSource(String licenseName, int licenseType) {
        // Each LicenseSource makes its own server object, so two sources never share one.
        licenseInstance = new LicenseServer(licenseName, licenseType);
    }

    public LicenseInterface getLicenseInstance() {
        return licenseInstance;
    }
}
