/*
 * Holds a response of an integer result code and a list of entries. Each entry has fifteen text
 * fields: WID, two IndexOfTheFlight fields, and ImgID/Content pairs for three topics. Those same
 * three topics repeat under a Past24Hours prefix. All access is through plain getters and setters,
 * with no validation or derived values.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class WeatherBean {

    /**
     * Defaults to 0 until set, so an unset code reads the same as a returned 0.
     */
    private int result_code;
    /**
     * Null until setResult_info runs; the getter returns this same reference, not a copy.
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
     * Static nested type whose simple name clashes with the other beans' entry classes, so code
     * using several of them needs the qualified name.
     */
    public static class ResultInfoBean {

        private String WID;
        private String IndexOfTheFlightRemarks;
        private String IndexOfTheFlightContent;
        /**
         * Each ImgID field is paired by name with a Content field, but each is set on its own, so
         * one half can be present while the other stays null.
         */
        private String SolarFlareImgID;
        private String SolarFlareContent;
        private String CoronaImgID;
        private String CoronaContent;
        private String GeomagnetismImgID;
        private String GeomagnetismContent;
        /**
         * The Past24Hours fields are stored apart from the plain topic fields, and nothing here
         * copies or falls back between the two groups.
         */
        private String Past24HoursSolarFlareImgID;
        private String Past24HoursSolarFlareContent;
        private String Past24HoursCoronaImgID;
        private String Past24HoursCoronaContent;
        private String Past24HoursGeomagnetismImgID;
        private String Past24HoursGeomagnetismContent;

        public String getWID() {
            return WID;
        }

        public void setWID(String WID) {
            this.WID = WID;
        }

        public String getIndexOfTheFlightRemarks() {
            return IndexOfTheFlightRemarks;
        }

        /**
         * The parameter shadows the field, so this is needed for the value to be stored.
         */
        public void setIndexOfTheFlightRemarks(String IndexOfTheFlightRemarks) {
            this.IndexOfTheFlightRemarks = IndexOfTheFlightRemarks;
        }

        public String getIndexOfTheFlightContent() {
            return IndexOfTheFlightContent;
        }

        public void setIndexOfTheFlightContent(String IndexOfTheFlightContent) {
            this.IndexOfTheFlightContent = IndexOfTheFlightContent;
        }

        public String getSolarFlareImgID() {
            return SolarFlareImgID;
        }

        public void setSolarFlareImgID(String SolarFlareImgID) {
            this.SolarFlareImgID = SolarFlareImgID;
        }

        public String getSolarFlareContent() {
            return SolarFlareContent;
        }

        public void setSolarFlareContent(String SolarFlareContent) {
            this.SolarFlareContent = SolarFlareContent;
        }

        public String getCoronaImgID() {
            return CoronaImgID;
        }

        public void setCoronaImgID(String CoronaImgID) {
            this.CoronaImgID = CoronaImgID;
        }

        public String getCoronaContent() {
            return CoronaContent;
        }

        public void setCoronaContent(String CoronaContent) {
            this.CoronaContent = CoronaContent;
        }

        public String getGeomagnetismImgID() {
            return GeomagnetismImgID;
        }

        public void setGeomagnetismImgID(String GeomagnetismImgID) {
            this.GeomagnetismImgID = GeomagnetismImgID;
        }

        public String getGeomagnetismContent() {
            return GeomagnetismContent;
        }

        public void setGeomagnetismContent(String GeomagnetismContent) {
            this.GeomagnetismContent = GeomagnetismContent;
        }

        public String getPast24HoursSolarFlareImgID() {
            return Past24HoursSolarFlareImgID;
        }

        /**
         * The parameter starts lowercase and so does not shadow the field, which is why the bare
         * assignment reaches it.
         */
        public void setPast24HoursSolarFlareImgID(String past24HoursSolarFlareImgID) {
            Past24HoursSolarFlareImgID = past24HoursSolarFlareImgID;
        }

        public String getPast24HoursSolarFlareContent() {
            return Past24HoursSolarFlareContent;
        }

        public void setPast24HoursSolarFlareContent(String past24HoursSolarFlareContent) {
            Past24HoursSolarFlareContent = past24HoursSolarFlareContent;
        }

        public String getPast24HoursCoronaImgID() {
            return Past24HoursCoronaImgID;
        }

        public void setPast24HoursCoronaImgID(String past24HoursCoronaImgID) {
            Past24HoursCoronaImgID = past24HoursCoronaImgID;
        }

        public String getPast24HoursCoronaContent() {
            return Past24HoursCoronaContent;
        }

        public void setPast24HoursCoronaContent(String past24HoursCoronaContent) {
            Past24HoursCoronaContent = past24HoursCoronaContent;
        }

        /**
         * Returns null if the matching setter was never called.
         */
        public String getPast24HoursGeomagnetismImgID() {
            return Past24HoursGeomagnetismImgID;
        }

        public void setPast24HoursGeomagnetismImgID(String past24HoursGeomagnetismImgID) {
            Past24HoursGeomagnetismImgID = past24HoursGeomagnetismImgID;
        }

        public String getPast24HoursGeomagnetismContent() {
            return Past24HoursGeomagnetismContent;
        }

        public void setPast24HoursGeomagnetismContent(String past24HoursGeomagnetismContent) {
            Past24HoursGeomagnetismContent = past24HoursGeomagnetismContent;
        }
    }
}
