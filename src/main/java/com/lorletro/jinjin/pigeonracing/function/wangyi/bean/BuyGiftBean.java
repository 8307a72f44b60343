package com.lorletro.jinjin.pigeonracing.function.wangyi.bean;

import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RewardRecordBean;

/**
 * The BuyGift answer: code tells the outcome, PigeonMoney the new coin balance.
 */
public class BuyGiftBean extends RewardRecordBean {
}
