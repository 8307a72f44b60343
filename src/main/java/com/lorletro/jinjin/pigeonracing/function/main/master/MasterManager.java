/*
 * Builds club-related requests and sends them through the shared OkHttpUtil instance to a single
 * POST endpoint. Each fetch method puts its arguments into a string map. It turns that map into a
 * request string with JsonUtil.genPostString, using the "IOther" group and a per-call method name,
 * and hands the caller's OkHttpHandler to doPost, so results reach the caller only through that
 * handler. The returned RequestCall is kept in one of four fields, and each cancel method passes
 * its field to OkHttpUtil.cancelCall. Each field holds only the most recent call stored in it.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;

/**
 *  机构馆 管理类
 */

public class MasterManager {
    /**
     * Handle of the latest call from getMasterList or getMasterInfo; a later call overwrites it,
     * so cancelMasterList reaches only the newest of them.
     */
    private RequestCall mCallMasterList;
    /**
     * Shared by getMasterInfoById and both getMasterRacingList overloads, so
     * cancelMasterRacingList cancels whichever of them ran last.
     */
    private RequestCall mCallMasterRacingList;
    private RequestCall mCallMasterNoticeList;
    /**
     * Also written by getLocationList, so cancelMasterSearchList can stop an area-list request as
     * well as a name search.
     */
    private RequestCall mCallMasterSearchList;

    public MasterManager() {
    }

    public void getMasterList(String location, String pageIndex, String type, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        // The location argument is sent under the key "name", the same key searchMasterList uses
        // for its search term.
        paras.put("name", location);
        paras.put("PageIndex", pageIndex);
        paras.put("ctid", type);
        String url = JsonUtil.genPostString("IOther", "GetClubList", paras);
        // If doPost throws IOException, the trace is printed, the handler is never called and the
        // field keeps its previous call.
        try {
            mCallMasterList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
      public void getMasterInfoById(Object tag, String id, OkHttpHandler handler) {
        HashMap<String , String> paras = new HashMap<>();
        paras.put("id", id);
        String url = JsonUtil.genPostString("IOther", "GetClubInfoByCIid", paras);
        try {
            // Unlike getMasterList, this passes the caller's tag to doPost along with the handler.
            mCallMasterRacingList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getMasterRacingList(Object tag, String ciid, String pageIndex, String PageSize, OkHttpHandler handler) {
        HashMap<String , String> paras = new HashMap<>();
        paras.put("ciid", ciid);
        paras.put("PageIndex", pageIndex);
        paras.put("PageSize", PageSize);
        String url = JsonUtil.genPostString("IOther", "GetClubRacingInfo", paras);
        try {
            mCallMasterRacingList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as the tagged overload, but without a tag and with PageSize fixed to the string
     * "0".
     */
    public void getMasterRacingList(String ciid, String pageIndex, OkHttpHandler handler) {
        HashMap<String , String> paras = new HashMap<>();
        paras.put("ciid", ciid);
        paras.put("PageIndex", pageIndex);
        paras.put("PageSize", "0");
        String url = JsonUtil.genPostString("IOther", "GetClubRacingInfo", paras);
        try {
            mCallMasterRacingList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getMasterNoticeList(String ciid, String pageIndex, String PageSize, OkHttpHandler handler) {
        HashMap<String , String> paras = new HashMap<>();
        // The club id goes out under the key "cid", not "ciid" as in the racing-list calls.
        paras.put("cid", ciid);
        paras.put("PageIndex", pageIndex);
        paras.put("PageSize", PageSize);
        String url = JsonUtil.genPostString("IOther", "GetClubNews", paras);
        try {
            mCallMasterNoticeList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getMasterNoticeList(String ciid, String pageIndex, OkHttpHandler handler) {
        HashMap<String , String> paras = new HashMap<>();
        paras.put("cid", ciid);
        paras.put("PageIndex", pageIndex);
        paras.put("PageSize", "0");
        String url = JsonUtil.genPostString("IOther", "GetClubNews", paras);
        try {
            mCallMasterNoticeList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getMasterInfo(String ciid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("cid", ciid);
        String url = JsonUtil.genPostString("IOther", "GetClubDetails", paras);
        try {
            mCallMasterList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void searchMasterList(String name, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("name", name);
        String url = JsonUtil.genPostString("IOther", "GetClubByName", paras);
        try {
            mCallMasterSearchList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getLocationList(OkHttpHandler handler) {
        // Passes null in place of a parameter map.
        String url = JsonUtil.genPostString("IOther", "GetAreaList", null);
        try {
            mCallMasterSearchList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", url, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels only the call currently held in mCallMasterList; if no request was made, the field
     * is null and is passed to cancelCall as is.
     */
    public void cancelMasterList() {
        OkHttpUtil.getInstance().cancelCall(mCallMasterList);
    }

    public void cancelMasterRacingList() {
        OkHttpUtil.getInstance().cancelCall(mCallMasterRacingList);
    }

    public void cancelMasterNoticeList() {
        OkHttpUtil.getInstance().cancelCall(mCallMasterNoticeList);
    }

    public void cancelMasterSearchList() {
        OkHttpUtil.getInstance().cancelCall(mCallMasterSearchList);
    }
}
