/*
 * Ramps a ProgressBar up to 100 with a ValueAnimator over a duration the caller gives, and tracks
 * a small state: 0 idle, 1 running, 2 paused. start replaces any earlier animator, sends each
 * animated value to the bar through onAnimationUpdate, and runs the onEnd callback when the run
 * finishes. pause and resume act only from the matching state. stop and reset remove listeners
 * before cancelling, so a cancelled run never triggers onEnd; reset also puts the bar back to
 * zero.
 */
package app.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;

/**
 * 动画的加载进度条UI
 */
public final class AnimatedProgressBar extends ProgressBar {
    static {
        new Companion(null);
    }

    /**
     * 0 idle, 1 running, 2 paused; written by the control methods and by the animator listener
     * through setState.
     */
    public int state;
    /**
     * Last animated value pushed to the bar, kept alongside the ProgressBar's own progress.
     */
    public int progress;
    public ValueAnimator animator;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        // Mask 4 makes the delegating constructor use defStyle 0 while keeping the given attrs.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        new LinkedHashMap<>();
    }

    // mask bit 2 falls back to no attrs, bit 4 to defStyle 0
    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final void reset() {
        state = 0;
        // Unlike stop, reset also clears the visible progress.
        setProgress(0);
        if (animator != null) {
            // Listeners go first because cancelling a ValueAnimator also fires onAnimationEnd,
            // which would otherwise run the old onEnd callback.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = null;
    }

    public final void pause() {
        // Only a running animation can pause; from idle or already paused nothing happens.
        if (state == 1) {
            state = 2;
            if (animator != null) {
                animator.pause();
            }
        }
    }

    /**
     * 开始加载动画
     * @param duration 加载时长(millisecond)
     * @param onEnd 结束后的后续
     */
    public final void start(long duration, Function0<Unit> onEnd) {
        // Starting again mid-run drops the previous run without calling its onEnd.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Built from a single target value, so the animated value reaches 100 when the duration
        // has elapsed.
        ValueAnimator ofInt = ValueAnimator.ofInt(100);
        animator = ofInt;
        if (ofInt != null) {
            ofInt.setDuration(duration);
        }
        if (animator != null) {
            animator.addUpdateListener(updated -> onAnimationUpdate(
                    AnimatedProgressBar.this,
                    updated
            ));
        }
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onEnd may be null; it runs before state returns to 0, so the callback still
                    // sees state 1.
                    Function0<Unit> function0 = onEnd;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    AnimatedProgressBar.setState(AnimatedProgressBar.this, 0);
                }

                @Override
                public void onAnimationResume(Animator animation) {
                    super.onAnimationResume(animation);
                    // Keeps state right when the animator is resumed directly, not only through
                    // resume().
                    AnimatedProgressBar.setState(AnimatedProgressBar.this, 1);
                }

                @Override

                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    AnimatedProgressBar.setState(AnimatedProgressBar.this, 1);
                }
            });
        }
        if (animator != null) {
            animator.start();
        }
    }

    public final void resume() {
        // Only a paused animation resumes.
        if (state == 2) {
            state = 1;
            if (animator != null) {
                animator.resume();
            }
        }
    }

    public final void stop() {
        // The bar keeps whatever progress it had reached.
        state = 0;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = null;
    }

    public static final void onAnimationUpdate(
            AnimatedProgressBar progressBar,
            ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(progressBar, Strings.decode(""));
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(Strings.decode(""));
        }
        // The cast holds because start builds the animator with ofInt.
        int intValue = (Integer) animatedValue;
        int i = Build.VERSION.SDK_INT;
        // The overload with an animate flag exists from API 24; older versions jump straight to
        // the value.
        if (i >= 24) {
            progressBar.setProgress(intValue, true);
        } else {
            progressBar.setProgress(intValue);
        }
        progressBar.progress=intValue;
    }

    public static final void setState(AnimatedProgressBar progressBar, int state) {
        progressBar.state = state;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
