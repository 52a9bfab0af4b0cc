package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.alex.analytics.Alex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.analytics.service.AnalyticsService;
import app.cache.host.UrlProvider;
import app.core.common.analytics.event.config.AnalyticsConfig;
import app.sdk.core.crash.CrashReporter;
import app.stats.core.ActivityTracker;
import app.stats.core.StatsReporter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartChainTest {
    @Test
    public void startChain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("dbg uncaught " + t); e.printStackTrace(System.out); });
        AnalyticsConfig.INSTANCE.init(app);
        CrashReporter.initializer.initWithHera(app, "");
        Alex.амикоки(app, UrlProvider.class);
        CrashReporter.initializer.initBugly(app, "id");
        for (int i = 0; i < 50 && !AnalyticsService.getInstance().isStarted(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        System.out.println("dbg " + StatsReporter.initialized + " " + StatsReporter.targetClass + " " + AnalyticsService.getInstance().config);
        assertTrue(AnalyticsService.getInstance().isStarted());
        Robolectric.buildActivity(Activity.class).setup().stop();
        System.out.println("status " + AnalyticsService.getInstance().tracker.statusBits);
    }
}
