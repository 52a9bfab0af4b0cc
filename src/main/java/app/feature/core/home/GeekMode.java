package app.feature.core.home;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeekMode {

    public static final Actions actions;

    static {
        Strings.get("");
        actions = new Actions(null);
    }

    public static void setGeekEnabled(boolean enabled) {
        actions.refresh(enabled);
    }

    public static final class Actions {
        public Actions() {
        }

        public final void refreshDefault() {
            MmkvStore.instance.putBoolean(Strings.get(""), true);
        }

        public Actions(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isEnabled() {
            return MmkvStore.instance.getBoolean(Strings.get(""), false);
        }

        public final void refresh(boolean enabled) {
            MmkvStore.instance.putBoolean(Strings.get(""), enabled);
        }
    }
}
