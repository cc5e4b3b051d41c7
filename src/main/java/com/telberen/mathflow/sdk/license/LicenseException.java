package com.telberen.mathflow.sdk.license;

/**
 * Thrown when a licence is refused. The code is 0 when the licence is invalid or could not be
 * checked out, and 1 when it has expired.
 */
public class LicenseException extends Exception {
    /**
     * 0 or 1, as the class comment says; nothing here checks the value.
     */
    private final int code;

    public LicenseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
