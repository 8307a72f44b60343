// Stand-in for the NetEase IM SDK's user profile (com.netease.nimlib.sdk.uinfo.model.NimUserInfo): no
// profile service runs in process, so a profile has no avatar.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {

    public String getAvatar() {
        return null;
    }
}
