/*
 * Mirrors a result_info list in which each row holds a Name, a BetRanking and a Bonus. All three
 * are Strings matched to JSON keys by name, so a missing key reads null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The GetAllBet answer: every prize one bird won in a race.
 */
public class RecordAllBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Name;
        private String BetRanking;
        private String Bonus;

        public String getName() {
            return Name;
        }

        public String getBetRanking() {
            return BetRanking;
        }

        public String getBonus() {
            return Bonus;
        }
    }
}
