package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

/**
 * The failed CheckMargin answer: UserMarginQuota is the user's deposit.
 */
public class CheckPromiseErrorBean extends BidFailedBean {
}
