package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Tinker's ApplicationLike: the app's real Application logic, which
 * TinkerApplication creates and hands its life-cycle calls on to. No patches are loaded here.
 */
public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        // Keeps only the application; Tinker's own also keeps flags, times and result intent.
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }
}
