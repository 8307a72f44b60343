/*
 * Mirrors a result_info list of status-check rows, each with a StaticName, free Remarks and a
 * CheckTime, all Strings set by key name.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetPigeonDynamicBasicDataLogByPDBDID answer: the status checks of one pigeon.
 */
public class PigeonStateLogBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String StaticName;
        private String Remarks;
        /**
         * CheckTime is not parsed, so rows keep whatever order and format the server sends.
         */
        private String CheckTime;

        public String getStaticName() {
            return StaticName;
        }

        public String getRemarks() {
            return Remarks;
        }

        public String getCheckTime() {
            return CheckTime;
        }
    }
}
