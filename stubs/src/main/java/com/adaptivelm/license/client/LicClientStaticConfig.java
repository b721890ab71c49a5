/*
 * Stand-in for the licence client (LC) library, which no registry serves: the settings that
 * LicenseClientConfig.init takes.
 */
package com.adaptivelm.license.client;

/**
 * Settings of the licence client. As the constructor leaves it, it names no licence manager.
 */
public class LicClientStaticConfig {
    private long itemCount;
    private int clientPort;
    private long deviceId;
    private long managerId;
    private String managerIp;
    private int managerPort;
    private long maxOperatorNum;
    private long rprtSynchInterval;
    private String clientIp;

    /**
     * @return how many items may be registered
     */
    public long getItemCount() {
        return itemCount;
    }

    /**
     * @param itemCount how many items may be registered
     */
    public void setItemCount(long itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * @param clientPort port the client listens on
     */
    public void setClientPort(int clientPort) {
        this.clientPort = clientPort;
    }

    /**
     * @param deviceId id of this device
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param managerId id of the licence manager
     */
    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    /**
     * @return address of the licence manager
     */
    public String getManagerIp() {
        return managerIp;
    }

    /**
     * @param managerIp address of the licence manager
     */
    public void setManagerIp(String managerIp) {
        this.managerIp = managerIp;
    }

    /**
     * @return port of the licence manager
     */
    public int getManagerPort() {
        return managerPort;
    }

    /**
     * @param managerPort port of the licence manager
     */
    public void setManagerPort(int managerPort) {
        this.managerPort = managerPort;
    }

    /**
     * @param maxOperatorNum most operators in a control item
     */
    public void setMaxOperatorNum(long maxOperatorNum) {
        this.maxOperatorNum = maxOperatorNum;
    }

    /**
     * @param rprtSynchInterval interval of the state reports to the licence manager
     */
    public void setRprtSynchInterval(long rprtSynchInterval) {
        this.rprtSynchInterval = rprtSynchInterval;
    }

    /**
     * @param clientIp address the client listens on
     */
    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
