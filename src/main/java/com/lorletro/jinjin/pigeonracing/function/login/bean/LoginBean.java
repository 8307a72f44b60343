/*
 * Mirrors the login answer as a result_info list of user records. Gson fills each field by its
 * exact name, so renaming a field breaks parsing of that key.
 */
package com.lorletro.jinjin.pigeonracing.function.login.bean;

import java.util.List;

/**
 * The user object that the login methods and GetUserInfoByUID answer with.
 */
public class LoginBean {

    /**
     * Gson leaves this null when the answer has no result_info key; Login1Activity parses only
     * answers that passed isActiveReturn.
     */
    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        /**
         * All twelve values are Strings, so any arithmetic needs a parse first, and a key missing
         * from the answer reads as null.
         */
        private String UID;
        private String UserAccount;
        private String UserPassword;
        private String NickName;
        private String Img;
        private String Sex;
        private String Address;
        private String Phone;
        private String Integral;
        private String PigeonMoney;
        private String Margin;
        private String Token;

        public String getUID() {
            return UID;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public String getUserPassword() {
            return UserPassword;
        }

        public String getNickName() {
            return NickName;
        }

        public String getImg() {
            return Img;
        }

        public String getSex() {
            return Sex;
        }

        public String getAddress() {
            return Address;
        }

        public String getPhone() {
            return Phone;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getPigeonMoney() {
            return PigeonMoney;
        }

        public String getMargin() {
            return Margin;
        }

        public String getToken() {
            return Token;
        }
    }
}
