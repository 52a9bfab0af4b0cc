// Stand-in for the WeChat OpenSDK: WeChat's answer (errCode 0 = the user confirmed).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
