/*
 * Carries a result code and a list of detailed entries holding phone, fax, address, monitoring
 * unit, build time, area, capacity, introduction, URL, image paths and shed type. Unlike the other
 * ResultInfoBean classes here, two of its fields, CIid and AttentionAmount, are int, so they read
 * as 0 rather than null when never set. The outer object only groups the list with its code.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterInfoBeanNew {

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

        /**
         * An int, so an entry never given a value reports 0, which looks the same as a real id of
         * 0; MasterBean and MasterBeanNew hold CIid as a String.
         */
        private int CIid;
        private String CIClubName;
        private String LogoPath;
        private String BackgroundImagePath;
        /**
         * An int here but a String in MasterBaseInfoBean, so code moving the value between the two
         * must convert it, and a missing value reads as 0.
         */
        private int AttentionAmount;
        private String Phone;
        private String Fax;
        private String Address;
        private String MonitoringUnit;
        private String BuildTime;
        private String Area;
        /**
         * Held as text despite naming an amount, so parse it before doing arithmetic and expect
         * null when it is unset.
         */
        private String AccommodateAmount;
        private String Introduction;
        private String URL;
        private String CIShedTypeID;

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            // Setters written without this, such as this one and those for MonitoringUnit through
            // Phone, rely on the parameter's lower-case first letter. A parameter with the field's
            // exact name would make the assignment a no-op.
            Introduction = introduction;
        }

        public String getMonitoringUnit() {
            return MonitoringUnit;
        }

        public void setMonitoringUnit(String monitoringUnit) {
            MonitoringUnit = monitoringUnit;
        }

        public String getAccommodateAmount() {
            return AccommodateAmount;
        }

        public void setAccommodateAmount(String accommodateAmount) {
            AccommodateAmount = accommodateAmount;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getBuildTime() {
            return BuildTime;
        }

        public void setBuildTime(String buildTime) {
            BuildTime = buildTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getFax() {
            return Fax;
        }

        public void setFax(String fax) {
            Fax = fax;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public int getCIid() {
            return CIid;
        }

        public void setCIid(int CIid) {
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

        public String getBackgroundImagePath() {
            return BackgroundImagePath;
        }

        public void setBackgroundImagePath(String BackgroundImagePath) {
            this.BackgroundImagePath = BackgroundImagePath;
        }

        public int getAttentionAmount() {
            return AttentionAmount;
        }

        public void setAttentionAmount(int AttentionAmount) {
            this.AttentionAmount = AttentionAmount;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getCIShedTypeID() {
            return CIShedTypeID;
        }

        public void setCIShedTypeID(String CIShedTypeID) {
            this.CIShedTypeID = CIShedTypeID;
        }
    }
}
