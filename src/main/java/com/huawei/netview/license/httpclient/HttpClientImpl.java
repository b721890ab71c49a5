/*
 * Implements IHttpClient by POSTing UTF-8 form-encoded parameters through the shared client from
 * HttpClientFactory and returning the response body as a string. A non-200 status, a protocol or
 * I/O error, or an unavailable client all produce an empty string, which the license queries treat
 * as no answer.
 */
package com.huawei.netview.license.httpclient;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class HttpClientImpl implements IHttpClient {
    // http请求应答成功
    public static final int HTTP_RESPONSE_SUCCESS = 200;
    // 日志对象
    private static final Logger logger = Logger.getLogger(HttpClientImpl.class);

    @Override
    public String sendRequest(String reqUrl, List<NameValuePair> nvps) {
        // The empty default is also what is returned when getHttpClient yields null and no request
        // is sent.
        String message = "";
        logger.info("HTTP Request URL: " + reqUrl);
        HttpPost httpPost = new HttpPost(reqUrl);
        try {
            // 设置Header属性
            httpPost.setHeader("Content-Type", "text/html;charset=UTF-8");
            // 设置消息体
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            // getHttpClient may retry init here, so this null check covers a failed TLS setup.
            if (null != HttpClientFactory.getHttpClient()) {
                HttpResponse response = HttpClientFactory.getHttpClient().execute(httpPost);
                int resultCode = response.getStatusLine().getStatusCode();
                if (HTTP_RESPONSE_SUCCESS == resultCode) {
                    HttpEntity httpEntity = response.getEntity();
                    // Reading the body fully consumes the entity; EntityUtils uses the entity's
                    // charset and falls back to ISO-8859-1 when the reply declares none.
                    message = EntityUtils.toString(httpEntity);
                    logger.info("Receive message: " + message);
                } else {
                    logger.error(" Connect to security app failure! The result code is "
                            + resultCode);
                    message = "";
                }
            }
        } catch (ClientProtocolException ec) {
            logger.error(" Send http request failure! " + ec.toString());
            message = "";
        } catch (IOException ei) {
            logger.error(" Send http request failure! " + ei.toString());
            message = "";
        } finally {
            // Aborting in finally releases any connection the request still holds, for example
            // after a non-200 reply whose body was never read.
            if (null != httpPost && !httpPost.isAborted()) {
                httpPost.abort();
            }
        }
        return message;
    }
}
