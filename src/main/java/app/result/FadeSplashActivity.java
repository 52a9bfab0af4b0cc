/*
 * Plays a two-stage fade splash and then opens the login screen that UserModule supplies. Each
 * stage waits startDelay, then for 500 ms fades one view's float property from 1 to 0 while
 * another fades from 0 to 1. When the first set ends it logs an event and starts the second, and
 * when the second ends it notifies SplashModule and navigates. Tapping the skip text navigates at
 * once, the navigated flag allows only one navigation, and onStop halts all animators.
 */
package app.result;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.events.EventBundles;
import app.core.api.splash.SplashModule;
import app.bridge.api.user.UserModule;
import app.bridge.api.registry.ServiceManager;
import app.boot.RemoteConfig;
import app.core.common.res.IdRes;
import app.core.common.res.LayoutRes;
import app.core.common.ui.base.BaseActivity;
import app.autostart.util.Strings;

public final class FadeSplashActivity extends BaseActivity {
    public ObjectAnimator iconFadeIn;
    public ObjectAnimator iconFadeOut;
    public ObjectAnimator pageFadeIn;
    public ObjectAnimator pageFadeOut;
    public AnimatorSet animatorSet;
    public boolean navigated;
    /**
     * Read once when the activity is built. Example: a timeout of 3000 gives a startDelay of 1000,
     * so the two stages take about (1000 + 500) × 2 = 3000 ms.
     */
    public final long totalDuration = RemoteConfig.instance.getSplashTimeout();
    public final long startDelay = (totalDuration / 3);

    /**
     * Successful lookups are cached; a missing view is not stored and is looked up again on the
     * next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityFadeSplash);
        startLogoAnimation();
        ((TextView) findCachedView(IdRes.skipText)).setOnClickListener(view -> {
            goToMain();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (iconFadeOut != null) {
            iconFadeOut.cancel();
        }
        if (iconFadeIn != null) {
            iconFadeIn.cancel();
        }
        if (pageFadeOut != null) {
            pageFadeOut.cancel();
        }
        if (pageFadeIn != null) {
            pageFadeIn.cancel();
        }
        if (animatorSet != null) {
            // Cancelling or ending a started AnimatorSet still calls its listener's
            // onAnimationEnd, which the listeners attached below act on.
            animatorSet.pause();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animatorSet != null) {
            animatorSet.end();
        }
        // Dropping the reference leaves no set for a later onStop to act on.
        this.animatorSet = null;
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                viewCache.put(id, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void goToMain() {
        // Both the skip tap and the end of the second stage reach this method, and the flag lets
        // only the first call start the login screen.
        if (!navigated) {
            UserModule module = ServiceManager.instance.getService(UserModule.class);
            Intent intent = new Intent(this, module.getLoginClass());
            intent.putExtra(Strings.decode(""), Strings.decode(""));
            startActivity(intent);
            finish();
            navigated = true;
        }
    }

    public final void startLogoAnimation() {
        EventBundles.logDetailedEvent(Strings.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        // Stage one: step one fades out while step two fades in.
        this.animatorSet = new AnimatorSet();
        this.iconFadeOut = ObjectAnimator.ofFloat((SplashStepOneView) findCachedView(IdRes.splashStepOne), Strings.decode(""), new float[]{1.0f, 0.0f});
        this.iconFadeIn = ObjectAnimator.ofFloat((SplashStepTwoView) findCachedView(IdRes.splashStepTwo), Strings.decode(""), new float[]{0.0f, 1.0f});
        if (animatorSet != null) {
            animatorSet.playTogether(new Animator[]{this.iconFadeOut, this.iconFadeIn});
        }
        if (animatorSet != null) {
            animatorSet.setDuration(500);
        }
        if (animatorSet != null) {
            animatorSet.setStartDelay(this.startDelay);
        }
        if (animatorSet != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    EventBundles.logDetailedEvent(Strings.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
                    // Chains stage two, which replaces animatorSet with a new set.
                    playFadeSequence();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public final void playFadeSequence() {
        // Stage two: step two fades out while step three fades in, after the same delay.
        this.animatorSet = new AnimatorSet();
        this.pageFadeOut = ObjectAnimator.ofFloat((SplashStepTwoView) findCachedView(IdRes.splashStepTwo), Strings.decode(""), new float[]{1.0f, 0.0f});
        this.pageFadeIn = ObjectAnimator.ofFloat((SplashStepThreeView) findCachedView(IdRes.splashStepThree), Strings.decode(""), new float[]{0.0f, 1.0f});
        if (animatorSet != null) {
            animatorSet.playTogether(new Animator[]{this.pageFadeOut, this.pageFadeIn});
        }
        if (animatorSet != null) {
            animatorSet.setDuration(500);
        }
        if (animatorSet != null) {
            animatorSet.setStartDelay(this.startDelay);
        }
        if (animatorSet != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ServiceManager.instance.getService(SplashModule.class).onSplashFinished();
                    goToMain();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
