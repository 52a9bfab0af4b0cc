/*
 * Buffers analytics event records on a handler thread owned by each uploader. Records are written
 * to a file store when they cannot be sent, and uploaded in batches of 100 on the shared analytics
 * executor. Callers post messages such as queueRecord, scheduleRetry and queueStringDelayed, and
 * the handler turns each message code into one step. Record handling, persisting and batching
 * therefore run in order on one thread. isSending keeps uploads to one at a time, and records from
 * failed batches go back to the store through pendingSave. A usage timer also reports elapsed time
 * every 15 s to 5 min.
 */
package app.analytics.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import stats.event.model.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.alex.analytics.Alex;

import app.analytics.service.AnalyticsService;
import app.analytics.service.ExecutorHolder;
import app.core.info.storage.BundleUtils;
import app.core.info.storage.ConfigStore;
import app.core.info.storage.FileListStore;
import app.core.info.storage.SessionIds;
import app.core.info.storage.TimeWindowUtil;
import app.device.base.DeviceIds;
import app.metrics.RequestResult;
import app.metrics.TagRequestRunner;
import app.net.RequestBatch;
import app.net.ResponseHandler;
import app.net.UploadRequest;
import app.stats.core.ActivityTracker;
import app.stats.core.AnalyticsReporter;
import app.stats.core.EventCounter;
import app.stats.core.ReflectedChannel;
import app.stats.core.StatsReporter;
import sdk.env.core.AppContextHolder;
import device.net.netinfo.NetworkUtils;
import text.codec.core.strings.StringDecoder;

public abstract class UploadQueue extends ReportWorker {

    /**
     * Bound by initHandler to the looper of this queue's own thread; every scheduling method posts
     * through it.
     */
    public Handler handler;

    /**
     * Static, so all queues share one start time: reportUsage measures from whichever queue last
     * ran scheduleNextReport.
     */
    public static long timeFlush;
    /**
     * Records received but not yet batched or stored. Only the handler thread adds to it, and
     * handleRecord caps it at 1000.
     */
    public final List<EventRecord> events =
        Collections.synchronizedList(new ArrayList<>());

    /**
     * Filled by prepareBatches and read by the executor thread during an upload, hence the
     * synchronized list. It is emptied when the upload result comes back.
     */
    public final List<List<EventRecord>> batches =
        Collections.synchronizedList(new ArrayList<>());

    /**
     * Records of batches that failed to upload. Filled on the executor thread and written to the
     * store on the handler thread.
     */
    public final List<EventRecord> pendingSave =
        Collections.synchronizedList(new ArrayList<>());

    /**
     * True from when an upload is handed to the executor until its result comes back.
     * handleRecord, handleDelayedUpload and flushBatches all hold back while it is set.
     */
    public AtomicBoolean isSending = new AtomicBoolean(false);

    /**
     * Bundle keys for a record, its flush behaviour and an upload tag, used in the messages this
     * class posts to itself.
     */
    public final String recordKey =
        StringDecoder.decode("");
    public final String flushKey =
        StringDecoder.decode("");
    public final String tagKey =
        StringDecoder.decode("");


