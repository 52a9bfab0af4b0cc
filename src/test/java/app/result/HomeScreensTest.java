/*
 * Drives the app's screens under Robolectric: the splash and its consent dialogs, the fade splash,
 * and the tool home with two tabs. It also drives the main home with three tabs, a grid, a
 * permission-gated entry and tab selection by intent. Most tests build an activity, click a view
 * by id, then read the next started activity, latest dialog or latest toast from the shadows.
 * waitForNext idles the main looper in half-second steps until something is launched. A few tests
 * pin small pieces: an empty ActivityStack, the splash progress bar and RoundedShape's corner
 * clipping.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hxandroid.scanaccts.AppSession;
import com.hxandroid.scanaccts.R;
import com.weldeza.stepcount.home.HomeFragment;
import com.weldeza.stepcount.mine.mine.MineNewUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kotlin.Unit;

import app.activity.stack.ActivityStack;
import app.autostart.settings.AgreementFragment;
import app.autostart.util.Strings;
import app.base.common.ui.Ids;
import app.core.dialog.TermsConsentDialog;
import app.core.lifecycle.SettingsHolder;
import app.core.ui.common.consent.ConsentRetryDialog;
import app.feature.core.home.ColorIds;
import app.feature.core.home.ViewIds;
import app.prefs.RoundedShape;

/** The splash with its consent, and the two homes it leads to, under the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Runs up to 40 steps of 500 ms, 20 seconds of looper time, and stops as soon as a start is
     * queued. It returns null if nothing is ever started.
     */
    private static Intent waitForNext(Activity activity) {
        for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeingStoresConsentAndOpensTheToolHomeWhoseProtractorOpens() throws Exception {
        AppSession.startProviders();
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        // On a first launch the splash asks for consent with a TermsConsentDialog.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermsConsentDialog);
        terms.findViewById(R.id.consent_accept).performClick();
        // Accepting sets the stored consent flag at once, before the splash moves on to the tool
        // home.
        assertTrue(SettingsHolder.instance.getFlag());
        Intent next = waitForNext(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(home.getApplication()).grantPermissions(""); // the protractor's permission name is hidden (blank)
        // With the permission granted, the protractor entry opens the camera screen after one
        // looper pass. That screen shows its measure button.
        home.findViewById(R.id.wp_protractor).performClick();
        ShadowLooper.idleMainLooper();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProtractorCameraActivity.class.getName(), next.getComponent().getClassName());
        ProtractorCameraActivity protractor = Robolectric.buildActivity(ProtractorCameraActivity.class, next).setup().get();
        assertTrue(protractor.measureButton.isShown());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        // The first refusal only brings up a retry dialog and keeps the splash open. Refusing
        // again there finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.consent_reject).performClick();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry instanceof ConsentRetryDialog);
        assertFalse(splash.isFinishing());
        retry.findViewById(R.id.consent_retry_reject).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fadeSplashSkipsToTheLoginScreen() {
        FadeSplashActivity fade = Robolectric.buildActivity(FadeSplashActivity.class).setup().get();
        fade.findViewById(R.id.fade_skip).performClick();
        // Skipping starts MainActivity and finishes the fade splash.
        assertEquals(MainActivity.class.getName(), shadowOf(fade).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fade.isFinishing());
    }

    @Test
    public void toolHomeTabsIntentTabAndBackTwice() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TabBarView bar = home.findViewById(R.id.homes_tab_bar);
        // The tool home has two tabs, and its spirit-level entry opens InclinometerActivity.
        assertEquals(2, bar.getChildCount());
        home.findViewById(R.id.wp_spirit).performClick();
        assertEquals(InclinometerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Selecting the second tab shows AgreementFragment in the container after a looper pass.
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.homes_container);
        assertTrue(shown instanceof AgreementFragment);
        // A new intent carrying 0 moves selection back to the first tab, whose label takes that
        // item's selected colour.
        controller.newIntent(new Intent().putExtra("", 0));
        assertEquals(0, bar.getCurrentItem());
        TextView first = (TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(1);
        assertEquals(ContextCompat.getColor(home, bar.items[0].getSelectedColor()), first.getCurrentTextColor());

        // Back is pressed twice. The first press shows the exit tip toast and keeps the activity,
        // and the second finishes it.
        home.onBackPressed();
        assertEquals(home.getString(R.string.homes_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainHomeTabsAndGridEntry() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // signed out: the new-user welfare dialog counts down, then closes itself
        Dialog welfare = ShadowDialog.getLatestDialog();
        assertTrue(welfare instanceof MineNewUserDialog);
        // Seven seconds of looper time outlasts the countdown, so the dialog has closed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(welfare.isShowing());
        GridMenuView grid = activity.findViewById(R.id.grid_recognize);
        RecyclerView list = grid.findViewById(Ids.recycler_view);
        // A RecyclerView creates no item views until it is measured and laid out. The manual 1000
        // by 2000 layout lets position 0 be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());

        TabBarView bar = activity.findViewById(ViewIds.tabBar);
        // The main home has three tabs. The second tab's gallery entry also opens CameraActivity.
        assertEquals(3, bar.getChildCount());
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, bar.getCurrentItem());
        activity.findViewById(R.id.gallery_open).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainHomeToolEntryOpensOnceTheUserGrantsAndNotWhenRefused() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Counts how often the gated action ran. It is shared across both rounds, so it stays at 1
        // through the refused round.
        int[] opened = {0};
        String[] camera = {Manifest.permission.CAMERA};
        // Round one answers granted and round two denied. Each round first denies the camera
        // permission so that a request is actually made.
        int[][] answers = {{PackageManager.PERMISSION_GRANTED}, {PackageManager.PERMISSION_DENIED}};
        for (int[] answer : answers) {
            shadowOf(activity.getApplication()).denyPermissions(camera);
            home.requestPermissions(camera, () -> {
                opened[0]++;
                return Unit.INSTANCE;
            });
            ShadowLooper.idleMainLooper();
            assertEquals(answer == answers[0] ? 0 : 1, opened[0]); // nothing runs before the answer
            PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // In the granted round the permission is granted before the result is delivered, so
            // the app's own state matches the answer.
            if (answer == answers[0]) shadowOf(activity.getApplication()).grantPermissions(camera);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answer);
            ShadowLooper.idleMainLooper();
            assertEquals(1, opened[0]); // granted: opened on that one tap; refused: nothing opens
            assertTrue(asked == shadowOf(activity).getLastRequestedPermission()); // and nothing more is asked
        }
    }

    @Test
    public void mainHomeOpensTheTabItsIntentAsksForAtLaunchAndAgain() {
        // Asks for tab 1 through MainActivity.EXTRA_TAB, both at launch and again by new intent in
        // round two.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        TabBarView bar = activity.findViewById(ViewIds.tabBar);
        for (int round = 0; round < 2; round++) {
            if (round == 1) controller.newIntent(intent); // the tab that is already selected
            assertEquals(1, bar.getCurrentItem());
            TextView label = (TextView) ((ViewGroup) bar.getChildAt(1)).getChildAt(1);
            assertEquals(ContextCompat.getColor(activity, ColorIds.tabSelected), label.getCurrentTextColor());
            // Each fragment tag is a decoded prefix, the container id, a colon and the tab index.
            // In both rounds tab 0's fragment is hidden and tab 1's is shown.
            String tag = Strings.decode("") + ViewIds.homeContainer + ":";
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag(tag + 0).isHidden());
            assertFalse(activity.getSupportFragmentManager().findFragmentByTag(tag + 1).isHidden());
        }
    }

    @Test
    public void anActivityStackWithNothingPushedFindsAndRemovesNothing() {
        // An empty stack finds nothing for a lookup, and removing an activity that was never
        // pushed completes without throwing.
        ActivityStack stack = new ActivityStack();
        assertNull(stack.getActivity(HomeActivity.class));
        stack.removeActivity(Robolectric.buildActivity(Activity.class).get());
    }

    @Test
    public void splashProgressStoppedOrRestartedDoesNotReportTheLoadDone() {
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        AnimatedProgressBar bar = splash.findViewById(R.id.splash_progress);
        int[] done = {0};
        // Started twice with a 1000 duration, then stopped. Neither callback reports the load
        // done, so the count stays 0.
        bar.start(1000, () -> { done[0]++; return Unit.INSTANCE; });
        bar.start(1000, () -> { done[0]++; return Unit.INSTANCE; });
        bar.stop();
        assertEquals(0, done[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedShapeRoundsEachBottomCornerByItsOwnRadius() {
        // Only the bottom-left radius is set, to 40 px.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rs_radiusBottomLeft, "40px").build();
        RoundedShape shape = new RoundedShape();
        shape.init(RuntimeEnvironment.getApplication(), attrs);
        shape.setSize(new View(RuntimeEnvironment.getApplication()), 100, 100);
        // Worked example: in the 100 by 100 shape, point (1, 98) lies inside the 40 px bottom-left
        // curve and is clipped out. Point (98, 98), by the bottom-right corner with no radius set,
        // stays inside the region.
        assertFalse(shape.clipRegion.contains(1, 98));
        assertTrue(shape.clipRegion.contains(98, 98));
    }
}
