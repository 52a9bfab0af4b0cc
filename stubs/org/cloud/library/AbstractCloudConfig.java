package org.cloud.library;

import java.util.List;

/** Stand-in for the cloud-config SDK's configuration base: the app names its config server's URLs here. */
public abstract class AbstractCloudConfig {
    public enum AuthMode { NONE_MODE, AUTH_MODE }

    public abstract String ааар();

    public abstract String амикоки();

    public abstract String мтоазта();

    public abstract String лши();

    public abstract List<String> тииозм();

    public abstract boolean змсс();

    public String шошзз() {
        return null;
    }

    public String Жш() {
        return null;
    }

    public AuthMode getAuthMode() {
        return AuthMode.NONE_MODE;
    }
}
