/*
 * Holds a result code and a list of entries much like MasterBean, with nine string fields per
 * entry. It adds an initial field and has no RacingInfoAmount or NoticeInfoAmount. Values pass
 * through the setters unchanged and are not validated.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterBeanNew {

    private int result_code;
    /**
     * Null until set; the getter returns the very list that was stored.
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
         * CIid is a String here but an int in MasterInfoBeanNew, so joining the two needs a
         * conversion.
         */
        private String CIid;
        private String CIClubName;
        private String LogoPath;
        private String CIShedTypeID;
        private String SeasonName;
        private String ShedTypeName;
        /**
         * Declared in lower case, unlike the other fields, so its accessors are getInitial and
         * setInitial, and a name-based mapping must use initial exactly.
         */
        private String initial;

        private String ConcernAmount;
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

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getConcernAmount() {
            return ConcernAmount;
        }

        public void setConcernAmount(String concernAmount) {
            // Assigns without this because the parameter concernAmount differs from the field in
            // case. Giving it the field's exact name would make this line assign the parameter to
            // itself.
            ConcernAmount = concernAmount;
        }

        public String getHX_GroupID() {
            return HX_GroupID;
        }

        public void setHX_GroupID(String HX_GroupID) {
            this.HX_GroupID = HX_GroupID;
        }
    }
}
