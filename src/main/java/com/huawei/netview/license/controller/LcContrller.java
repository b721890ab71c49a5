/*
 * Static entry point that starts and stops one shared LcManagerImpl and forwards item-value
 * queries to LicenseUtil. Both lcStart overloads run init, callback registration, static
 * control-item registration and enable, in that order; they differ only in whether init receives a
 * config. A LicenseException from any step skips the remaining steps and is logged but not
 * rethrown, so callers get no signal that start or stop failed.
 */
package com.huawei.netview.license.controller;

import com.adaptivelm.license.callback.LicenseClientCallbacks;
import com.adaptivelm.license.client.LicClientStaticConfig;
import com.adaptivelm.license.client.LicClientStaticItemInfo;
import com.adaptivelm.license.common.LicenseException;
import com.huawei.netview.license.LicenseUtil;
import com.huawei.netview.license.manage.LcManagerImpl;

import java.util.List;

import org.apache.log4j.Logger;

public final class LcContrller {
    // 日志对象
    private static final Logger logger = Logger.getLogger(LcContrller.class);

    // LC的控制对象
    private static LcManagerImpl lcManager = new LcManagerImpl();

    /**
     * <默认构造函数>
     */
    private LcContrller() {
    }

    /**
     * 北向接口
     * 根据订阅项和配置信息启动LC.
     * @param staticItemInfoList 订阅项
     * @param clientCallback 使用一个实现了LicenseClientCallbacks接口的类对象的引用,用来获取NetView的订阅项信息和License刷新信息
     */
    public static void lcStart(List<LicClientStaticItemInfo> staticItemInfoList,
            LicenseClientCallbacks clientCallback) {
        try {
            // If init throws, neither registration nor enable runs.
            lcManager.init();

            lcManager.registerCallback(clientCallback);

            lcManager.registerClientStaticControlInfo(staticItemInfoList);

            // enable is reached only after both registrations have succeeded.
            lcManager.enable();
        } catch (LicenseException e) {

            logger.error("[License_LC] LcContrller lcStart() error!" + e.toString());
        }
    }

    /**
     * 北向接口
     * 根据订阅项和配置信息启动LC.
     * @param staticItemInfoList 订阅项
     * @param cliInitConfig LC配置信息
     * @param clientCallback 使用一个实现了LicenseClientCallbacks接口的类对象的引用,用来获取NetView的订阅项信息和License刷新信息
     */
    public static void lcStart(List<LicClientStaticItemInfo> staticItemInfoList,
            LicClientStaticConfig cliInitConfig, LicenseClientCallbacks clientCallback) {
        try {
            // Same sequence as the other overload, except init receives the caller's
            // configuration.
            lcManager.init(cliInitConfig);

            lcManager.registerCallback(clientCallback);

            lcManager.registerClientStaticControlInfo(staticItemInfoList);

            lcManager.enable();
        } catch (LicenseException e) {

            logger.error("[License_LC] LcContrller lcStart() error!" + e.toString());
        }
    }

    public static void lcStop() {
        try {
            // Shutdown errors are logged and swallowed, the same way as in lcStart.
            lcManager.shutdown();
        } catch (LicenseException e) {
            logger.error("[License_LC] LcContrller lcStop() error!" + e.toString());
        }

    }

    /**
     * 查询控制项的值
     * @param ip ip
     * @param itemID 控制项
     * @return String 控制项的值
     */
    public static String getLicenseItemValue(String ip, String itemID) {
        // Pure delegation; ip and itemID are passed through unchanged.
        return LicenseUtil.getLicenseItemValue(ip, itemID);
    }

}
