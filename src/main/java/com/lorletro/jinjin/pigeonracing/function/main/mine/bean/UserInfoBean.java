package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;

/**
 * The GetUserInfoByUID answer: the user object.
 */
public class UserInfoBean extends LoginBean {
}
