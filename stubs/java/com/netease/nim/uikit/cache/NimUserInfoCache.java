// Stand-in for the NetEase IM UI kit's user profile cache (com.netease.nim.uikit.cache.NimUserInfoCache):
// the in-process IM keeps no profiles, so every account gets an empty one.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserInfoCache {

    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public NimUserInfo getUserInfo(String account) {
        return new NimUserInfo();
    }
}
