/*
 * Receives WeChat's callback intent and closes itself at once. handleIntent hands the intent to
 * this activity as the event handler. A sign-in answer is then rebroadcast only to this app's own
 * package, with the auth code as an extra.
 */
package com.hxandroid.scanaccts.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.autostart.util.Strings;
import app.wechat.WxAppRegistrar;

/** Where WeChat answers the sign-in: hands the auth code to WeChatLogin's receiver. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes right after handling, so it never stays on screen.
        WXAPIFactory.createWXAPI(this, WxAppRegistrar.appId, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // An errCode of 0 is the SDK's success code; any other code sends a null code, so the
            // receiver can tell a failed or cancelled sign-in from a successful one.
            String code = resp.errCode == 0 ? ((SendAuth.Resp) resp).code : null;
            // setPackage keeps the broadcast inside this app, so other apps never receive the
            // code.
            sendBroadcast(new Intent(Strings.safeDecodeString("")).setPackage(getPackageName()).putExtra(Strings.safeDecodeString(""), code));
        }
    }
}
