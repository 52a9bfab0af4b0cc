/*
 * Checks that shared network setup accepts its base URL only once. After the initialized flag is
 * reset, the first init uses the remote config base path, and a second init with another URL has
 * no effect. The Retrofit client's base URL is therefore the local server's address plus a
 * trailing slash.
 */
package app.net.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.weldeza.net.NetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.boot.RemoteConfig;
import app.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class NetInitTest {
    @Test
    public void sharedRetrofitTakesTheChannelUrlOnce() throws Exception {
        String base = LocalServer.start();
        // Clears the flag so this test's first init counts even if setup already ran earlier in
        // the process.
        NetInit.getInitialized().set(false);
        NetInit.holder.init(NetConfig.Builder.instance.url(RemoteConfig.instance.getBasePath()).build());
        NetInit.holder.init(NetConfig.Builder.instance.url("http://other.invalid/").build());
        assertEquals(base + "/", NetManager.Companion.getInstance().getRetrofitClient().baseUrl().toString());
        LocalServer.stop();
    }
}
