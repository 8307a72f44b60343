/*
 * Holds the profile fields under their JSON key names, with no setters, so values come only from
 * parsing. sex alone is an int, so an absent key reads 0 while the text fields read null.
 */
package com.lorletro.jinjin.pigeonracing.function.login.bean;

/**
 * The WeChat sns/userinfo answer; sex 1 is male.
 */
public class WxUserBean {

    private String openid;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
