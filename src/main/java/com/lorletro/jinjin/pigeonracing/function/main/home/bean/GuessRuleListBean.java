package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The GetBetGroupRuleByBGID answer: the options of a guess group and the bets on each.
 */
public class GuessRuleListBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String BGRID;
        private String RuleName;
        private String Amount;

        public String getBGRID() {
            return BGRID;
        }

        public String getRuleName() {
            return RuleName;
        }

        public String getAmount() {
            return Amount;
        }
    }
}
