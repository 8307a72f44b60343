/*
 * Mirrors a result_info list of string pairs keyed ReturnStr and PigeonMoney. Field names must
 * match the JSON keys, and the balance stays text until a caller parses it.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The InsertUserBetLog answer: ReturnStr tells the outcome, PigeonMoney the coin balance.
 */
public class GuessResultBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String ReturnStr;
        private String PigeonMoney;

        public String getReturnStr() {
            return ReturnStr;
        }

        public String getPigeonMoney() {
            return PigeonMoney;
        }
    }
}
