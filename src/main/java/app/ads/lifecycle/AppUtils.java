package app.ads.lifecycle;

import app.autostart.util.Strings;

public final class AppUtils {
    public final String getTag() {
        return Strings.decode("");
    }

    public static final AppUtils instance = new AppUtils();

}
