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

    public Bitmap resultBitmap;
    public LoadingDialog loadingDialog;
    public int retryCount = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id and caches it for later lookups.
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View findViewById = map.get(i);
        if (findViewById == null) {
            View findViewById2 = findViewById(i);
            if (findViewById2 != null) {
                map.put(i, findViewById2);
            } else {
                findViewById2 = null;
            }
            findViewById = findViewById2;
        }
        return (View) findViewById;
    }

    @Override
    public void saveImage(Bitmap bitmap2) {
        Intrinsics.checkParameterIsNotNull(bitmap2, Strings.decode(""));
        super.saveImage(bitmap2);

        TextView textView2 = (TextView) findCachedView(ViewIds.countText);
        Intrinsics.checkExpressionValueIsNotNull(textView2, Strings.decode(""));
        textView2.setVisibility(View.VISIBLE);

        TextView textView1 = ((TextView) findCachedView(ViewIds.countText));
        if(textView1 != null) {
            textView1.setText(Strings.decode(""));
        }

        TextView textView = (TextView) findCachedView(ViewIds.actionButton);
        textView.setText(Strings.decode(""));

        ImageView imageView = (ImageView) findCachedView(ViewIds.resultImage);
        if(imageView != null) {
            ImageHolder.with(ScanResultActivity2.this)
                    .load(bitmap2)
                    .into(imageView);
        }
    }

    @Override
    public void reportCount(Bitmap bitmap, int number) {
        super.reportCount(bitmap, number);

        if (isFinishing() || isDestroyed()) return;

        resultBitmap = bitmap;

        TextView textView2 = (TextView) findCachedView(ViewIds.countText);
        Intrinsics.checkExpressionValueIsNotNull(textView2, Strings.decode(""));
        textView2.setVisibility(View.VISIBLE);

        ImageView imageView = (ImageView) findCachedView(ViewIds.resultImage);
        if(imageView != null) {
            ImageHolder.with(ScanResultActivity2.this)
                    .load(bitmap)
                    .into(imageView);
        }

        TextView textView1 = ((TextView) findCachedView(ViewIds.countText));
        if(textView1 != null) {
            textView1.setText("" + number + "");
        }

        TextView textView = ((TextView) findCachedView(ViewIds.countText));
        if(textView != null) {
            textView.setTextColor(Color.BLACK);
        }

        TextView textView3 = (TextView) findCachedView(ViewIds.actionButton);
        textView3.setText(Strings.decode(""));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        final Intent intent;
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

        final TextView textView1 = (TextView) findCachedView(ViewIds.titleText);
        CameraConfig it = this.getCameraConfig();
        textView1.setText(it != null ? it.getTitle() : null);

        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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

    public final void bindClickListeners() {
        TextView textView1 = (TextView) findCachedView(ViewIds.actionButton);
        if(textView1 != null) textView1.setOnClickListener(v -> onRetryClick(ScanResultActivity2.this, v));
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.backButton);
        if(imageView2 != null) imageView2.setOnClickListener(v -> onContinueClick(ScanResultActivity2.this, v));
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.closeLayout);
        if(linearLayout != null) linearLayout.setOnClickListener(v -> onCloseClick(ScanResultActivity2.this, v));
    }

    public static final void onContinueClick(ScanResultActivity2 scanResultActivity2, View view) {
        Intrinsics.checkParameterIsNotNull(scanResultActivity2, Strings.decode(""));

        final Intent intent;
        if (ServiceLocator.INSTANCE.getService(ObservableModule.class).isVisible()) {
            intent = new Intent(scanResultActivity2, ServiceLocator.INSTANCE
                    .getService(LaunchModule.class).getTargetClass());
        } else {
            intent = new Intent(scanResultActivity2, MainActivity.class);
        }
        scanResultActivity2.startActivity(intent);
        scanResultActivity2.finish();

    }

    public static final void onRetryClick(ScanResultActivity2 scanResultActivity2, View view) {
        Intrinsics.checkParameterIsNotNull(scanResultActivity2, Strings.decode(""));

        TextView textView = (TextView) scanResultActivity2.findCachedView(ViewIds.actionButton);

        if(Intrinsics.areEqual(String.valueOf(textView!=null ?textView.getText():null), Strings.decode(""))){
            Bitmap bitmap=scanResultActivity2.resultBitmap;
            if(bitmap!=null){
                if(bitmap!=null)
                    scanResultActivity2. saveWithPermission(bitmap);
                return;
            }
        } else if(scanResultActivity2.retryCount<=2){
            // Reload at most three times before giving up with a message.
            scanResultActivity2.retryCount=scanResultActivity2.retryCount+1;
            scanResultActivity2.initData();
            TextView textView1 = (TextView) scanResultActivity2.findCachedView(ViewIds.countText);
            Intrinsics.checkExpressionValueIsNotNull(textView1, Strings.decode(""));
            textView1.setVisibility(View.INVISIBLE);
            return;
        }
        ToastUtils.showToast(scanResultActivity2, Strings.decode(""), 0, 4, null);


    }

    public static final void onCloseClick(ScanResultActivity2 scanResultActivity2, View view) {
        Intrinsics.checkParameterIsNotNull(scanResultActivity2, Strings.decode(""));

        scanResultActivity2.finish();
    }
}
