/*
 * Looks up this package's signatures through the context from sdk.env.core.AppContextHolder and
 * hashes the first one with MessageDigester. The resulting bytes are kept in a public static
 * field, which getSignature fills on its first successful call.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import sdk.env.core.AppContextHolder;
import app.autostart.util.Strings;

public class SignatureProvider {

    public static byte[] signatureBytes;

    static {
        Strings.decode("");
        Strings.decode("");
    }

    // digest of the app's first signing certificate, computed once
    public static byte[] getSignature() {
        // A failed lookup or a null digest leaves the field null, so the next call tries again;
        // without locking, concurrent first calls may each compute it.
        if (signatureBytes == null) {
            try {
                Context context = AppContextHolder.getContext();
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // An empty signatures array throws here, and the catch swallows it, so the method
                // returns null.
                byte[] signature = info.signatures[0].toByteArray();
                signatureBytes = MessageDigester.digest(Strings.decode(""), signature);
            } catch (Exception ignored) {
            }
        }
        return signatureBytes;
    }

}
