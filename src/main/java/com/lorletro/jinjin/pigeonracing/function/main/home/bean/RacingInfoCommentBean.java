/*
 * Holds one response of race entries: an int result code and a list of per-pigeon entry records,
 * each record keeping every value as a String. Callers fill it through the setters and read it
 * back through the getters. Nothing here parses, validates or converts, so numbers such as
 * rankings and speeds stay text until a caller converts them. The outer holder and the nested
 * records share nothing beyond the list reference the outer one stores.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * Fields start at Java defaults, so a fresh instance reports result code 0 and a null list until
 * the setters run; readers should check the list for null before iterating it.
 */
public class RacingInfoCommentBean {

    private int result_code;
    /**
     * The getter returns this same reference and the setter stores the caller's list as given, so
     * a change to the list made on either side is seen by both.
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
     * Static, so records can be created without an outer instance; its simple name matches the
     * ResultInfoBean nested in the other bean classes of this package, so code that uses several
     * of them must qualify it as RacingInfoCommentBean.ResultInfoBean.
     */
    public static class ResultInfoBean {

        /**
         * The eighteen fields from here through Address match by name and type those of
         * RacingPigeonCollectionBean.ResultInfoBean and RacingRecordBean.ResultInfoBean, but the
         * types are unrelated, so a record of one cannot be passed where another is expected.
         */
        private String RCIid;
        private String RCIName;
        private String RCILoopNo;
        private String RIid;
        private String RCIAddTime;
        private String RCIUpdateTime;
        private String RCIUpdatePerson;
        /**
         * Ranking is text, so sorting records by it as strings puts "10" before "9"; convert it to
         * a number before comparing.
         */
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
        /**
         * Money, PrizeName, LPRanking and IsShow are the four fields this record has beyond the
         * shared eighteen.
         */
        private String Money;
        private String PrizeName;
        private String LPRanking;
        /**
         * IsShow holds text, not a boolean, so the caller that sets and reads it decides which
         * values count as on or off.
         */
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

        public String getHomingTime() {
            return HomingTime;
        }

        public void setHomingTime(String HomingTime) {
            this.HomingTime = HomingTime;
        }

        public String getSpeed() {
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

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getUllage() {
            return Ullage;
        }

        public void setUllage(String Ullage) {
            this.Ullage = Ullage;
        }

        public String getMinuteSpeed() {
            return MinuteSpeed;
        }

        public void setMinuteSpeed(String MinuteSpeed) {
            this.MinuteSpeed = MinuteSpeed;
        }

        public String getShackNumber() {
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

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getPrizeName() {
            return PrizeName;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment reaches the field without this.
         */
        public void setPrizeName(String prizeName) {
            PrizeName = prizeName;
        }

        public String getLPRanking() {
            return LPRanking;
        }

        public void setLPRanking(String LPRanking) {
            this.LPRanking = LPRanking;
        }

        public String getIsShow() {
            return IsShow;
        }

        /**
         * Same pattern as setPrizeName: the lower-case parameter name keeps the field IsShow
         * reachable without this.
         */
        public void setIsShow(String isShow) {
            IsShow = isShow;
        }
    }
}
