package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The Reward answer: code tells the outcome, PigeonMoney the new coin balance.
 */
public class RewardRecordBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String code;
        private String PigeonMoney;

        public String getCode() {
            return code;
        }

        public String getPigeonMoney() {
            return PigeonMoney;
        }
    }
}
