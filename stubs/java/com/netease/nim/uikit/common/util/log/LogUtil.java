// Stand-in for the NetEase IM UI kit's logger (com.netease.nim.uikit.common.util.log.LogUtil), writing to logcat.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
