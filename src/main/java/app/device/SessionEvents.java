/*
 * Records three analytics events through AnalyticsReporter.record, each with a one-entry string
 * bundle and a fixed numeric id. The first-launch and session reports share id 67262581, while the
 * state report uses 67240565.
 */
package app.device;

import android.os.Bundle;

import app.stats.core.AnalyticsReporter;
import app.autostart.util.Strings;

public class SessionEvents {

    public static void reportFirstLaunch() {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), Strings.decode(""));
        AnalyticsReporter.record(Strings.decode(""), 67262581, bundle);
    }

    public static void reportSession() {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), Strings.decode(""));
        AnalyticsReporter.record(Strings.decode(""), 67262581, bundle);
    }

    public static void reportState() {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), Strings.decode(""));
        AnalyticsReporter.record(Strings.decode(""), 67240565, bundle);
    }

}
