/*
 * Declares the ad module contract on top of init: parameter binding, preload and reload, splash
 * load, show, hide and close with a listener, general ad display, a timeout, and resume/pause
 * hooks.
 */
package app.bridge.api.base;

import android.app.Activity;

import java.util.Map;

import app.bridge.api.registry.Module;

public interface AdController extends Module {
    void bindParams(Map<String, String> params, Class<?> targetClass);

    void preload();

    void loadSplash(Activity activity, AdListener listener);

    void reload();

    void setTimeout(int timeout);

    void showSplash(Activity activity, AdListener listener);

    void hideSplash();

    void closeSplash();

    void showAd(Activity activity, AdListener listener);

    void close();

    void resume();

    void pause();
}
