/*
 * Implements LcManager by forwarding each call to the LicenseClientConfig instance fetched once in
 * the constructor, so every method of one LcManagerImpl acts on that same object. The no-argument
 * init is the only method with logic of its own: it reads nine LC.LcInitConfig keys from
 * LcConfig.properties into a new LicClientStaticConfig, logs each value at debug level, and passes
 * the result on. This class checks no call order itself; each method forwards whatever was called
 * before it.
 */
package com.huawei.netview.license.manage;

import com.adaptivelm.license.callback.LicenseClientCallbacks;
import com.adaptivelm.license.client.LicClientStaticConfig;
import com.adaptivelm.license.client.LicClientStaticItemInfo;
import com.adaptivelm.license.client.LicenseClientConfig;
import com.adaptivelm.license.common.LicenseException;

import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.Logger;

public class LcManagerImpl implements LcManager {
    private static final Logger logger = Logger.getLogger(LcManagerImpl.class);
    /**
     * Assigned only in the constructor and read by every method.
     */
    private LicenseClientConfig clientConfig;

    public LcManagerImpl() {
        clientConfig = LicenseClientConfig.getInstance();
    }

    @Override
    public void registerCallback(LicenseClientCallbacks clientCallback) throws LicenseException {
        clientConfig.registerCallback(clientCallback);
    }

    @Override
    public void init() throws LicenseException {
        LicClientStaticConfig cliInitConfig = new LicClientStaticConfig();
        try {
        	// Commons Configuration locates and loads the named file here; if loading fails it
        	// throws ConfigurationException, which skips every read and setter up to the catch
        	// block.
        	PropertiesConfiguration configuration = new PropertiesConfiguration("LcConfig.properties");
        	
        	/* 得到证书控制项总数 */
            long itemCount = configuration.getLong("LC.LcInitConfig.itemCount");

            /* 获得LC配置的监听端口 */
            int clientPort = configuration.getInt("LC.LcInitConfig.clientPort");

            /* 获得设备标识ID */
            long deviceId = configuration.getLong("LC.LcInitConfig.deviceId");

            /* 获得LC.LcInitConfig.managerId */
            long managerId = configuration.getLong("LC.LcInitConfig.managerId");

            /* 获得LC配置的LM侧监听IP */
            String managerIp = configuration.getString("LC.LcInitConfig.managerIp");

            /* 获得LC配置的LM侧监听端口 */
            int managerPort = configuration.getInt("LC.LcInitConfig.managerPort");

            /* 证书控制项中最大操作符个数 */
            long maxOperatorNum = configuration.getLong("LC.LcInitConfig.maxOperatorNum");

            /* 主动上报状态和LM侧同步间隔 */
            long rprtSynchInterval = configuration.getLong("LC.LcInitConfig.rprtSynchInterval");

            /* LC配置监听IP */
            String clientIP = configuration.getString("LC.LcInitConfig.clientIP");
            
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.itemCount=" + itemCount);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.clientPort=" + clientPort);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.deviceId=" + deviceId);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.managerId=" + managerId);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.managerIp=" + managerIp);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.managerPort=" + managerPort);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.maxOperatorNum=" + maxOperatorNum);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.rprtSynchInterval=" + rprtSynchInterval);
            logger.debug("[License_LC] LC get LcInitConfig.properties content : LC.LcInitConfig.clientIP=" + clientIP);

            // The setters run only after all nine reads succeed. A missing numeric key makes
            // getLong or getInt throw NoSuchElementException, and a non-numeric value throws
            // ConversionException; both are unchecked, so they leave init without reaching
            // clientConfig.init. A missing managerIp or clientIP key reads as null and is passed
            // on as null.
            cliInitConfig.setItemCount(itemCount);
            cliInitConfig.setClientPort(clientPort);
            cliInitConfig.setDeviceId(deviceId);
            cliInitConfig.setManagerId(managerId);
            cliInitConfig.setManagerIp(managerIp);
            cliInitConfig.setManagerPort(managerPort);
            cliInitConfig.setMaxOperatorNum(maxOperatorNum);
            cliInitConfig.setRprtSynchInterval(rprtSynchInterval);
            cliInitConfig.setClientIp(clientIP);
        } catch (ConfigurationException e) {
        	// Only load failures reach this block. The error is logged and execution continues, so
        	// clientConfig.init below receives cliInitConfig exactly as its no-argument
        	// constructor built it.
        	logger.error("[License_LC] LC get LcInitConfig.properties content fail!" + e.toString());
		}

        // This call runs on both the success path and the load-failure path; any LicenseException
        // it throws goes to the caller unchanged.
        clientConfig.init(cliInitConfig);
    }

    @Override
    public void init(LicClientStaticConfig cliInitConfig) throws LicenseException {
        // Bypasses the properties file; the caller's object is passed as is, with no logging or
        // checks.
        clientConfig.init(cliInitConfig);
    }

    @Override
    public void registerClientStaticControlInfo(List<LicClientStaticItemInfo> staticItemInfoList)
            throws LicenseException {

        clientConfig.registerStaticControlInfo(staticItemInfoList);
    }

    @Override
    public void enable() throws LicenseException {
        logger.info("[License_LC] LC starting...");
        // If enable throws, the exception propagates and "LC started" is never logged, so a start
        // line with no matching end in the log marks a failed enable.
        clientConfig.enable();
        logger.info("[License_LC] LC started");
    }

    @Override
    public void shutdown() throws LicenseException {
        logger.info("[License_LC] LC shutdown start");
        // As with enable, a failure here leaves "shutdown start" in the log without its matching
        // end line.
        clientConfig.shutdown();
        logger.info("[License_LC] LC shutdown end");
    }
}
