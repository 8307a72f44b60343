package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessResultBean;

/**
 * The failed InsertAppointment answer: result_info[0].ReturnStr holds the reason.
 */
public class ConnitInfoErrorBean extends GuessResultBean {
}
