package app.feature.core.home;

import app.feature.core.prefs.Preferences;
import app.autostart.util.Strings;
import support.runtime.jvm.Marker;

public final class CloseUtils {

    public static final Actions actions;

    static {
        Strings.get("");
        actions = new Actions(null);
    }

    public static final class Actions {
        public Actions() {
        }

        public final void refreshDefault() {
            Preferences.store.putBoolean(Strings.get(""), true);
        }

        public Actions(Marker marker) {
            this();
        }

        public final boolean isEnabled() {
            return Preferences.store.getBoolean(Strings.get(""), false);
        }

        public final void refresh(boolean z) {
            Preferences.store.putBoolean(Strings.get(""), z);
        }
    }
}
