package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import com.lorletro.jinjin.pigeonracing.common.bean.ErrorBean;

/**
 * The answer of the pigeon follow methods: result_info[0].Error holds Exist, NoExist or Success.
 */
public class CheckFocusBean extends ErrorBean {
}
