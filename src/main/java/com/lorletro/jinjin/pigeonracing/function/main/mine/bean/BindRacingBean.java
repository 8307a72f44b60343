package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

/**
 * The UpdateRIDByUID answer: code "1" means bound, "-1" that another anchor holds the race.
 */
public class BindRacingBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
