/*
 * Stand-in for the licence client (LC) library, which no registry serves: its checked exception.
 */
package com.adaptivelm.license.common;

/**
 * Raised by the licence client when a call can't be carried out.
 */
public class LicenseException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * @param message what went wrong
     */
    public LicenseException(String message) {
        super(message);
    }
}
