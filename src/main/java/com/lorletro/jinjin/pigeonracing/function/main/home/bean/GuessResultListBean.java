/*
 * Holds one page of winner rows plus the answer's PageSize. Each row keeps UID, Phone and
 * AwardsPigeonMoney as text under their JSON key names.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The GetWinningUserByBGID answer: a page of the winners of a guess group.
 */
public class GuessResultListBean {

    /**
     * PageSize is a primitive, so an answer without this key yields 0 rather than null.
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

        private String UID;
        private String Phone;
        private String AwardsPigeonMoney;

        public String getUID() {
            return UID;
        }

        public String getPhone() {
            return Phone;
        }

        public String getAwardsPigeonMoney() {
            return AwardsPigeonMoney;
        }
    }
}
