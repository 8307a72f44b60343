package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import com.lorletro.jinjin.pigeonracing.common.bean.ErrorBean;

/**
 * The answer of the club follow methods: result_info[0].Error is Success when done.
 */
public class FocusBean extends ErrorBean {
}
