/*
 * Holds the two values read from the answer, access_token and openid, each filled by its key name.
 */
package com.lorletro.jinjin.pigeonracing.function.login.bean;

/**
 * The WeChat sns/oauth2/access_token answer.
 */
public class WxAuthBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
