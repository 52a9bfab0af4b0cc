/*
 * Robolectric tests of the Mine area: its tab on MainActivity, the records list, the orders
 * WebView bridge, the orders toast, buying while signed out, and VIP state. The VIP tests read and
 * write the shared singletons SettingsHolder.instance and SessionManager.INSTANCE.
 * RenewingAccountServer replaces AccountDb.refreshUser in the one test that names it in @Config.
 */
package com.weldeza.stepcount.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hxandroid.scanaccts.R;
import com.weldeza.stepcount.mine.channel.MineChannel;
import com.weldeza.stepcount.mine.mine.MineVipViewModel;
import com.weldeza.stepcount.mine.vip.IapH5ViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;


import app.result.CachedViewActivity;
import app.result.IapH5Activity;
import app.result.MainActivity;
import app.result.MineRecordActivity;
import app.result.MineVipActivity;
import app.result.TabBarView;
import app.result.VipActivity;
import app.storage2.MmkvStore;
import app.tasks.di.TasksInjection;
import app.ui.common.SettingsHolder;
import app.ui.common.ViewIds;
import app.user.session.SessionManager;
import account.db.AccountDb;
import app.account.request.callback.NetCallback;
import sdk.env.core.AppContextHolder;

/** The Mine page's screens as MineFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private Application app;

    @Before
    public void setUp() {
        // Reassigned before each test, since each test runs in its own sandbox.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mineTabShowsTheSignedOutPageAndOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabBarView bar = activity.findViewById(R.id.homes_tab_bar);
        // The child at index 2 of the tab bar is the third tab, the one that shows the Mine page.
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // Signed out, the page hides the service icon and the subtitle.
        assertEquals(View.GONE, activity.findViewById(R.id.ivService).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSubTitle).getVisibility());
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        activity.findViewById(R.id.layoutSettings).performClick();
        // The settings row opens the activity that AgreementPagesTest treats as the about page.
        assertEquals(CachedViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsListSavedPicturesByFolder() throws Exception {
        // "scan" gets a.jpg, b.png and notes.txt, and "crop" gets c.jpg, so two folders are
        // expected, with 2 and 1 pictures.
        File dir = new File(app.getFilesDir(), "scan");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "a.jpg")).close();
        new FileOutputStream(new File(dir, "b.png")).close();
        new FileOutputStream(new File(dir, "notes.txt")).close();
        new File(app.getFilesDir(), "crop").mkdirs();
        new FileOutputStream(new File(app.getFilesDir(), "crop/c.jpg")).close();
        MineRecordActivity activity = Robolectric.buildActivity(MineRecordActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The adapter arrives from background work, so this polls up to 50 × 20 ms and idles the
        // main looper so the posted result lands.
        for (int i = 0; i < 50 && ((RecyclerView) activity.findViewById(R.id.recordList)).getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = activity.findViewById(R.id.recordList);
        // Without measure and layout the RecyclerView creates no child rows, and getChildAt would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) { // each folder's row holds its own pictures only
            String name = ((TextView) list.getChildAt(i).findViewById(ViewIds.categoryName)).getText().toString();
            // The row named "scan" holds 2 pictures (notes.txt is left out); the other row, crop,
            // holds 1.
            assertEquals(name.equals("scan") ? 2 : 1, ((RecyclerView) list.getChildAt(i).findViewById(ViewIds.goodsList)).getAdapter().getItemCount());
        }
    }

    @Test
    public void ordersPageHandsThePagesActionsToTheActivity() throws Exception {
        IapH5Activity activity = Robolectric.buildActivity(IapH5Activity.class).setup().get();
        WebView web = activity.findViewById(ViewIds.webView);
        // The object that the activity registered on the WebView under the name "chaos".
        Object bridge = shadowOf(web).getJavascriptInterface("chaos");
        // the page asks for a refresh (all action names are hidden, so any action is the first, refresh):
        // the activity answers with the device info
        bridge.getClass().getMethod("exec", String.class, String.class).invoke(bridge, "", "{}");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(Build.MODEL));
    }

    @Test
    public void anEmptyOrdersPageShowsTheEmptyListToast() {
        MineVipActivity activity = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        // The provider returns the MineVipViewModel already kept in the activity's ViewModelStore,
        // so the LiveData set below reaches the activity's observers.
        MineVipViewModel model = new ViewModelProvider(activity, TasksInjection.provideFactory(activity)).get(MineVipViewModel.class);
        model.getOrderLive().setValue(Collections.emptyList()); // the server's last (empty) page
        ShadowLooper.idleMainLooper();
        // Exactly one toast, so the empty page is reported only once.
        assertEquals(1, ShadowToast.shownToastCount()); // the empty-list toast
    }

    @Test
    public void buyingIsRefusedWhenSignedOutAndGivesNoVip() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        MineVipViewModel model = new ViewModelProvider(activity, TasksInjection.provideFactory(activity)).get(MineVipViewModel.class);
        model.buy(activity, 43, "g1");
        ShadowLooper.idleMainLooper();
        // Signed out, buy ends in the mine_vip_hint toast instead of a purchase.
        assertEquals(app.getString(R.string.mine_vip_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.INSTANCE.isVipActive());
    }

    /** The account server renewing the session (account requests can't be sent here: their charset name is hidden). */
    @Implements(AccountDb.class)
    public static class RenewingAccountServer {
        @Implementation
        public static void refreshUser(Context context, NetCallback<String> callback) {
            callback.onStart();
            callback.onSuccess("token");
            callback.onFinish();
        }
    }

    @Test
    @Config(shadows = RenewingAccountServer.class)
    public void vipStateNeedsTheServersLevelAndExpiryAndARenewalClearsThem() {
        // 86,400,000 ms is one day, so this expiry is in the future.
        long future = System.currentTimeMillis() + 86_400_000L;
        SettingsHolder.instance.setExpireTime(future);
        // Trace: a future expiry with no level gives false; level 1 with that expiry gives true;
        // an expiry 1 ms in the past gives false again.
        assertFalse(SessionManager.INSTANCE.isVipActive());
        SettingsHolder.instance.setVipType(1);
        assertTrue(SessionManager.INSTANCE.isVipActive());
        SettingsHolder.instance.setExpireTime(System.currentTimeMillis() - 1);
        assertFalse(SessionManager.INSTANCE.isVipActive());
        SettingsHolder.instance.setExpireTime(future);
        // With the shadowed account server answering, a login afterwards must leave level and
        // expiry both at 0, even though a valid expiry was set just before.
        SessionManager.INSTANCE.login(app, null);
        assertEquals(0, SettingsHolder.instance.getVipType());
        assertEquals(0L, SettingsHolder.instance.vipExpireTime());
        assertFalse(SessionManager.INSTANCE.isVipActive());
    }

    @Test
    public void aRefundLeavesVipToTheServersCheck() throws Exception {
        IapH5Activity activity = Robolectric.buildActivity(IapH5Activity.class).setup().get();
        new ViewModelProvider(activity).get(IapH5ViewModel.class).getRefundResult().setValue(true);
        ShadowLooper.idleMainLooper();
        // The re-check runs off the test thread, so this polls up to 100 × 20 ms for lastCheckTime
        // to leave 0.
        for (int i = 0; i < 100 && SettingsHolder.instance.getLastCheckTime() == 0L; i++) Thread.sleep(20);
        assertTrue(SettingsHolder.instance.getLastCheckTime() > 0L); // the forced re-check ran
        assertFalse(SessionManager.INSTANCE.isVipActive()); // signed out: the server grants nothing
    }
}
