/*
 * Holds a decoded version-check response: an int result code and a list of version records. Each
 * record has seven string fields: ID, version number, name, type, description, update URL and a
 * force-upgrade flag. Every field, including the number and the flag, is text, so comparing
 * versions or testing the flag means parsing or matching strings. There is no logic in the class
 * itself.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

public class VersionBean {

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
        private String ID;
        /**
         * The version number is text. As strings, "10" compares lower than "9", so deciding
         * whether an update is newer needs a numeric parse such as Integer.parseInt.
         */
        private String v_No;
        private String v_Name;
        private String v_Type;
        private String v_Description;
        private String v_Update_Url;
        /**
         * The flag is a String, not a boolean, so a check must compare its text, and this class
         * does not define which values mean yes.
         */
        private String v_IsForceUpgrade;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getV_No() {
            return v_No;
        }

        public void setV_No(String v_No) {
            this.v_No = v_No;
        }

        public String getV_Name() {
            return v_Name;
        }

        public void setV_Name(String v_Name) {
            this.v_Name = v_Name;
        }

        public String getV_Type() {
            return v_Type;
        }

        public void setV_Type(String v_Type) {
            this.v_Type = v_Type;
        }

        public String getV_Description() {
            return v_Description;
        }

        public void setV_Description(String v_Description) {
            this.v_Description = v_Description;
        }

        public String getV_Update_Url() {
            return v_Update_Url;
        }

        public void setV_Update_Url(String v_Update_Url) {
            this.v_Update_Url = v_Update_Url;
        }

        public String getV_IsForceUpgrade() {
            return v_IsForceUpgrade;
        }

        public void setV_IsForceUpgrade(String v_IsForceUpgrade) {
            this.v_IsForceUpgrade = v_IsForceUpgrade;
        }
    }
}
