/*
 * Wraps a result code and a list of entries, each with a phone, logo and background image paths,
 * an AttentionAmount and a CIClubName, all as strings. The class places no limit on the list
 * length and does no checking.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterBaseInfoBean {

    private int result_code;
    /**
     * Null until setResult_info is called; the getter returns the stored reference, not a copy.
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

    public static class ResultInfoBean {

        private String Phone;
        private String LogoPath;
        private String BackgroundImagePath;
        /**
         * Kept as a String here, while MasterInfoBeanNew holds AttentionAmount as an int, so
         * values read from the two classes need a conversion before they can be compared.
         */
        private String AttentionAmount;
        private String CIClubName;

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getLogoPath() {
            return LogoPath;
        }

        public void setLogoPath(String LogoPath) {
            this.LogoPath = LogoPath;
        }

        public String getBackgroundImagePath() {
            return BackgroundImagePath;
        }

        public void setBackgroundImagePath(String BackgroundImagePath) {
            this.BackgroundImagePath = BackgroundImagePath;
        }

        public String getAttentionAmount() {
            return AttentionAmount;
        }

        public void setAttentionAmount(String AttentionAmount) {
            this.AttentionAmount = AttentionAmount;
        }
    }
}
