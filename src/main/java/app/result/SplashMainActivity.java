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
        boolean splashTimeout = RemoteConfig.getSplashTimeout();
        return isFirstRun() && !splashTimeout && u442u442u442u435u438.u442u416.u43cu442u442_2.амикоки(RemoteConfig.getSecondaryHost(), Strings.decode(""), false, 2, null);
    }

    public Map<Integer, View> viewCache3 = new LinkedHashMap();

    @Override
    public View findCachedView(int id) {
        View childAt = viewCache3.get(id);
        if (childAt == null) {
            View view = findViewById(id);
            if (view != null) {
                viewCache3.put(id, view);
                childAt = view;
            } else {
                childAt = null;
            }
        }
        return childAt;
    }
}
