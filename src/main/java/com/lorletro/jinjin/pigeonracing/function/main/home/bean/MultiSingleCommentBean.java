/*
 * Holds an integer result code and a list of ResultInfoBean rows. Each row has RCILoopNo,
 * PigeonMaster and FeatherColor values, followed by three groups of five numbered string values:
 * OneMinuteSpeed through FiveMinuteSpeed, OneUllage through FiveUllage, and OneFlightTime through
 * FiveFlightTime, plus a SynthesizeMinuteSpeed. The numbers are spelled out in the names rather
 * than indexed, so code that walks the groups must call each getter by name. Nothing here computes
 * one value from another; each value is only stored and returned.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class MultiSingleCommentBean {

    /**
     * result_code is 0 and result_info null until set; check the list for null before use.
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
     * All nineteen fields are Strings, so speeds, ullages and times must be parsed before
     * arithmetic or sorting; as text, "9.5" compares greater than "10.2".
     */
    public static class ResultInfoBean {

        private String RCILoopNo;
        private String PigeonMaster;
        private String FeatherColor;
        /**
         * The five speed fields differ only by their number word; adding a sixth means writing
         * another field, getter and setter by hand.
         */
        private String OneMinuteSpeed;
        private String TwoMinuteSpeed;
        private String ThreeMinuteSpeed;
        private String FourMinuteSpeed;
        private String FiveMinuteSpeed;
        /**
         * The Ullage fields use the same One to Five numbering; nothing in this class ties
         * OneUllage to OneMinuteSpeed beyond the shared number word.
         */
        private String OneUllage;
        private String TwoUllage;
        private String ThreeUllage;
        private String FourUllage;
        private String FiveUllage;
        /**
         * Flight times are stored exactly as given, with no format check or conversion.
         */
        private String OneFlightTime;
        private String TwoFlightTime;
        private String ThreeFlightTime;
        private String FourFlightTime;
        private String FiveFlightTime;
        /**
         * Stored like the others; its value is not derived here from the five minute-speed fields,
         * so it must be set on its own.
         */
        private String SynthesizeMinuteSpeed;

        /**
         * RCILoopNo has the same name as in LuckyPrizeBean.ResultInfoBean, but the two are
         * separate types and nothing converts between them.
         */
        public String getRCILoopNo() {
            return RCILoopNo;
        }

        public void setRCILoopNo(String RCILoopNo) {
            this.RCILoopNo = RCILoopNo;
        }

        public String getPigeonMaster() {
            return PigeonMaster;
        }

        public void setPigeonMaster(String PigeonMaster) {
            this.PigeonMaster = PigeonMaster;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String FeatherColor) {
            this.FeatherColor = FeatherColor;
        }

        public String getOneMinuteSpeed() {
            return OneMinuteSpeed;
        }

        public void setOneMinuteSpeed(String OneMinuteSpeed) {
            this.OneMinuteSpeed = OneMinuteSpeed;
        }

        public String getTwoMinuteSpeed() {
            return TwoMinuteSpeed;
        }

        public void setTwoMinuteSpeed(String TwoMinuteSpeed) {
            this.TwoMinuteSpeed = TwoMinuteSpeed;
        }

        public String getThreeMinuteSpeed() {
            return ThreeMinuteSpeed;
        }

        public void setThreeMinuteSpeed(String ThreeMinuteSpeed) {
            this.ThreeMinuteSpeed = ThreeMinuteSpeed;
        }

        public String getFourMinuteSpeed() {
            return FourMinuteSpeed;
        }

        public void setFourMinuteSpeed(String FourMinuteSpeed) {
            this.FourMinuteSpeed = FourMinuteSpeed;
        }

        public String getFiveMinuteSpeed() {
            return FiveMinuteSpeed;
        }

        public void setFiveMinuteSpeed(String FiveMinuteSpeed) {
            this.FiveMinuteSpeed = FiveMinuteSpeed;
        }

        public String getOneUllage() {
            return OneUllage;
        }

        public void setOneUllage(String OneUllage) {
            this.OneUllage = OneUllage;
        }

        public String getTwoUllage() {
            return TwoUllage;
        }

        public void setTwoUllage(String TwoUllage) {
            this.TwoUllage = TwoUllage;
        }

        public String getThreeUllage() {
            return ThreeUllage;
        }

        public void setThreeUllage(String ThreeUllage) {
            this.ThreeUllage = ThreeUllage;
        }

        public String getFourUllage() {
            return FourUllage;
        }

        public void setFourUllage(String FourUllage) {
            this.FourUllage = FourUllage;
        }

        public String getFiveUllage() {
            return FiveUllage;
        }

        public void setFiveUllage(String FiveUllage) {
            this.FiveUllage = FiveUllage;
        }

        public String getOneFlightTime() {
            return OneFlightTime;
        }

        public void setOneFlightTime(String OneFlightTime) {
            this.OneFlightTime = OneFlightTime;
        }

        public String getTwoFlightTime() {
            return TwoFlightTime;
        }

        public void setTwoFlightTime(String TwoFlightTime) {
            this.TwoFlightTime = TwoFlightTime;
        }

        public String getThreeFlightTime() {
            return ThreeFlightTime;
        }

        public void setThreeFlightTime(String ThreeFlightTime) {
            this.ThreeFlightTime = ThreeFlightTime;
        }

        public String getFourFlightTime() {
            return FourFlightTime;
        }

        public void setFourFlightTime(String FourFlightTime) {
            this.FourFlightTime = FourFlightTime;
        }

        public String getFiveFlightTime() {
            return FiveFlightTime;
        }

        public void setFiveFlightTime(String FiveFlightTime) {
            this.FiveFlightTime = FiveFlightTime;
        }

        public String getSynthesizeMinuteSpeed() {
            return SynthesizeMinuteSpeed;
        }

        public void setSynthesizeMinuteSpeed(String SynthesizeMinuteSpeed) {
            this.SynthesizeMinuteSpeed = SynthesizeMinuteSpeed;
        }
    }
}
