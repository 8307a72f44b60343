/*
 * Holds a paged response: an integer page size, an integer result code and a list of entries, each
 * with five text fields behind plain accessors. Nothing relates PageSize to the list length, so
 * the list may hold more or fewer items than that value.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class RacingSingleMultiRecordBean {

    /**
     * Like result_code, this int defaults to 0 until its setter runs.
     */
    private int PageSize;
    private int result_code;
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    public static class ResultInfoBean {

        private String SSBDID;
        private String RCILoopNo;
        private String PigeonMaster;
        private String FeatherColor;
        /**
         * Kept as a String with no numeric parsing. Callers that compare or sort by it must
         * convert it themselves and handle null or non-numeric text.
         */
        private String TotalMinuteSpeed;

        public String getSSBDID() {
            return SSBDID;
        }

        public void setSSBDID(String SSBDID) {
            this.SSBDID = SSBDID;
        }

        public String getRCILoopNo() {
            return RCILoopNo;
        }

        public void setRCILoopNo(String RCILoopNo) {
            this.RCILoopNo = RCILoopNo;
        }

        public String getPigeonMaster() {
            return PigeonMaster;
        }

        public void setPigeonMaster(String PigeonMaster) {
            this.PigeonMaster = PigeonMaster;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String FeatherColor) {
            this.FeatherColor = FeatherColor;
        }

        public String getTotalMinuteSpeed() {
            return TotalMinuteSpeed;
        }

        public void setTotalMinuteSpeed(String TotalMinuteSpeed) {
            this.TotalMinuteSpeed = TotalMinuteSpeed;
        }
    }
}
