/*
 * Splash entry point built on BaseSplashAct. It prepares no ad, decides from the first run and the
 * remote config whether the agreement is needed, and caches looked-up views.
 */
package app.result;

import android.view.View;

import com.weldeza.stepcount.splash.BaseSplashAct;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.util.Strings;
import app.boot.RemoteConfig;

public final class SplashMainActivity extends BaseSplashAct {

    @Override
    public void onPrepareAd() {
    }

    @Override
    public boolean needsAgreement() {
        boolean splashSkipped = RemoteConfig.instance.isSplashSkipped();
        // True only on the first run, when the remote config does not skip the splash and its
        // secondary host contains the given substring, compared case-sensitively.
        return isFirstRun() && !splashSkipped && kotlin.text.StringsKt.contains(RemoteConfig.instance.getSecondaryHost(), Strings.decode(""), false);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Found views are cached by id; a null lookup is not cached, so it is retried on later calls.
     */
    @Override
    public View findCachedView(int id) {
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            View view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
                cachedView = view;
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
