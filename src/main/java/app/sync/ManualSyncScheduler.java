/*
 * Gates a sync on an Expiry, renews it, then flushes both uploaders of the AnalyticsService
 * instance.
 */
package app.sync;

import android.os.Bundle;
import android.os.Parcelable;

import app.analytics.service.AnalyticsService;
import app.analytics.upload.DelayedReporter;
import app.analytics.util.ExpiryParcel;
import app.autostart.util.Strings;

/** A sync the app asked for: uploads what the recorder holds, when the expiry says one is due. */
public class ManualSyncScheduler {
    public void run(Bundle data, DelayedReporter reporter) {
        Parcelable wrapped = data.getParcelable(Strings.decode(""));
        // An ExpiryParcel in the bundle wins. Any other parcelable, or none at all, falls back to
        // the reporter's expiry.
        Expiry expiry = wrapped instanceof ExpiryParcel ? ((ExpiryParcel) wrapped).expiry : reporter.getExpiry();
        if (!expiry.isExpired()) return;
        // The expiry is renewed before the flushes, so it stays renewed even if a flush throws.
        expiry.renew();
        AnalyticsService service = AnalyticsService.getInstance();
        service.getUploaderZero().flush();
        service.getUploaderOne().flush();
    }
}
