/*
 * Exercises device checks and background work. It covers DeviceProbe's clock, root and hook
 * checks, and the user tag task run at once or as deferred unique work. It also covers patch
 * result handling and a config store that must keep a value written during a reload. Network time
 * and tag fetching go through LocalServer. Worker threads and polling loops are used because these
 * results are not ready on the test thread straight away.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.adoto.xut.core.AdotoUserTagWorker;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.events.PatchResultReceiver;
import app.device.base.tagging.TagScheduler;
import app.device.tags.report.TagReporter;
import app.server.LocalServer;
import app.storage.cache.prefs.InstallIdStore;
import device.net.netinfo.NetworkTimeSource;
import sdk.env.core.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /** The risk checks on a Robolectric device: the clock agrees with network time, no root, no hook. */
    @Test
    public void deviceChecks() throws Exception {
        AtomicBoolean skewed = new AtomicBoolean(true);
        // The skew check runs on a worker thread because fetching network time on the main thread
        // throws, as asserted just below.
        Thread worker = new Thread(() -> skewed.set(DeviceProbe.isClockSkewed()));
        worker.start();
        worker.join();
        assertFalse(skewed.get());
        // After that check, a synced network time has been stored.
        assertTrue(NetworkTimeSource.getInstance().syncedTime > 0);
        try {
            // On the test's main thread this call must throw. If it returns normally, the
            // AssertionError fails the test.
            NetworkTimeSource.getNetworkTime();
            throw new AssertionError("network time on the main thread");
        } catch (RuntimeException expected) {
        }

        Application app = RuntimeEnvironment.getApplication();
        // The build tags alone decide the result here: release-keys reads as not rooted, test-keys
        // as rooted.
        ShadowBuild.setTags("release-keys");
        assertFalse(DeviceProbe.isRootedDevice(app));
        ShadowBuild.setTags("test-keys");
        assertTrue(DeviceProbe.isRootedDevice(app));

        Throwable hooked = new Throwable();
        // A stack whose single frame is a hook-bridge method counts as hooked. A plain Throwable's
        // own stack does not.
        hooked.setStackTrace(new StackTraceElement[]{new StackTraceElement("de.robv.android.xposed.XposedBridge", "handleHookedMethod", null, 0)});
        assertTrue(DeviceProbe.hasHookInStack(hooked));
        assertFalse(DeviceProbe.hasHookInStack(new Throwable()));
    }

    /** A tag task runs now (the tags the server holds are stored) or, 15 minutes or more ahead, as unique work. */
    @Test
    public void userTagTaskScheduled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.start();
        // The server will answer with version 2 and the tag group=b.
        LocalServer.TAGS = new JSONObject().put("version", 2).put("tags", new JSONObject().put("group", "b"));

        // A delay of 0 runs the task at once. The loop then waits up to five seconds for the
        // reporter to store the fetched tags.
        TagScheduler.scheduleTag(Data.EMPTY, 0);
        for (int i = 0; i < 100 && TagReporter.lastTags == null; i++) Thread.sleep(50);
        assertEquals("b", TagReporter.lastTags.get("group"));

        // 20 minutes, 1,200,000 ms, is past the 15-minute mark. The task is therefore enqueued as
        // work tagged with the worker's class name instead of running now.
        TagScheduler.scheduleTag(Data.EMPTY, 20 * 60 * 1000L);
        List<WorkInfo> work = null;
        for (int i = 0; i < 100 && (work == null || work.isEmpty()); i++) {
            // Idling the main looper each round lets WorkManager finish the enqueue before the
            // query.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            work = WorkManager.getInstance(app).getWorkInfosByTag(AdotoUserTagWorker.class.getName()).get();
        }
        // Exactly one entry exists, still waiting to run.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    /** A patch result: the applied patch file is removed, a failed one kept. */
    @Test
    public void patchResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PatchResultReceiver receiver = new PatchResultReceiver(app);
        File patch = new File(app.getFilesDir(), "patch.apk");
        assertTrue(patch.createNewFile());
        // A failed result (false) keeps the file and a success (true) deletes it. The third
        // argument is 3 both times.
        receiver.onPatchResult(patch, false, 3);
        assertTrue(patch.exists());
        receiver.onPatchResult(patch, true, 3);
        assertFalse(patch.exists());
    }

    /** A value stored while the config store reloads its file, which another process changed, is kept. */
    @Test
    public void valueStoredDuringReloadIsKept() throws Exception {
        InstallIdStore.FileWatcherCache store = InstallIdStore.instance.getWatchedStore();
        // Changes the watched file on disk before the reload begins.
        Files.write(store.file.toPath(), "other\n".getBytes());
        // Holding the store's lock across startLoad and the write places the write inside the
        // reload. The read afterwards must still return "5" and not lose it to the file's
        // contents.
        synchronized (store.lock) {
            store.startLoad();
            InstallIdStore.putString("count", "5");
        }
        assertEquals("5", InstallIdStore.getString("count", null));
    }
}
