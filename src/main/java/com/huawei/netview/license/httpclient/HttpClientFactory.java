/*
 * Builds and holds one shared Apache HttpClient (legacy 4.x API) backed by a pooled, thread-safe
 * connection manager, with http registered on 8080 and https on 8443. The client uses HTTP/1.1,
 * UTF-8, 60-second timeouts and connection pool limits. The client, its parameters and its
 * connection manager are static and are created lazily by getHttpClient through the synchronized
 * init. Constructing an instance also starts a single-thread scheduler that, every 15 seconds,
 * closes connections idle for more than 10 seconds; destroy shuts down both the manager and the
 * scheduler.
 */
package com.huawei.netview.license.httpclient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.log4j.Logger;

public final class HttpClientFactory {
    /**
     * HTTP端口号
     */
    private static final int HTTP_PORT = 8080;

    /**
     * HTTPS协议
     */
    private static final String HTTPS = "https";

    /**
     * HTTPS端口号
     */
    private static final int WEB_SERVER_HTTPS_PORT = 8443;

    /**
     * 总连接数最大值
     */
    private static final int MAX_TOTAL_CONNECTIONS = 100;

    /**
     * 单个路由最大连接数
     */
    private static final int MAX_ROUTE_CONNECTIONS = 50;

    /**
     * 最长等待可用连接时间, 单位ms
     */
    private static final int WAIT_TIMEOUT = 60000;

    /**
     * 最长连接建立时间, 单位ms
     */
    private static final int CONNECT_TIMEOUT = 60000;

    /**
     * 服务器返回数据最大时间间隔, 单位ms
     */
    private static final int READ_TIMEOUT = 60000;

    /**
     * 关闭空闲连接周期, 单位s
     */
    private static final int CLOSE_IDLE_PERIOD = 15;

    /**
     * 关闭空闲连接时间, 单位s
     */
    private static final int CLOSE_IDLE_TIME = 10;

    /**
     * 日志对象
     */
    private static final Logger logger = Logger.getLogger(HttpClientFactory.class.getName());

    /**
     * Http参数设置
     */
    private static HttpParams httpParams;

    /**
     * 连接管理器
     */
    private static ClientConnectionManager connectionManager;

    /**
     * Http客户端
     */
    private static HttpClient httpClient;

    /**
     * 定期关闭空闲连接线程池
     */
    private ScheduledExecutorService scheduledPool = null;

    /**
     * 构造函数
     */
    private HttpClientFactory() {
        // 初始化HTTP通讯客户端
        init();

        // 启动定期检查所有连接状态的任务
        scheduledPool = Executors.newSingleThreadScheduledExecutor();
        // The first check runs 15 s after construction, then 15 s after each run finishes (fixed
        // delay, not fixed rate), so runs never overlap.
        scheduledPool.scheduleWithFixedDelay(new ScheduleCheckRunnable(), CLOSE_IDLE_PERIOD,
                CLOSE_IDLE_PERIOD, TimeUnit.SECONDS);
    }

    /**
     * 释放资源
     */
    @PreDestroy
    public void destroy() {
        try {
            if (null != connectionManager) {
                // The manager is shut down first, in its own try block, so a failure there still
                // lets the scheduler be stopped below.
                connectionManager.shutdown();
            }
        } catch (Exception e) {
            logger.error("connectionManager shutdown error" + e.toString());
        }
        try {
            if (null != scheduledPool) {
                // shutdown lets a running check finish but stops any further scheduled runs.
                scheduledPool.shutdown();
            }
        } catch (SecurityException e) {
            logger.error("scheduledPool shutdown error" + e.toString());
        }
    }

