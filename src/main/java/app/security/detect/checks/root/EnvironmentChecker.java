/*
 * Reports an emulator-like build from android.os.Build fields.
 */
package app.security.detect.checks.root;

import android.content.Context;
import android.os.Build;

/** An emulator shows in its build: generic fingerprints, emulator hardware, SDK models. */
public class EnvironmentChecker {
    public EnvironmentChecker(Context context) {
    }

    public boolean isEnvironmentSuspicious() {
        // Any one match is enough, so HARDWARE equal to ranchu alone gives true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.startsWith("sdk");
    }
}
