/*
 * Stand-in for the licence manager's web app, a licence server that this project only calls. It
 * always refuses: every item is worth "0" and no business is bought. It serves HTTPS on port 8443
 * of this machine with the self-signed keystore stubs/lmapp.p12.
 */
package lmapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.log4j.Logger;

/**
 * The licence manager's web app, answering every query with a refusal.
 */
public final class LicenseManagerServer {
    private static final Logger logger = Logger.getLogger(LicenseManagerServer.class);

    private static final int PORT = 8443;

    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private LicenseManagerServer() {
    }

    /**
     * Starts the web app on port 8443 of this machine.
     *
     * @return the running server; stop(0) ends it
     * @throws IOException when the port or the keystore can't be had
     * @throws GeneralSecurityException when the keystore can't be read
     */
    public static HttpsServer start() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/lmapp.p12")) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/3/lmapp/getLicenseItemValue", refuse("0"));
        server.createContext("/3/south/lmapp/getLicenseItemValue", refuse("0"));
        server.createContext("/3/lmapp/getBusinessList", refuse(""));
        server.start();
        logger.info("licence manager stand-in listening on https://127.0.0.1:" + PORT);
        return server;
    }

    /**
     * Answers every POST with the given value inside the XML that the caller parses.
     */
    private static HttpHandler refuse(final String value) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                logger.info("refused " + exchange.getRequestURI() + " [" + form + "]");
                byte[] answer = ("<response><value>" + value + "</value></response>")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        };
    }

    /**
     * Runs the web app until the process is stopped.
     *
     * @param args not used
     * @throws Exception when it can't start
     */
    public static void main(String[] args) throws Exception {
        start();
    }
}
