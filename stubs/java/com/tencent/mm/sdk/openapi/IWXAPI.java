// Stand-in for the WeChat OpenSDK (com.tencent.mm.sdk): the API handle. WeChat login, pay and share
// are not rebuilt, so the handle made by WXAPIFactory reports WeChat as not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
