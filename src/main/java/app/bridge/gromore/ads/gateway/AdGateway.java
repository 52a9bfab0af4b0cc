package app.bridge.gromore.ads.gateway;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.util.Map;

import runtime.jvm.internal.Checks;

import app.bridge.api.base.AdController;
import app.bridge.api.base.AdUnit;
import app.bridge.api.registry.ServiceManager;
import ads.config.AdManager;
import app.autostart.util.Strings;

public final class AdGateway implements AdController {
    public static final AdGateway instance = new AdGateway();

    @Override
    public void closeSplash() {
        AdLoadHelper.preloadAd$default(AdLoadHelper.INSTANCE, Strings.decode(""), null, 1, 2, null);
    }

    @Override
    public void hideSplash() {
        AdManager.INSTANCE.setUserInfo();
    }

    @Override
    public void reload() {
        AdManager.INSTANCE.updatePrivacy();
    }

    @Override
    public void setTimeout(int timeoutMillis) {
        AdLoadHelper.preloadAd$default(AdLoadHelper.INSTANCE, Strings.decode(""), null, timeoutMillis, 2, null);
    }

    @Override
    public void init(Context context) {
        Checks.checkParameterNotNull(context, Strings.decode(""));
        ServiceManager serviceManager = ServiceManager.instance;
        Class adControllerClass = AdController.class;
        String name = adControllerClass.getName();
        Checks.checkValueNotNull(name, Strings.decode(""));
        serviceManager.register(name, this);
    }

    @Override
    public void bindParams(Map<String, String> map, Class<?> mainActivityClass) {
        Checks.checkParameterNotNull(map, Strings.decode(""));
        Checks.checkParameterNotNull(mainActivityClass, Strings.decode(""));
        AdManager adManager = AdManager.INSTANCE;
        adManager.setExtras(map);
        adManager.init();
        AdLoadHelper.INSTANCE.bindClass(mainActivityClass);
    }

    @Override
    public void pause() {
        AdLoadHelper adLoadHelper = AdLoadHelper.INSTANCE;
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
    public void showSplash(Activity activity, AdUnit adUnit) {
        if (PasteManager.INSTANCE.isShowAd()) {
            AdLoadHelper.loadAd$default(AdLoadHelper.INSTANCE, activity, Strings.decode(""), null, true, true, 0, adUnit, 36, null);
        } else if (adUnit != null) {
            adUnit.loadWithKey("", "");
        }
        PasteManager.INSTANCE.isShowAd();
    }

    @Override
    public void loadSplash(Activity activity, AdUnit adUnit) {
        AdLoadHelper.loadAd$default(AdLoadHelper.INSTANCE, activity, Strings.decode(""), null, true, true, 0, adUnit, 36, null);
    }

    @Override
    public void showAd(Activity activity, AdUnit adUnit) {
        AdLoadHelper.loadAd$default(AdLoadHelper.INSTANCE, activity, Strings.decode(""), null, true, false, 0, adUnit, 52, null);
    }

    @Override
    public void preload() {
        AdLoadHelper.preloadAd$default(AdLoadHelper.INSTANCE, Strings.decode(""), null, 0, 6, null);
    }

    @Override
    public void close() {
        AdLoadHelper.preloadAd$default(AdLoadHelper.INSTANCE, Strings.decode(""), null, 0, 6, null);
    }
}
