/*
 * Holds the parsed shop goods, one entry each. ScoreStoreAdapter shows ImgPath as the picture and
 * Name with Integral as the caption; Integral stays text and is joined to the label unparsed.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

/**
 * The GetCommodity answer: the goods of the points shop.
 */
public class ScoreStoreBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Name;
        private String Integral;
        private String ImgPath;

        public String getName() {
            return Name;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getImgPath() {
            return ImgPath;
        }
    }
}
