/*
 * Mirrors a result_info list of track points. Each point is given as Province, City and Street
 * text plus an UpdateTime string, and carries no coordinates.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetGatherPigeonCarLocationLogByGPARID answer: the points of a collection car's track.
 */
public class PigeonCollectionRoutePointBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Province;
        private String City;
        private String Street;
        /**
         * UpdateTime stays an unparsed string, so any ordering by time needs the caller to parse
         * it.
         */
        private String UpdateTime;

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getStreet() {
            return Street;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }
    }
}
