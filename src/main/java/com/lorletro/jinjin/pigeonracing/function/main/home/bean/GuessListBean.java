/*
 * Holds an integer result code, a page size and a list of ResultInfoBean entries. Each entry is a
 * set of string fields with getters and setters. Nothing here parses, validates or converts, so
 * amounts such as BetAmount stay text and must be parsed by whoever reads them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class GuessListBean {

    /**
     * Defaults to 0 until set; the list below is null until set, so readers must check it before
     * iterating.
     */
    private int result_code;
    /**
     * The field keeps its capital first letter; its accessors are getPageSize and setPageSize.
     */
    private int PageSize;
    private List<ResultInfoBean> result_info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    /**
     * Static nested, so entries can be created without an outer GuessListBean instance.
     */
    public static class ResultInfoBean {

        private String BGID;
        private String Name;
        private String BetAmount;
        private String OverTime;
        private String LotteryStatus;
        private String Amount;
        private String title;
        private String LotteryResult;

        public String getBGID() {
            return BGID;
        }

        public void setBGID(String BGID) {
            this.BGID = BGID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getBetAmount() {
            return BetAmount;
        }

        public void setBetAmount(String BetAmount) {
            this.BetAmount = BetAmount;
        }

        public String getOverTime() {
            return OverTime;
        }

        public void setOverTime(String OverTime) {
            this.OverTime = OverTime;
        }

        public String getLotteryStatus() {
            return LotteryStatus;
        }

        public void setLotteryStatus(String LotteryStatus) {
            this.LotteryStatus = LotteryStatus;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLotteryResult() {
            return LotteryResult;
        }

        /**
         * The parameter differs only in case from the field, so the plain assignment still targets
         * the field.
         */
        public void setLotteryResult(String lotteryResult) {
            LotteryResult = lotteryResult;
        }
    }
}
