package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

/**
 * A successful AddUserFeedBack answer; its content is not read.
 */
public class RewardBean {
}
