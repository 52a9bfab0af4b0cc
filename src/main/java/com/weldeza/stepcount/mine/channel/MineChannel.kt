/*
 * Implements UserModule on top of the session, account-cache and VIP singletons. init registers
 * this object with ServiceManager under the interface's name, and other modules reach the user
 * features through that entry. Sign-in has two routes: the accept/reject overload runs
 * SessionManager's login directly, while the Activity overload goes through WeChatLogin first. The
 * state queries answer synchronously from SessionManager.
 */
package com.weldeza.stepcount.mine.channel

import account.db.AccountDb
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.cache.AccountCache
import app.auth.sdk.login.flow.RestoreLoginHandler
import app.autostart.util.Strings
import app.bridge.api.registry.ServiceManager
import app.bridge.api.user.UserModule
import app.user.session.SessionListener
import app.user.session.SessionManager
import app.user.vip.VipSync
import app.wechat.LoginCallback
import app.wechat.WeChatLogin
import app.cache.data.CacheRecord
import com.weldeza.stepcount.mine.mine.MineFragment
import com.weldeza.stepcount.mine.mine.MineNewUserDialog
import com.weldeza.bridge.mine.bean.AccountInfo
import org.json.JSONObject

/** The user module: the Mine page, the account (sign-in through WeChat, session, sign-out) and the records. */
class MineChannel : UserModule {

    override fun init(context: Context) {
        ServiceManager.register(UserModule::class.java.name, this)
    }

    override fun refresh() {
        VipSync.INSTANCE.refresh(false)
    }

    override fun getFragment(): Fragment = MineFragment()



    override fun logout(context: Context) {
        // The stored account and both VIP flags are cleared before the session itself logs out.
        AccountDb.remove(context)
        SessionManager.INSTANCE.setVip(false)
        SessionManager.INSTANCE.setForceVip(false)
        SessionManager.INSTANCE.logout(context)
    }

    override fun register(context: Context) {
        // Starts the WeChat sign-in only from an Activity with no signed-in user; otherwise
        // nothing happens, and the outcome is dropped either way.
        if (context is Activity && !isLoggedIn()) login(context) { }
    }

    override fun bindAccount(context: Context, token: String) {
        val args = Bundle().apply { putString(Strings.decode(""), token) }
        RestoreLoginHandler({ context }, 12).setArguments(args, null)
    }

    override fun login(context: Context, accept: () -> Unit, reject: () -> Unit) {
        SessionManager.INSTANCE.login(context, object : SessionListener {
            override fun onFinish() {}
            override fun onStart() {}
            // accept runs on success and reject on any error, whatever its code; start and finish
            // are ignored.
            override fun onSuccess(message: String) = accept()
            override fun onError(code: Int?, message: String) = reject()
        })
    }

    override fun isLoggedIn(): Boolean = SessionManager.INSTANCE.isLoggedIn()

    override fun checkLoginState(context: Context, action: (Boolean) -> Unit) {
        action(isLoggedIn())
    }

    override fun fetchUserInfo(showLoading: Boolean, action: (AccountInfo) -> Unit) {
        // Answers only from the cache: with no cached account the action is never called.
        AccountCache.accountInfo?.let(action)
    }

    /** Signs in through WeChat; the account server turns WeChat's code into an account. */
    override fun login(context: Activity, action: (Boolean) -> Unit) {
        WeChatLogin(context).startLogin(object : LoginCallback {
            override fun onPrePrepare(requestCode: Int) {}
            override fun onPrepareFinish() {}
            override fun onPreLogin(requestCode: Int) {}
            override fun onLoginFailed(code: Int, message: String?) = action(false)
            override fun onLoaded(record: CacheRecord) {
                // action(true) runs as soon as this call returns; the session login gets no
                // listener.
                SessionManager.INSTANCE.login(context, null)
                action(true)
            }
        })
    }

    /** The pictures the app saved, by folder. */
    override fun getPermissions(context: Context): HashMap<String, List<String>> {
        val map = HashMap<String, List<String>>()
        // listOfNotNull drops the external root when getExternalFilesDir returns null. Extensions
        // match in any case, and grouping is by parent folder name, so same-named folders under
        // both roots merge. For example, files/a.jpg and external files/b.PNG both land under the
        // key "files".
        listOfNotNull(context.filesDir, context.getExternalFilesDir(null))
            .flatMap { dir -> dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("jpg", "jpeg", "png") }.toList() }
            .groupBy { it.parentFile!!.name }.forEach { (k, v) -> map[k] = v.map { Uri.fromFile(it).toString() } }
        return map
    }

    override fun getUserInfo(): JSONObject {
        // The stored account is read only while signed in; otherwise, or if none is stored, the
        // returned object is empty.
        val record = SessionManager.INSTANCE.let { if (it.isLoggedIn()) AccountDb.loadAccount(sdk.env.core.AppContextHolder.context) else null }
        return JSONObject().apply { if (record != null) put("id", record.id).put("token", record.token) }
    }

    /**
     * Looked up by name at run time, so a missing class throws ClassNotFoundException here; login
     * and bind share this activity.
     */
    override fun getLoginClass(): Class<*> = Class.forName("app.result.MainActivity")

    override fun getBindClass(): Class<*> = Class.forName("app.result.MainActivity")

    override fun checkWelfare(context: Context, onConfirm: () -> Unit, onTimeout: () -> Unit) {
        MineNewUserDialog(context, onConfirm, onTimeout).show()
    }

    override fun whenReady(context: Context, action: (Boolean) -> Unit) {
        action(isLoggedIn())
    }

    override fun requestPermissions(force: Boolean, action: () -> Unit) {
        action()
    }
}
