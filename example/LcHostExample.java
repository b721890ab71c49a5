/*
 * Example that plays the host (the network management system): it starts the licence client from
 * LcConfig.properties, asks the licence manager for item values and the bought businesses, and
 * stops the client. Run it against the licence manager stand-in (see README.md).
 */
import com.adaptivelm.license.client.LicClientStaticItemInfo;
import com.huawei.license.config.StaticLCInfo;
import com.huawei.netview.license.LicenseUtil;
import com.huawei.netview.license.callback.LCAppCallback;
import com.huawei.netview.license.controller.LcContrller;

import java.util.Arrays;
import java.util.List;

/**
 * The host's part, start to end.
 */
public final class LcHostExample {
    private LcHostExample() {
    }

    /**
     * @param args not used
     */
    public static void main(String[] args) {
        List<LicClientStaticItemInfo> items = Arrays.asList(
                new LicClientStaticItemInfo("LNM001", "100"),
                new LicClientStaticItemInfo("LNM002", "50"));
        LcContrller.lcStart(items, new LCAppCallback());

        System.out.println("north value of LNM001: " + LcContrller.getLicenseItemValue("127.0.0.1", "LNM001"));
        System.out.println("south value of LNM002: " + LicenseUtil.getSouthLicenseItemValue("127.0.0.1", "LNM002"));
        StaticLCInfo.setBusinessList(LicenseUtil.getBusinessList());
        System.out.println("bought businesses: " + StaticLCInfo.getBusinessList());

        LcContrller.lcStop();
    }
}
