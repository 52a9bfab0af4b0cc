package app.device.base.tagging;

import app.device.NibbleCodec;

public final class AppUtils {

    public static final String NAME = NibbleCodec.decodeToString(new byte[]{});

    static {
        NibbleCodec.decodeToString(new byte[]{});
    }
}
