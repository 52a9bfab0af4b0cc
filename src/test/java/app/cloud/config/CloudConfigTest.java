/*
 * Tests remote config and the prefetch cache against a local server that runs once for the whole
 * class. loadAndWait starts a cloud config load and polls until its completion callback has run.
 * The first test checks that a splash timeout fetched from the server survives the server going
 * away. The second checks that a cached item still within its TTL leaves the extra-key set
 * unchanged when a string cache task fetches.
 */
package app.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;


import app.boot.RemoteConfig;
import app.cloud.config.remote.CloudConfigHolder;
import kotlin.Unit;
import app.cache.prefetch.base.BaseCacheTask;
import app.cache.prefetch.base.CloudBootstrap;
import app.cache.prefetch.tasks.StringCacheTask;
import cachedata.CacheItem;
import cachedata.ItemStore;
import cloud.PrefetchRequest;
import app.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {
    @BeforeClass
    public static void up() throws Exception {
        LocalServer.start();
    }

    @AfterClass
    public static void down() {
        LocalServer.stop();
    }

    private static void loadAndWait() throws Exception {
        // A one-element array lets the completion lambda set the flag it is polled on.
        boolean[] done = {false};
        CloudConfigHolder.load(() -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        // Waits at most 100 rounds of 50 ms, about five seconds, idling the main looper each round
        // so posted callbacks run. It returns either way, and the assertions then catch a load
        // that never finished.
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void configFetchedThenKeptWhenServerDown() throws Exception {
        // 5100 ms is the timeout before anything has been fetched.
        assertEquals(5100L, RemoteConfig.instance.getSplashTimeout());
        assertFalse(RemoteConfig.instance.isSplashSkipped()); // the skip-splash switch is off until the server sets it
        // Sets the value the server will answer with, so the next load moves the timeout from 5100
        // to 7000.
        LocalServer.CONFIG.put("", "7000");
        // what consent starts (AgreeAgreementInit)
        CloudConfigHolder.init(RuntimeEnvironment.getApplication());
        loadAndWait();
        assertEquals(7000L, RemoteConfig.instance.getSplashTimeout());
        // With the server stopped, the second load cannot fetch, and the 7000 fetched earlier
        // stays in force.
        LocalServer.stop();
        loadAndWait();
        assertEquals(7000L, RemoteConfig.instance.getSplashTimeout());
    }

    @Test
    public void keyedItemsWithinTheirTtlLeaveTheExtraKeysAlone() {
        CacheItem item = new CacheItem("");
        // A TTL of 10 with a timestamp of now keeps the item fresh while the task runs.
        item.ttl = 10;
        item.timestamp = System.currentTimeMillis();
        ItemStore.save(List.of(item));
        int before = CloudBootstrap.getExtraKeys().size();
        new StringCacheTask(RuntimeEnvironment.getApplication()).fetch(new BaseCacheTask.Holder(new PrefetchRequest(false)));
        assertEquals(before, CloudBootstrap.getExtraKeys().size());
    }
}
