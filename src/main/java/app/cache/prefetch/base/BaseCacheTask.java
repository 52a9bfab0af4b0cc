/*
 * Shared lifecycle for cache refresh tasks: a context, an in-progress flag and a last-refresh time
 * kept in `CacheStore` under the subclass's key. `execute` marks the task busy before calling the
 * subclass's `fetch`, and subclasses clear the flag when they finish. `isExpired` compares the
 * stored time with `getMaxAge`.
 */
package app.cache.prefetch.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cloud.PrefetchRequest;

import cachedata.CacheStore;

@SuppressLint({"LongLogTag"})
public abstract class BaseCacheTask {
    public final Context context;
    public String value;
    // Set only by `execute`; while it is true, `isExpired` returns false, so a running task is not
    // treated as due.
    public boolean inProgress;

    static {
        new Marker((byte) 0);
    }

    public BaseCacheTask(Context context) {
        this.context = context;
    }

    public String getValue() {
        return this.value;
    }

    public abstract String getKey();

    // The flag is raised before `fetch` so that it is already set even if `fetch` completes
    // synchronously and clears it.
    public final void execute(Holder holder) {
        inProgress = true;
        this.fetch(holder);
    }

    public abstract long getMaxAge();

    public abstract void fetch(Holder holder);

    public abstract boolean isEnabled();

    public final Context getContext() {
        return this.context;
    }

    public final void updateTimestamp() {
        String key = this.getKey();
        if (!TextUtils.isEmpty(key)) {
            CacheStore.putLong(context, key, System.currentTimeMillis());
        }
    }

    // Writing 0 makes the next `isExpired` check find an age far beyond any realistic `maxAge`.
    public void expire() {
        CacheStore.putLong(context, getKey(), 0L);
    }

    // Returns false while in progress, for an empty key, or for a negative `maxAge`. A missing
    // timestamp reads as 0. For example, last refresh 1000, now 700000 and `maxAge` 600000 give a
    // difference of 699000 > 600000, so the task is expired.
    public final boolean isExpired() {
        if (!this.inProgress) {
            boolean expired = false;
            String key = getKey();
            if (!TextUtils.isEmpty(key)) {
                long maxAge = getMaxAge();
                if (maxAge >= 0L) {
                    long lastUpdate = CacheStore.getLong(this.context, key, 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    // a stored time in the future also counts as expired
                    if (currentTimeMillis < lastUpdate || currentTimeMillis - lastUpdate > maxAge) {
                        expired = true;
                    }
                }
            }

            if (expired) {
                return true;
            }
        }

        return false;
    }

    public static final class Marker {
        public Marker() {
        }

        public Marker(byte flag) {
            this();
        }
    }

    // Carries the `PrefetchRequest` that triggered a fetch into the request objects and the
    // callbacks.
    public static final class Holder {
        public final PrefetchRequest event;

        public Holder(PrefetchRequest event) {
            this.event = event;
        }
    }
}
