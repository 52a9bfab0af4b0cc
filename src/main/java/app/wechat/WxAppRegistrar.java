/*
 * Stores the app id statically for WeChatLogin and registers it with the WeChat SDK, so register
 * must run before WeChatLogin creates its API object.
 */
package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxAppRegistrar {

    public static String appId;

    public static void register(Context context, String appId) {
        WxAppRegistrar.appId = appId;

        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null, false);
        wxApi.registerApp(appId);
    }

}
