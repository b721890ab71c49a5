/*
 * Stand-in for the host framework's WebappManager, which no registry serves: it gives the address
 * of one of the host's web apps on this machine. The host is taken from the system property
 * webapp.host (default 127.0.0.1).
 */
package com.ecm.extern.frm;

/**
 * Addresses of the host's web apps.
 */
public final class WebappManager {
    private static final WebappManager INSTANCE = new WebappManager();

    private WebappManager() {
    }

    /**
     * @return the host's web app manager
     */
    public static WebappManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param appId id of the web app, such as "3" for the licence manager
     * @param path path inside that app, starting with /
     * @return the HTTPS address of that path
     */
    public String getUrl(String appId, String path) {
        return "https://" + System.getProperty("webapp.host", "127.0.0.1") + ":8443/" + appId + path;
    }
}
