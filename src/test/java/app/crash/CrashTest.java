/*
 * Covers crash reporting: the uncaught-exception path, and the store that recognises reports
 * already sent. The first test installs a recording default handler, initializes reporting and
 * crashes a separate thread. It then checks that the same exception object reaches the recorder
 * and that an open activity is finishing. The second test writes report names stamped with a time
 * in seconds and reads them back by stack key. A name 31 days old reads as absent.
 */
package app.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.sdk.core.crash.CrashReporter;
import hera.store.CrashStore;
import org.hera.crash.HeraStore;
import sdk.env.core.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    /** An uncaught exception goes through the crash handler App installs, which closes the screen and hands the crash on. */
    @Test
    public void uncaughtCrashRunsCollectorsAndIsHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before reporting is initialized. The test then expects the crash to reach this
        // recorder after the reporter's own handling.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
        try {
        CrashReporter.initializer.initWithHera(app, ":crash");
        CrashReporter.initializer.initBugly(app, "bugly-id");
        // shouldInitHera is true for the ":crash" process name and false for the app's own package
        // name.
        assertTrue(CrashReporter.initializer.shouldInitHera(":crash"));
        assertFalse(CrashReporter.initializer.shouldInitHera(app.getPackageName()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RuntimeException crash = new RuntimeException("boom");
        // Thrown on a separate thread so it reaches the default handler instead of failing the
        // test thread. join waits for handling to end before the asserts.
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
        assertSame(crash, handedOn.get());
        assertTrue(activity.isFinishing());
        } finally {
            // Always restored, so later tests in the same JVM keep the previous default handler.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** A report already sent for the same stack within 30 days is found; an older one is dropped. */
    @Test
    public void reportsSentWithin30DaysAreSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        // In seconds, to match the number embedded in the report file name.
        long now = System.currentTimeMillis() / 1000;
        String recent = "report_" + now + ".zip";
        CrashStore.StoreHelper.writeValue(app, "log", "stack1", null, HeraStore.FilterStrategy.STACK, recent);
        assertTrue(recent.equals(CrashStore.StoreHelper.readValue(app, "log", "stack1", null, HeraStore.FilterStrategy.STACK)));
        assertNull(CrashStore.StoreHelper.readValue(app, "log", "stack2", null, HeraStore.FilterStrategy.STACK));

        // Worked example: 31 * 24 * 3600 = 2,678,400 seconds before now, just past 30 days.
        // Rewriting stack1 with this name makes it read back as null.
        String old = "report_" + (now - 31L * 24 * 3600) + ".zip";
        CrashStore.StoreHelper.writeValue(app, "log", "stack1", null, HeraStore.FilterStrategy.STACK, old);
        assertNull(CrashStore.StoreHelper.readValue(app, "log", "stack1", null, HeraStore.FilterStrategy.STACK));
    }
}
