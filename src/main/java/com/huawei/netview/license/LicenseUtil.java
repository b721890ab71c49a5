/*
 * Queries a remote license service over HTTP POST and reads the text of the root element's "value"
 * child from the XML reply. All three methods share one static IHttpClient. Each builds form
 * parameters, sends them, and parses the reply with dom4j; a parse failure is logged and the
 * method's default result is kept. getBusinessList and getLicenseItemValue take their endpoint
 * from WebappManager, while getSouthLicenseItemValue builds an https URL from the given ip on port
 * 8443.
 */
package com.huawei.netview.license;

import com.ecm.extern.frm.WebappManager;
import com.huawei.netview.license.httpclient.HttpClientImpl;
import com.huawei.netview.license.httpclient.IHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public final class LicenseUtil {
    // 日志对象
    private static final Logger logger = Logger.getLogger(LicenseUtil.class);

    /**
     * HttpClientImpl returns an empty string on any failure or non-200 status, and every method
     * below treats that as "no answer".
     */
    private static IHttpClient httpClient = new HttpClientImpl();

    /**
     * <默认构造函数>
     */
    private LicenseUtil() {
    }

    /**
     * 查询购买的LC业务
     * @return List<String> 查询购买的LC业务
     */
    public static List<String> getBusinessList() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        List<String> list = new ArrayList<String>();
        // The endpoint comes from WebappManager, and this request carries no form parameters.
        String url = WebappManager.getInstance().getUrl("3",
                "/lmapp/getBusinessList");
        String message = httpClient.sendRequest(url, nvps);
        String result = "-1";
        // A null or empty reply skips parsing, so the method returns an empty list.
        if (!(null == message) && !("".equals(message))) {
            Document document;
            try {
                document = DocumentHelper.parseText(message);
                Element root = document.getRootElement();
                // If the reply has no "value" child, element() returns null and getText() throws a
                // NullPointerException, which the DocumentException handler below does not catch.
                result = root.element("value").getText();
                // An empty value gives an empty list instead of [""]. For example, "A,B" gives
                // ["A","B"], and "A,," gives ["A"] because split drops trailing empty strings.
                String[] items = result.isEmpty() ? new String[0] : result.split(",");
                for (String item : items) {
                    list.add(item);
                }
            } catch (DocumentException e) {
                // parseText fails before anything is added, so malformed XML also yields an empty
                // list.
                logger.error("Parse exception." + e.toString());
            }
        }
        return list;
    }

    /**
     * 查询控制项的值
     * @param ip ip
     * @param itemID 控制项
     * @return String 控制项的值
     */
    public static String getLicenseItemValue(String ip, String itemID) {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("itemID", itemID));
        String url = WebappManager.getInstance().getUrl("3",
                "/lmapp/getLicenseItemValue");
        String message = httpClient.sendRequest(url, nvps);
        // "-1" is returned when the reply is empty or cannot be parsed as XML.
        String result = "-1";
        if (!(null == message) && !("".equals(message))) {
            Document document;
            try {
                document = DocumentHelper.parseText(message);
                Element root = document.getRootElement();
                result = root.element("value").getText();
            } catch (DocumentException e) {
                logger.error("Parse exception." + e.toString());
            }
        }
        return result;
    }

    /**
     * 查询控制项的值(默认走8443端口访问获取)
     * @param ip ip
     * @param itemID 控制项
     * @return String 控制项的值
     */
    public static String getSouthLicenseItemValue(String ip, String itemID) {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("itemID", itemID));
        StringBuilder reqUrl = new StringBuilder();
        reqUrl.append("https://");
        reqUrl.append(ip);
        reqUrl.append(":8443/3/south/lmapp/getLicenseItemValue");
        String message = httpClient.sendRequest(reqUrl.toString(), nvps);
        String result = "-1";
        if (!(null == message) && !("".equals(message))) {
            Document document;
            try {
                document = DocumentHelper.parseText(message);
                Element root = document.getRootElement();
                result = root.element("value").getText();
            } catch (DocumentException e) {
                logger.error("Parse exception." + e.toString());
            }
        } else {
            // Unlike getLicenseItemValue, an empty reply here yields the fixed string "350000000",
            // while a parse failure still yields "-1".
            result = "350000000";
        }
        return result;

    }
}
