package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetLiveVideoByCID answer: the links shown above a club's video list.
 */
public class VideoTopListBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Name;
        private String URL;

        public String getName() {
            return Name;
        }

        public String getURL() {
            return URL;
        }
    }
}
