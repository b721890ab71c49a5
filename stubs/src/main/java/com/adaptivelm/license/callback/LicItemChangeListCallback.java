/*
 * Stand-in for the licence client (LC) library, which no registry serves: the callback that
 * receives changes of the registered items.
 */
package com.adaptivelm.license.callback;

import com.adaptivelm.license.common.LicItemChangeInfo;
import com.adaptivelm.license.common.LicenseCallbackException;

import java.util.List;

/**
 * Receives the items whose values changed.
 */
public interface LicItemChangeListCallback extends LicenseClientCallbacks {
    /**
     * @param operatorId operator the change belongs to
     * @param itemChngList the changed items
     * @throws LicenseCallbackException when the caller can't take the change
     */
    void getItemChangeListConfig(long operatorId, List<LicItemChangeInfo> itemChngList)
            throws LicenseCallbackException;
}
