/*
 * Holds a racing list response as plain getter and setter pairs: an int page size, an int result
 * code and a list of ResultInfoBean entries, each carrying text fields about one race and its
 * club. No method has logic; every getter returns its field and every setter overwrites it, so the
 * object carries only what a caller or a field-name-based JSON mapper such as Gson puts into it.
 * With such a mapper the field names, with their odd capitals and spellings, are the keys, so
 * renaming a field silently leaves it at its default.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterRacingBean {

    /**
     * Declared with a capital P while its accessors say getPageSize, so a field-based mapper
     * matches the key PageSize, not pageSize; an absent value leaves it at 0.
     */
    private int PageSize;
    /**
     * Primitive int, so an absent code reads as 0 rather than null.
     */
    private int result_code;

    /**
     * Null until set; the getter hands back this same list reference, so a caller's changes to it
     * show up here.
     */
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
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
     * One entry per element of result_info. Every field is a String, including amounts, fees,
     * coordinates, times and the hot flag, so callers must parse or compare text themselves, and a
     * key missing from the input leaves its field null.
     */
    public static class ResultInfoBean {
        private String RIid;
        private String RIRacingName;
        private String RIRacingStartTime;
        /**
         * The doubled e is part of the key, and getRIRacingEndTimee and setRIRacingEndTimee keep
         * it too, so all three must change together.
         */
        private String RIRacingEndTimee;
        private String CIid;
        private String CompetitionLink;
        private String Site;
        private String WindDirection;
        private String WindForce;
        private String Weather;
        /**
         * Longitude and Latitude stay as text, with no parsing or range check here.
         */
        private String Longitude;
        private String Latitude;
        private String EntryAmount;
        private String ReturnAmount;
        private String DisplayID;
        private String RacingType;
        private String EntryFee;
        private String Sort;
        private String LogoPath;
        private String CIClubName;
        /**
         * IsHot is text, not a boolean, so any test of it is a string comparison made by the
         * caller.
         */
        private String IsHot;
        private String URL;
        /**
         * HXChatroomID and HX_GroupID are separate fields with different spellings; keep each
         * accessor paired with its own field.
         */
        private String HXChatroomID;
        private String HX_GroupID;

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

        public String getEntryFee() {
            return EntryFee;
        }

        public void setEntryFee(String EntryFee) {
            this.EntryFee = EntryFee;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }

        public String getLogoPath() {
            return LogoPath;
        }

        public void setLogoPath(String LogoPath) {
            this.LogoPath = LogoPath;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String IsHot) {
            this.IsHot = IsHot;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getHXChatroomID() {
            return HXChatroomID;
        }

        public void setHXChatroomID(String HXChatroomID) {
            this.HXChatroomID = HXChatroomID;
        }

        public String getHX_GroupID() {
            return HX_GroupID;
        }

        public void setHX_GroupID(String HX_GroupID) {
            this.HX_GroupID = HX_GroupID;
        }
    }
}
