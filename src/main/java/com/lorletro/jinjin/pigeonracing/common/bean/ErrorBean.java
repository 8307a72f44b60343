package com.lorletro.jinjin.pigeonracing.common.bean;

import java.util.List;

/**
 * The error answer of the server: result_info[0].Error holds the error code.
 */
public class ErrorBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Error;

        public String getError() {
            return Error;
        }
    }
}
