// Stand-in for the NetEase IM SDK's online status (com.netease.nimlib.sdk.StatusCode).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED;

    public int getValue() {
        return ordinal();
    }

    /** True only for kicked-out or rejected-credential states, which the in-process IM never reaches. */
    public boolean wontAutoLogin() {
        return false;
    }
}
