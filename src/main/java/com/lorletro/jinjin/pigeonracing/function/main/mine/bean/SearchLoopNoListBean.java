/*
 * Holds a decoded response with an int result code and a list of result rows. Each row has nine
 * string fields: Ranking, PigeonInfo, Distance, Speed, StartTime, HomingTime, ClubName,
 * ReturnAmount and Error. Numeric values such as ranking, distance and speed stay as text, so
 * sorting or arithmetic needs parsing first, because a string sort puts "10" before "9".
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

public class SearchLoopNoListBean {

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

    public static class ResultInfoBean {

        private String Ranking;
        private String PigeonInfo;
        private String Distance;
        private String Speed;
        /**
         * StartTime and HomingTime are both text, so working out a flight duration means parsing
         * both in whatever format the data uses.
         */
        private String StartTime;
        private String HomingTime;
        private String ClubName;
        private String ReturnAmount;
        /**
         * A String field named Error does not clash with java.lang.Error. In expressions a
         * variable name takes precedence over a type name, so `Error = error` in the setter
         * assigns this field.
         */
        private String Error;

        public String getRanking() {
            return Ranking;
        }

        public void setRanking(String Ranking) {
            this.Ranking = Ranking;
        }

        public String getPigeonInfo() {
            return PigeonInfo;
        }

        public void setPigeonInfo(String PigeonInfo) {
            this.PigeonInfo = PigeonInfo;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public String getSpeed() {
            return Speed;
        }

        public void setSpeed(String Speed) {
            this.Speed = Speed;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getHomingTime() {
            return HomingTime;
        }

        public void setHomingTime(String HomingTime) {
            this.HomingTime = HomingTime;
        }

        public String getClubName() {
            return ClubName;
        }

        public void setClubName(String ClubName) {
            this.ClubName = ClubName;
        }

        public String getReturnAmount() {
            return ReturnAmount;
        }

        public void setReturnAmount(String ReturnAmount) {
            this.ReturnAmount = ReturnAmount;
        }

        public String getError() {
            return Error;
        }

        public void setError(String error) {
            Error = error;
        }
    }
}
