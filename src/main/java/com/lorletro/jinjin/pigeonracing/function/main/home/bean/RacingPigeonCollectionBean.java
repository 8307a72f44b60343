/*
 * Holds a paged list of pigeon entry records with an int result code and page size. Each record
 * keeps the same eighteen text fields as the entry record in RacingInfoCommentBean plus an Amount,
 * all as Strings, and the class only stores and returns them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * All three fields start at defaults: PageSize and result_code at 0, result_info at null.
 */
public class RacingPigeonCollectionBean {

    private int PageSize;
    private int result_code;
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    /**
     * The lower-case parameter lets the bare assignment reach the field PageSize; if the parameter
     * were named PageSize, this line would assign it to itself and leave the field unchanged.
     */
    public void setPageSize(int pageSize) {
        PageSize = pageSize;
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

    /**
     * Stores the given list reference, so later edits to that list show through getResult_info.
     */
    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    /**
     * Same simple name as the nested records of the other beans in this package but a separate
     * type; qualify it as RacingPigeonCollectionBean.ResultInfoBean where they meet.
     */
    public static class ResultInfoBean {

        private String RCIid;
        private String RCIName;
        private String RCILoopNo;
        private String RIid;
        private String RCIAddTime;
        private String RCIUpdateTime;
        private String RCIUpdatePerson;
        /**
         * Ranking is text; compare records by it only after parsing, since string order puts "10"
         * before "9".
         */
        private String Ranking;
        private String PigeonMaster;
        private String HomingTime;
        private String Speed;
        private String Packet;
        private String Password;
        private String Ullage;
        /**
         * MinuteSpeed and Speed are separate text fields; neither is computed from the other here.
         */
        private String MinuteSpeed;
        private String ShackNumber;
        private String FeatherColor;
        private String Address;
        /**
         * Amount is the only field this record has beyond the shared eighteen; it is null when
         * never set, so check for null before parsing it for arithmetic.
         */
        private String Amount;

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

        public String getAmount() {
            return Amount;
        }

        /**
         * Same case-shift pattern as setPageSize: the field is written without this because the
         * parameter name starts in lower case.
         */
        public void setAmount(String amount) {
            Amount = amount;
        }
    }
}
