/*
 * Holds a response of a result code and a list of store or theme entries. Each entry has an int
 * id, a name, an image path, start and end times, an introduction, a club name, three counts and a
 * phone. The counts are Strings. StoreListAdapterNew reads same-named counts from StoreListBean,
 * turns null into 0 and parses them with Integer.parseInt.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

public class StoreBaseInfoBean {

    /**
     * Kept as an int; its meaning is not checked here.
     */
    private int result_code;
    /**
     * Null until setResult_info is called.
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

    public static class ResultInfoBean {

        /**
         * The only int field in an entry; it reads 0 when never set.
         */
        private int ATID;
        private String ThemelName;
        private String ThemelImagePath;
        /**
         * The start and end times are raw Strings. Turning them into a status is left to callers
         * such as StoreTimeUtil.genState in the adapter.
         */
        private String StartTime;
        private String EndTime;
        private String ThemelIntroduction;
        private String CIClubName;
        /**
         * The browse, bid and pigeon counts are Strings and may be null. A value that is not a
         * number fails only when a caller parses it.
         */
        private String BrowseAmount;
        private String BidAmount;
        private String PigeonAmount;
        private String Phone;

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

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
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

        /**
         * The parameter name differs in case from the field, so the assignment needs no this.
         */
        public void setPigeonAmount(String pigeonAmount) {
            PigeonAmount = pigeonAmount;
        }
    }
}
