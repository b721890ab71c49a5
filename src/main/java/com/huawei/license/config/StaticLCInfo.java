package com.huawei.license.config;

import java.util.List;
import java.util.Map;

public class StaticLCInfo {
    private static Map<String, String> controlItemMap = null;
    private static Map<String, String> functionItemMap = null;
    private static List<String> businessList = null;

    /**
     * 获取控制项数据
     * @return the controlItemMap
     */
    public static Map<String, String> getControlItemMap() {
        return controlItemMap;
    }

    /**
     * 设置控制项数据
     * @param controlItemMap the controlItemMap to set
     */
    public static void setControlItemMap(Map<String, String> controlItemMap) {
        StaticLCInfo.controlItemMap = controlItemMap;
    }

    /**
     * 获取功能项数据
     * @return the functionItemMap
     */
    public static Map<String, String> getFunctionItemMap() {
        return functionItemMap;
    }

    /**
     * 设置功能项数据
     * @param functionItemMap the functionItemMap to set
     */
    public static void setFunctionItemMap(Map<String, String> functionItemMap) {
        StaticLCInfo.functionItemMap = functionItemMap;
    }

    /**
     * 获取LC业务列表
     * @return the businessList
     */
    public static List<String> getBusinessList() {
        return businessList;
    }

    /**
     * 设置LC业务列表
     * @param businessList the businessList to set
     */
    public static void setBusinessList(List<String> businessList) {
        StaticLCInfo.businessList = businessList;
    }
}
