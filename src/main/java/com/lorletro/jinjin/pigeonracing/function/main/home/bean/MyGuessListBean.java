/*
 * Holds one page of bet rows and the answer's PageSize. Each row keeps RuleName, LotteryStatus and
 * InsertTime exactly as the server sent them, as text.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The GetUserBetLogByUID answer: a page of the user's bets in a guess group.
 */
public class MyGuessListBean {

    /**
     * PageSize is an int field, so a missing key leaves it at 0.
     */
    private int PageSize;
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String RuleName;
        private String LotteryStatus;
        private String InsertTime;

        public String getRuleName() {
            return RuleName;
        }

        public String getLotteryStatus() {
            return LotteryStatus;
        }

        public String getInsertTime() {
            return InsertTime;
        }
    }
}
