/*
 * Adapts the AdController interface onto two singletons. AdManager holds extras, user info and
 * privacy state. AdLoadHelper preloads, loads and destroys ad loaders selected by a decoded string
 * key. init registers this instance with ServiceManager under the AdController class name, so
 * callers reach it through the registry. bindParams hands the extras map to AdManager before
 * initialising it, then binds the main activity class to AdLoadHelper. Every other method forwards
 * to one or more helper calls and keeps no state of its own.
 */
package app.bridge.gromore.ads.gateway;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.api.base.AdController;
import app.bridge.api.base.AdListener;
import app.bridge.api.registry.ServiceManager;
import ads.config.AdManager;
import app.autostart.util.Strings;

public final class AdGateway implements AdController {
    /**
     * Shared singleton; init places this same object in the registry.
     */
    public static final AdGateway instance = new AdGateway();

    @Override
    public void closeSplash() {
        AdLoadHelper.INSTANCE.preloadAd(Strings.decode(""), null, 1);
    }

    @Override
    public void hideSplash() {
        AdManager.instance.setUserInfo();
    }

    @Override
    public void reload() {
        AdManager.instance.updatePrivacy();
    }

    @Override
    public void setTimeout(int timeoutMillis) {
        // The timeout goes through as preloadAd's third argument. closeSplash passes 1 there, and
        // preload and close pass 0.
        AdLoadHelper.INSTANCE.preloadAd(Strings.decode(""), null, timeoutMillis);
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        ServiceManager serviceManager = ServiceManager.instance;
        Class adControllerClass = AdController.class;
        String name = adControllerClass.getName();
        Intrinsics.checkNotNullExpressionValue(name, Strings.decode(""));
        // Registering under the interface's fully qualified name lets a lookup by
        // AdController.class.getName() resolve to this instance.
        serviceManager.register(name, this);
    }

    @Override
    public void bindParams(Map<String, String> map, Class<?> mainActivityClass) {
        Intrinsics.checkNotNullParameter(map, Strings.decode(""));
        Intrinsics.checkNotNullParameter(mainActivityClass, Strings.decode(""));
        AdManager adManager = AdManager.instance;
        // Extras are set before adManager.init() so they are already in place when initialisation
        // runs.
        adManager.setExtras(map);
        adManager.init();
        AdLoadHelper.INSTANCE.bindClass(mainActivityClass);
    }

    @Override
    public void pause() {
        AdLoadHelper adLoadHelper = AdLoadHelper.INSTANCE;
        // Four loaders are torn down here; the last key is a literal single space rather than a
        // decoded string.
        adLoadHelper.destroyLoader(Strings.decode(""));
        adLoadHelper.destroyLoader(Strings.decode(""));
        adLoadHelper.destroyLoader(Strings.decode(""));
        adLoadHelper.destroyLoader(" ");
    }

    @Override
    public void resume() {
        AdLoadHelper.INSTANCE.destroyLoader(Strings.decode(""));
    }

    @Override
    public void showSplash(Activity activity, AdListener listener) {
        // When isShowAd() is false, no ad is loaded. A non-null listener instead gets loadWithKey
        // with two empty strings, so the caller still receives a callback.
        if (PasteManager.INSTANCE.isShowAd()) {
            // Same flags as loadSplash. showAd differs by passing false as the fifth argument.
            AdLoadHelper.INSTANCE.loadAd(activity, Strings.decode(""), null, true, true, 0, listener);
        } else if (listener != null) {
            listener.loadWithKey("", "");
        }
        PasteManager.INSTANCE.isShowAd();
    }

    @Override
    public void loadSplash(Activity activity, AdListener listener) {
        AdLoadHelper.INSTANCE.loadAd(activity, Strings.decode(""), null, true, true, 0, listener);
    }

    @Override
    public void showAd(Activity activity, AdListener listener) {
        AdLoadHelper.INSTANCE.loadAd(activity, Strings.decode(""), null, true, false, 0, listener);
    }

    @Override
    public void preload() {
        AdLoadHelper.INSTANCE.preloadAd(Strings.decode(""), null, 0);
    }

    @Override
    public void close() {
        AdLoadHelper.INSTANCE.preloadAd(Strings.decode(""), null, 0);
    }
}
