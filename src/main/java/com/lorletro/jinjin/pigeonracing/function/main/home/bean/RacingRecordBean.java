/*
 * Holds a paged response of entry records plus two summary values, MaxRanking and Amount, kept as
 * Strings on the outer object. Each record has the shared eighteen entry fields, an Amount, two
 * ranking fields, a BetType and an IsShow. Six record getters, for HomingTime, Speed, Password,
 * Ullage, MinuteSpeed and ShackNumber, are declared to return Object while their fields and
 * setters use String, so callers receive those values as Object and must cast or convert them.
 * Nothing here is parsed or checked.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * The outer Amount and each record's Amount are distinct fields; setting one leaves the others
 * untouched.
 */
public class RacingRecordBean {

    private int result_code;
    private int PageSize;
    /**
     * MaxRanking is a String while PageSize is an int, so comparing it numerically with any
     * ranking needs both sides parsed first.
     */
    private String MaxRanking;
    private String Amount;
    /**
     * Null until set; getResult_info returns the very list that was stored.
     */
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getMaxRanking() {
        return MaxRanking;
    }

    public void setMaxRanking(String maxRanking) {
        MaxRanking = maxRanking;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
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
     * Separate from the like-named records in the other beans; use RacingRecordBean.ResultInfoBean
     * when several are imported.
     */
    public static class ResultInfoBean {

        private String RCIid;
        private String RCIName;
        private String RCILoopNo;
        private String RIid;
        private String RCIAddTime;
        private String RCIUpdateTime;
        private String RCIUpdatePerson;
        private String Ranking;
        private String PigeonMaster;
        private String HomingTime;
        private String Speed;
        private String Packet;
        private String Password;
        private String Ullage;
        private String MinuteSpeed;
        private String ShackNumber;
        private String FeatherColor;
        private String Address;
        private String Amount;
        /**
         * GetNRanking and NGetOneRanking are two separate text fields with no link between them in
         * this class.
         */
        private String GetNRanking;
        private String NGetOneRanking;
        /**
         * BetType is text, so any check against particular bet kinds is a string comparison made
         * by the caller.
         */
        private String BetType;
        private String IsShow;

        public String getRCIid() {
            return RCIid;
        }

        public void setRCIid(String RCIid) {
            this.RCIid = RCIid;
        }

        public String getRCIName() {
            return RCIName;
        }

        public void setRCIName(String RCIName) {
            this.RCIName = RCIName;
        }

        public String getRCILoopNo() {
            return RCILoopNo;
        }

        public void setRCILoopNo(String RCILoopNo) {
            this.RCILoopNo = RCILoopNo;
        }

        public String getRIid() {
            return RIid;
        }

        public void setRIid(String RIid) {
            this.RIid = RIid;
        }

        public String getRCIAddTime() {
            return RCIAddTime;
        }

        public void setRCIAddTime(String RCIAddTime) {
            this.RCIAddTime = RCIAddTime;
        }

        public String getRCIUpdateTime() {
            return RCIUpdateTime;
        }

        public void setRCIUpdateTime(String RCIUpdateTime) {
            this.RCIUpdateTime = RCIUpdateTime;
        }

        public String getRCIUpdatePerson() {
            return RCIUpdatePerson;
        }

        public void setRCIUpdatePerson(String RCIUpdatePerson) {
            this.RCIUpdatePerson = RCIUpdatePerson;
        }

        public String getRanking() {
            return Ranking;
        }

        public void setRanking(String Ranking) {
            this.Ranking = Ranking;
        }

        public String getPigeonMaster() {
            return PigeonMaster;
        }

        public void setPigeonMaster(String PigeonMaster) {
            this.PigeonMaster = PigeonMaster;
        }

        /**
         * The declared return type is Object, but the value is the same String the setter stored,
         * so (String) getHomingTime() succeeds, and String.valueOf turns a null into the text
         * "null" instead of throwing.
         */
        public Object getHomingTime() {
            return HomingTime;
        }

        public void setHomingTime(String HomingTime) {
            this.HomingTime = HomingTime;
        }

        public Object getSpeed() {
            return Speed;
        }

        public void setSpeed(String Speed) {
            this.Speed = Speed;
        }

        public String getPacket() {
            return Packet;
        }

        public void setPacket(String Packet) {
            this.Packet = Packet;
        }

        /**
         * Returns Object like getHomingTime; a cast to String cannot fail, because only
         * setPassword, which takes a String, writes this private field.
         */
        public Object getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public Object getUllage() {
            return Ullage;
        }

        public void setUllage(String Ullage) {
            this.Ullage = Ullage;
        }

        public Object getMinuteSpeed() {
            return MinuteSpeed;
        }

        public void setMinuteSpeed(String MinuteSpeed) {
            this.MinuteSpeed = MinuteSpeed;
        }

        public Object getShackNumber() {
            return ShackNumber;
        }

        public void setShackNumber(String ShackNumber) {
            this.ShackNumber = ShackNumber;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String FeatherColor) {
            this.FeatherColor = FeatherColor;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getGetNRanking() {
            return GetNRanking;
        }

        /**
         * The lower-case first letter of the parameter is what lets the bare assignment write
         * GetNRanking without this.
         */
        public void setGetNRanking(String getNRanking) {
            GetNRanking = getNRanking;
        }

        public String getNGetOneRanking() {
            return NGetOneRanking;
        }

        public void setNGetOneRanking(String NGetOneRanking) {
            this.NGetOneRanking = NGetOneRanking;
        }

        public String getBetType() {
            return BetType;
        }

        public void setBetType(String betType) {
            BetType = betType;
        }

        public String getIsShow() {
            return IsShow;
        }

        /**
         * Same pattern as setGetNRanking: the parameter name differs in case, so the field IsShow
         * is written directly.
         */
        public void setIsShow(String isShow) {
            IsShow = isShow;
        }
    }
}
