/*
 * Holds a response of an integer result code and a list of entries. Each entry is a flat set of
 * eighteen text fields behind plain getters and setters, with no checks or conversion. Callers
 * read getResult_code and then walk getResult_info. Nothing in the class ties the two together, so
 * a list may be present whatever the code holds.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class RacingSingleMultiBean {

    /**
     * A primitive int, so it reads 0 until setResult_code runs, and a real 0 cannot be told apart
     * from a code that was never set.
     */
    private int result_code;
    /**
     * Starts null, and nothing here creates an empty list, so callers must check for null before
     * iterating.
     */
    private List<ResultInfoBean> result_info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this bean's contents.
     */
    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    /**
     * Stores the given reference without copying; null is accepted and later returned as is.
     */
    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    /**
     * Static nested, so entries can be built without an outer instance. The simple name
     * ResultInfoBean is reused by the other beans in this package, so code that mixes them must
     * qualify it with the outer class.
     */
    public static class ResultInfoBean {

        /**
         * Every entry field is a String that stays null until its setter runs, including the time
         * fields, which are kept as raw text with no parsing or format check.
         */
        private String SSID;
        private String Name;
        private String GuanShu;
        private String MFSID;
        private String CID;
        private String InsertTime;
        private String UpdateTime;
        /**
         * The ids and sunset times each come as five numbered fields, One to Five, with no array
         * or index behind them. Code that needs a slot by number must pick the matching getter
         * itself.
         */
        private String OneRIid;
        private String TwoRIid;
        private String ThreeRIid;
        private String FourRIid;
        private String FiveRIid;
        private String OneSunsetTime;
        private String TwoSunsetTime;
        private String ThreeSunsetTime;
        private String FourSunsetTime;
        private String FiveSunsetTime;
        private String DisplayID;

        public String getSSID() {
            return SSID;
        }

        public void setSSID(String SSID) {
            this.SSID = SSID;
        }

        public String getName() {
            return Name;
        }

        /**
         * The parameter shadows the field, so the this qualifier is what makes the assignment
         * reach the field rather than the parameter.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public String getGuanShu() {
            return GuanShu;
        }

        /**
         * The lowercase parameter does not shadow the capitalised field, so the bare assignment
         * writes the field. Renaming the parameter to match the field would silently turn this
         * into a self-assignment that leaves the field null.
         */
        public void setGuanShu(String guanShu) {
            GuanShu = guanShu;
        }

        public String getMFSID() {
            return MFSID;
        }

        public void setMFSID(String MFSID) {
            this.MFSID = MFSID;
        }

        public String getCID() {
            return CID;
        }

        public void setCID(String CID) {
            this.CID = CID;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getOneRIid() {
            return OneRIid;
        }

        public void setOneRIid(String oneRIid) {
            OneRIid = oneRIid;
        }

        public String getTwoRIid() {
            return TwoRIid;
        }

        public void setTwoRIid(String twoRIid) {
            TwoRIid = twoRIid;
        }

        public String getThreeRIid() {
            return ThreeRIid;
        }

        public void setThreeRIid(String threeRIid) {
            ThreeRIid = threeRIid;
        }

        public String getFourRIid() {
            return FourRIid;
        }

        public void setFourRIid(String fourRIid) {
            FourRIid = fourRIid;
        }

        public String getFiveRIid() {
            return FiveRIid;
        }

        public void setFiveRIid(String fiveRIid) {
            FiveRIid = fiveRIid;
        }

        public String getOneSunsetTime() {
            return OneSunsetTime;
        }

        public void setOneSunsetTime(String oneSunsetTime) {
            OneSunsetTime = oneSunsetTime;
        }

        public String getTwoSunsetTime() {
            return TwoSunsetTime;
        }

        public void setTwoSunsetTime(String twoSunsetTime) {
            TwoSunsetTime = twoSunsetTime;
        }

        public String getThreeSunsetTime() {
            return ThreeSunsetTime;
        }

        public void setThreeSunsetTime(String threeSunsetTime) {
            ThreeSunsetTime = threeSunsetTime;
        }

        public String getFourSunsetTime() {
            return FourSunsetTime;
        }

        public void setFourSunsetTime(String fourSunsetTime) {
            FourSunsetTime = fourSunsetTime;
        }

        public String getFiveSunsetTime() {
            return FiveSunsetTime;
        }

        public void setFiveSunsetTime(String fiveSunsetTime) {
            FiveSunsetTime = fiveSunsetTime;
        }

        public String getDisplayID() {
            return DisplayID;
        }

        public void setDisplayID(String displayID) {
            DisplayID = displayID;
        }
    }
}
