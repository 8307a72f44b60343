// Stand-in for the NetEase IM SDK's login service (com.netease.nimlib.sdk.auth.AuthService): the
// in-process IM accepts the account and token it is given.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;

import java.util.concurrent.Callable;

public class AuthService {

    private final AuthServiceObserver observer;
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;

    public AuthService(AuthServiceObserver observer) {
        this.observer = observer;
    }

    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return new AbortableFuture<>(new Callable<LoginInfo>() {
            @Override
            public LoginInfo call() {
                account = info.getAccount();
                setStatus(StatusCode.LOGINED);
                return info;
            }
        });
    }

    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    private void setStatus(StatusCode status) {
        this.status = status;
        observer.online.post(status);
    }
}
