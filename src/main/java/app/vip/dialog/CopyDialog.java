/*
 * Shows a dialog whose title and body come from a remotely configured copy text, and lets the user
 * put the body text on the clipboard. The constructor inflates the view. onCreate fills in the
 * texts and wires the buttons. Each click handler either dismisses the dialog or passes the text
 * captured in onCreate to copyToClipboard, and tapping the body does the same as the copy button.
 */
package app.vip.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.dialog.SizedDialog;
import app.boot.RemoteConfig;
import app.util.ToastUtils;
import app.ui.common.LayoutResIds;
import app.ui.common.ViewIds;
import app.autostart.util.Strings;

public final class CopyDialog extends SizedDialog {

    public CopyDialog(Context context) {
        // The layout comes from the static createView, because a super call argument cannot use
        // instance methods of an object not yet constructed.
        super(context, createView(context), -1, -1, 0, 0.0f, 48, null);
    }

    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        // With a non-null root, inflate attaches the layout to that FrameLayout and returns the
        // FrameLayout itself, so the dialog's view is this wrapper holding the inflated layout.
        View inflate = LayoutInflater.from(context).inflate(LayoutResIds.dialog_copy, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, Strings.decode(""));
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String copyText = RemoteConfig.instance.getCopyText();
        // The value may hold a label and the text to copy; if splitting fails, the whole value is shown
        List<String> parts = StringsKt.split(copyText, new String[]{Strings.decode("")}, false, 0);
        if (parts == null || parts.isEmpty()) {
            ((TextView) findViewById(ViewIds.tv_content)).setText(copyText);
        } else {
            Throwable error = null;
            try {
                // If the value splits into a single part, get(1) throws before any setText runs,
                // so the title keeps its layout text and the fallback below shows the whole value;
                // any parts after the second are ignored.
                String title = parts.get(0);
                String text = parts.get(1);
                ((TextView) findViewById(ViewIds.tv_title)).setText(title);
                ((TextView) findViewById(ViewIds.tv_content)).setText(text);
            } catch (Throwable th) {
                error = th;
            }
            if (error != null) {
                ((TextView) findViewById(ViewIds.tv_content)).setText(copyText);
            }
        }
        // Read back after the branch above, so the copied text is whatever tv_content now shows:
        // the second part, or the whole value on fallback.
        String content = ((TextView) findViewById(ViewIds.tv_content)).getText().toString();
        TextView textView = findViewById(ViewIds.tv_content);
        if (textView != null) {
            // The body tap and the copy button share the same captured text; close and cancel
            // below both only dismiss.
            textView.setOnClickListener(v -> onContentClicked(content, this, v));
        }
        ImageView imageView = findViewById(ViewIds.iv_close);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onCloseClicked(this, v));
        }
        ImageView imageView2 = findViewById(ViewIds.iv_cancel);
        if (imageView2 != null) {
            imageView2.setOnClickListener(v -> onCancelClicked(this, v));
        }
        ((TextView) findViewById(ViewIds.tv_copy)).setOnClickListener(v -> onCopyClicked(content, this, v));
    }

    public static final void onContentClicked(String copyText, CopyDialog copyDialog, View view) {
        Intrinsics.checkNotNullParameter(copyText, Strings.decode(""));
        Intrinsics.checkNotNullParameter(copyDialog, Strings.decode(""));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, Strings.decode(""));
        copyDialog.copyToClipboard(context, copyText);
    }

    public static final void onCloseClicked(CopyDialog copyDialog, View view) {
        Intrinsics.checkNotNullParameter(copyDialog, Strings.decode(""));
        copyDialog.dismiss();
    }

    public static final void onCancelClicked(CopyDialog copyDialog, View view) {
        Intrinsics.checkNotNullParameter(copyDialog, Strings.decode(""));
        copyDialog.dismiss();
    }

    public static final void onCopyClicked(String copyText, CopyDialog copyDialog, View view) {
        Intrinsics.checkNotNullParameter(copyText, Strings.decode(""));
        Intrinsics.checkNotNullParameter(copyDialog, Strings.decode(""));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, Strings.decode(""));
        copyDialog.copyToClipboard(context, copyText);
    }

    /**
     * Fetches a system service, casts it to ClipboardManager, replaces the primary clip with a
     * plain-text clip of text and shows a toast; a null service makes the method throw
     * NullPointerException, so no clip is set and no toast appears.
     */
    public final void copyToClipboard(Context context, String text) {
        Object systemService = context.getSystemService(Strings.decode(""));
        if (systemService != null) {
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            ClipData newPlainText = ClipData.newPlainText(Strings.decode(""), text);
            clipboardManager.setPrimaryClip(newPlainText);
            ToastUtils.showToast(context, Strings.decode(""));
            return;
        }
        throw new NullPointerException(Strings.decode(""));
    }
}
