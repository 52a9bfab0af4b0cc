/*
 * Robolectric tests of the analytics recorder. The first test starts the recorder by hand and
 * waits for its thread. It then drives one activity through start and stop and reads the status
 * bits. Next it stores 150 event records through FileListStore, flushes the uploader to
 * LocalServer and counts the batches. Last, it points the "server" system property at a bad path
 * and checks that the refused batch is stored again. The other tests check that a TagRequestRunner
 * call is logged once after StatsReporter.startReporting, and that Compressor round-trips a small
 * JSON body. waitFor is the shared polling step for work done off the test thread.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.alex.analytics.Alex;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.analytics.service.AnalyticsService;
import app.analytics.upload.UploaderZero;
import app.cache.host.AppChannelInfo;
import app.core.common.analytics.event.config.AnalyticsConfig;
import app.core.info.storage.FileListStore;
import app.device.Compressor;
import app.metrics.TagRequestRunner;
import app.server.LocalServer;
import app.stats.core.StatsReporter;
import sdk.env.core.AppContextHolder;
import stats.event.model.EventRecord;

/** The recorder as App starts it: sessions from activity starts and stops, stored events uploaded in batches. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Polls at most 100 times, sleeping 50 ms and then running main-looper tasks due within 100
     * ms, so results posted back to the main thread get delivered. The final assert fails the test
     * if the condition never held, at about 5 s of wall time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /*
     * Under App's start (manifest version code 1) the recorder's thread dies at once: the stored config count
     * and the device-info flag have hidden (blank) keys in one preferences file, so the count's int is read as
     * the flag's boolean. This test starts the recorder by hand with version code 0, where they don't meet, on a
     * plain Application, in a sandbox of its own (the instrumented package gives it one: its own statics).
     */
    @Test
    @Config(application = Application.class, instrumentedPackages = "app.analytics.service")
    public void startSessionsAndBatchUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before any init call below, so the recorder reads version code 0 from package info
        // when it starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        AppContextHolder.init(app, 1, "", false, app.getPackageName(), 0, 0);
        String server = LocalServer.start();
        AnalyticsConfig.INSTANCE.init(app);
        Alex.init(app, AppChannelInfo.class);
        AnalyticsService service = AnalyticsService.getInstance();
        // The recorder starts on its own thread, and every later step needs it running.
        waitFor(service::isStarted);

        // an activity comes to the front and goes: foreground, then background status
        Robolectric.buildActivity(Activity.class).setup().stop();
        // Each assertEquals(x, bits & x) checks that one bit is set, whatever the other bits are.
        int bits = service.status.statusBits;
        assertEquals(2097152, bits & 2097152);
        assertEquals(2048, bits & 2048);

        // 150 stored events go up newest batch first: 50, then 100
        UploaderZero uploader = service.getUploaderZero();
        // Every record shares one event name and gets its index as et (0 to 149), so a batch's
        // order can be read from et.
        List<EventRecord> records = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            EventRecord r = new EventRecord();
            r.setEN(84019829);
            r.setET(i);
            records.add(r);
        }
        // Cleared so the two batches counted below come only from this flush.
        LocalServer.EVENT_BATCHES.clear();
        assertTrue(FileListStore.writeEntries(records, uploader.getPrefix()));
        uploader.flush();
        waitFor(() -> LocalServer.EVENT_BATCHES.size() == 2);
        assertEquals(50, LocalServer.EVENT_BATCHES.get(0).getJSONArray("events").length());
        assertEquals(100, LocalServer.EVENT_BATCHES.get(1).getJSONArray("events").length());
        // 150 = 50 + 100: the second, larger batch starts at et 0, so the oldest records go up
        // last.
        assertEquals(0, LocalServer.EVENT_BATCHES.get(1).getJSONArray("events").getJSONObject(0).getLong("et"));
        // Both batches were accepted, so nothing is left under the uploader's prefix.
        assertTrue(FileListStore.readEntries(uploader.getPrefix()).isEmpty());

        // the server refuses: the batch is stored again for the next flush
        File dir = new File(app.getFilesDir(), "analytics");
        FileListStore.writeEntries(records.subList(0, 1), uploader.getPrefix());
        // A snapshot of the file names, used to tell the rewritten batch from the one just
        // written.
        List<String> before = Arrays.asList(dir.list());
        // The finally block restores the real address even if the wait fails, so later requests
        // reach the server again.
        System.setProperty("server", server + "/missing");
        try {
            uploader.flush();
            // Done when the folder holds exactly one file and its name is new, that is, the
            // refused batch was written again and the old file is gone.
            waitFor(() -> dir.list().length == 1 && !before.contains(dir.list()[0]));
        } finally {
            System.setProperty("server", server);
        }
        assertEquals(1, FileListStore.readEntries(uploader.getPrefix()).size());
    }

    /** App's start has run the recorder's upload routine; its delayed retry runs it again: each call is still reported once. */
    @Test
    public void retriedStartReportsEachCallOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = LocalServer.start() + "/tags?v=1";
        // Starts reporting first; the log is cleared just after, so only the request below is
        // counted.
        StatsReporter.startReporting(app, AppChannelInfo.class);
        ShadowLog.clear();
        new TagRequestRunner<Integer>(app, new TagRequestRunner.RequestSpec() {
            public String getUrl() { return url; }
            public byte[] getBody() { return null; }
            public String getContentType() { return null; }
        }, (code, body) -> code).execute();
        // Exactly one AnalyticsReporter line that mentions "/tags" means the call was not reported
        // twice.
        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsReporter").stream().filter(l -> l.msg.contains("/tags")).count());
    }

    @Test
    public void compressionRoundTrip() throws Exception {
        // Compares decoded text, because byte arrays have no value equality.
        byte[] json = new JSONObject().put("k", "v").toString().getBytes(StandardCharsets.UTF_8);
        assertEquals(new String(json, StandardCharsets.UTF_8),
                new String(Compressor.decompress(Compressor.compress(json)), StandardCharsets.UTF_8));
    }
}
