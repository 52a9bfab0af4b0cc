/*
 * Refreshes named cache items in a single request, leaving out stored items still within their ttl
 * unless the trigger forces a refresh. Shortly after startup the names come from
 * `CloudBootstrap`'s extra keys; otherwise they come from its registered names. On success every
 * requested item is stamped with the current time and saved to `ItemStore`, and the base timestamp
 * is updated. `expire` clears both the base timestamp and `ItemStore`.
 */
package app.cache.prefetch.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.cloud.library.AbstractCloudConfig;
import org.zeus.ZeusRequestCancelledException;

import cachedata.CacheStore;
import cachedata.ItemStore;
import cachedata.CachedValues;
import cachedata.CacheItem;
import cachedata.RequestStats;
import cachedata.FallbackSource;
import cachedata.ItemsRequest;
import cachedata.ItemsResponseParser;

import app.metrics.TagRequestRunner;
import app.metrics.TaskCallback;
import app.metrics.RequestResult;

import app.cache.prefetch.base.BaseCacheTask;
import app.cache.prefetch.base.CloudBootstrap;

import sdk.env.core.AppContextHolder;

import app.autostart.util.Strings;

@SuppressLint({"LongLogTag"})
public final class StringCacheTask extends BaseCacheTask {

    public String key = Strings.decode("");

    static {
        new StringCacheTask.Marker((byte) 0);
    }

    public StringCacheTask(Context context) {
        super(context);
    }

    @Override
    public String getValue() {
        AbstractCloudConfig config = CloudBootstrap.getConfig();

        if (config != null) {
            String ownPrefKey = config.getPreferredLegacyConfigUrl();
            if (!TextUtils.isEmpty(ownPrefKey)) return ownPrefKey;
        }

        String legacyStaticKey = Strings.decode("");
        String staticLegacyValue = CachedValues.getString(legacyStaticKey, null);
        if (!TextUtils.isEmpty(staticLegacyValue)) return staticLegacyValue;

        if (config != null) {
            String bApiUrl = config.getLegacyConfigUrl();
            if (!TextUtils.isEmpty(bApiUrl)) return bApiUrl;
        }

        if (AppContextHolder.isReady()) {
            return FallbackSource.Holder.getPrimaryLegacy();
        } else {
            return FallbackSource.Holder.getSecondaryLegacy();
        }
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public long getMaxAge() {
        Context context = getContext();
        String prefKey = Strings.decode("");
        long defaultMaxAge = 600 * 1000L;
        // Defaults to 600000 ms (ten minutes) when no interval is stored.
        return CacheStore.getLong(context, prefKey, defaultMaxAge);
    }

    @Override
    public boolean isEnabled() {
         return CloudBootstrap.isCheckEnabled();
    }

    @Override
    public void fetch(final Holder holder) {
        final Context context = this.getContext();

        // `fetch` repeats the `isEnabled` condition and clears the flag set by `execute` when it
        // is off.
        if (!CloudBootstrap.isCheckEnabled()) {
            this.inProgress = false;
            return;
        }

        final List<CacheItem> items = new ArrayList<>();

        // Names are removed from this set below, so the extra-keys branch works on a new set built
        // from `getExtraKeys`.
        HashSet<String> keys;
        if (CloudBootstrap.isRecentlyStarted()) {
            keys = new HashSet<>(CloudBootstrap.getExtraKeys());
        } else {
            keys = CloudBootstrap.copyRegisteredNames();
        }

        // unless a refresh is forced, stored items still within their ttl are skipped
        if (!holder.event.force) {
            // A null list means nothing is stored. Each stored item whose name is in the set
            // removes that name, so it is not requested twice, and a stale item is re-sent as it
            // is.
            List<CacheItem> list = ItemStore.load();
            if (list != null) {
                long curTime = System.currentTimeMillis();
                Iterator<CacheItem> iterator = list.iterator();

                while (iterator.hasNext()) {
                    CacheItem cacheItem = iterator.next();
                    if (keys.contains(cacheItem.key)) {
                        keys.remove(cacheItem.key);

                        // The ttl is in minutes and is cast to long before multiplying. With ttl
                        // 5, the limit is 300000 ms: an item stored 120000 ms ago is skipped, one
                        // stored 400000 ms ago is re-requested, and a future timestamp (negative
                        // diff) is also re-requested.
                        long ttlInMils = (long) cacheItem.ttl * 60 * 1000;
                        long diff = curTime - cacheItem.timestamp;
                        if (diff >= 0L && diff <= ttlInMils) {
                            continue;
                        }

                        items.add(cacheItem);
                    }
                }
            }
        }

        // Names still in the set have no stored item, or the refresh was forced, so each one
        // becomes a new `CacheItem`.
        Iterator<String> keyIterator = keys.iterator();

        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            items.add(new CacheItem(key));
        }

        // With nothing to request, only the flag is cleared; the timestamp is not saved, so the
        // task stays expired.
        if (items.isEmpty()) {
            this.inProgress = false;
            return;
        }

        ItemsRequest itemsRequest = new ItemsRequest(context, this, holder, items);
        ItemsResponseParser parser = new ItemsResponseParser(context, holder);
        TagRequestRunner<Boolean> runner = new TagRequestRunner<>(context, itemsRequest, parser);
        runner.execute(new TaskCallback<Boolean>() {
            @Override
            public void onFailure(Exception exception) {
                // A cancellation is detected when the exception message contains the
                // cancelled-exception class name, matched case-sensitively; a null exception or a
                // null message counts as not cancelled.
                boolean canceled = false;

                if (exception != null) {
                    String message = exception.getMessage();
                    if (message != null) {
                        canceled = StringsKt.contains(message,
                                ZeusRequestCancelledException.class.getName(), false);
                    }
                }

                // a cancelled request is not reported as a failure
                if (!canceled) {
                    RequestStats.report(holder, null, -1, -1);
                }

                StringCacheTask.resetInProgress(StringCacheTask.this);
            }

            @Override
            public void onResult(RequestResult<Boolean> result) {
                // Cleared first, before the result is examined, so neither outcome leaves the task
                // marked as running.
                StringCacheTask.resetInProgress(StringCacheTask.this);

                // Success needs code 0 and a true value. All requested items get one shared
                // timestamp, so their ttl is counted from this moment on the next fetch.
                if (result.code == 0 && result.value) {
                    StringCacheTask.saveTimestamp(StringCacheTask.this);

                    long timestamp = System.currentTimeMillis();
                    Iterator<CacheItem> itemIterator = items.iterator();

                    while (itemIterator.hasNext()) {
                        CacheItem cacheItem = itemIterator.next();
                        cacheItem.timestamp = timestamp;
                    }

                    ItemStore.save(items);

                    Bundle bundle = new Bundle();
                    bundle.putString(Strings.decode(""), Strings.decode(""));

                    RequestStats.send(bundle, true);
                } else {
                    // -2 separates a completed but unsuccessful result from the -1 used for
                    // request failures.
                    RequestStats.report( holder,null, -2, -2);
                }
            }

        });
    }

    public static final void saveTimestamp(StringCacheTask task) {
        task.updateTimestamp();
    }

    public static final void resetInProgress(StringCacheTask task) {
        task.inProgress = false;
    }

    @Override
    public void expire() {
        super.expire();
        ItemStore.clear();
    }

    public static final class Marker {
        public Marker() {
        }

        public Marker(byte flag) {
            this();
        }
    }
}
