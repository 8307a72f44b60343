/*
 * Holds a decoded search response with an int result code and a list of base-information records.
 * Each record has six string fields: LoopNo, PigeonMaster, FeatherColor, EyeSand, Sex and Area.
 * There is no logic, and each accessor reads or writes one field directly.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

public class SearchLoopNoBaseBean {

    /**
     * result_code is a primitive int, so if it is never set it reads as 0, not null. A caller
     * cannot tell that apart from a real 0.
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

    /**
     * All six values are kept as free text, and nothing here checks their form or limits them to
     * fixed choices.
     */
    public static class ResultInfoBean {

        private String LoopNo;
        private String PigeonMaster;
        private String FeatherColor;
        private String EyeSand;
        private String Sex;
        private String Area;

        public String getLoopNo() {
            return LoopNo;
        }

        public void setLoopNo(String LoopNo) {
            this.LoopNo = LoopNo;
        }

        public String getPigeonMaster() {
            return PigeonMaster;
        }

        public void setPigeonMaster(String PigeonMaster) {
            this.PigeonMaster = PigeonMaster;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String FeatherColor) {
            this.FeatherColor = FeatherColor;
        }

        public String getEyeSand() {
            return EyeSand;
        }

        public void setEyeSand(String EyeSand) {
            this.EyeSand = EyeSand;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }
    }
}
