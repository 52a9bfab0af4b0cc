/*
 * Configures the shared cloud-config client. init first sets the client's key list from one
 * decoded string, then installs a config object. Each of that object's four URL getters builds its
 * address as a decoded prefix, then the paste manager's host name, then a decoded suffix.
 */
package app.boot;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.weldeza.bridge.paster.PasteManager;

import org.cloud.library.AbstractCloudConfig;

import app.cloud.config.CloudFacade;

import app.autostart.util.Strings;

public final class AppBootstrap {
    /**
     * Shared initializer instance; its init takes the application but only configures the global
     * cloud client.
     */
    public static final Initializer initializer = new Initializer();

    public final static class Initializer {
        public Initializer() {
        }

        public final void init(Application application) {
            CloudFacade.client.setKeys(new String[] {Strings.decode("")});

            // The anonymous config reads the host name on every getter call rather than once here,
            // so each URL reflects the paste manager's host at the moment the client asks for it.
            CloudFacade.client.setConfig(new AbstractCloudConfig() {
                 @Override
                 public String getLegacyConfigUrl() {
                     return Strings.decode("") + PasteManager.INSTANCE.getHostName() + Strings.decode("");
                 }

                 @Override
                 public String getSecondaryConfigUrl() {
                     return Strings.decode("") + PasteManager.INSTANCE.getHostName() + Strings.decode("");
                 }

                 @Override
                 public String getSecondaryLegacyConfigUrl() {
                     return Strings.decode("") + PasteManager.INSTANCE.getHostName() + Strings.decode("");
                 }

                 @Override
                 public String getConfigUrl() {
                     return Strings.decode("") + PasteManager.INSTANCE.getHostName() + Strings.decode("");
                 }

                 @Override
                 public List<String> getExtraUrls() {
                     // A fresh, empty list is returned on every call, so no extra URLs are
                     // offered.
                     return new ArrayList<>();
                 }

                 @Override
                 public boolean isDebugMode() {
                     // Debug mode is fixed off regardless of build.
                     return false;
                 }
             });
        }
    }
}
