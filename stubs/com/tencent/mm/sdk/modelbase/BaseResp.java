// Stand-in for the WeChat SDK's BaseResp (old com.tencent.mm.sdk package): WeChat's answer to a request (errCode 0 = success).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
