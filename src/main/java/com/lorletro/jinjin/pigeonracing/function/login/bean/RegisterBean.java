package com.lorletro.jinjin.pigeonracing.function.login.bean;

/**
 * The Register answer: the new user object.
 */
public class RegisterBean extends LoginBean {
}
