/*
 * A loading dialog that cannot be cancelled. It shows a Lottie animation, logs an analytics event
 * when created and runs a caller's callback when the animation ends. The view is built by a static
 * helper before the base dialog exists.
 */
package app.vip.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import analytics.events.EventBundles;
import app.ui.dialog.SizedDialog;
import app.ui.common.LayoutResIds;
import app.ui.common.ViewIds;
import app.autostart.util.Strings;

public final class LottieLoadingDialog extends SizedDialog {
    /**
     * Public and mutable: the listener reads this field when the animation ends, so whatever it
     * holds at that moment is what runs.
     */
    public Function0<Unit> callback;

    public LottieLoadingDialog(Context context, Function0<Unit> callback) {
        super(context, createView(context), -1, -1, 0, 0.0f, 48, null);
        // Checked only after the base constructor has run, so a null callback fails after the view
        // has already been built.
        Intrinsics.checkNotNullParameter(callback, Strings.decode(""));
        this.callback = callback;
    }

    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        // With a non-null root, inflate attaches the layout and returns that new FrameLayout, so
        // the dialog receives the wrapper.
        View inflate = LayoutInflater.from(context).inflate(LayoutResIds.dialog_loading, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, Strings.decode(""));
        return inflate;
    }

    public static final Function0 getCallback(LottieLoadingDialog dialog) {
        return dialog.callback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With both turned off, neither the back key nor an outside tap closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        EventBundles.logDetailedEvent(Strings.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        // The callback runs once the animation has finished
        ((LottieAnimationView) findViewById(ViewIds.lottie_view)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the end event reaches the callback. The other three hooks are empty.
                LottieLoadingDialog.getCallback(LottieLoadingDialog.this).invoke();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
    }
}