    /**
     * getName is called here, before a subclass's fields are set, so an override must not depend
     * on them.
     */
    public UploadQueue() {
        ShadowHandlerThread thread = new ShadowHandlerThread(getName(), StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        Looper looper = thread.getLooper();
        this.initHandler(looper);
        // Every new queue passes its own looper to EventCounter.init.
        EventCounter.init(
            AppContextHolder.getContext(),
            looper
        );
    }


    /**
     * Message 12: counts one occurrence of the string that queueRecords posted.
     */
    public final void incrementCounter(Bundle bundle) {
        EventCounter.increment(bundle.getString(StringDecoder.decode("")));
    }

    public boolean post(Runnable runnable){
        return handler.post(runnable);
    }

    /**
     * Message codes: 1 record, 2 persist, 3 batch and upload, 5 reset the activity session, 10
     * save failed records, 11 delayed upload, 12 count, 15 usage report. Other codes are ignored.
     */
    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        handleRecord(msg);
                        break;
                    case 2:
                        persistEvents();
                        break;
                    case 3:
                        // Before the analytics service starts, the message is dropped rather than
                        // deferred, so a later flush has to ask again.
                        if (!AnalyticsService.getInstance().isStarted())
                            return;
                        prepareBatches(msg.getData());
                        break;
                    case 5:
                        resetActivitySession();
                        break;
                    case 10:
                        savePendingEvents();
                        break;
                    case 11:
                        handleDelayedUpload(msg);
                        break;
                    case 12:
                        incrementCounter(msg.getData());
                        break;
                    case 15:
                        reportUsage();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Replaces any pending reset, so the five-minute wait restarts from the latest call.
     */
    public void scheduleIdleFlush() {
        handler.removeMessages(5);
        Message msg = handler.obtainMessage();
        msg.what = 5;
        handler.sendMessageDelayed(msg, 300000L);
    }

    public void cancelIdleFlush() {
        handler.removeMessages(5);
    }

    /**
     * Stores the record, then decides what comes next. With flush behaviour AUTO and no upload
     * running, an active network schedules a batch pass in 500 ms, and no network schedules a
     * write to the store. Any other behaviour only schedules the write, so those records leave the
     * device with a later flush. While an upload runs nothing is scheduled, and the record waits
     * in memory.
     */
    public final void handleRecord(Message msg) {
        EventRecord record = (EventRecord) msg.getData().getSerializable(recordKey);
        int flushBehavior = msg.getData().getInt(flushKey);

        if (record != null) {
            // keep at most 1000 records in memory
            if (events.size() >= 1000)
                events.remove(0);
            events.add(record);
        }

        // Before stats reporting is initialised, the record only stays in memory.
        if (StatsReporter.isNotInitialized(StringDecoder.decode("")))
            return;
        if (AnalyticsService.getInstance() == null) {
            return;
        }

        if (flushBehavior == Alex.FlushBehavior.AUTO.ordinal()) {
            if (isSending.get()) {
                return;
            }

            if (NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
                scheduleRetry(StringDecoder.decode(""));
                return;
            }
        } else {
            if (isSending.get()) {
                return;
            }
        }
        // Reached for AUTO when there is no network, and for every other behaviour when no upload
        // is running.
        schedulePersist();
    }

    /**
     * Message 11: makes the same choice as handleRecord's AUTO path, using the tag carried in the
     * message. Skipped while an upload runs.
     */
    public final void handleDelayedUpload(Message msg) {
        if (!isSending.get()) {
            if (NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
                scheduleRetry(msg.getData().getString(tagKey));
            } else {
                schedulePersist();
            }
        }
    }

    public final void queueRecord(EventRecord record, int flushBehavior) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        Bundle info = new Bundle();
        info.putSerializable(recordKey, record);
        info.putInt(flushKey, flushBehavior);
        msg.setData(info);
        handler.sendMessage(msg);
    }

    /**
     * Debounced: a pending pass is removed first, so ten records arriving 100 ms apart give one
     * pass, 500 ms after the last.
     */
    public final void scheduleRetry(String key) {
        handler.removeMessages(3);
        Message msg = handler.obtainMessage();
        msg.what = 3;

        handler.sendMessageDelayed(msg, 500L);
    }

    /**
     * Debounced to one write per 1000 ms of quiet. The message obtained first is not yet queued,
     * so removeMessages cannot drop it.
     */
    public final void schedulePersist() {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(msg, 1000L);
    }

    /**
     * The memory list is cleared only if the write succeeds, so a failed write keeps the records
     * for the next try. Both steps run on the handler thread, so no record can arrive between
     * them.
     */
    public final void persistEvents() {
        if (FileListStore.writeEntries(events, getPrefix()))
            events.clear();
    }


