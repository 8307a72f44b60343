// Stand-in for the NetEase IM UI kit entry point (com.netease.nim.uikit.NimUIKit).
package com.netease.nim.uikit;

import android.content.Context;

public class NimUIKit {

    private static Context context;

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    /** The stand-in kit takes each message's sender from the chat room, so the account is not kept. */
    public static void setAccount(String account) {
    }

    public static Context getContext() {
        return context;
    }
}
