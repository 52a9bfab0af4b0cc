/*
 * An abstract contract with no state of its own; each subclass decides per context whether it is
 * enabled and builds its own native ad tracker and dialog settings.
 */
package com.example.ads.provider;

import android.content.Context;

import app.ads.EventTracker;
import app.ads.config.DialogConfig;
import app.info.AppInfo;

/**
 * An ad provider the app registers with {@link app.ads.AdProviderRegistry}.
 */
public abstract class AdProvider {
    public abstract boolean isEnabled(Context context);

    public abstract EventTracker createNativeAd(Context context, AppInfo appInfo);

    public abstract DialogConfig createPolicy();

    public abstract String getName();

    public abstract int getPriority();
}
