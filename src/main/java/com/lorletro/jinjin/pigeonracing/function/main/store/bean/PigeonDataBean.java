/*
 * Holds a response of a result code and a list of pigeon description items. Every field of its
 * item also appears in PigeonBaseInfoBean.ResultInfoBean, but the item has no auction times,
 * prices, counts or numbered image paths. All item fields are Strings, so unset ones read as null.
 * The getters and setters add no checks.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

public class PigeonDataBean {

    /**
     * Kept as an int and not interpreted here.
     */
    private int result_code;
    /**
     * Null until setResult_info is called.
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
     * One pigeon's descriptive data. IsHot and IsPigeonAssistant are Strings rather than booleans.
     */
    public static class ResultInfoBean {

        private String Lineage;
        private String Sex;
        private String LoopNumber;
        private String Fosterer;
        private String EyeSand;
        private String FeatherColor;
        private String IsHot;
        private String BirthYear;
        private String Provider;
        private String IsPigeonAssistant;
        private String Introduction;
        private String PT_Type;
        /**
         * The pedigree image path is the only image field in this item.
         */
        private String LineageImagePath;

        public String getLoopNumber() {
            return LoopNumber;
        }

        /**
         * Setters here mostly name the parameter like the field and assign through this.
         * setIntroduction uses a lowercase name and assigns the field directly, with the same
         * effect.
         */
        public void setLoopNumber(String LoopNumber) {
            this.LoopNumber = LoopNumber;
        }

        public String getEyeSand() {
            return EyeSand;
        }

        public void setEyeSand(String EyeSand) {
            this.EyeSand = EyeSand;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String FeatherColor) {
            this.FeatherColor = FeatherColor;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getBirthYear() {
            return BirthYear;
        }

        public void setBirthYear(String BirthYear) {
            this.BirthYear = BirthYear;
        }

        public String getLineage() {
            return Lineage;
        }

        public void setLineage(String Lineage) {
            this.Lineage = Lineage;
        }

        public String getLineageImagePath() {
            return LineageImagePath;
        }

        public void setLineageImagePath(String LineageImagePath) {
            this.LineageImagePath = LineageImagePath;
        }

        public String getIsPigeonAssistant() {
            return IsPigeonAssistant;
        }

        public void setIsPigeonAssistant(String IsPigeonAssistant) {
            this.IsPigeonAssistant = IsPigeonAssistant;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String IsHot) {
            this.IsHot = IsHot;
        }

        public String getProvider() {
            return Provider;
        }

        public void setProvider(String Provider) {
            this.Provider = Provider;
        }

        public String getFosterer() {
            return Fosterer;
        }

        public void setFosterer(String Fosterer) {
            this.Fosterer = Fosterer;
        }

        public String getPT_Type() {
            return PT_Type;
        }

        public void setPT_Type(String PT_Type) {
            this.PT_Type = PT_Type;
        }

        /**
         * Returns null if setIntroduction was never called.
         */
        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            Introduction = introduction;
        }
    }
}
