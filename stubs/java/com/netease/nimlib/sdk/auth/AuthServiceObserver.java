// Stand-in for the NetEase IM SDK's login status observers (com.netease.nimlib.sdk.auth.AuthServiceObserver).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    final ObserverList<StatusCode> online = new ObserverList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        online.register(observer, register);
    }
}
