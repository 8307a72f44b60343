package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The GetGuanSaiLuckyPrizeByRIid answer: the lucky rankings of a race.
 */
public class GuanSaiLuckyPrizeBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Ranking;

        public String getRanking() {
            return Ranking;
        }
    }
}
