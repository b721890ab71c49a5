/*
 * Stand-in for the licence client (LC) library, which no registry serves. The licence manager it
 * would ask is a licence server whose stand-in always refuses, so enable() grants nothing: every
 * registered item goes to "0" and the client runs without a licence.
 */
package com.adaptivelm.license.client;

import com.adaptivelm.license.callback.LicClientStateNotifyCallback;
import com.adaptivelm.license.callback.LicItemChangeListCallback;
import com.adaptivelm.license.callback.LicenseClientCallbacks;
import com.adaptivelm.license.common.LicItemChangeInfo;
import com.adaptivelm.license.common.LicLogCallback;
import com.adaptivelm.license.common.LicenseCallbackException;
import com.adaptivelm.license.common.LicenseException;

import java.util.ArrayList;
import java.util.List;

/**
 * The licence client of this process.
 */
public final class LicenseClientConfig {
    /**
     * State: the client has been shut down.
     */
    public static final long STATE_STOPPED = 0;

    /**
     * State: the client runs, and the licence manager granted no licence.
     */
    public static final long STATE_RUNNING_NO_LICENSE = 1;

    /**
     * Value of an item that no licence grants.
     */
    private static final String NOT_GRANTED = "0";

    private static final LicenseClientConfig INSTANCE = new LicenseClientConfig();

    private LicenseClientCallbacks callback;
    private LicClientStaticConfig config;
    private List<LicClientStaticItemInfo> items;
    private boolean enabled;

    private LicenseClientConfig() {
    }

    /**
     * @return the licence client of this process
     */
    public static LicenseClientConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @param clientCallback the object that the client reports to
     */
    public synchronized void registerCallback(LicenseClientCallbacks clientCallback) {
        callback = clientCallback;
    }

    /**
     * @param cliInitConfig the client's settings
     * @throws LicenseException when they name no licence manager
     */
    public synchronized void init(LicClientStaticConfig cliInitConfig) throws LicenseException {
        if (cliInitConfig.getManagerIp() == null || cliInitConfig.getManagerPort() == 0) {
            throw new LicenseException("the config names no licence manager");
        }
        config = cliInitConfig;
    }

    /**
     * @param staticItemInfoList the items to control
     * @throws LicenseException before init, or for an empty list or one longer than itemCount
     */
    public synchronized void registerStaticControlInfo(List<LicClientStaticItemInfo> staticItemInfoList)
            throws LicenseException {
        if (config == null) {
            throw new LicenseException("the client is not initialised");
        }
        if (staticItemInfoList == null || staticItemInfoList.isEmpty()
                || staticItemInfoList.size() > config.getItemCount()) {
            throw new LicenseException("between 1 and " + config.getItemCount()
                    + " items may be registered");
        }
        items = new ArrayList<LicClientStaticItemInfo>(staticItemInfoList);
    }

    /**
     * Starts the client, which asks the licence manager for the registered items and reports
     * its answer to the registered callback.
     *
     * @throws LicenseException before init and registration, or when a callback fails
     */
    public synchronized void enable() throws LicenseException {
        if (items == null) {
            throw new LicenseException("the client is not initialised or has no items");
        }
        enabled = true;
        if (callback instanceof LicLogCallback) {
            ((LicLogCallback) callback).log("WARNING", "licence manager " + config.getManagerIp()
                    + ":" + config.getManagerPort() + " refused: no licence granted");
        }
        List<LicItemChangeInfo> changes = new ArrayList<LicItemChangeInfo>();
        for (LicClientStaticItemInfo item : items) {
            changes.add(new LicItemChangeInfo(item.getItemId(), item.getDefaultValue(), NOT_GRANTED));
        }
        try {
            if (callback instanceof LicItemChangeListCallback) {
                ((LicItemChangeListCallback) callback).getItemChangeListConfig(0, changes);
            }
        } catch (LicenseCallbackException e) {
            throw new LicenseException("callback failed: " + e.getMessage());
        }
        notifyState(callback, STATE_RUNNING_NO_LICENSE);
    }

    /**
     * Stops the client and leaves it ready for the next init.
     *
     * @throws LicenseException before enable, or when the callback fails
     */
    public synchronized void shutdown() throws LicenseException {
        if (!enabled) {
            throw new LicenseException("the client is not enabled");
        }
        LicenseClientCallbacks stopped = callback;
        enabled = false;
        callback = null;
        config = null;
        items = null;
        notifyState(stopped, STATE_STOPPED);
    }

    private static void notifyState(LicenseClientCallbacks target, long state) throws LicenseException {
        try {
            if (target instanceof LicClientStateNotifyCallback) {
                ((LicClientStateNotifyCallback) target).getClientState(state);
            }
        } catch (LicenseCallbackException e) {
            throw new LicenseException("callback failed: " + e.getMessage());
        }
    }
}
