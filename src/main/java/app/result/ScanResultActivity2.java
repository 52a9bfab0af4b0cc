/*
 * Overrides hooks of CommonResultActivity to show a counted result with its image. initViews shows
 * a LoadingDialog that onDataLoaded dismisses, and reportCount keeps the result bitmap and shows
 * it with the count in black. saveImage shows the saved bitmap and relabels the count and action
 * views. The action button either saves the kept bitmap or reloads the data a limited number of
 * times. The back arrow and system back both open a launch target or MainActivity, and onDestroy
 * releases the dialog and recycles the bitmap.
 */
package app.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog;
import com.weldeza.stepcount.home.CommonResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.api.observer.ObservableModule;
import app.autostart.util.Strings;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;
import app.util.ToastUtils;
import app.bridge.api.registry.ServiceLocator;
import app.bridge.api.sdk.LaunchModule;
import app.bridge.api.image.ImageHolder;

public final class ScanResultActivity2 extends CommonResultActivity {

    /**
     * Holds the last bitmap passed to reportCount. It is saved on a matching action click and
     * recycled in onDestroy, after which it must not be drawn.
     */
    public Bitmap resultBitmap;
    public LoadingDialog loadingDialog;
    /**
     * Counts the reloads done by onRetryClick. Nothing in this class resets it, so the limit
     * applies over the activity's whole life.
     */
    public int retryCount = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id and caches it for later lookups.
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(id);
        // Only found views are stored, so an id missing from the layout is looked up again on
        // every call and returns null each time.
        if (cachedView == null) {
            View view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
            cachedView = view;
        }
        return cachedView;
    }

    @Override
    public void saveImage(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, Strings.decode(""));
        super.saveImage(bitmap);

        TextView countView = (TextView) findCachedView(ViewIds.countText);
        Intrinsics.checkExpressionValueIsNotNull(countView, Strings.decode(""));
        countView.setVisibility(View.VISIBLE);

        TextView countText = ((TextView) findCachedView(ViewIds.countText));
        if(countText != null) {
            countText.setText(Strings.decode(""));
        }

        TextView actionButton = (TextView) findCachedView(ViewIds.actionButton);
        actionButton.setText(Strings.decode(""));

        ImageView imageView = (ImageView) findCachedView(ViewIds.resultImage);
        if(imageView != null) {
            ImageHolder.with(ScanResultActivity2.this)
                    .load(bitmap)
                    .into(imageView);
        }
    }

    @Override
    public void reportCount(Bitmap bitmap, int number) {
        super.reportCount(bitmap, number);

        // Once the activity is finishing or destroyed, a late result neither touches the views nor
        // refills resultBitmap after onDestroy has cleared it.
        if (isFinishing() || isDestroyed()) return;

        resultBitmap = bitmap;

        TextView countView = (TextView) findCachedView(ViewIds.countText);
        Intrinsics.checkExpressionValueIsNotNull(countView, Strings.decode(""));
        countView.setVisibility(View.VISIBLE);

        ImageView imageView = (ImageView) findCachedView(ViewIds.resultImage);
        if(imageView != null) {
            ImageHolder.with(ScanResultActivity2.this)
                    .load(bitmap)
                    .into(imageView);
        }

        TextView countText = ((TextView) findCachedView(ViewIds.countText));
        if(countText != null) {
            // The count is shown as its decimal text; for example, number 12 becomes "12".
            countText.setText("" + number + "");
        }

        TextView countColorText = ((TextView) findCachedView(ViewIds.countText));
        if(countColorText != null) {
            countColorText.setTextColor(Color.BLACK);
        }

        TextView actionButton = (TextView) findCachedView(ViewIds.actionButton);
        // onRetryClick compares this label with a decoded string to choose between saving and
        // reloading.
        actionButton.setText(Strings.decode(""));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        final Intent intent;
        // Opens the launch module's target class while the observable module reports visible, and
        // MainActivity otherwise. onContinueClick makes the same choice.
        if (ServiceLocator.INSTANCE.getService(ObservableModule.class).isVisible()) {
            intent = new Intent(this, ServiceLocator.INSTANCE
                    .getService(LaunchModule.class).getTargetClass());
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final TextView titleText = (TextView) findCachedView(ViewIds.titleText);
        CameraConfig config = this.getCameraConfig();
        // If there is no camera config, the title is set to null, which leaves the view empty
        // instead of throwing.
        titleText.setText(config != null ? config.getTitle() : null);

        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Covers a dialog that is still open, for example when the screen closes before
        // onDataLoaded runs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        resultBitmap = null;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The dialog is only created while the activity is alive. onDataLoaded and onDestroy are
        // the two places that dismiss it.
        if (!isFinishing() && !isDestroyed()) {
            loadingDialog = new LoadingDialog(this, null, null, false);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        // The field is cleared after dismissing so onDestroy does not dismiss the dialog again. On
        // an activity that is already finishing, the dialog is left for onDestroy to handle.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.scanResultLayout;
    }

    /**
     * The close layout goes to onCloseClick, which finishes without opening another screen, unlike
     * the back arrow's onContinueClick.
     */
    public final void bindClickListeners() {
        TextView actionButton = (TextView) findCachedView(ViewIds.actionButton);
        if(actionButton != null) actionButton.setOnClickListener(v -> onRetryClick(ScanResultActivity2.this, v));
        ImageView backButton = (ImageView) findCachedView(ViewIds.backButton);
        if(backButton != null) backButton.setOnClickListener(v -> onContinueClick(ScanResultActivity2.this, v));
        LinearLayout closeLayout = (LinearLayout) findCachedView(ViewIds.closeLayout);
        if(closeLayout != null) closeLayout.setOnClickListener(v -> onCloseClick(ScanResultActivity2.this, v));
    }

    public static final void onContinueClick(ScanResultActivity2 activity, View view) {
        Intrinsics.checkParameterIsNotNull(activity, Strings.decode(""));

        final Intent intent;
        if (ServiceLocator.INSTANCE.getService(ObservableModule.class).isVisible()) {
            intent = new Intent(activity, ServiceLocator.INSTANCE
                    .getService(LaunchModule.class).getTargetClass());
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();

    }

    public static final void onRetryClick(ScanResultActivity2 activity, View view) {
        Intrinsics.checkParameterIsNotNull(activity, Strings.decode(""));

        TextView actionButton = (TextView) activity.findCachedView(ViewIds.actionButton);

        // The label is turned into text with String.valueOf, so a missing button compares as the
        // text "null".
        if(Intrinsics.areEqual(String.valueOf(actionButton!=null ?actionButton.getText():null), Strings.decode(""))){
            Bitmap bitmap=activity.resultBitmap;
            // If the label matches but no bitmap has been reported, control skips the reload
            // branch and falls through to the toast.
            if(bitmap!=null){
                if(bitmap!=null)
                    activity. saveWithPermission(bitmap);
                return;
            }
        } else if(activity.retryCount<=2){
            // Reload at most three times before giving up with a message.
            activity.retryCount=activity.retryCount+1;
            // Worked case: retryCount values 0, 1 and 2 each pass the check and become 1, 2 and 3.
            // The fourth such click finds 3 and shows the toast instead.
            activity.initData();
            TextView countView = (TextView) activity.findCachedView(ViewIds.countText);
            Intrinsics.checkExpressionValueIsNotNull(countView, Strings.decode(""));
            // INVISIBLE hides the old count but keeps its layout space. reportCount makes it
            // visible again when a new result arrives.
            countView.setVisibility(View.INVISIBLE);
            return;
        }
        // Reached when the label matches but there is no bitmap, or when the reloads are used up.
        ToastUtils.showToast(activity, Strings.decode(""), 0, 4, null);


    }

    public static final void onCloseClick(ScanResultActivity2 activity, View view) {
        Intrinsics.checkParameterIsNotNull(activity, Strings.decode(""));

        activity.finish();
    }
}
