package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hxandroid.scanaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.base.common.ui.Ids;
import app.feature.core.home.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainActivityTest {

    @Before
    public void init() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        app.storage2.MmkvStore.instance.init(application);
        app.activity.stack.ActivityStack.holder.get().register(application);
        new com.weldeza.stepcount.mine.channel.MineChannel().init(application);
    }

    @Test
    public void tabTapShowsItsPageAndBackTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabBarView bar = activity.findViewById(ViewIds.view21);
        assertEquals(3, bar.getChildCount());
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, bar.getCurrentItem());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.homes_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeGridTapStartsCamera() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        GridMenuView grid = activity.findViewById(R.id.grid_recognize);
        RecyclerView list = grid.findViewById(Ids.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
    }
}
