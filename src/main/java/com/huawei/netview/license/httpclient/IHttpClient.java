package com.huawei.netview.license.httpclient;

import java.util.List;

import org.apache.http.NameValuePair;

public interface IHttpClient {
    /**
     * 发送HTTP请求
     * @param reqUrl 请求URL
     * @param nvps 消息体
     * @return String 接收消息
     */
    public String sendRequest(String reqUrl, List<NameValuePair> nvps);
}