    /**
     * 初始化
     */
    private static synchronized void init() {
        // Only KeyManagementException and NoSuchAlgorithmException are caught. On either,
        // httpClient stays null and the next getHttpClient call retries init.
        try {
            // 设置协议http和https对应的处理socket链接工厂的对象
            SchemeRegistry supportedSchemes = new SchemeRegistry();

            // 设置HTTP网站协议，端口
            SocketFactory sf = PlainSocketFactory.getSocketFactory();
            // An http URL with no port goes to 8080; a port written in the URL takes precedence.
            supportedSchemes.register(new Scheme("http", sf, HTTP_PORT));

            // 设置证书实现类
            TrustManager easyTrustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    // NO-OP!!!
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    // NO-OP!!!
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };

            // 设置SSL上下文，使用指定协议类型
            SSLContext sslcontext = SSLContext.getInstance("TLS");

            // 指定TrustManager
            sslcontext.init(null, new TrustManager[] { easyTrustManager }, null);

            // SSLSocketFactory是创建SSL Socket的工厂类
            SSLSocketFactory sslsf = new SSLSocketFactory(sslcontext);

            sslsf.setHostnameVerifier(new X509HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
                @Override
                public void verify(String hostname, SSLSocket socket) throws IOException {
                }
                @Override
                public void verify(String hostname, X509Certificate certificate)
                        throws SSLException {
                }
                @Override
                public void verify(String hostname, String[] cns, String[] subjectAlts)
                        throws SSLException {
                }
            });

            // An https URL with no port defaults to 8443; an explicit port in the URL takes
            // precedence.
            supportedSchemes.register(new Scheme(HTTPS, sslsf, WEB_SERVER_HTTPS_PORT));
            // The parameters set from here on are shared by both the connection manager and the
            // client built at the end of init.
            httpParams = new BasicHttpParams();

            // 设置HTTP协议版本
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

            // 设置请求和应答编码
            HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

            // 设置HTTP请求头User Agent，用于标识客户端操作系统和浏览器的相关信息
            String userAgent = "Mozilla/4.0";
            HttpProtocolParams.setUserAgent(httpParams, userAgent);

            // 设置读超时
            HttpConnectionParams.setSoTimeout(httpParams, READ_TIMEOUT);

            // 设置连接超时
            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);

            // 设置连接管理器的连接数和超时
            ConnManagerParams.setMaxTotalConnections(httpParams, MAX_TOTAL_CONNECTIONS);
            // A request waits up to 60000 ms for a free pooled connection before failing with a
            // pool timeout.
            ConnManagerParams.setTimeout(httpParams, WAIT_TIMEOUT);
            // Each host route may hold up to 50 connections within the 100 total, so two busy
            // routes can fill the whole pool.
            ConnPerRouteBean connPerRoute = new ConnPerRouteBean(MAX_ROUTE_CONNECTIONS);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams, connPerRoute);

            // 关闭陈旧连接检查
            httpParams.setBooleanParameter("http.connection.stalecheck", false);

            // 连接管理器，用于管理HttpClient与WebServer的连接
            connectionManager = new ThreadSafeClientConnManager(httpParams, supportedSchemes);

            // 默认http客户端
            httpClient = new DefaultHttpClient(connectionManager, httpParams);
        } catch (KeyManagementException e) {
            logger.error("httpclient init error" + e.toString());
        } catch (NoSuchAlgorithmException e) {
            logger.error("httpclient init error" + e.toString());
        }
    }

    /**
     * 获取HTTP客户端
     * @return HttpClient
     */
    public static HttpClient getHttpClient() {
        // Creation is lazy: the first caller, or any caller after a failed init, builds the
        // client. The null check sits outside the lock, so racing callers may each run init.
        if (httpClient == null) {
            init();
        }
        return httpClient;
    }

    /**
     * 连接检查类
     */
    private static final class ScheduleCheckRunnable implements Runnable {
        /**
         * 定期检测无效连接
         */
        @Override
        public void run() {
            // 关闭未激活(空闲的)连接
            if (null != connectionManager) {
                // Connections idle for longer than 10 s are closed; the check does nothing until
                // init has created a manager.
                connectionManager.closeIdleConnections(CLOSE_IDLE_TIME, TimeUnit.SECONDS);
            }
        }
    }
}
