/*
 * Wraps each operation of one remote HTTP API in a method. Each method puts its arguments into a
 * string map and has JsonUtil build a request body from the interface name "IOther", an operation
 * name and that map. It logs the body and posts it to one fixed endpoint through the shared
 * OkHttpUtil instance. The class has no fields, so instances hold no state and can be used
 * interchangeably. Every method returns void and passes the handler to doPost, which is where the
 * response goes.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneUtil;

import java.io.IOException;
import java.util.HashMap;

public class MasterLocalManager {
    /**
     * Requests the record for one CID. Like every method here, it only sends the request and hands
     * handler to doPost.
     */
    public void getMasterDetail(Context parentContext, String CID, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        // "" + CID turns a null CID into the text "null" instead of throwing, so a missing id is
        // still sent. The same holds for every value converted this way below.
        paras.put("CID", "" + CID);
        // The first argument is the same for all methods, and the second picks the server
        // operation. Map keys are sent exactly as spelled, and their case differs between methods
        // (CID, cid, Uid, Pageindex, PageIndex), so each must be kept as written.
        String jsonPara = JsonUtil.genPostString("IOther", "GetClubInfoByCID",
                paras);
        // Logs the whole request body at error level, so every request shows up in the log.
        Logger.e(jsonPara);
        try {
            // An IOException from doPost is only printed, never rethrown, so the caller gets no
            // exception back.
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes parentContext as Object rather than Context and passes it to doPost unchanged.
     * getVideoList, getVideoTop and getLiveList do the same.
     */
    public void getAlbumList(Object parentContext, String CID, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("CID", "" + CID);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPhotoAlbumListByCID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyed by a lowercase id, the album id, instead of a club CID.
     */
    public void getAlbumDetail(Context parentContext, String id, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("id", "" + id);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPhotoByPhotoAlbumID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getPigeonCollectionActivityList(Context parentContext, String CID, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("CID", "" + CID);
        String jsonPara = JsonUtil.genPostString("IOther", "GetGatherPigeonActivityListByCID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the gpaid of one collection activity and requests its route list.
     */
    public void getPigeonCollectionList(Context parentContext, String gpaid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("gpaid", "" + gpaid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetGatherPigeonActivityRouteListByGPAID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取鸽车轨迹
    public void getPigeonCollectionLocationList(Context parentContext, String gparid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("gparid", "" + gparid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetGatherPigeonCarLocationLogByGPARID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //俱乐部的归巢状态列表
    public void getMasterPigeonStateList(Context parentContext, String cid, String Pageindex,
                                         OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("cid", "" + cid);
        paras.put("Pageindex", "" + Pageindex);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonDynamicBasicDataByCID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, okHttpHandler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //搜索俱乐部的归巢状态列表
    public void searchMasterPigeonStateList(Context parentContext, String Loopno, String Pageindex,
                                            OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("Loopno", "" + Loopno);
        paras.put("Pageindex", "" + Pageindex);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonDynamicBasicDataByLoopNo",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, okHttpHandler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取个人的归巢状态列表
    public void getUserPigeonStateList(Context parentContext, String Uid, String Pageindex,
                                       OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("Uid", "" + Uid);
        paras.put("Pageindex", "" + Pageindex);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonDynamicBasicDataByUID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, okHttpHandler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //搜索个人的归巢状态列表
    public void searcUserPigeonStateList(Context parentContext, String Loopno, String Uid, String Pageindex,
                                         OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("Loopno", "" + Loopno);
        paras.put("Uid", "" + Uid);
        paras.put("Pageindex", "" + Pageindex);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonDynamicBasicDataByUIDAndLoopNo",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, okHttpHandler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //根据pdbdid获取鸽子的基本信息
    public void getPigeonStateBaseInfo(Context parentContext, String pdbdid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", "" + pdbdid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonDynamicBasicDataByPDBDID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //pdbdid获取信鸽的日志信息
    public void getPigeonStateLogInfo(Context parentContext, String pdbdid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", "" + pdbdid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonDynamicBasicDataLogByPDBDID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //验证该鸽子是否被关注
    public void checkPigeonFocusState(Context parentContext, String pdbdid, String Uid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", "" + pdbdid);
        paras.put("Uid", "" + Uid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetPigeonFollowStaticByUIDAndPDBDID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //信鸽关注
    public void focusPigeon(Context parentContext, String pdbdid, String Uid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", "" + pdbdid);
        paras.put("Uid", "" + Uid);
        String jsonPara = JsonUtil.genPostString("IOther", "FollowPigeon",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //信鸽取消关注
    public void unfocusPigeon(Context parentContext, String pdbdid, String Uid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", "" + pdbdid);
        paras.put("Uid", "" + Uid);
        // This operation name starts with a lowercase letter, unlike FollowPigeon, and must be
        // sent as spelled.
        String jsonPara = JsonUtil.genPostString("IOther", "unFollowPigeon",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //搜索脚环
    public void searchLoopNo(Context parentContext, String loopno, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("loopno", "" + loopno);
        paras.put("source", "2");
        // The device id is stored as returned, without the "" + conversion used for the other
        // values.
        paras.put("deviceid", PhoneUtil.getInstance(parentContext).getDeviceID());
        String jsonPara = JsonUtil.genPostString("IOther", "QueryLoopNo",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //搜索脚环对应的信鸽的基本信息
    public void searchLoopNoBaseInfo(Context parentContext, String loopno, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("loopno", "" + loopno);
        String jsonPara = JsonUtil.genPostString("IOther", "GetLoopNoBasicData",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取视频列表
    public void getVideoList(Object parentContext, String cid, String PageIndex,
                             String type, String key, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("cid", "" + cid);
        paras.put("PageIndex", "" + PageIndex);
        paras.put("type", "" + type);
        // "2".equals(type) is false for a null type, so key is added only when type is exactly
        // "2". For example, type "1" sends cid, PageIndex and type, while type "2" also sends key.
        if ("2".equals(type)) {
            paras.put("key", "" + key);
        }
        String jsonPara = JsonUtil.genPostString("IOther", "GetVideoByCID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取视频界面头部数据
    public void getVideoTop(Object parentContext, String cid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("cid", "" + cid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetLiveVideoByCID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取直播列表
    public void getLiveList(Object parentContext, String cid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("cid", "" + cid);
        String jsonPara = JsonUtil.genPostString("IOther", "GetLiverStreamListByCID",
                paras);
        Logger.e(jsonPara);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", jsonPara, handler, parentContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
