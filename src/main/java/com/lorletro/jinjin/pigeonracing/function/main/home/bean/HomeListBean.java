/*
 * Holds an integer result code and a list of ResultInfoBean items, where each item carries string
 * fields for several kinds of content at once. These include racing fields such as RIRacingName
 * and RIRacingStartTime, club fields such as CIClubName and LogoPath, notice fields such as
 * NoticeTittle and NoticeContext, and identifiers such as NID, URL, HXChatroomID and HX_GroupID.
 * Every field is a plain String behind a getter and setter, with no parsing or checks. Which
 * fields a given item actually fills is decided wherever the items are built, not here.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class HomeListBean {

    /**
     * result_code defaults to 0 and result_info to null until their setters run; a caller
     * iterating getResult_info must handle null.
     */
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

    /**
     * Static nested, so items exist without an outer HomeListBean; every item has the same field
     * set, and fields that are never set simply stay null.
     */
    public static class ResultInfoBean {

        private String Sort;
        private String RIid;
        private String RIRacingName;
        private String RIRacingStartTime;
        /**
         * RacingType, TypeID, IsPushed and IsHot hold their values as text, so any check against
         * them is a string comparison, not a numeric or boolean one.
         */
        private String RacingType;
        private String ReturnAmount;
        private String CIClubName;
        private String BetGroupCount;
        private String LogoPath;
        private String TypeID;
        private String IsPushed;
        /**
         * The spelling NoticeTittle is carried into getNoticeTittle and setNoticeTittle; renaming
         * one without the others breaks callers.
         */
        private String NoticeTittle;
        private String Essentials;
        private String NoticeContext;
        private String NoticePublisher;
        private String NoticeTime;
        private String PicturePath;
        /**
         * URL and PicturePath are stored exactly as given, with no check of their format.
         */
        private String URL;
        private String NID;
        private String IsHot;
        private String HXChatroomID;
        private String HX_GroupID;

        public String getNID() {
            return NID;
        }

        public void setNID(String NID) {
            this.NID = NID;
        }

        public String getNoticeTittle() {
            return NoticeTittle;
        }

        public void setNoticeTittle(String NoticeTittle) {
            this.NoticeTittle = NoticeTittle;
        }

        public String getEssentials() {
            return Essentials;
        }

        public void setEssentials(String Essentials) {
            this.Essentials = Essentials;
        }


        public String getPicturePath() {
            return PicturePath;
        }

        public void setPicturePath(String PicturePath) {
            this.PicturePath = PicturePath;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getNoticeTime() {
            return NoticeTime;
        }

        public void setNoticeTime(String NoticeTime) {
            this.NoticeTime = NoticeTime;
        }

        public String getNoticeContext() {
            return NoticeContext;
        }

        public void setNoticeContext(String NoticeContext) {
            this.NoticeContext = NoticeContext;
        }

        public String getNoticePublisher() {
            return NoticePublisher;
        }

        public void setNoticePublisher(String NoticePublisher) {
            this.NoticePublisher = NoticePublisher;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getIsPushed() {
            return IsPushed;
        }

        public void setIsPushed(String IsPushed) {
            this.IsPushed = IsPushed;
        }

        public String getSort() {
            return Sort;
        }

        /**
         * The parameter differs from the field only in case, so the assignment needs no this;
         * setRacingType, setLogoPath, setReturnAmount, setIsHot and setBetGroupCount work the same
         * way.
         */
        public void setSort(String sort) {
            Sort = sort;
        }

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

        public void setRacingType(String racingType) {
            RacingType = racingType;
        }

        public String getLogoPath() {
            return LogoPath;
        }

        public void setLogoPath(String logoPath) {
            LogoPath = logoPath;
        }

        public String getReturnAmount() {
            return ReturnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            ReturnAmount = returnAmount;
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

        public void setIsHot(String isHot) {
            IsHot = isHot;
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

        public void setBetGroupCount(String betGroupCount) {
            BetGroupCount = betGroupCount;
        }

        /**
         * Reads RID, which is declared after this method; Java allows a method to use a field
         * declared below it.
         */
        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        /**
         * Declared last but still an ordinary instance field, null until setRID runs.
         */
        private String RID;
    }
}
