/*
 * Groups a result code with a list of live room entries, each holding eight text fields such as a
 * room name, an online user count, a nickname and an rtmpPullUrl. Nothing is computed or checked,
 * and result_info stays null until set.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class LiveListBean {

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

        private String RID;
        private String ChatroomID;
        private String Status;
        private String rtmpPullUrl;
        private String VLSImg;
        private String RoomName;
        /**
         * Held as text, not a number, so a caller that sorts or adds these counts must parse them
         * and handle null or non-numeric values itself.
         */
        private String OnlineUserCount;
        private String NickName;

        public String getChatroomID() {
            return ChatroomID;
        }

        /**
         * Assigns without this because the parameter differs from the field only in case, as in
         * setNickName and setStatus. Giving the parameter the field's exact name would turn the
         * line into a self-assignment that leaves the field unchanged.
         */
        public void setChatroomID(String chatroomID) {
            ChatroomID = chatroomID;
        }

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            this.rtmpPullUrl = rtmpPullUrl;
        }

        public String getVLSImg() {
            return VLSImg;
        }

        public void setVLSImg(String VLSImg) {
            this.VLSImg = VLSImg;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public String getOnlineUserCount() {
            return OnlineUserCount;
        }

        public void setOnlineUserCount(String OnlineUserCount) {
            this.OnlineUserCount = OnlineUserCount;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
