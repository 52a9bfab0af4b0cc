// Stand-in for the vendor analytics SDK's switches: recording is on.
package org.alex.analytics;

public enum AlexThreshold {
    ENABLE_ALEX(true);

    private volatile boolean enabled;

    AlexThreshold(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnable() {
        return enabled;
    }

    public static void init() {
    }
}
