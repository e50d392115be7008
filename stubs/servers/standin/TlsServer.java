package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Shared part of the stand-in servers: an HTTPS server (OkHttp's MockWebServer) on this machine's
 * port 443, with the certificate in src/test/resources/tls/server.p12, which names the portal's
 * hosts. The hosts file and trust store that the test JVM is given (pom.xml) point the app's
 * requests for those hosts here.
 */
public abstract class TlsServer extends Dispatcher implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();

    protected TlsServer() throws IOException {
        server.setDispatcher(this);
        server.useHttps(sslContext().getSocketFactory(), false);
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    /** How many requests reached this server. */
    public int requestCount() {
        return server.getRequestCount();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream("src/test/resources/tls/server.p12")) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
