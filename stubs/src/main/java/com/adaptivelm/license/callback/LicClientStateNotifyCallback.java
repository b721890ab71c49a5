/*
 * Stand-in for the licence client (LC) library, which no registry serves: the callback that
 * receives the client's state.
 */
package com.adaptivelm.license.callback;

import com.adaptivelm.license.common.LicenseCallbackException;

/**
 * Receives the licence client's state, one of the STATE_ constants of LicenseClientConfig.
 */
public interface LicClientStateNotifyCallback extends LicenseClientCallbacks {
    /**
     * @param clientState the client's new state
     * @throws LicenseCallbackException when the caller can't take the state
     */
    void getClientState(long clientState) throws LicenseCallbackException;
}
