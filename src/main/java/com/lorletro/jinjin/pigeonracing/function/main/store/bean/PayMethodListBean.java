package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

/**
 * The GetPayPlatform answer: the pay platforms offered, by RateName.
 */
public class PayMethodListBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String RateName;

        public String getRateName() {
            return RateName;
        }
    }
}
