/*
 * Derives sign-in and VIP state from the account record stored through AccountDb, the VIP type and
 * expiry time in SettingsHolder, and two static flags. login refreshes the user, forwards each
 * network callback to the caller's SessionListener, and on success starts an account sync whose
 * success fires SessionHolder's callback. getToken, isLoggedIn and readVipFlag read the stored
 * account and turn a missing record or a caught error into null or false.
 */
package app.user.session;

import android.content.Context;

import app.ui.common.SettingsHolder;
import app.autostart.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import app.cache.data.CacheRecord;
import account.db.AccountDb;
import app.auth.sdk.login.AuthFlowListener;
import app.account.request.callback.NetCallback;
import sdk.env.core.AppContextHolder;

public final class SessionManager {
    /**
     * Created once in the static block; login and VipSync reach the manager through it.
     */
    public static final SessionManager INSTANCE;

    static {
        Strings.decode("");
        Strings.decode("");
        INSTANCE = new SessionManager();
    }

    /**
     * Zeroes the stored VIP type and expiry time, so isVipActive then returns false unless the vip
     * flag is set.
     */
    public final synchronized void logout(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        SettingsHolder.instance.setVipType(0);
        SettingsHolder.instance.setExpireTime(0L);
    }

    /**
     * Nothing happens when context is null; listener may be null, as each callback checks it
     * first.
     */
    public final void login(final Context context, final SessionListener listener) {
        if (context != null) {
            AccountDb.refreshUser(context.getApplicationContext(), new NetCallback<String>() {
                @Override
                public void onFinish() {
                    SessionListener callback = listener;
                    if (callback != null) {
                        callback.onFinish();
                    }

                }

                @Override
                public void onStart() {
                    SessionListener callback = listener;
                    if (callback != null) {
                        callback.onStart();
                    }

                }

                @Override
                public void onError(int code, String msg) {
                    Intrinsics.checkNotNullParameter(msg, Strings.decode(""));
                    SessionListener callback = listener;
                    if (callback != null) {
                        callback.onError(code, msg);
                    }

                }

                @Override
                public void onSuccess(String msg) {
                    Intrinsics.checkNotNullParameter(msg, Strings.decode(""));
                    // Of this sync's callbacks only onLoginSuccess acts, firing SessionHolder's
                    // callback when one is set.
                    AccountDb.ensureSynced(context.getApplicationContext(), new AuthFlowListener() {
                        @Override
                        public void onLoginFailed(int code, String msg) {
                        }

                        @Override
                        public void onPreLogin(int code) {
                        }

                        @Override
                        public void onPrePrepare(int code) {
                        }

                        @Override
                        public void onPrepareFinish() {
                        }

                        @Override
                        public void onLoginSuccess(CacheRecord entity) {
                            if (SessionHolder.getListener() != null) SessionHolder.getListener().onComplete();
                        }
                    });
                    // Runs once ensureSynced returns, zeroing the stored VIP type and expiry
                    // before the listener's onSuccess.
                    SessionManager.INSTANCE.logout(context);
                    SessionListener callback = listener;
                    if (callback != null) {
                        callback.onSuccess(msg);
                    }

                }
            });
        }
    }

    /**
     * Gives null when there is no app context, no stored record, or loading throws an Exception; a
     * missing record also starts a sync with no listener.
     */
    public final String getToken() {
        Context context = AppContextHolder.getContext();
        String token;
        if (context != null) {
            String recordToken = null;

            try {
                CacheRecord record = AccountDb.loadAccount(AppContextHolder.getContext());
                if (record == null) {
                    AccountDb.ensureSynced(AppContextHolder.getContext(), null);
                } else {
                    recordToken = record.token;
                }
            } catch (Exception ignored) {
            }

            token = recordToken;
        } else {
            token = null;
        }

        return token;
    }

    /**
     * An Exception or AssertionError while loading counts as signed out.
     */
    public final boolean isLoggedIn() {
        boolean fallback = false;
        boolean loggedIn;
        if (AppContextHolder.getContext() == null) {
            loggedIn = false;
        } else {
            try {
                if (AccountDb.loadAccount(AppContextHolder.getContext()) != null) {
                    loggedIn = true;
                } else {
                    loggedIn = false;
                }
            } catch (Exception | AssertionError e) {
                loggedIn = fallback;
            }
        }

        return loggedIn;
    }

    /**
     * When true, isVipActive returns true without reading the stored expiry; VipSync sets it after
     * a forced check that succeeds.
     */
    public static boolean vip;

    public final boolean getVip() {
        return vip;
    }

    public final void setVip(boolean value) {
        vip = value;
    }

    public static boolean forceVip;

    public final void setForceVip(boolean value) {
        forceVip = value;
    }

    /** Signed out (no stored account): the Mine page then offers the sign-in. */
    public final boolean isExpired() {
        return !isLoggedIn();
    }

    /**
     * Example: an expiry one day from now gives false, one eleven years ahead gives true.
     */
    public final boolean isExpired(long time) {
        // true when the expiry lies more than ten years ahead
        return time - System.currentTimeMillis() > 315360000000L;
    }

    /**
     * 判断用户是否是VIP
     */
    public final boolean isVipActive() {
        if (SessionManager.INSTANCE.getVip()) {
            return true;
        } else {
            boolean active = false;
            // Example: vip false, expiry an hour ahead and VIP type 1 give true; type 0, or an
            // expiry already past, give false.
            long expireTime = SettingsHolder.instance.getExpireTime();
            if (System.currentTimeMillis() >= expireTime) {
                return false;
            }

            if (SettingsHolder.instance.getVipType() == 1) {
                active = true;
            }

            return active;
        }
    }

    /**
     * True only when a stored account loads and is not of folder type; no record or a caught error
     * give false.
     */
    public final boolean readVipFlag() {
        boolean flag = false;
        boolean result;
        try {
            CacheRecord record = AccountDb.loadAccount(AppContextHolder.getContext());
            if (record == null) {
                result = false;
            } else {
                if (!record.isFolderType()) {
                    flag = true;
                }

                result = flag;
            }
        } catch (Exception e) {
            result = false;
        } catch (AssertionError e) {
            result = false;
        }

        return result;
    }

    /**
     * forceVip is tested first; a nonzero argument is compared directly, and 0 falls back to the
     * stored expiry. Example: forceVip false, argument 0 and stored expiry 0 give 0 minus now, a
     * negative value, so false.
     */
    public final boolean checkVip(long expireTime) {
        if (forceVip) {
            return true;
        } else if (expireTime != 0L) {
            return isExpired(expireTime);
        } else {
            return isExpired(SettingsHolder.instance.getExpireTime());
        }
    }
}
