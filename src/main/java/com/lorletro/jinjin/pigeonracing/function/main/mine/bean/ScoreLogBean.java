/*
 * Holds one parsed page of the points history: PageSize from the answer, and a list with one entry
 * per logged change. Every entry value, amounts and time included, is kept as text, so comparing
 * amounts or sorting by InsertTime needs parsing first.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

/**
 * The GetUserIntegralLog answer: a page of the points history; Integral1 is the balance.
 */
public class ScoreLogBean {

    private int PageSize;
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Name;
        private String Integral;
        private String Type;
        private String InsertTime;
        private String Integral1;

        public String getName() {
            return Name;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getType() {
            return Type;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public String getIntegral1() {
            return Integral1;
        }
    }
}
