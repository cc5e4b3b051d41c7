package com.telberen.mathflow.sdk.license;

/**
 * Values a host program passes to the editor windows, which implement this interface.
 */
public interface LicenseConstants {
    /** The licenseType of a licence checked out from the licence server and checked in on close. */
    int NETWORK_LICENSE = 1;
}
