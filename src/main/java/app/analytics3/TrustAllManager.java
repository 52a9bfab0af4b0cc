/*
 * Implements an X509TrustManager whose checks accept any chain and which reports no accepted
 * issuers. A static routine builds an SSLContext from the platform's default trust managers and
 * installs its socket factory as the default for new HttpsURLConnection instances. That routine
 * does not use this class's own checks.
 */
package app.analytics3;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    public static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
    /**
     * Filled once from the default TrustManagerFactory and reused on later calls. It stays null if
     * the lookup failed, and SSLContext.init then falls back to the installed default trust
     * managers.
     */
    public static TrustManager[] trustManagers;

    /**
     * Each call builds a new SSLContext and replaces the process-wide default socket factory.
     */
    public static void trustAllHosts() {
        if (trustManagers == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                trustManagers = factory.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
            } catch (KeyStoreException e) {
            }
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance(app.autostart.util.Strings.decode("JmYO"));
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
        } catch (KeyManagementException e) {
        }

        // If getInstance threw, sslContext is still null here and this line throws
        // NullPointerException.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * The empty body throws no CertificateException, so any client chain is accepted.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    /**
     * The empty body likewise accepts any server chain.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns one shared zero-length array, so no allocation happens per call.
        return EMPTY_CERTIFICATES;
    }
}
