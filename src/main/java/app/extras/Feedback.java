/*
 * Opens a mail composer with an empty mailto address and the app's label as the subject. If no app
 * can handle mailto, the exception is swallowed and nothing happens.
 */
package app.extras;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** The settings page's feedback row: hands the user to a mail app to write to the makers. */
public final class Feedback {
    public static void openFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
