/*
 * Holds an integer result code and a list of ResultInfoBean records, each with twenty-one string
 * fields. These cover an id, a name, start and end times, a club id and name, a link and a site,
 * wind direction and force, weather, longitude and latitude, entry and return amounts, a display
 * id, a racing type, an ullage, and a first-day end time plus second-day start and end times. All
 * of them are stored as given behind getters and setters, with no parsing, checks or derived
 * values.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class RacingInfoBean {

    /**
     * result_code is 0 and result_info null until set.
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
     * Several fields share names with HomeListBean.ResultInfoBean, such as RIid, RIRacingName,
     * RIRacingStartTime, RacingType, ReturnAmount and CIClubName. The classes are still unrelated
     * types, and nothing here copies between them.
     */
    public static class ResultInfoBean {

        private String RIid;
        private String RIRacingName;
        private String RIRacingStartTime;
        /**
         * The double e in RIRacingEndTimee is repeated in getRIRacingEndTimee and
         * setRIRacingEndTimee, so all three must change together.
         */
        private String RIRacingEndTimee;
        /**
         * CIid has the same name as the identifier in MasterBaseInfoBean.ResultInfoBean, but no
         * link between the two is made here.
         */
        private String CIid;
        private String CompetitionLink;
        private String Site;
        private String WindDirection;
        private String WindForce;
        private String Weather;
        /**
         * Longitude and Latitude are text and must be parsed before use as numbers; parseDouble of
         * "120.5" gives 120.5.
         */
        private String Longitude;
        private String Latitude;
        /**
         * EntryAmount and ReturnAmount are strings; RecordTypeAdapter shows one way such text
         * becomes a whole number, via parseDouble and a "0" DecimalFormat.
         */
        private String EntryAmount;
        private String ReturnAmount;
        private String DisplayID;
        private String RacingType;
        private String Ullage;
        /**
         * The three day-boundary times sit beside the start and end times as independent strings,
         * and nothing here checks that they fall in order.
         */
        private String FirstDayEndTime;
        private String SecondDayStartTime;
        private String SecondDayEndTime;
        private String CIClubName;

        public String getRIid() {
            return RIid;
        }

        public void setRIid(String RIid) {
            this.RIid = RIid;
        }

        public String getRIRacingName() {
            return RIRacingName;
        }

        public void setRIRacingName(String RIRacingName) {
            this.RIRacingName = RIRacingName;
        }

        public String getRIRacingStartTime() {
            return RIRacingStartTime;
        }

        public void setRIRacingStartTime(String RIRacingStartTime) {
            this.RIRacingStartTime = RIRacingStartTime;
        }

        public String getRIRacingEndTimee() {
            return RIRacingEndTimee;
        }

        public void setRIRacingEndTimee(String RIRacingEndTimee) {
            this.RIRacingEndTimee = RIRacingEndTimee;
        }

        public String getCIid() {
            return CIid;
        }

        public void setCIid(String CIid) {
            this.CIid = CIid;
        }

        public String getCompetitionLink() {
            return CompetitionLink;
        }

        public void setCompetitionLink(String CompetitionLink) {
            this.CompetitionLink = CompetitionLink;
        }

        public String getSite() {
            return Site;
        }

        public void setSite(String Site) {
            this.Site = Site;
        }

        public String getWindDirection() {
            return WindDirection;
        }

        public void setWindDirection(String WindDirection) {
            this.WindDirection = WindDirection;
        }

        public String getWindForce() {
            return WindForce;
        }

        public void setWindForce(String WindForce) {
            this.WindForce = WindForce;
        }

        public String getWeather() {
            return Weather;
        }

        public void setWeather(String Weather) {
            this.Weather = Weather;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getEntryAmount() {
            return EntryAmount;
        }

        public void setEntryAmount(String EntryAmount) {
            this.EntryAmount = EntryAmount;
        }

        public String getReturnAmount() {
            return ReturnAmount;
        }

        public void setReturnAmount(String ReturnAmount) {
            this.ReturnAmount = ReturnAmount;
        }

        public String getDisplayID() {
            return DisplayID;
        }

        public void setDisplayID(String DisplayID) {
            this.DisplayID = DisplayID;
        }

        public String getRacingType() {
            return RacingType;
        }

        public void setRacingType(String RacingType) {
            this.RacingType = RacingType;
        }

        public String getUllage() {
            return Ullage;
        }

        /**
         * The parameter differs from the field only in case, so the assignment has no this; the
         * three day-time setters below work the same way.
         */
        public void setUllage(String ullage) {
            Ullage = ullage;
        }

        public String getFirstDayEndTime() {
            return FirstDayEndTime;
        }

        public void setFirstDayEndTime(String firstDayEndTime) {
            FirstDayEndTime = firstDayEndTime;
        }

        public String getSecondDayStartTime() {
            return SecondDayStartTime;
        }

        public void setSecondDayStartTime(String secondDayStartTime) {
            SecondDayStartTime = secondDayStartTime;
        }

        public String getSecondDayEndTime() {
            return SecondDayEndTime;
        }

        public void setSecondDayEndTime(String secondDayEndTime) {
            SecondDayEndTime = secondDayEndTime;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }
    }
}
