/*
 * Checks the manifest start. Robolectric builds the manifest's Application, which must be
 * AppTinkerApplication and must have registered itself in AppContextHolder. The launch intent must
 * then point at SplashMainActivity, whose screen contains the splash logo.
 */
package com.hxandroid.scanaccts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weldeza.stepcount.project.AppTinkerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.result.SplashMainActivity;
import sdk.env.core.AppContextHolder;

/** The program starts as the manifest says: its Application, then the LAUNCHER activity with its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestApplicationStartsAndLauncherShowsTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppTinkerApplication.class, app.getClass());
        // assertSame, not equals: the holder must keep the very Application instance that
        // Robolectric created.
        assertSame(app, AppContextHolder.getContext());

        // Resolved from the manifest's LAUNCHER entry, the same way AppSession starts the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashMainActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashMainActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_logo));
    }
}
