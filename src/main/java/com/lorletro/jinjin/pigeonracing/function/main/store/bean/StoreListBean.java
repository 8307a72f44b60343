/*
 * Plain data holder for a store list response: an integer result code plus a list of
 * ResultInfoBean entries, each describing one themed listing with its times, club name and counts.
 * It has no logic beyond getters and setters, so every value is exactly what a caller or
 * deserializer put in.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

/**
 * Top-level object of the response; both fields start at their defaults (0 and null) until set.
 */
public class StoreListBean {

    private int result_code;
    /**
     * Stays null, not empty, when nothing assigns it, so callers should check before iterating.
     */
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

    /**
     * One list entry. Field names keep their exact mixed spelling and capitals; a name-matching
     * mapper such as Gson binds by field name, so renaming a field would leave it unfilled.
     */
    public static class ResultInfoBean {
        /**
         * The only numeric field; all nine others are Strings.
         */
        private int ATID;
        private String ThemelName;
        private String ThemelIntroduction;
        private String ThemelImagePath;
        private String StartTime;
        private String EndTime;
        private String CIClubName;
        /**
         * Browse, bid and pigeon amounts are held as text, so arithmetic or sorting on them needs
         * parsing first.
         */
        private String BrowseAmount;
        private String BidAmount;
        private String PigeonAmount;

        public int getATID() {
            return ATID;
        }

        public void setATID(int ATID) {
            this.ATID = ATID;
        }

        public String getThemelName() {
            return ThemelName;
        }

        public void setThemelName(String ThemelName) {
            this.ThemelName = ThemelName;
        }

        public String getThemelIntroduction() {
            return ThemelIntroduction;
        }

        public void setThemelIntroduction(String ThemelIntroduction) {
            this.ThemelIntroduction = ThemelIntroduction;
        }

        public String getThemelImagePath() {
            return ThemelImagePath;
        }

        public void setThemelImagePath(String ThemelImagePath) {
            this.ThemelImagePath = ThemelImagePath;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }

        public String getBrowseAmount() {
            return BrowseAmount;
        }

        public void setBrowseAmount(String BrowseAmount) {
            this.BrowseAmount = BrowseAmount;
        }

        public String getBidAmount() {
            return BidAmount;
        }

        public void setBidAmount(String BidAmount) {
            this.BidAmount = BidAmount;
        }

        public String getPigeonAmount() {
            return PigeonAmount;
        }

        public void setPigeonAmount(String PigeonAmount) {
            this.PigeonAmount = PigeonAmount;
        }
    }
}
