/*
 * Holds a response of a result code and a list of bid records. Each record carries an id, a user
 * id, a bid amount, a bid time and a phone string. The class only stores and returns values.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

public class PigeonBuyRecordBean {

    private int result_code;
    private List<ResultInfoBean> result_info;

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

        /**
         * The only int field in a record; it reads 0 if never set.
         */
        private int APBLID;
        private String UID;
        /**
         * The bid amount and bid time are Strings here and are not parsed.
         */
        private String BidAmount;
        private String BidTime;
        private String Phone;

        public int getAPBLID() {
            return APBLID;
        }

        public void setAPBLID(int APBLID) {
            this.APBLID = APBLID;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getBidAmount() {
            return BidAmount;
        }

        public void setBidAmount(String BidAmount) {
            this.BidAmount = BidAmount;
        }

        public String getBidTime() {
            return BidTime;
        }

        public void setBidTime(String BidTime) {
            this.BidTime = BidTime;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }
    }
}
