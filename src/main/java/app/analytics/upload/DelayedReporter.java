/*
 * Runs a reporter on its own background handler thread: scheduleMessage packs an expiry and a
 * delay value into a kind-7 message and sends it 5000 ms later. The handler thread then passes
 * that bundle, with this reporter, to a ManualSyncScheduler. The handler is set in the
 * constructor, so it exists before scheduleMessage can be called.
 */
package app.analytics.upload;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import org.alex.analytics.AlexThreshold;

import app.analytics.service.AnalyticsService;
import app.sync.Expiry;
import app.sync.ManualSyncScheduler;
import app.sync.TimeWindowExpiry;
import app.analytics.util.ExpiryParcel;
import app.autostart.util.Strings;

public class DelayedReporter extends CountReporter {
    /**
     * Set once by initHandler; removeMessages and sendMessageDelayed in scheduleMessage use it.
     */
    public Handler handler;

    public DelayedReporter() {
        ShadowHandlerThread thread = new ShadowHandlerThread(Strings.decode(""), Strings.decode(""));
        ShadowThread.setThreadName(thread, Strings.decode(""));
        // Started before its looper is read, so the handler's work runs on this thread rather than
        // the caller's.
        thread.start();

        initHandler(thread.getLooper());
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                // Messages arriving while the service is not started are dropped, not requeued.
                if (!AnalyticsService.getInstance().isStarted()) {
                    return;
                }

                switch (message.what) {
                    case 7:
                        new ManualSyncScheduler().run(message.getData(), DelayedReporter.this);
                        break;
                }
            }
        };
    }

    public static DelayedReporter create() {
        return new DelayedReporter();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    public final Expiry getExpiry() {
        return new TimeWindowExpiry();
    }

    // Replaces any pending report with a new one sent after five seconds.
    public final void scheduleMessage(int delayedSeconds) {

        // When disabled, nothing is queued and an already pending report is left in place.
        if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
            return;
        }

        // Calls in quick succession collapse into one report: calls at 0 s and 3 s give a single
        // run at 8 s.
        handler.removeMessages(7);

        final Bundle data = new Bundle();
        final ExpiryParcel expiry = ExpiryParcel.wrap(getExpiry());
        data.putParcelable(Strings.decode(""), expiry);
        data.putInt(Strings.decode(""), delayedSeconds);

        final Message message = handler.obtainMessage();
        message.what = 7;
        message.setData(data);

        // delayedSeconds travels only in the bundle; the send delay stays 5000 ms.
        handler.sendMessageDelayed(message, 5000);
    }
}
