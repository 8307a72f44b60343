/*
 * Carries a result code plus a list of entries, each with ten string fields covering ids, club
 * name, logo path, shed type, season, several amounts and HX_GroupID. The nested ResultInfoBean
 * shares most of its fields with MasterBeanNew.ResultInfoBean, but the two are separate types, so
 * one cannot be passed where the other is expected.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterBean {

    /**
     * A primitive int, so a response without this value leaves it at 0, which a caller cannot tell
     * apart from a real code of 0.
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

    public static class ResultInfoBean {

        private String CIid;
        private String CIClubName;
        private String LogoPath;
        private String CIShedTypeID;
        private String SeasonName;
        private String ShedTypeName;
        /**
         * RacingInfoAmount, NoticeInfoAmount and ConcernAmount are stored as text; a caller doing
         * arithmetic on them must parse them and handle null.
         */
        private String RacingInfoAmount;
        private String NoticeInfoAmount;
        private String ConcernAmount;
        /**
         * The underscore is part of the name used by getHX_GroupID and setHX_GroupID, so anything
         * matching by field name depends on it exactly.
         */
        private String HX_GroupID;

        public String getCIid() {
            return CIid;
        }

        public void setCIid(String CIid) {
            this.CIid = CIid;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }

        public String getLogoPath() {
            return LogoPath;
        }

        public void setLogoPath(String LogoPath) {
            this.LogoPath = LogoPath;
        }

        public String getCIShedTypeID() {
            return CIShedTypeID;
        }

        public void setCIShedTypeID(String CIShedTypeID) {
            this.CIShedTypeID = CIShedTypeID;
        }

        public String getSeasonName() {
            return SeasonName;
        }

        public void setSeasonName(String SeasonName) {
            this.SeasonName = SeasonName;
        }

        public String getShedTypeName() {
            return ShedTypeName;
        }

        public void setShedTypeName(String ShedTypeName) {
            this.ShedTypeName = ShedTypeName;
        }

        public String getRacingInfoAmount() {
            return RacingInfoAmount;
        }

        public void setRacingInfoAmount(String RacingInfoAmount) {
            this.RacingInfoAmount = RacingInfoAmount;
        }

        public String getNoticeInfoAmount() {
            return NoticeInfoAmount;
        }

        public void setNoticeInfoAmount(String NoticeInfoAmount) {
            this.NoticeInfoAmount = NoticeInfoAmount;
        }

        public String getConcernAmount() {
            return ConcernAmount;
        }

        public void setConcernAmount(String ConcernAmount) {
            this.ConcernAmount = ConcernAmount;
        }

        public String getHX_GroupID() {
            return HX_GroupID;
        }

        public void setHX_GroupID(String HX_GroupID) {
            this.HX_GroupID = HX_GroupID;
        }
    }
}
