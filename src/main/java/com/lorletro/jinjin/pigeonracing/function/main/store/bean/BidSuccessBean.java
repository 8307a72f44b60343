package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

/**
 * A successful Auction answer; its content is not read.
 */
public class BidSuccessBean {
}
