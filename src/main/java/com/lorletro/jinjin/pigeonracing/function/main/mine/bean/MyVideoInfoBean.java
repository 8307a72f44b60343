/*
 * Holds a decoded response with an int result code and a list of room records. Each record has a
 * CID, N_CID, chatroom id, room name and push URL, all reached through plain getters and setters.
 * There is no logic, only storage for the parsed values.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

public class MyVideoInfoBean {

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
     * Every field is a String, ids included, so callers must compare ids with equals and not ==.
     */
    public static class ResultInfoBean {

        private String CID;
        private String N_CID;
        private String ChatroomID;
        private String RoomName;
        /**
         * Unlike its neighbours, pushUrl starts with a lower-case letter, and its accessors follow
         * the field as written.
         */
        private String pushUrl;
        private String hlsPullUrl;
        private String VLSID;

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getN_CID() {
            return N_CID;
        }

        public void setN_CID(String n_CID) {
            N_CID = n_CID;
        }

        public String getCID() {
            return CID;
        }

        public void setCID(String CID) {
            this.CID = CID;
        }

        public String getChatroomID() {
            return ChatroomID;
        }

        public void setChatroomID(String ChatroomID) {
            this.ChatroomID = ChatroomID;
        }
    }
}
