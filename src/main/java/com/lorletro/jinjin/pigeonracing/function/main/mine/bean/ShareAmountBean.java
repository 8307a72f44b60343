package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

/**
 * The ShareAmountByUID answer: Column1 is the number of shares today.
 */
public class ShareAmountBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Column1;

        public String getColumn1() {
            return Column1;
        }
    }
}
