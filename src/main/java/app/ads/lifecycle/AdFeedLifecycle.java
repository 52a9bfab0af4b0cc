package app.ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.weldeza.stepcount.ads.adloader.AdFeedLoader;

import java.util.HashMap;

import u442u442u442u435u438.u43cu442u442_2;
import u442u442u442u435u438.u43eu43eu43cu442.u430u430u430u440.u430u43cu438u43au43eu43au438;
import u442u442u442u435u438.u43eu43eu43cu442.u430u430u430u440.u441u416u442u441u443u440u441u442u442_2;

import ads.reward.base.RewardAdBase;
import app.autostart.util.Strings;
import common.app.context.AppContextHolder;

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
    public u430u43cu438u43au43eu43au438<u43cu442u442_2> mOnLastDestroy;
    // 页面销毁时对其广告的回调
    public u441u416u442u441u443u440u441u442u442_2<? super RewardAdBase, u43cu442u442_2> mOnDestroy;

    public AdFeedLifecycle() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

        if (u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.амикоки(activity.getClass(), mActivityClass)) {
            this.mActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

    }

    @Override
    public void onActivityResumed(Activity activity) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

        if (loaders.containsKey(activity)) {
            AdFeedLoader adLoader = loaders.get(activity);
            if (adLoader != null) {
                adLoader.resume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

        if (loaders.containsKey(activity)) {
            AdFeedLoader adLoader = loaders.get(activity);
            if (adLoader != null) {
                adLoader.pause();
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(outState,
                Strings.decode(""));

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.аша(activity,
                Strings.decode(""));

        if (loaders.containsKey(activity)) {
            u441u416u442u441u443u440u441u442u442_2<? super RewardAdBase, u43cu442u442_2> onDestroy = mOnDestroy;
            if (onDestroy != null) {
                onDestroy.invoke(loaders.get(activity));
            }

            AdFeedLoader adLoader = loaders.get(activity);
            if (adLoader != null) {
                adLoader.destroy();
            }

            loaders.remove(activity);
        }

        if (u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.амикоки(activity.getClass(), mActivityClass)) {
            Iterable<Activity> keys = loaders.keySet();
            u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2.ааар(keys,
                    Strings.decode(""));
            for (Activity key : keys) {
                AdFeedLoader adLoader = loaders.get(key);
                if (adLoader != null) {
                    adLoader.destroy();
                }
            }

            loaders.clear();
            u430u43cu438u43au43eu43au438<u43cu442u442_2> onLastDestroy = mOnLastDestroy;
            if (onLastDestroy != null) {
                onLastDestroy.invoke();
            }

            mActivity = null;
        }
    }


    public final void register() {
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public final void unregister() {
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    public final HashMap<Activity, AdFeedLoader> getLoaders() {
        return this.loaders;
    }

    public final void setCurrentActivity(Activity activity) {
        this.mActivity = activity;
    }

    public final Activity getActivity() {
        return this.mActivity;
    }

    public final void setActivityClass(Class<?> activity) {
        this.mActivityClass = activity;
    }


    public final void setOnLastDestroyed(u430u43cu438u43au43eu43au438<u43cu442u442_2> lastDestroy) {
        this.mOnLastDestroy = lastDestroy;
    }

    public final void setOnLoaderDestroyed(u441u416u442u441u443u440u441u442u442_2<? super RewardAdBase, u43cu442u442_2> destroy) {
        this.mOnDestroy = destroy;
    }

}
