// Stand-in for the WeChat OpenSDK (com.tencent.mm.sdk): the common type of the answers WeChat sends back.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
