/*
 * Keeps a network-derived clock: sync asks an SNTP server for the time and stores it with the
 * elapsed-realtime reading taken then, and currentTime adds the time elapsed since to that stored
 * value. One shared instance comes from Holder. getNetworkTime refuses the main thread, because
 * currentTime may block on a network request.
 */
package device.net.netinfo;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.util.concurrent.ExecutorService;

import org.interlaken.common.net.SntpClient;

import support.text.common.base.StringDecoder;

public class NetworkTimeSource {

	public SntpClient sntpClient = new SntpClient();
	/**
	 * Zero means no successful sync yet, which makes currentTime sync before answering.
	 */
	public volatile long syncedTime;
	public volatile long syncElapsedRealtime;
	public ExecutorService executor;

	public static class Holder {
		public final static NetworkTimeSource INSTANCE = new NetworkTimeSource();

		public static NetworkTimeSource get() {
			return INSTANCE;
		}
	}

	public static NetworkTimeSource getInstance() {
		return NetworkTimeSource.Holder.get();
	}

	public interface Callback {

		void onSuccess(long time);

		void onFailure();
	}

	public NetworkTimeSource() {
		this.executor = ShadowExecutors.newSingleThreadExecutor(StringDecoder.decode(""));
	}

	@WorkerThread
	public static long getNetworkTime() {
		if (Looper.myLooper() == Looper.getMainLooper()) throw new RuntimeException(StringDecoder.decode(""));
		return NetworkTimeSource.getInstance().currentTime();
	}

	// Extrapolates the last synced time with the elapsed clock and resyncs once it is an hour old.
	public final long currentTime() {
		if (syncedTime != 0) {
			long now;
			synchronized (this) {
				// Example: synced at 1,000,000 ms when elapsed realtime was 5,000, read at elapsed
				// 8,000, gives 1,003,000.
				now = syncedTime + (SystemClock.elapsedRealtime() - syncElapsedRealtime);
			}
			if (now - syncedTime >= 1000 * 60 * 60) {
				sync(null);
			}
			return now;
		} else {
			sync(null);
			// If this sync failed, syncedTime is still 0, so 0 is returned.
			return syncedTime;
		}
	}

	public final void sync(Callback callback) {
		if (sntpClient.requestTime(StringDecoder.decode(""), 10000)) {
			// Both fields are written under the same lock that currentTime reads them with, so it
			// never pairs a new time with an old elapsed reading.
			synchronized (this) {
				syncedTime = sntpClient.getNtpTime();
				syncElapsedRealtime = SystemClock.elapsedRealtime();
			}
			if(null != callback)
				callback.onSuccess(syncedTime);
		} else if(null != callback) {
			callback.onFailure();
		}
	}
}
