/*
 * Declares the operations of a license client (LC) manager: registering a user callback,
 * initialising static control settings either from a configuration file or from a supplied object,
 * registering the feature items to control, enabling the client and shutting it down. Every method
 * declares LicenseException, so callers must handle a failure from each step.
 */
package com.huawei.netview.license.manage;

import com.adaptivelm.license.callback.LicenseClientCallbacks;
import com.adaptivelm.license.client.LicClientStaticConfig;
import com.adaptivelm.license.client.LicClientStaticItemInfo;
import com.adaptivelm.license.common.LicenseException;

import java.util.List;

public interface LcManager {

    /**
     * 功能描述：客户端用于向LC注册回调函数
     *
     * @param clientCallback
     *            由用户继承出来的用户回调函数
     */
    public void registerCallback(LicenseClientCallbacks clientCallback) throws LicenseException;

    /**
     * 功能描述：初始化时，从配置文件中获取静态控制信息
     */
    public void init() throws LicenseException;

    /**
     * 功能描述：初始化时，使用传入的静态控制信息
     */
    public void init(LicClientStaticConfig cliInitConfig) throws LicenseException;

    /**
     * 功能描述：注册静态控制信息接口
     *
     * @param
     *            staticItemInfoList 需注册的特性项信息链表
     */
    public void registerClientStaticControlInfo(List<LicClientStaticItemInfo> staticItemInfoList)
            throws LicenseException;

    /**
     * 功能描述：LC使能
     */
    public void enable() throws LicenseException;

    /**
     * 功能描述：关闭LC
     */
    public void shutdown() throws LicenseException;
}
