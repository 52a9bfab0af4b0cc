/*
 * Checks that a LoginHandler given an empty Bundle stops after the prepare step. The handler is
 * built with an application supplier and request code 5, and setArguments alone starts the flow.
 * The listener should then see onPrePrepare with that same code, followed by onPrepareFinish. It
 * should see no login, success or failure callback.
 */
package app.auth.sdk.login.flow;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.auth.sdk.login.AuthFlowListener;
import app.cache.data.CacheRecord;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Test
    public void loginWithoutAccountEndsThePrepareState() {
        List<String> events = new ArrayList<>();
        LoginHandler flow = new LoginHandler(RuntimeEnvironment::getApplication, 5);
        flow.setArguments(new Bundle(), new AuthFlowListener() {
            public void onPrePrepare(int requestCode) {
                events.add("prepare " + requestCode);
            }

            public void onPrepareFinish() {
                events.add("prepared");
            }

            public void onPreLogin(int requestCode) {
                events.add("login");
            }

            public void onLoginFailed(int code, String message) {
                events.add("failed");
            }

            public void onLoginSuccess(CacheRecord record) {
                events.add("success");
            }
        });
        // Exactly these two entries in this order. Any login callback would lengthen the list and
        // fail the match.
        assertEquals(List.of("prepare 5", "prepared"), events);
    }
}
