/*
 * Drives the permission-manager page and the permission request helper under Robolectric. The
 * first test builds the page and lays its list out so that rows exist as child views. It taps the
 * only row, checks the settings intent that gets started, then grants permissions and resumes the
 * page again to see the row count grow. The second test builds a helper request that wants a
 * rationale and checks that the started request screen carries the asked permissions.
 */
package app.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.autostart.settings.StringRes;
import app.autostart.util.Strings;
import app.bridge.autostart.ui.SettingsViewIds;
import app.core.common.settings.ViewIds;
import app.permission.request.ActivityProvider;
import app.permission.request.PermissionRequestExtras;
import app.permission.request.PermissionHelper;
import app.storage2.MmkvStore;

/** The permission manager list. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    /**
     * The Robolectric application shared by both tests; its shadow records granted permissions and
     * the activities started from the application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first so any posted adapter updates land. It then measures and lays
     * the list out at 480 by 800 pixels; without a layout pass the RecyclerView creates no child
     * views and getChildAt(0) would find nothing.
     */
    private RecyclerView rows(PermissionActivity2 activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(ViewIds.permissionList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listShowsTheRowsOfGrantedPermissionsAndATapOpensTheSettings() {
        ActivityController<PermissionActivity2> controller = Robolectric.buildActivity(PermissionActivity2.class).setup();
        RecyclerView list = rows(controller.get());
        // nothing granted: only the background row
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(app.getString(StringRes.defaultItemTitle), ((TextView) row.findViewById(SettingsViewIds.titleId)).getText().toString());
        row.performClick();
        // no vendor matched: the app's own settings page
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());

        // granted permissions add their rows when the page is shown again
        shadowOf(app).grantPermissions(Strings.decode(""));
        // Pausing and then resuming the same activity runs its resume path again; the row count is
        // read only afterwards, through a fresh layout pass.
        controller.pause().resume();
        assertEquals(3, rows(controller.get()).getAdapter().getItemCount());
    }

    /** A request that wants a rationale, from a target with annotated result methods, goes on to ask. */
    @Test
    public void rationaleRequestFromAnAnnotatedTargetAsks() {
        // The request screen class is set to plain Activity before the request is made; the test
        // reads only the started intent's extras, not a running request screen.
        ActivityProvider.requestActivityClass = Activity.class;
        String[] camera = {Manifest.permission.CAMERA};
        PermissionHelper helper = PermissionHelper.create(app).withPermissions(camera).withTarget(new Object());
        // The flag is set on the built helper after the builder calls and before request().
        helper.rationaleRequired = true;
        helper.request();
        // The intent is taken from the application's shadow because the helper was created from
        // the application context, not from an activity.
        assertArrayEquals(camera, shadowOf(app).getNextStartedActivity().getStringArrayExtra(PermissionRequestExtras.EXTRA_PERMISSIONS));
    }
}
