package app.wechat;

import app.account.sdk.core.login.AuthFlowListener;

/** A WeChat sign-in's progress: the login flow's listener. */
public interface LoginCallback extends AuthFlowListener {
}
