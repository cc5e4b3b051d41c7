package com.telberen.mathflow.sdk.license;

/**
 * A licence checked out for a feature and checked back in when the feature is no longer used.
 */
public interface LicenseInterface {
    /**
     * Checks out the feature's licence: 3 when it is granted, 0 when it is invalid, 2 when it
     * could not be checked out, any other value when it has expired.
     */
    int getLicenseStatus(String feature);

    /**
     * Call on the instance that checked the feature out, with the same feature name.
     */
    void checkInLicense(String feature);
}
