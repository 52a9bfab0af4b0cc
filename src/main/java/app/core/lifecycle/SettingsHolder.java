/*
 * Reads and writes one boolean flag in MmkvStore, shared through a single static holder. getFlag
 * returns false until setFlag has stored a value, and both throw if MmkvStore.instance.init has
 * not run yet.
 */
package app.core.lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;

public final class SettingsHolder {
    public static final AgreementFlag instance = new AgreementFlag(null);

    public static final class AgreementFlag {
        public AgreementFlag() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public AgreementFlag(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getFlag() {
            return MmkvStore.instance.getBoolean(Strings.decode(""), false);
        }

        public final void setFlag(boolean value) {
            MmkvStore.instance.putBoolean(Strings.decode(""), value);
        }
    }
}
