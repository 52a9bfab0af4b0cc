/*
 * Keeps an account-info model in a static field that is read through the shared instance's getter.
 */
package app.account.cache;

import com.weldeza.bridge.mine.bean.AccountInfo;

/**
 * 账户缓存单例：暂存账户信息模型。
 */
public final class AccountCache {
    public static final AccountCache instance = new AccountCache();

    public static AccountInfo accountInfo;

    public final AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
