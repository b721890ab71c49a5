/*
 * Stand-in for the licence client (LC) library, which no registry serves: the callback that
 * receives the client's own log lines.
 */
package com.adaptivelm.license.common;

import com.adaptivelm.license.callback.LicenseClientCallbacks;

/**
 * Receives the licence client's log lines.
 */
public interface LicLogCallback extends LicenseClientCallbacks {
    /**
     * @param logLevel level of the line, such as "WARNING"
     * @param inputLog the line
     */
    void log(String logLevel, String inputLog);
}
