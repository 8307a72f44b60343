/*
 * Mirrors a result_info list of one-pigeon records with seven String fields, from UserName through
 * GivePigeonTime, each named exactly as its JSON key. A key missing from the answer leaves its
 * field null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetPigeonDynamicBasicDataByPDBDID answer: the base data of one pigeon at a club.
 */
public class PigeonStateBaseInfoBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String UserName;
        /**
         * LoopNo and ElectronicLoopNo are filled from separate keys, so one may be present without
         * the other.
         */
        private String LoopNo;
        private String FeatherColor;
        private String CIClubName;
        private String MembershipAssociation;
        private String ElectronicLoopNo;
        /**
         * GivePigeonTime is kept as the server's text, not as a date.
         */
        private String GivePigeonTime;

        public String getUserName() {
            return UserName;
        }

        public String getLoopNo() {
            return LoopNo;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public String getMembershipAssociation() {
            return MembershipAssociation;
        }

        public String getElectronicLoopNo() {
            return ElectronicLoopNo;
        }

        public String getGivePigeonTime() {
            return GivePigeonTime;
        }
    }
}
