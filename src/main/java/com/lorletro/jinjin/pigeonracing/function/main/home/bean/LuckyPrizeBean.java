/*
 * Holds an integer result code and a list of ResultInfoBean rows. Each row has six string fields,
 * RCIid, RCILoopNo, PigeonMaster, Ranking, Bonus and LPRanking, behind plain getters and setters,
 * and nothing parses them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class LuckyPrizeBean {

    /**
     * result_code is 0 and result_info null until set.
     */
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

        private String RCIid;
        private String RCILoopNo;
        private String PigeonMaster;
        /**
         * Ranking and LPRanking are separate fields, and setting one leaves the other unchanged.
         * As text, "10" sorts before "9" in a plain string comparison, so parse them before
         * ordering rows.
         */
        private String Ranking;
        /**
         * Bonus is text and must be converted before any arithmetic.
         */
        private String Bonus;
        private String LPRanking;

        public String getRCIid() {
            return RCIid;
        }

        public void setRCIid(String RCIid) {
            this.RCIid = RCIid;
        }

        public String getRCILoopNo() {
            return RCILoopNo;
        }

        public void setRCILoopNo(String RCILoopNo) {
            this.RCILoopNo = RCILoopNo;
        }

        public String getPigeonMaster() {
            return PigeonMaster;
        }

        public void setPigeonMaster(String PigeonMaster) {
            this.PigeonMaster = PigeonMaster;
        }

        public String getRanking() {
            return Ranking;
        }

        public void setRanking(String Ranking) {
            this.Ranking = Ranking;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
        }

        public String getLPRanking() {
            return LPRanking;
        }

        public void setLPRanking(String LPRanking) {
            this.LPRanking = LPRanking;
        }
    }
}
