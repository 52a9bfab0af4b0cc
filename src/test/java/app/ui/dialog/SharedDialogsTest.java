/*
 * Robolectric tests of three UI pieces that pages share, each hosted on a ContentActivity.
 * LoadingDialog's timed auto-dismiss is checked by moving the main looper's clock forward.
 * PhotoGuideDialog is checked for its picture and its close button. ListPopup is checked for its
 * adapter rows and the position it reports on a tap.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hxandroid.scanaccts.R;
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog;
import com.weldeza.stepcount.home.PhotoGuideDialog;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.feature.core.home.ViewIds;
import app.result.ContentActivity;
import app.ui.list.ListPopup;

/** The dialogs and pop-ups that the pages share. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private final Activity host = Robolectric.buildActivity(ContentActivity.class).setup().get();

    @Test
    public void loadingDialogShowsItsMessageAndClosesItselfAfterFiveSeconds() {
        // A one-slot array, because a lambda can only write through an effectively final
        // reference.
        final boolean[] dismissed = new boolean[1];
        LoadingDialog dialog = new LoadingDialog(host, "Uploading", () -> { dismissed[0] = true; return Unit.INSTANCE; }, true);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Uploading", ((TextView) dialog.findViewById(R.id.database)).getText().toString());
        // 4900 ms: still shown. A further 200 ms brings the clock to 5100 ms and the dialog is
        // gone, so the timer fires between 4.9 s and 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        // The callback passed in the constructor runs when the dialog closes itself.
        assertTrue(dismissed[0]);
        // without autoDismiss it stays until closed
        LoadingDialog stays = new LoadingDialog(host);
        stays.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(stays.isShowing());
    }

    @Test
    public void photoGuideShowsItsPictureAndCloses() {
        PhotoGuideDialog dialog = new PhotoGuideDialog(host, R.drawable.img4);
        dialog.show();
        ImageView image = dialog.findViewById(ViewIds.guideImage);
        // getCreatedFromResId proves the drawable was loaded from the resource that was passed in.
        assertEquals(R.drawable.img4, shadowOf(image.getDrawable()).getCreatedFromResId());
        dialog.findViewById(ViewIds.closeButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listPopupListsItsItemsAndReportsTheTap() {
        ListPopup popup = new ListPopup(host);
        popup.addItems(new String[]{"Rebar", "Pipes"});
        // Starts at -1, so a missing callback can't pass as a tap on position 0.
        final int[] tapped = {-1};
        popup.setOnItemClickListener((parent, view, position, id) -> tapped[0] = position);
        popup.show(host.getWindow().getDecorView());
        assertTrue(popup.popupWindow.isShowing());
        ListView list = popup.listView;
        assertEquals(2, list.getAdapter().getCount());
        // getView with no recycled view builds a fresh row for position 1.
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("Pipes", row.getText().toString());
        list.performItemClick(row, 1, 1);
        assertEquals(1, tapped[0]);
    }
}
