/*
 * Holds the parsed room details, one entry per room with the anchor's nickname, the room name and
 * Img, all as text. An entry field the answer lacks stays null.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.bean;

import java.util.List;

/**
 * The GetLiverStreamRoomInfoByChatroomID answer: the anchor of a live room.
 */
public class LiveMasterBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String NickName;
        private String RoomName;
        private String Img;

        public String getNickName() {
            return NickName;
        }

        public String getRoomName() {
            return RoomName;
        }

        public String getImg() {
            return Img;
        }
    }
}
