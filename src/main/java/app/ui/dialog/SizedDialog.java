/*
 * Dialog that shows a given content view without a title bar, closes on a touch outside, and uses
 * a window sized and dimmed by constructor values. The constructor attaches the content at once.
 * show applies a transparent background, the dim amount, width and height to the window just
 * before display. show does nothing unless the context is a live Activity, and dismiss acts only
 * while the dialog is showing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import static app.autostart.util.Strings.decode;

public class SizedDialog extends Dialog {
    public final Context context;
    public final View contentView;
    /**
     * Window layout width and height, in pixels or WindowManager.LayoutParams constants such as
     * WRAP_CONTENT; read on each show call.
     */
    public int width;
    public int height;
    public final float dimAmount;

    public SizedDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, decode(""));
        Intrinsics.checkNotNullParameter(contentView, decode(""));
        this.context = context;
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
        // Runs from the constructor so the content view is attached before any show call.
        initDialog();
    }

    public SizedDialog(Context context, View contentView, int width) {
        this(context, contentView, width, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0.7F);
    }

    public SizedDialog(Context context, View contentView, int width, int height) {
        this(context, contentView, width, height, 0, 0.7F);
    }

    /**
     * Mask bits choose defaults per argument: 4 sets width to WRAP_CONTENT, 8 sets height to
     * WRAP_CONTENT, 16 sets the theme to 0 and 32 sets dim to 0.7. Example: mask 40 keeps the
     * given width and theme but uses a WRAP_CONTENT height and 0.7 dim.
     */
    public SizedDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount, int mask, DefaultConstructorMarker marker) {
        this(context, contentView, (mask & 4) != 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width, (mask & 8) != 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height, (mask & 16) != 0 ? 0 : themeResId, (mask & 32) != 0 ? 0.7F : dimAmount);
    }

    @Override
    public void dismiss() {
        // Any exception thrown by the superclass dismiss is swallowed.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void show() {
        // A context that is not an Activity makes show return without displaying anything.
        final Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // Dismissing a dialog that is already shown before re-applying attributes makes a second
        // show call restart it with the current size values.
        if (isShowing()) {
            dismiss();
        }

        Window window = getWindow();
        if (window == null) return;

        // The transparent background leaves the content view's own background as the visible
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);

        super.show();
    }

    public final void initDialog() {
        // Must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }
}
