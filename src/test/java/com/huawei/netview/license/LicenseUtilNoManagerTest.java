package com.huawei.netview.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.netview.license.controller.LcContrller;

import org.junit.Test;

/**
 * Queries to the licence manager's web app when nothing listens on its port.
 */
public class LicenseUtilNoManagerTest {

    @Test
    public void queriesFallBackWhenTheManagerDoesNotAnswer() {
        assertEquals("-1", LcContrller.getLicenseItemValue("127.0.0.1", "A"));
        assertEquals("350000000", LicenseUtil.getSouthLicenseItemValue("127.0.0.1", "A"));
        assertTrue(LicenseUtil.getBusinessList().isEmpty());
    }
}
