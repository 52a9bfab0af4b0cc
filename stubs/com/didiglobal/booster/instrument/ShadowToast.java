package com.didiglobal.booster.instrument;

import android.widget.Toast;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public final class ShadowToast {
    private ShadowToast() {
    }

    public static void show(Toast toast) {
        // Calls show() directly; Booster's own shim first wraps the toast on Android 7.1 to catch
        // a bad window token.
        toast.show();
    }
}
