package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

/**
 * A successful LorleTro_CreateCode answer; its content is not read.
 */
public class GenMsgCodeBean {
}
