/*
 * Holds a route list response: an int result code and a list of ResultInfoBean entries, each a set
 * of text fields for one route, such as its name, details, image path, club and add and update
 * times. Every member is a plain accessor, so the object carries only what a caller or a
 * field-name-based JSON mapper stores in it, and the field names serve as the keys.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class PigeonCollectionRouteBean {

    /**
     * result_code : 200
     * result_info : [{"iweb_adminID":"","RouteName":"","RouteDetails":"","OperationUser":"","ImgPath":"","CIClubName":"","AddTime":"","UpdateTime":""}]
     */

    private int result_code;
    /**
     * iweb_adminID :
     * RouteName :
     * RouteDetails :
     * OperationUser :
     * ImgPath :
     * CIClubName :
     * AddTime :
     * UpdateTime :
     */

    private List<ResultInfoBean> result_info;

    /**
     * Returns 0 when the code was never set, since the field is a primitive int.
     */
    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    /**
     * Returns the stored list itself, which is null until setResult_info runs.
     */
    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    /**
     * Besides the keys in the sample above, entries also take GPARID, GPAID, tel_num and
     * admin_name; any key absent from the input leaves its String null.
     */
    public static class ResultInfoBean {

        private String GPARID;
        private String GPAID;
        private String iweb_adminID;
        private String RouteName;
        private String RouteDetails;
        private String OperationUser;
        private String ImgPath;
        private String CIClubName;
        private String AddTime;
        private String UpdateTime;
        /**
         * tel_num and admin_name use lower-case underscore names unlike the other fields, and
         * their accessors follow that spelling as getTel_num and getAdmin_name.
         */
        private String tel_num;
        private String admin_name;

        public String getGPARID() {
            return GPARID;
        }

        public void setGPARID(String GPARID) {
            this.GPARID = GPARID;
        }

        public String getGPAID() {
            return GPAID;
        }

        public void setGPAID(String GPAID) {
            this.GPAID = GPAID;
        }

        public String getIweb_adminID() {
            return iweb_adminID;
        }

        public void setIweb_adminID(String iweb_adminID) {
            this.iweb_adminID = iweb_adminID;
        }

        public String getRouteName() {
            return RouteName;
        }

        public void setRouteName(String RouteName) {
            this.RouteName = RouteName;
        }

        public String getRouteDetails() {
            return RouteDetails;
        }

        public void setRouteDetails(String RouteDetails) {
            this.RouteDetails = RouteDetails;
        }

        public String getOperationUser() {
            return OperationUser;
        }

        public void setOperationUser(String OperationUser) {
            this.OperationUser = OperationUser;
        }

        /**
         * AddTime and UpdateTime are kept as raw strings; no parsing or ordering happens here.
         */
        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getCIClubName() {
            return CIClubName;
        }

        public void setCIClubName(String CIClubName) {
            this.CIClubName = CIClubName;
        }

        public String getTel_num() {
            return tel_num;
        }

        public void setTel_num(String tel_num) {
            this.tel_num = tel_num;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }
    }
}
