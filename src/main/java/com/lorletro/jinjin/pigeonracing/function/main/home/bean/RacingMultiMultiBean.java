/*
 * Holds a paged response of grouped results: a result code, a page size and a list of group
 * records. Each record carries five numbered slots, One to Five, each with an RIid and a
 * SunsetTime field, plus group totals and speeds kept as text. Two fields, LastRanking and
 * InsertTime, are typed Object rather than String, so readers must check their runtime type. Like
 * the other beans it only stores and returns what it is given.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

/**
 * result_code and PageSize are ints that read as 0 until set, and result_info reads as null until
 * set.
 */
public class RacingMultiMultiBean {

    private int result_code;
    private int PageSize;
    /**
     * The stored list is returned and replaced by reference, with no copy on either side.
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

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * Static nested type named like its siblings in the other beans; refer to it as
     * RacingMultiMultiBean.ResultInfoBean where the names clash.
     */
    public static class ResultInfoBean {

        /**
         * MFSID and MFSID1 below are separate fields with separate accessors; setting one leaves
         * the other unchanged.
         */
        private String MFSRID;
        private String MFSID;
        private String PigeonMaster;
        private String Group;
        /**
         * TotalPigeons is a String; turning it into a number with Integer.parseInt throws
         * NumberFormatException on null or on text that is not an integer.
         */
        private String TotalPigeons;
        /**
         * Both group speed values are text, and the class gives them no unit or format, so any
         * comparison or sum of them needs parsing first.
         */
        private String GroupSynthesizeMinuteSpeed;
        private String GroupTotalMinuteSpeed;
        /**
         * Declared as Object, so it may hold any reference, a String or a number alike; test with
         * instanceof before casting, and expect null when it was never set.
         */
        private Object LastRanking;
        private String MFSID1;
        private String Name;
        private String CID;
        /**
         * Object-typed like LastRanking, while UpdateTime just below is a String, so code handling
         * both timestamps needs a type check for this one.
         */
        private Object InsertTime;
        private String UpdateTime;
        private String Operator;
        /**
         * The five RIid fields and the five SunsetTime fields share the number words One to Five,
         * but nothing here links them, and there is no array or index, so code that walks slots
         * one to five must call each named getter in turn.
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
        /**
         * DisplayID and GuanShu are plain text; no accessor here derives either from other fields.
         */
        private String DisplayID;
        private String GuanShu;

        public String getMFSRID() {
            return MFSRID;
        }

        public void setMFSRID(String MFSRID) {
            this.MFSRID = MFSRID;
        }

        public String getMFSID() {
            return MFSID;
        }

        public void setMFSID(String MFSID) {
            this.MFSID = MFSID;
        }

        public String getPigeonMaster() {
            return PigeonMaster;
        }

        public void setPigeonMaster(String PigeonMaster) {
            this.PigeonMaster = PigeonMaster;
        }

        public String getGroup() {
            return Group;
        }

        public void setGroup(String Group) {
            this.Group = Group;
        }

        public String getTotalPigeons() {
            return TotalPigeons;
        }

        public void setTotalPigeons(String TotalPigeons) {
            this.TotalPigeons = TotalPigeons;
        }

        public String getGroupSynthesizeMinuteSpeed() {
            return GroupSynthesizeMinuteSpeed;
        }

        public void setGroupSynthesizeMinuteSpeed(String GroupSynthesizeMinuteSpeed) {
            this.GroupSynthesizeMinuteSpeed = GroupSynthesizeMinuteSpeed;
        }

        public String getGroupTotalMinuteSpeed() {
            return GroupTotalMinuteSpeed;
        }

        public void setGroupTotalMinuteSpeed(String GroupTotalMinuteSpeed) {
            this.GroupTotalMinuteSpeed = GroupTotalMinuteSpeed;
        }

        public Object getLastRanking() {
            return LastRanking;
        }

        public void setLastRanking(Object LastRanking) {
            this.LastRanking = LastRanking;
        }

        public String getMFSID1() {
            return MFSID1;
        }

        public void setMFSID1(String MFSID1) {
            this.MFSID1 = MFSID1;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCID() {
            return CID;
        }

        public void setCID(String CID) {
            this.CID = CID;
        }

        public Object getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(Object InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public String getOneRIid() {
            return OneRIid;
        }

        public void setOneRIid(String OneRIid) {
            this.OneRIid = OneRIid;
        }

        public String getTwoRIid() {
            return TwoRIid;
        }

        public void setTwoRIid(String TwoRIid) {
            this.TwoRIid = TwoRIid;
        }

        public String getThreeRIid() {
            return ThreeRIid;
        }

        public void setThreeRIid(String ThreeRIid) {
            this.ThreeRIid = ThreeRIid;
        }

        public String getFourRIid() {
            return FourRIid;
        }

        public void setFourRIid(String FourRIid) {
            this.FourRIid = FourRIid;
        }

        public String getFiveRIid() {
            return FiveRIid;
        }

        public void setFiveRIid(String FiveRIid) {
            this.FiveRIid = FiveRIid;
        }

        public String getOneSunsetTime() {
            return OneSunsetTime;
        }

        public void setOneSunsetTime(String OneSunsetTime) {
            this.OneSunsetTime = OneSunsetTime;
        }

        public String getTwoSunsetTime() {
            return TwoSunsetTime;
        }

        public void setTwoSunsetTime(String TwoSunsetTime) {
            this.TwoSunsetTime = TwoSunsetTime;
        }

        public String getThreeSunsetTime() {
            return ThreeSunsetTime;
        }

        public void setThreeSunsetTime(String ThreeSunsetTime) {
            this.ThreeSunsetTime = ThreeSunsetTime;
        }

        public String getFourSunsetTime() {
            return FourSunsetTime;
        }

        public void setFourSunsetTime(String FourSunsetTime) {
            this.FourSunsetTime = FourSunsetTime;
        }

        public String getFiveSunsetTime() {
            return FiveSunsetTime;
        }

        public void setFiveSunsetTime(String FiveSunsetTime) {
            this.FiveSunsetTime = FiveSunsetTime;
        }

        public String getDisplayID() {
            return DisplayID;
        }

        public void setDisplayID(String DisplayID) {
            this.DisplayID = DisplayID;
        }

        public String getGuanShu() {
            return GuanShu;
        }

        public void setGuanShu(String GuanShu) {
            this.GuanShu = GuanShu;
        }
    }
}
