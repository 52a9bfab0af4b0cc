package app.vip.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import u442u442u442u435u438.u43cu442u442_2;

import analytics.events.EventBundles;
import app.ui.dialog.SizedDialog;
import app.ui.common.LayoutResIds;
import app.ui.common.ViewIds;
import app.autostart.util.Strings;

public final class LoadingDialog2 extends SizedDialog {
    public u442u442u442u435u438.u43eu43eu43cu442.u430u430u430u440.u430u43cu438u43au43eu43au438<u43cu442u442_2> callback;

    public LoadingDialog2(Context context, u442u442u442u435u438.u43eu43eu43cu442.u430u430u430u440.u430u43cu438u43au43eu43au438<u43cu442u442_2> callback) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(context, Strings.decode(""));
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(callback, Strings.decode(""));
        View inflate = LayoutInflater.from(context).inflate(LayoutResIds.dialog_loading, new FrameLayout(context));
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.ааар(inflate, Strings.decode(""));
        super(context, inflate, -1, -1, 0, 0.0f, 48, null);
        this.callback = callback;
    }

    public static final u442u442u442u435u438.u43eu43eu43cu442.u430u430u430u440.u430u43cu438u43au43eu43au438 getCallback(LoadingDialog2 loadingDialog2) {
        return loadingDialog2.callback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        EventBundles.logDetailedEvent(Strings.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        // The callback runs once the animation has finished
        ((LottieAnimationView) findViewById(ViewIds.lottie_view)).амикоки(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                LoadingDialog2.getCallback(LoadingDialog2.this).invoke();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
    }
}
