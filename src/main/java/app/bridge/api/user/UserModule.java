/*
 * Declares the user-account contract: login, logout, registration and account binding, login-state
 * checks, user info as AccountInfo or JSON, permission lists and readiness hooks. Results come
 * back through Kotlin callbacks, Function0 for plain continuations and Function1 carrying a
 * Boolean or an AccountInfo.
 */
package app.bridge.api.user;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bridge.api.registry.Module;

/**
 * 用户管理module
 */
public interface UserModule extends Module {
    /**
     * 刷新用户信息
     */
    void refresh();

    /**
     * 获取用户页fragment
     */
    Fragment getFragment();

    void logout(Context context);

    void register(Context context);

    void bindAccount(Context context, String token);

    /**
     * Takes separate accept and reject callbacks, unlike the Activity overload below, which
     * reports one Boolean.
     */
    void login(Context context, Function0<Unit> accept, Function0<Unit> reject);

    boolean isLoggedIn();

    void checkLoginState(Context context, Function1<? super Boolean, Unit> action);

    void fetchUserInfo(boolean showLoading, Function1<? super AccountInfo, Unit> action);

    void login(Activity context,Function1<? super Boolean, Unit> action);

    HashMap<String, List<String>> getPermissions(Context context);
    JSONObject getUserInfo();

    Class<?> getLoginClass();

    Class<?> getBindClass();

    /**
     * Takes separate callbacks for confirmation and for timeout.
     */
    void checkWelfare(Context context, Function0<Unit> onConfirm, Function0<Unit> onTimeout);

    void whenReady(Context context, Function1<? super Boolean, Unit> action);

    void requestPermissions(boolean force, Function0<Unit> action);
}
