package app.device.base;

/**
 * Smallest compiling form (the device area owns it): nothing stored, so the default is read.
 */
public final class DeviceIds {
    public static final String DEVICE_KEY = "device_ids";

    public static int getCachedState() {
        return 0;
    }

    public static String readPref(String key, String def) {
        return def;
    }
}
