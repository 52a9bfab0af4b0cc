/*
 * Tests ad positions from start to end under Robolectric. Each test registers a loader for a
 * position with AdLoadHelper.createLoader and loads it with loadAd and a recording AdListener. It
 * then checks the views left under the activity and the order of the recorded callbacks. The
 * loader class depends on the integer type argument: 1 banner, 2 splash, 4 reward, 5 full
 * interstitial, 6 interstitial, 7 feed and 8 full video. Type 3 gives no loader. A shown ad is
 * found by the view tag "AD", and its absence means the ad has closed.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.bridge.paster.itf.IPaste;
import com.weldeza.stepcount.ads.adloader.AdFeedLoader;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ads.config.AdManager;
import ads.config.PrivacyConfig;
import ads.nativead.view.NativeVideoAdView;
import ads.reward.base.AdBannerLoader;
import ads.reward.base.AdFullInterstitialLoader;
import ads.reward.base.AdFullVideoLoader;
import ads.reward.base.AdInterstitialLoader;
import ads.reward.base.AdRewardLoader;
import ads.reward.base.AdSplashLoader;
import ads.reward.base.RewardAdBase;
import app.bridge.api.base.AdController;
import app.bridge.api.base.AdListener;
import app.bridge.api.registry.ServiceLocator;
import app.bridge.impl.util.host.SplashHost;
import app.sdk.config.SdkInitializer;
import app.bridge.gromore.ads.gateway.AdGateway;

/** Ads as the app joins them: the SDK started on consent, then positions loaded and shown through AdLoadHelper. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Holds callback names in arrival order. JUnit builds a new test instance for each test, so
     * the list starts empty every time. Tests compare it to an exact sequence, so an extra or
     * reordered callback fails.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener unit = new AdListener() {
        public void load() { events.add("load"); }
        public void show() { events.add("show"); }
        public void close() { events.add("close"); }
        public void cancel() { events.add("cancel"); }
        // Records the position, not the unit id, which is why the reward test expects "reward
        // reward" for the position named "reward".
        public void loadWithKey(String position, String unitId) { events.add("reward " + position); }
    };
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // Binds an empty parameter map with the plain Activity class before any activity is built,
        // so the binding is in place when loaders are created.
        ServiceLocator.instance.getService(AdController.class).bindParams(new HashMap<>(), Activity.class);
        // setup() drives the activity through create, start and resume, so it is in the foreground
        // before any ad is loaded.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    private View shownAd() {
        // Searches the activity's content frame for a view tagged "AD". It returns null when no ad
        // is on screen, and the tests read null as "closed".
        return ((ViewGroup) activity.findViewById(android.R.id.content)).findViewWithTag("AD");
    }

    @Test
    public void splashAdShowsThenTheSplashGoesOn() {
        // Creates a type 2 splash loader with no container, so the ad view goes into the
        // activity's content frame where shownAd finds it.
        AdLoadHelper.INSTANCE.createLoader(false, activity, "splash", "unit-s", 2, null, true, true, null, 0);
        AdLoadHelper.INSTANCE.loadAd(activity, "splash", null, true, true, 0, unit);
        assertNotNull(shownAd());
        // Advances main-looper time by five seconds so the splash runs out. Afterwards its view is
        // gone and close has followed load and show.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shownAd());
        assertEquals(Arrays.asList("load", "show", "close"), events);
    }

    @Test
    public void rewardReachesItsListenerOnClose() {
        AdLoadHelper.INSTANCE.createLoader(false, activity, "reward", "unit-r", 4, null, true, false, null, 0);
        AdLoadHelper.INSTANCE.loadAd(activity, "reward", null, true, false, 0, unit);
        assertEquals(Arrays.asList("load", "show"), events);
        // Clicking the reward view closes it. The reward callback comes before close, and only the
        // first four events are compared.
        shownAd().performClick();
        assertNull(shownAd());
        assertEquals(Arrays.asList("load", "show", "reward reward", "close"), events.subList(0, 4));
    }

    @Test
    public void nativeAdBindsIntoItsContainerPlaysOnAfterAPauseAndGoesWithItsActivity() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Creates a type 7 feed loader bound to the container. The trailing 2 is passed again to
        // loadAd below.
        AdLoadHelper.INSTANCE.createLoader(false, activity, "feed", "unit-n", 7, container, true, false, null, 2);
        AdLoadHelper.INSTANCE.loadAd(activity, "feed", container, true, false, 2, unit);
        NativeVideoAdView view = (NativeVideoAdView) container.getChildAt(0);
        // The first native ad is bound with the title "AD 1", and its ad view carries the "AD" tag
        // inside.
        assertEquals("AD 1", view.titleView.getText().toString());
        assertNotNull(view.adView.findViewWithTag("AD"));
        controller.pause().resume();
        assertTrue(view.videoView.isPlaying()); // the paused video plays on when its activity comes back
        // Destroying the activity removes the ad from its container and leaves the helper with no
        // registered loaders.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
        assertTrue(AdLoadHelper.INSTANCE.getLoaders().isEmpty());
    }

    @Test
    public void aSplashAdGoneBeforeTheSdkConfigLoadsNothingOnceItComes() {
        // Initializing with a null config first leaves the splash load waiting. Its loader is then
        // destroyed before the real config arrives, so when the config does arrive no callback
        // fires at all.
        GMMediationAdSdk.initialize(activity, null);
        AdLoadHelper.INSTANCE.createLoader(false, activity, "splash", "unit-s", 2, null, true, true, null, 0);
        AdLoadHelper.INSTANCE.loadAd(activity, "splash", null, true, true, 0, unit);
        AdLoadHelper.INSTANCE.destroyLoader("splash");
        GMMediationAdSdk.initialize(activity, AdManager.instance.buildAdConfig());
        assertTrue(events.isEmpty());
    }

    @Test
    public void theSdkMayNotUsePhoneStateWithoutThePermission() {
        // A fresh PrivacyConfig reports that phone state may not be used.
        assertFalse(new PrivacyConfig().isCanUsePhoneState());
    }

    @Test
    public void bannerBindsAndClosesOutOfItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Creates a type 1 banner loader that puts a TextView reading "AD" into the given
        // container.
        AdLoadHelper.INSTANCE.createLoader(false, activity, "banner", "unit-b", 1, container, true, true, null, 0);
        AdLoadHelper.INSTANCE.loadAd(activity, "banner", container, true, true, 0, unit);
        TextView banner = (TextView) container.getChildAt(0);
        assertEquals("AD", banner.getText().toString());
        // Clicking the banner takes it out of the container and records close after load and show.
        banner.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("load", "show", "close"), events);
    }

    @Test
    public void comingBackToTheAppShowsTheSplashHostWhichGoesOn() {
        // Starts the SDK initializer with SplashHost as its host. A later stop and start of the
        // foreground activity then launches SplashHost, which finishes itself once set up.
        SdkInitializer.start(RuntimeEnvironment.getApplication(), SplashHost.class);
        controller.pause().stop().start();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashHost.class.getName(), next.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(SplashHost.class, next).setup().get().isFinishing());
    }

    @Test
    public void eachTypeGetsItsLoader() {
        // Indexed by type. Slot 0 is never read, and the null at slot 3 asserts that type 3 yields
        // no loader.
        Class<?>[] expected = {null, AdBannerLoader.class, AdSplashLoader.class, null, AdRewardLoader.class,
                AdFullInterstitialLoader.class, AdInterstitialLoader.class, AdFeedLoader.class,
                AdFullVideoLoader.class};
        for (int type = 1; type <= 8; type++) {
            // Each type gets its own position, p1 to p8, so every pass registers a fresh loader.
            // The first argument here is true, unlike the other tests.
            RewardAdBase loader = AdLoadHelper.INSTANCE.createLoader(true, activity, "p" + type, "u", type, null, true, false, null, 0);
            assertEquals(expected[type], loader == null ? null : loader.getClass());
        }
    }

    @Test
    public void aPositionWithoutConfigLoadsNothing() {
        // A position with no config parses to null. Loading it then calls no listener method and
        // adds no ad view.
        assertNull(AdLoadHelper.INSTANCE.parseAdConfig("unknown"));
        AdLoadHelper.INSTANCE.loadAd(activity, "unknown", null, true, false, 0, unit);
        assertTrue(events.isEmpty());
        assertNull(shownAd());
    }
}
