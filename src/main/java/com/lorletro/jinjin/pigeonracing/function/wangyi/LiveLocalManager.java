/*
 * Sends live-stream requests to one fixed HTTP endpoint. Each method puts its arguments into a
 * string map and has JsonUtil.genPostString wrap them with "IOther" and an action name specific to
 * that method. It then posts the body through the shared OkHttpUtil instance, passing the caller's
 * handler and tag. Replies reach the caller only through the handler, since the methods return
 * nothing. An IOException from doPost is printed and swallowed, so these methods never pass it on
 * to the handler.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * Description:网易视频直播的交互类~供各个页面使用
 */
public class LiveLocalManager {

    /**
     * @param chatRoomId 聊天室ID
     */
    public void getChatRoomAddress(Object tag, String chatRoomId, OkHttpHandler okHttpHandler) {
        HashMap<String, String> mapPara = new HashMap<>();
        // Keys go into the request as written; getRoomMasterInfo sends its chat room id under
        // "chatroomid", not "roomid".
        mapPara.put("roomid", chatRoomId);

        String postString = JsonUtil.genPostString("IOther", "RequestAddr", mapPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取房间主播信息
     *
     * @param chatRoomId 聊天室ID
     */
    public void getRoomMasterInfo(Object tag, String chatRoomId, OkHttpHandler okHttpHandler) {
        HashMap<String, String> mapPara = new HashMap<>();
        mapPara.put("chatroomid", chatRoomId);

        String postString = JsonUtil.genPostString("IOther", "GetLiverStreamRoomInfoByChatroomID", mapPara);
        try {
            // tag is passed to doPost unchanged; LiveMasterFragment passes itself here.
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param name 输入的新房间名！
     */
    public void updateRoomName(Object tag, String cid, String name, OkHttpHandler okHttpHandler) {
        HashMap<String, String> mapPara = new HashMap<>();
        mapPara.put("name", name);
        mapPara.put("cid", cid);

        String postString = JsonUtil.genPostString("IOther", "UpdateVideoLiveStreamName", mapPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主播绑定赛鸽！
     *
     * @param rid 赛鸽ID
     * @param uid 主播ID
     */
    public void updateBingRacing(Object tag, String rid, String uid, OkHttpHandler okHttpHandler) {
        HashMap<String, String> mapPara = new HashMap<>();
        mapPara.put("rid", rid);
        mapPara.put("uid", uid);

        String postString = JsonUtil.genPostString("IOther", "UpdateRIDByUID", mapPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取礼物列表
     */
    public void getGiftList(Object tag, OkHttpHandler okHttpHandler) {
        // This action sends no parameters, so null is passed in place of a map.
        String postString = JsonUtil.genPostString("IOther", "GetGiftBaseInfo", null);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four values, price included, are sent exactly as given, with no formatting or checking
     * here.
     */
    public void buyGiftList(Object tag, String gbiid, String getuid, String senduid, String price, OkHttpHandler okHttpHandler) {
        HashMap<String, String> mapPara = new HashMap<>();
        mapPara.put("gbiid", gbiid);
        mapPara.put("getuid", getuid);
        mapPara.put("senduid", senduid);
        mapPara.put("price", price);

        String postString = JsonUtil.genPostString("IOther", "BuyGift", mapPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
