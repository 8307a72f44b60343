/*
 * Holds the parsed pay order as a list whose entries each carry a partner id, a transaction id, a
 * nonce, a timestamp and a signature. All are text and passed through unchecked here; a field the
 * parser never sets stays null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

/**
 * The CommitMarginByUser answer: the fields of a WeChat pay request.
 */
public class PayWxOrderBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String PartnerId;
        private String Transaction_id;
        private String NonceStr;
        private String TimeStamp;
        private String SecondSign;

        public String getPartnerId() {
            return PartnerId;
        }

        public String getTransaction_id() {
            return Transaction_id;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public String getSecondSign() {
            return SecondSign;
        }
    }
}
