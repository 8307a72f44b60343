package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import com.lorletro.jinjin.pigeonracing.common.bean.ErrorBean;

/**
 * The CheckUserIsAttentionClub answer: an empty result_info means the club is not followed.
 */
public class IsFocusBean extends ErrorBean {
}
