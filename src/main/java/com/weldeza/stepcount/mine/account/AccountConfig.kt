/*
 * Account setup runs once through init. It registers the WeChat app id and installs a provider
 * that builds request params from device info. It also sets a session listener that refreshes VIP
 * state when the session completes.
 */
package com.weldeza.stepcount.mine.account

import android.content.Context
import app.device.params.DeviceInfo
import app.net.signed.SignedApiClient
import app.user.session.SessionHolder
import app.user.vip.VipSync
import app.wechat.WxAppRegistrar
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONException
import org.json.JSONObject

/**
 * 账号体系配置
 * 1. 注册网络参数提供者，参数由设备信息填充。
 * 2. 注册回调，完成时刷新 VIP 状态。
 * @see VipSync
 */
object AccountConfig {

    fun init(context: Context) {
        WxAppRegistrar.register(context, PasteManager.getWechatId())

        // Each time the provider runs it builds a new JSONObject. A JSONException while filling it
        // is only printed, so whatever was filled before the error is still returned.
        SignedApiClient.setParamsProvider {
            val params = JSONObject()
            try {
                DeviceInfo.fillInfo(params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            params
        }

        //注册回调，完成时刷新 VIP
        SessionHolder.setListener(context, object : SessionHolder.Callback {
            override fun onComplete() {
                VipSync.INSTANCE.refresh(true)
            }
        })
    }

}
