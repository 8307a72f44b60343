// Stand-in for the WeChat OpenSDK (com.tencent.mm.sdk): makes an IWXAPI for a device without WeChat.
// It registers nothing, says WeChat is not installed, and sendReq sends nothing and returns false,
// so no login or payment ever completes (pay stays unpaid); with no WeChat to call back, handleIntent finds nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
