// Stand-in for the NetEase IM SDK's login credentials (com.netease.nimlib.sdk.auth.LoginInfo); the
// in-process IM accepts any token, so only the account is kept.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    private final String account;

    public LoginInfo(String account, String token) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
