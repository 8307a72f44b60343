// Stand-in for the QQ Connect SDK (com.tencent.tauth): QQ sharing is not rebuilt and QQ counts as not
// installed, so shareToQQ answers at once through the listener's onError, and no activity result
// ever belongs to QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError("未安装QQ"));
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
