/*
 * Mirrors a result_info list of rows that each hold one SeasonName string, which LocationAdapter
 * shows as the row text.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetAreaList answer: the region names.
 */
public class LocationBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String SeasonName;

        public String getSeasonName() {
            return SeasonName;
        }
    }
}
