package com.lorletro.jinjin.pigeonracing.function.login.bean;

/**
 * A success answer whose content is not read.
 */
public class SuccessBean {
}
