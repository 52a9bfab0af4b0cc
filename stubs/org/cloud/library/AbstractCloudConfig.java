package org.cloud.library;

import java.util.List;

/** Stand-in for the cloud-config SDK's configuration base: the app names its config server's URLs here. */
public abstract class AbstractCloudConfig {
    public enum AuthMode { NONE_MODE, AUTH_MODE }

    public abstract String getLegacyConfigUrl();

    public abstract String getSecondaryConfigUrl();

    public abstract String getSecondaryLegacyConfigUrl();

    public abstract String getConfigUrl();

    public abstract List<String> getExtraUrls();

    public abstract boolean isDebugMode();

    public String getPreferredConfigUrl() {
        return null;
    }

    public String getPreferredLegacyConfigUrl() {
        return null;
    }

    public AuthMode getAuthMode() {
        return AuthMode.NONE_MODE;
    }
}
