package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

/**
 * The failed Auction answer: Error holds the reason, with the current price or the user's deposit.
 */
public class BidFailedBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Error;
        private String BidAmount;
        private String UserMarginQuota;

        public String getError() {
            return Error;
        }

        public String getBidAmount() {
            return BidAmount;
        }

        public String getUserMarginQuota() {
            return UserMarginQuota;
        }
    }
}
