/*
 * Mirrors one weather answer: the top-level errNum and retData match the answer's keys, and the
 * nested RetDataBean carries place, position and weather values, mostly as text.
 */
package com.lorletro.jinjin.pigeonracing.common.weather;

/**
 * The ApiStore cityname answer: the weather of one city; errNum 0 means it was found.
 */
public class WeatherOtherBean {

    private int errNum;
    private RetDataBean retData;

    public int getErrNum() {
        return errNum;
    }

    public RetDataBean getRetData() {
        return retData;
    }

    public static class RetDataBean {

        private String city;
        /**
         * Latitude and longitude are primitive doubles, so a missing key leaves 0.0 rather than
         * null, unlike the String fields.
         */
        private double latitude;
        private double longitude;
        /**
         * Altitude and temp arrive as strings, so callers must parse them before doing any
         * arithmetic.
         */
        private String altitude;
        private String weather;
        private String temp;
        private String l_tmp;
        private String h_tmp;
        private String WD;
        private String WS;
        private String sunrise;
        private String sunset;

        public String getCity() {
            return city;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAltitude() {
            return altitude;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemp() {
            return temp;
        }

        public String getL_tmp() {
            return l_tmp;
        }

        public String getH_tmp() {
            return h_tmp;
        }

        public String getWD() {
            return WD;
        }

        public String getWS() {
            return WS;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }
    }
}
