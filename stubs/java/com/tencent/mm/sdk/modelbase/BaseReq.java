// Stand-in for the WeChat OpenSDK (com.tencent.mm.sdk): the common type of the requests sendReq takes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
