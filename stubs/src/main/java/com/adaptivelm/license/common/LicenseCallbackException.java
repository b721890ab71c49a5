/*
 * Stand-in for the licence client (LC) library, which no registry serves: the exception that a
 * caller's callback may throw.
 */
package com.adaptivelm.license.common;

/**
 * Thrown by a caller's callback when it can't take what the licence client reports.
 */
public class LicenseCallbackException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * @param message what went wrong
     */
    public LicenseCallbackException(String message) {
        super(message);
    }
}
