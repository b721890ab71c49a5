/*
 * Stand-in for the licence client (LC) library, which no registry serves: the type of every
 * callback that a caller registers.
 */
package com.adaptivelm.license.callback;

/**
 * Marks an object that the licence client reports to; what it receives depends on which of
 * LicLogCallback, LicItemChangeListCallback and LicClientStateNotifyCallback it implements.
 */
public interface LicenseClientCallbacks {
}
