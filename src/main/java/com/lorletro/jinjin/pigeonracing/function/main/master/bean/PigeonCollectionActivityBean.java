/*
 * Mirrors a result_info list in which each row carries its GPAID, an ActivityName, and start and
 * end times, all kept as the server's strings.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetGatherPigeonActivityListByCID answer: the pigeon-collection activities of a club.
 */
public class PigeonCollectionActivityBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String GPAID;
        private String ActivityName;
        /**
         * The times stay unparsed strings, so comparing or sorting them needs a parse in the
         * caller.
         */
        private String ActivityStartTime;
        private String ActivityEndTime;

        public String getGPAID() {
            return GPAID;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public String getActivityStartTime() {
            return ActivityStartTime;
        }

        public String getActivityEndTime() {
            return ActivityEndTime;
        }
    }
}
