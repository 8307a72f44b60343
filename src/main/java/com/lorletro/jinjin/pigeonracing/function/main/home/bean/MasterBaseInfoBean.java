/*
 * Holds an integer result code and a list of ResultInfoBean records with twelve string fields.
 * These are the identifiers CIid and CTid, CIClubName, add and update times with the updating
 * person, country, province and city, a shed type id, a logo path and a phone. Everything is
 * stored as given behind plain getters and setters, with no parsing or validation.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class MasterBaseInfoBean {

    /**
     * result_code defaults to 0 and result_info to null until set.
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
     * Static nested, so records can be built without an outer MasterBaseInfoBean.
     */
    public static class ResultInfoBean {

        private String CIid;
        private String CIClubName;
        private String CTid;
        /**
         * Times are kept as text, so ordering or comparing them needs parsing first; nothing here
         * checks their format.
         */
        private String CIAddTime;
        private String CIUpdateTime;
        private String CIUpdatePerson;
        private String CICountry;
        /**
         * The field name CIProvice, spelling included, is repeated in its getter and setter, so
         * all three must change together.
         */
        private String CIProvice;
        private String CICity;
        private String CIShedTypeID;
        private String LogoPath;
        /**
         * Kept as a String, so leading zeros or a leading plus sign are preserved, which an
         * integer type would lose.
         */
        private String Phone;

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

        public String getCTid() {
            return CTid;
        }

        public void setCTid(String CTid) {
            this.CTid = CTid;
        }

        public String getCIAddTime() {
            return CIAddTime;
        }

        public void setCIAddTime(String CIAddTime) {
            this.CIAddTime = CIAddTime;
        }

        public String getCIUpdateTime() {
            return CIUpdateTime;
        }

        public void setCIUpdateTime(String CIUpdateTime) {
            this.CIUpdateTime = CIUpdateTime;
        }

        public String getCIUpdatePerson() {
            return CIUpdatePerson;
        }

        public void setCIUpdatePerson(String CIUpdatePerson) {
            this.CIUpdatePerson = CIUpdatePerson;
        }

        public String getCICountry() {
            return CICountry;
        }

        public void setCICountry(String CICountry) {
            this.CICountry = CICountry;
        }

        public String getCIProvice() {
            return CIProvice;
        }

        public void setCIProvice(String CIProvice) {
            this.CIProvice = CIProvice;
        }

        public String getCICity() {
            return CICity;
        }

        public void setCICity(String CICity) {
            this.CICity = CICity;
        }

        public String getCIShedTypeID() {
            return CIShedTypeID;
        }

        public void setCIShedTypeID(String CIShedTypeID) {
            this.CIShedTypeID = CIShedTypeID;
        }

        public String getLogoPath() {
            return LogoPath;
        }

        public void setLogoPath(String LogoPath) {
            this.LogoPath = LogoPath;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
