/*
 * Holds the encoded byte array that AdManager decodes with NibbleCodec into the preference key for
 * the stored channel.
 */
package ads.config;

import app.autostart.util.Strings;

/**
 * 编码后的偏好键名字节，由 NibbleCodec 解码后使用。
 */
public final class Keys {

    public static final byte[] keyBytes;

    static {
        // 解码结果未被使用
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        keyBytes = new byte[]{
                69, -11, -44, 84, 68, -108, 20
        };
    }


    public static byte[] getKeyBytes() {
        // The array itself is returned, not a copy.
        return keyBytes
                ;
    }
}
