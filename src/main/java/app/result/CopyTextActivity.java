/*
 * Shows the text returned by ImageHolder.instance.getAppDesc() and lets the user copy it to the
 * clipboard. onCreate fills the description view and wires two buttons. The copy button passes the
 * same text and the clicked view's context to copyToClipboard, and the back button just finishes
 * the activity.
 */
package app.result;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.api.image.ImageHolder;
import app.autostart.util.Strings;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;
import app.util.ToastUtils;
import app.bridge.common.base.activity.BaseActivity;

public final class CopyTextActivity extends BaseActivity {

    /**
     * Gets the clipboard service by its decoded name and throws NullPointerException if none is
     * returned, so it fails before the cast. It then stores the text as a plain-text clip and
     * shows a toast.
     */
    public final void copyToClipboard(Context context, String text) {
        Object systemService = context.getSystemService(Strings.decode(""));
        if (systemService == null) {
            throw new NullPointerException(Strings.decode(""));
        }
        ClipboardManager clipboard = (ClipboardManager) systemService;

        ClipData clip = ClipData.newPlainText(Strings.decode(""), text);
        clipboard.setPrimaryClip(clip);

        // Confirm the copy to the user
        ToastUtils.showToast(context, Strings.decode(""), 0, 4, null);
    }

    @Override
    public void onCreate (Bundle bundle) {
        super.onCreate(bundle);

        setContentView(LayoutIds.copyTextLayout);

        // Each lookup is null-checked, so a layout without one of these ids skips that binding
        // instead of crashing.
        TextView descView = findViewById(ViewIds.descText);
        if (descView != null) {
            descView.setText(ImageHolder.instance.getAppDesc());
        }

        View copyView = findViewById(ViewIds.copyButton);
        if (copyView != null) {
            copyView.setOnClickListener(v -> onCopyClick(CopyTextActivity.this,v));
        }

        View backView = findViewById(ViewIds.backButton);
        if (backView != null) {
            backView.setOnClickListener(v -> onCloseClick(CopyTextActivity.this,v));
        }
    }

    public static final void onCloseClick(CopyTextActivity activity, View view) {
        Intrinsics.checkParameterIsNotNull(activity, Strings.decode(""));
        activity.finish();
    }

    /**
     * The description is read again at click time rather than taken from descView, so the copied
     * text is whatever getAppDesc returns at that moment.
     */
    public static final void onCopyClick(CopyTextActivity activity, View v) {
        Intrinsics.checkParameterIsNotNull(activity, Strings.decode(""));
        Context context = v.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, Strings.decode(""));
        activity.copyToClipboard(context, ImageHolder.instance.getAppDesc());
    }
}
