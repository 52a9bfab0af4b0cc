/*
 * Opens a settings screen for the current app, chosen by the device manufacturer.
 * openManufacturerSettings matches Build.MANUFACTURER against seven names by hash and then by
 * string equality, and calls one opener per name. An unmatched or null manufacturer goes to
 * openFallbackSettings. Each opener builds an intent carrying the package name as an extra and
 * starts it; if that throws, it falls back to openAppDetails, which swallows its own failure.
 * openFallbackSettings picks its intent by SDK level and has no catch.
 */
package app.autostart.settings.vendor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;

public final class VendorSettings {
    /**
     * Stateless singleton: every method takes the activity it starts from.
     */
    public static final VendorSettings INSTANCE = new VendorSettings();

    /**
     * Starts one fixed component with FLAG_ACTIVITY_NEW_TASK and the package-name extra. If
     * startActivity throws, for example ActivityNotFoundException when the component is absent,
     * the user is sent to openAppDetails instead.
     */
    public final void openSettingsForManufacturerHash2582855(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Strings.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Unlike the openers with an empty intent, this one names an action and adds no
     * FLAG_ACTIVITY_NEW_TASK. Starting from an Activity does not need that flag.
     */
    public final void openSettingsForManufacturerHashMinus1675632421(Activity activity) {
        try {
            Intent intent = new Intent(Strings.decode(""));
            intent.putExtra(Strings.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Same shape as openSettingsForManufacturerHash2582855, with its own component and extra
     * names.
     */
    public final void openSettingsForManufacturerHash2432928(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Strings.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Launches by action and category alone, with no component, so the system resolves the target.
     * If nothing resolves, startActivity throws and openAppDetails is used.
     */
    public final void openSettingsForManufacturerHash74224812(Activity activity) {
        try {
            Intent intent = new Intent(Strings.decode(""));
            intent.addCategory(Strings.decode(""));
            intent.putExtra(Strings.decode(""), activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    public final void openSettingsForManufacturerHash2141820391(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reads the package name from ApplicationInfo instead of getPackageName; both name
            // this app's package.
            intent.putExtra(Strings.decode(""), activity.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    public final void openSettingsForManufacturerHash2427(Activity activity) {
        // The only opener that checks its argument. The check throws before the try, so a null
        // activity is not redirected to openAppDetails.
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        try {
            Intent intent = new Intent(Strings.decode(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Strings.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * The model name picks one of two intents. Call the three substrings tested in order A, B and
     * C. The first intent, which sets an action, is used when the model does not contain C and
     * either lacks A or contains both A and B. Every other model gets the second intent, which
     * carries an extra string value. For example, a model containing A but not B skips the C test
     * and takes the second intent.
     */
    public final void openSettingsForManufacturerHash3620012(Activity activity) {
        String str = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(str, Strings.decode(""));
        // The first model test only decides whether the third one is made at all.
        boolean checkThirdModel = true;
        // The false argument makes these substring tests case-sensitive.
        if (StringsKt.contains(str, Strings.decode(""), false)) {
            String str2 = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str2, Strings.decode(""));
            checkThirdModel = StringsKt.contains(str2, Strings.decode(""), false);
        }
        try {
            if (checkThirdModel) {
                String str3 = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str3, Strings.decode(""));
                if (!StringsKt.contains(str3, Strings.decode(""), false)) {
                    Intent intent = new Intent();
                    intent.setClassName(Strings.decode(""), Strings.decode(""));
                    intent.setAction(Strings.decode(""));
                    intent.putExtra(Strings.decode(""), activity.getPackageName());
                    activity.startActivity(intent);
                    // Returning here keeps the second intent from starting once the first has been
                    // launched.
                    return;
                }
            }
            Intent intent = new Intent();
            intent.setClassName(Strings.decode(""), Strings.decode(""));
            intent.putExtra(Strings.decode(""), activity.getPackageName());
            intent.putExtra(Strings.decode(""), Strings.decode(""));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Opens a page for this app using an action string and a URI built from a scheme and the
     * package name. It is the openers' last resort, so its own failure is only logged and no
     * screen opens.
     */
    public final void openAppDetails(Activity activity) {
        Intent it = new Intent(Strings.decode(""));
        it.setData(Uri.fromParts(Strings.decode(""), activity.getPackageName(), null));
        try {
            activity.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openManufacturerSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        // Pick a screen by Build.MANUFACTURER; anything unmatched uses the generic screen.
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer skips the switch and goes straight to the fallback.
        if (manufacturer != null) {
            // Switching on hashCode first narrows the match to one case, and the equals check then
            // rules out a different string with the same hash. A failed equals breaks out to
            // openFallbackSettings.
            switch (manufacturer.hashCode()) {
                case -1675632421:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHashMinus1675632421(activity);
                        return;
                    }
                    break;
                case 2427:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHash2427(activity);
                        return;
                    }
                    break;
                case 2432928:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHash2432928(activity);
                        return;
                    }
                    break;
                case 2582855:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHash2582855(activity);
                        return;
                    }
                    break;
                case 3620012:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHash3620012(activity);
                        return;
                    }
                    break;
                case 74224812:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHash74224812(activity);
                        return;
                    }
                    break;
                case 2141820391:
                    if (manufacturer.equals(Strings.decode(""))) {
                        openSettingsForManufacturerHash2141820391(activity);
                        return;
                    }
                    break;
            }
        }
        openFallbackSettings(activity);
    }

    public final void openFallbackSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD is API 9 and FROYO is API 8, so the two branches cover every level. From 9
        // up, the intent uses an action with a package URI; below that, it uses a fixed class with
        // the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Strings.decode(""));
            intent.setData(Uri.fromParts(Strings.decode(""), activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Strings.decode(""));
            intent.setClassName(Strings.decode(""), Strings.decode(""));
            intent.putExtra(Strings.decode(""), activity.getPackageName());
        }
        // No try here: an exception from this startActivity propagates to the caller of
        // openManufacturerSettings.
        activity.startActivity(intent);
    }
}
