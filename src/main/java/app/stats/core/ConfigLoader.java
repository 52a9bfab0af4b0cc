/*
 * Reads one integer setting from a named file once per process and hands it out through a lazily
 * built singleton.
 */
package app.stats.core;

import android.content.Context;

import java.nio.ByteBuffer;

import app.analytics.config.ConfigParser;
import app.device.NibbleCodec;
import app.util.file.FileUtils;

public class ConfigLoader {
    public static final String configFileName = NibbleCodec.decodeToString(new byte[]{});
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built loader.
     */
    public static volatile ConfigLoader instance;
    /**
     * Stays 0 when the file cannot be read.
     */
    public int configValue = 0;

    public ConfigLoader(Context context) {
        ByteBuffer buffer = FileUtils.readFile(context, configFileName);
        if (buffer != null) {
            configValue = ConfigParser.parse(buffer).getValue();
        }
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public static int getValue(Context context) {
        return getInstance(context).configValue;
    }
}
