package com.huawei.netview.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.netview.license.controller.LcContrller;
import com.sun.net.httpserver.HttpsServer;

import lmapp.LicenseManagerServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Queries to the licence manager's web app, with its stand-in running.
 */
public class LicenseUtilTest {
    private static HttpsServer server;

    @BeforeClass
    public static void startManager() throws Exception {
        // This binds port 8443 on the loopback address, so the class fails to set up if another
        // process holds that port.
        server = LicenseManagerServer.start();
    }

    @AfterClass
    public static void stopManager() {
        // stop(0) ends the server without a grace delay and frees port 8443 for later test
        // classes.
        server.stop(0);
    }

    @Test
    public void northQueryGetsNothingGranted() {
        assertEquals("0", LcContrller.getLicenseItemValue("127.0.0.1", "A"));
    }

    @Test
    public void southQueryGetsNothingGranted() {
        assertEquals("0", LicenseUtil.getSouthLicenseItemValue("127.0.0.1", "A"));
    }

    @Test
    public void businessListIsEmptyWhenNothingIsBought() {
        assertTrue(LicenseUtil.getBusinessList().isEmpty());
    }
}
