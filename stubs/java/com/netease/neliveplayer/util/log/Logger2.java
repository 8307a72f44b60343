// Stand-in for the NetEase live player's logger (com.netease.neliveplayer.util.log.Logger2), writing to logcat.
package com.netease.neliveplayer.util.log;

import android.util.Log;

public class Logger2 {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
