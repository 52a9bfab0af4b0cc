package com.weldeza.stepcount.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hxandroid.scanaccts.R;
import com.hxandroid.scanaccts.wxapi.WXEntryActivity;
import com.weldeza.stepcount.mine.channel.MineChannel;
import com.weldeza.stepcount.mine.mine.MineViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import account.db.AccountDb;
import app.cache.data.CacheRecord;
import app.server.LocalServer;
import app.storage2.MmkvStore;
import app.user.session.SessionListener;
import app.user.session.SessionManager;
import sdk.env.core.AppContextHolder;

/** Signing in through WeChat (the Mine page's login tip), then renewing the session (its sign-in button). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app, 1, "", false, app.getPackageName(), R.string.app_name, 0);
        MmkvStore.instance.init(app);
        new MineChannel().init(app);
        LocalServer.start();
    }

    private static void waitFor(boolean[] done) throws Exception {
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void weChatCodeBecomesASignedInAccountAndItsSessionRenews() throws Exception {
        assertTrue(SessionManager.INSTANCE.isExpired());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineViewModel model = new MineViewModel();
        model.bindWechat(host);
        // WeChat answers in the app's WXEntryActivity, as the real app does
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        boolean[] bound = new boolean[1];
        model.getWechatBindResult().observeForever(v -> bound[0] = v);
        waitFor(bound);
        assertTrue(bound[0]);
        assertFalse(SessionManager.INSTANCE.isExpired());
        CacheRecord record = AccountDb.loadAccount(app);
        assertFalse(record.isFolderType());
        assertTrue(SessionManager.INSTANCE.readVipFlag());

        final String[] token = new String[1];
        boolean[] renewed = new boolean[1];
        SessionManager.INSTANCE.login(app, new SessionListener() {
            public void onFinish() { renewed[0] = true; }
            public void onStart() { }
            public void onSuccess(String message) { token[0] = message; }
            public void onError(Integer code, String message) { }
        });
        waitFor(renewed);
        assertEquals(record.title, token[0]);
        assertFalse(SessionManager.INSTANCE.isVipActive());
    }

    @Test
    public void aForgedSessionTokenIsRefused() throws Exception {
        app.getSharedPreferences(CacheRecord.STORE, 0).edit()
                .putString("current", "{\"id\":\"c1\",\"token\":\"c1.forged\"}").commit();
        final int[] code = new int[1];
        boolean[] done = new boolean[1];
        SessionManager.INSTANCE.login(app, new SessionListener() {
            public void onFinish() { done[0] = true; }
            public void onStart() { }
            public void onSuccess(String message) { }
            public void onError(Integer c, String message) { code[0] = c; }
        });
        waitFor(done);
        assertEquals(-101, code[0]);
    }
}
