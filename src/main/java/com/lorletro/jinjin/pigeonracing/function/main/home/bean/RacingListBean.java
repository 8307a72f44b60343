/*
 * Carries a page of race listings: an int result code, an int page size and a list of race
 * summaries whose fields are all Strings. The class only stores what its setters receive and
 * returns it unchanged. PageSize is kept beside the list but is never compared with the list's
 * length here, so the two can disagree.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class RacingListBean {

    /**
     * Both ints default to 0 when never set, so a 0 read back cannot be told apart from an unset
     * value.
     */
    private int PageSize;
    private int result_code;
    /**
     * Null until setResult_info is called; the getter hands out the stored reference itself, not a
     * copy.
     */
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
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

    /**
     * Distinct from the other ResultInfoBean types in this package despite the shared name; import
     * or name it as RacingListBean.ResultInfoBean when several are in scope.
     */
    public static class ResultInfoBean {

        /**
         * RIid is a String, as in the entry records of the other beans, so comparing ids across
         * them needs equals rather than ==.
         */
        private String RIid;
        private String RIRacingName;
        private String RIRacingStartTime;
        private String RacingType;
        /**
         * Sort is text, so ordering summaries by it as strings puts "10" before "2"; parse it
         * before sorting numerically.
         */
        private String Sort;
        private String LogoPath;
        private String ReturnAmount;
        private String CIClubName;
        /**
         * IsHot and ReturnAmount are stored as text, so flags and amounts need converting before
         * logic or arithmetic uses them.
         */
        private String IsHot;
        private String URL;
        private String HXChatroomID;
        private String HX_GroupID;
        private String BetGroupCount;

        public String getRIid() {
            return RIid;
        }

        public void setRIid(String RIid) {
            this.RIid = RIid;
        }

        public String getRIRacingName() {
            return RIRacingName;
        }

        public void setRIRacingName(String RIRacingName) {
            this.RIRacingName = RIRacingName;
        }

        public String getRIRacingStartTime() {
            return RIRacingStartTime;
        }

        public void setRIRacingStartTime(String RIRacingStartTime) {
            this.RIRacingStartTime = RIRacingStartTime;
        }

        public String getRacingType() {
            return RacingType;
        }

        public void setRacingType(String RacingType) {
            this.RacingType = RacingType;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }

        public String getLogoPath() {
            return LogoPath;
        }

        public void setLogoPath(String LogoPath) {
            this.LogoPath = LogoPath;
        }

        public String getReturnAmount() {
            return ReturnAmount;
        }

        public void setReturnAmount(String ReturnAmount) {
            this.ReturnAmount = ReturnAmount;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String IsHot) {
            this.IsHot = IsHot;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getHXChatroomID() {
            return HXChatroomID;
        }

        public void setHXChatroomID(String HXChatroomID) {
            this.HXChatroomID = HXChatroomID;
        }

        public String getHX_GroupID() {
            return HX_GroupID;
        }

        public void setHX_GroupID(String HX_GroupID) {
            this.HX_GroupID = HX_GroupID;
        }

        public String getBetGroupCount() {
            return BetGroupCount;
        }

        public void setBetGroupCount(String BetGroupCount) {
            this.BetGroupCount = BetGroupCount;
        }
    }
}
