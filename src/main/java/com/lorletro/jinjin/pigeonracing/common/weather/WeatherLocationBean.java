package com.lorletro.jinjin.pigeonracing.common.weather;

import java.util.List;

/**
 * The ApiStore citylist answer: the places whose name matches the asked city.
 */
public class WeatherLocationBean {

    private List<RetDataBean> retData;

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public static class RetDataBean {

        private String name_cn;

        public String getName_cn() {
            return name_cn;
        }
    }
}
