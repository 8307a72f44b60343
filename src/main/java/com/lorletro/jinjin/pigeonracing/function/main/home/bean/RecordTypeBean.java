/*
 * Holds a response of an integer result code plus a list of entries. Each entry carries eleven
 * text fields exposed through unchecked getters and setters.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.bean;

import java.util.List;

public class RecordTypeBean {

    private int result_code;
    /**
     * Null until set, and the getter hands back this same reference, so callers must null-check it
     * and should expect shared edits.
     */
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

    /**
     * A separate type from the same-named nested classes in the sibling beans, so an entry from
     * one bean cannot be assigned to another's list.
     */
    public static class ResultInfoBean {

        private String GID;
        private String RuleName;
        private String RIid;
        /**
         * EntryFee, Bonus, GetAmount and Ranking are all stored as text. Any sum or ordering on
         * them needs parsing by the caller, which must cope with null.
         */
        private String EntryFee;
        private String NGOID;
        private String BonusProportionProportion;
        private String GetAmount;
        private String PrizeName;
        private String LPID;
        private String Bonus;
        private String Ranking;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getRuleName() {
            return RuleName;
        }

        public void setRuleName(String RuleName) {
            this.RuleName = RuleName;
        }

        public String getRIid() {
            return RIid;
        }

        public void setRIid(String RIid) {
            this.RIid = RIid;
        }

        public String getEntryFee() {
            return EntryFee;
        }

        public void setEntryFee(String EntryFee) {
            this.EntryFee = EntryFee;
        }

        public String getNGOID() {
            return NGOID;
        }

        public void setNGOID(String NGOID) {
            this.NGOID = NGOID;
        }

        public String getBonusProportionProportion() {
            return BonusProportionProportion;
        }

        /**
         * The bare assignment works only because the parameter starts lowercase and so differs
         * from the field name.
         */
        public void setBonusProportionProportion(String bonusProportionProportion) {
            BonusProportionProportion = bonusProportionProportion;
        }

        /**
         * The doubled Get comes from prefixing get to the field name GetAmount as it stands.
         */
        public String getGetAmount() {
            return GetAmount;
        }

        public void setGetAmount(String getAmount) {
            GetAmount = getAmount;
        }

        public String getPrizeName() {
            return PrizeName;
        }

        public void setPrizeName(String prizeName) {
            PrizeName = prizeName;
        }

        public String getLPID() {
            return LPID;
        }

        public void setLPID(String LPID) {
            this.LPID = LPID;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String bonus) {
            Bonus = bonus;
        }

        public String getRanking() {
            return Ranking;
        }

        public void setRanking(String ranking) {
            Ranking = ranking;
        }
    }
}