    /**
     * Posts message 12 with the string, which increments its counter on the handler thread.
     */
    public final void queueRecords(String s) {
        Message msg = handler.obtainMessage();
        Bundle info = new Bundle();
        info.putString(StringDecoder.decode(""), s);
        msg.what = 12;
        msg.setData(info);
        handler.sendMessage(msg);
    }

    /**
     * Only the latest request stands: any earlier pending message 11 is removed.
     */
    public void queueStringDelayed(String string, long delay) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        handler.removeMessages(11);
        Bundle info = new Bundle();
        info.putString(tagKey, string);
        msg.setData(info);
        handler.sendMessageDelayed(msg, delay);
    }

    // Splits in-memory and stored records into batches of 100 and starts the upload.
    public final void prepareBatches(Bundle bundle) {
        if (bundle != null) {
            // Memory records come first, then the stored ones, and batching keeps that order.
            List<EventRecord> records = new ArrayList<>();
            records.addAll(events);
            records.addAll(FileListStore.readEntries(getPrefix()));

            // Rounds up so the last batch holds the remainder: 250 records give ceil(2.5) = 3
            // batches, holding 0 to 99, 100 to 199 and 200 to 249. No records give 0 batches and
            // no upload, so every batch holds at least one record.
            int batchCount = Double.valueOf(Math.ceil(records.size() * 1d / 100.0)).intValue();

            for (int i = 0; i < batchCount; i++) {
                int batchNumber = i + 1;
                List<EventRecord> batch;
                // The last batch runs to the end of the list instead of taking a full 100.
                if (batchNumber == batchCount) {
                    batch = new ArrayList<>();
                    for (int n = i * 100; n < records.size(); n++) {
                        batch.add(records.get(n));
                    }
                } else {
                    batch = new ArrayList<>();
                    for (int n = i * 100; n < batchNumber * 100; n++) {
                        batch.add(records.get(n));
                    }
                }
                batches.add(batch);
            }
            records.clear();
            // The memory records now live only in the batches.
            events.clear();

            if (batches != null && batches.size() > 0)
                flushBatches(batches, AnalyticsService.getInstance().getConfig(), getKind());
        }
    }

    /**
     * Message 5, sent five minutes after scheduleIdleFlush unless it is cancelled.
     */
    public final void resetActivitySession() {
        ActivityTracker.resetSession();
    }

    /**
     * Picks the next usage report's delay from the stored total. The delay is 15 s while
     * TimeWindowUtil counts the total within one minute, 60 s within five minutes, and 300 s
     * otherwise. The start time is reset first, so the next report measures from now.
     */
    public void scheduleNextReport() {
        timeFlush = System.currentTimeMillis();
        long duration = ConfigStore.getLongValue();
        Message msg;
        if (TimeWindowUtil.isWithinOneMinute(duration)) {
            msg = handler.obtainMessage(15);
            handler.sendMessageDelayed(msg, 15000L);
        } else if (TimeWindowUtil.isWithinFiveMinutes(duration)) {
            msg = handler.obtainMessage(15);
            handler.sendMessageDelayed(msg, 60000L);
        } else {
            msg = handler.obtainMessage(15);
            handler.sendMessageDelayed(msg, 300000L);
        }
    }

    /**
     * Message 15: adds the time since the last schedule to the stored total and reports both under
     * code 67301493, then always schedules the next report. A gap of 600000 ms or more, or a clock
     * set back, is not counted. For example, a stored 40000 ms and 15000 ms elapsed save 55000,
     * but 700000 ms elapsed saves nothing.
     */
    public final void reportUsage() {
        long now = System.currentTimeMillis();
        long pureDuration = now - timeFlush;
        if(pureDuration > 0 && pureDuration < 600000L) {

            long tick = ConfigStore.getLongValue() + pureDuration;
            ConfigStore.saveTimestamp(tick);

            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putInt(StringDecoder.decode(""), DeviceIds.getCachedState());
            bundle.putLong(StringDecoder.decode(""), pureDuration);
            bundle.putLong(StringDecoder.decode(""), tick);
            AnalyticsReporter.getSender().sendCodeWithBundle(67301493, bundle);
        }
        scheduleNextReport();
    }

    /**
     * Asks EventCounter to schedule a flush when the stored timestamp is more than 10 minutes old
     * or lies in the future.
     */
    public final void checkTimestamp() {
        long now = System.currentTimeMillis();
        long duration = now - ConfigStore.getTimestamp();
        if (duration > 600000L || duration < 0)
            EventCounter.scheduleFlush();
    }

    public interface UploadResult {
        void onResult(int responseCode, int index);
    }

    /**
     * Runs the upload on the single analytics worker, so network calls stay off the handler
     * thread. A call made while an upload runs is only reported, with code 32.
     */
    public void flushBatches(final List<List<EventRecord>> batches, final ReflectedChannel config, final int kind) {
        if (isSending.get()) {
            AnalyticsReporter.getSender().sendCode(32);
        } else {
            isSending.set(true);
            ExecutorHolder.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // Starts at the last batch; uploadBatch walks down to index 0.
                    uploadBatch(batches, batches.size() - 1, config, kind,
                            new UploadResult() {
                                @Override
                                public void onResult(int code, int index) {
                                    // If the whole chain succeeds, all batches are cleared.
                                    // Otherwise batches 0 to index, meaning the failed one and
                                    // those below it, go to pendingSave and a save is scheduled.
                                    // isSending is reset in both cases, so the next pass may
                                    // start.
                                    if (code == 0) {
                                        batches.clear();
                                        isSending.set(false);
                                    } else {
                                        // keep every batch that was not uploaded
                                        for (int i = 0; i <= index; i++)
                                            pendingSave.addAll(batches.get(i));
                                        batches.clear();
                                        isSending.set(false);
                                        scheduleSavePending();
                                    }
                                }
                            });
                }
            });
        }
    }


    // Uploads batches from the given index down to 0; stops at the first failure.
    public final void uploadBatch(List<List<EventRecord>> batches, int index, ReflectedChannel config, int kind, UploadResult responseHandler) {
        // Each batch goes out as its own request with a fresh session id.
        List<EventRecord> batch = batches.get(index);
        if (batch != null && batch.size() > 0) {
            Context context = AppContextHolder.getContext();
            RequestBatch requestBatch = new RequestBatch(batch, null, SessionIds.newSessionId(context), 0);
            UploadRequest request = new UploadRequest(context, config, requestBatch, kind);

            ResponseHandler parser = new ResponseHandler(context, requestBatch);

            TagRequestRunner<String> runner = new TagRequestRunner<String>(context, request, parser, false, null, StringDecoder.decode(""));

            RequestResult response = runner.execute();
            int responseCode = response.code;
            boolean success = responseCode == 0;

            // Every response code is logged, whether it is a success or not.
            BundleUtils.logEvent(responseCode, request.getLabel());

            // A failure reports code 5 with the response code and ends the chain at this index. A
            // success above index 0 recurses and returns, so only the deepest call reports. With 3
            // batches, if 2 and 1 succeed and 0 fails, the result is onResult(code, 0); if all
            // succeed, it is onResult(0, 0).
            if (!success) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), response.code);
                AnalyticsReporter.getSender().sendCodeWithBundle(5, bundle);
            } else if (index > 0) {
                uploadBatch(batches, index - 1, config, kind, responseHandler);
                return;
            }

            responseHandler.onResult(response.code, index);
        }
    }

    /**
     * Debounced to one save 200 ms after the last failed result, which moves the write from the
     * executor thread to the handler thread.
     */
    public final void scheduleSavePending() {
        Message msg = handler.obtainMessage();
        msg.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(msg, 200L);
    }

    /**
     * pendingSave is cleared only after a successful write, so failed records also survive a
     * failed write.
     */
    public final void savePendingEvents() {
        if (FileListStore.writeEntries(pendingSave, getPrefix()))
            pendingSave.clear();
    }


}
