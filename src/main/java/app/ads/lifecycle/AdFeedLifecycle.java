/*
 * Forwards Android activity lifecycle events to ad feed loaders and tears the loaders down when a
 * chosen activity class goes away. Once register() adds this object to the application's
 * callbacks, the activity of mActivityClass is recorded in mActivity when it is created. Loaders
 * in the map, keyed by activity, are resumed and paused with their activity, and each is destroyed
 * and dropped when its activity is destroyed. When an activity of mActivityClass is destroyed,
 * every remaining loader is destroyed, the map is emptied and mOnLastDestroy runs.
 */
package app.ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.weldeza.stepcount.ads.adloader.AdFeedLoader;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ads.reward.base.RewardAdBase;
import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;

/**
 * 广告生命周期处理
 */
public final class AdFeedLifecycle implements Application.ActivityLifecycleCallbacks {

    // 拥有广告的Activity
    public HashMap<Activity, AdFeedLoader> loaders = new HashMap<>();
    // 操作的Activity
    public Activity  mActivity;
    // 操作的Class
    public Class<?>  mActivityClass;
    // 目标页面销毁后的回调
    public Function0<Unit> mOnLastDestroy;
    // 页面销毁时对其广告的回调
    public Function1<? super RewardAdBase, Unit> mOnDestroy;

    public AdFeedLifecycle() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

        // The check matches the exact runtime class, so a subclass of mActivityClass does not
        // count, and while mActivityClass is null no activity matches.
        if (Intrinsics.areEqual(activity.getClass(), mActivityClass)) {
            this.mActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

        // Loaders are looked up by the activity instance itself, so only the loader stored for
        // this exact activity is resumed, and a key mapped to null is skipped.
        if (loaders.containsKey(activity)) {
            AdFeedLoader adLoader = loaders.get(activity);
            if (adLoader != null) {
                adLoader.resume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

        // Mirrors onActivityResumed, so a loader is paused whenever its activity leaves the
        // foreground.
        if (loaders.containsKey(activity)) {
            AdFeedLoader adLoader = loaders.get(activity);
            if (adLoader != null) {
                adLoader.pause();
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

        Intrinsics.checkNotNullParameter(outState,
                Strings.decode(""));

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity,
                Strings.decode(""));

        if (loaders.containsKey(activity)) {
            // The callback gets the loader before destroy() runs on it, so it can still read the
            // loader's state; it receives whatever is stored, null included.
            Function1<? super RewardAdBase, Unit> onDestroy = mOnDestroy;
            if (onDestroy != null) {
                onDestroy.invoke(loaders.get(activity));
            }

            AdFeedLoader adLoader = loaders.get(activity);
            if (adLoader != null) {
                adLoader.destroy();
            }

            // Removing the entry keeps the destroyed loader out of the sweep below and out of
            // later resume and pause calls.
            loaders.remove(activity);
        }

        // An activity of the target class ends the whole session, so loaders held for other
        // activities go too. Example: loaders for activities A and B, with B of mActivityClass;
        // destroying B first destroys and removes B's loader above, then destroys A's loader here.
        if (Intrinsics.areEqual(activity.getClass(), mActivityClass)) {
            Iterable<Activity> keys = loaders.keySet();
            Intrinsics.checkNotNullExpressionValue(keys,
                    Strings.decode(""));
            // mOnDestroy is not called for loaders in this sweep. clear() waits until after the
            // loop, since changing a HashMap while iterating its key set throws
            // ConcurrentModificationException.
            for (Activity key : keys) {
                AdFeedLoader adLoader = loaders.get(key);
                if (adLoader != null) {
                    adLoader.destroy();
                }
            }

            loaders.clear();
            // The callback runs after the map is already empty, so it sees no loaders.
            Function0<Unit> onLastDestroy = mOnLastDestroy;
            if (onLastDestroy != null) {
                onLastDestroy.invoke();
            }

            mActivity = null;
        }
    }


    /**
     * Call this before the target activity is created; otherwise its creation is missed and
     * mActivity stays null unless set by hand.
     */
    public final void register() {
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * After this no events reach the loaders, and entries already in the map are left as they are.
     */
    public final void unregister() {
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * Returns the live map, not a copy, so loaders put here follow their activity's lifecycle.
     */
    public final HashMap<Activity, AdFeedLoader> getLoaders() {
        return this.loaders;
    }

    /**
     * Same effect as setCurrentActivity.
     */
    public final void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public final Class<?> getActivityClass() {
        return mActivityClass;
    }

    public final Function0<Unit> getOnLastDestroyed() {
        return mOnLastDestroy;
    }

    public final Function1<? super RewardAdBase, Unit> getOnLoaderDestroyed() {
        return mOnDestroy;
    }

    public final void setCurrentActivity(Activity activity) {
        this.mActivity = activity;
    }

    public final Activity getActivity() {
        return this.mActivity;
    }

    /**
     * Set this before the target activity is created so both its creation and its destruction are
     * recognised.
     */
    public final void setActivityClass(Class<?> activity) {
        this.mActivityClass = activity;
    }


    public final void setOnLastDestroyed(Function0<Unit> lastDestroy) {
        this.mOnLastDestroy = lastDestroy;
    }

    public final void setOnLoaderDestroyed(Function1<? super RewardAdBase, Unit> destroy) {
        this.mOnDestroy = destroy;
    }

}
