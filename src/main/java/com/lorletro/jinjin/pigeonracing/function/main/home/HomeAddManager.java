/*
 * Issues POST requests for single and multi racing data and lets callers cancel them. Each get
 * method puts its id and, where taken, the page number into a string map. JsonUtil.genPostString
 * turns that map into a request body, which is sent through the shared OkHttpUtil instance with
 * the caller's OkHttpHandler. The returned RequestCall is stored in a field for that request kind,
 * and the matching calcel method passes it to cancelCall. Each field holds only the latest call,
 * so a second request of the same kind replaces the first and only the latest can be cancelled
 * here.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;

public class HomeAddManager {
    /**
     * One field per request kind, written by its get method and read only by its calcel method.
     */
    private RequestCall mCallRacingMultiSingleList;
    private RequestCall mCallRacingMultiMultiList;
    private RequestCall mCallRacingMultiSingleRecordList;
    private RequestCall mCallRacingMultiMultiRecordList;
    private RequestCall mCallRacingMultiSingleRecordComment;

    public void getRacingMultiSingleInfo(String cid, String year, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        // Concatenating with an empty string turns a null cid into the text "null" rather than
        // failing.
        paras.put("cid", cid + "");
        String postString = JsonUtil.genPostString("IOther", "GetSingleSynthesizeByCID", paras);
        // An IOException from doPost is printed and swallowed. The caller gets no exception, and
        // the field keeps its previous call because the assignment never happens.
        try {
            mCallRacingMultiSingleList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getRacingMultiMultiInfo(String cid, String year, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("cid", cid + "");
        paras.put("year", year);
        String postString = JsonUtil.genPostString("IOther", "GetMultiFeatherSynthesize", paras);
        try {
            mCallRacingMultiMultiList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString, okHttpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also takes a tag, which is passed on to doPost with the request.
     */
    public void getRacingMultiSingleRecordInfo(Object tag, String ssid, int pageIndex, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("ssid", ssid + "");
        // The page number is sent as decimal text, so 2 becomes "2".
        paras.put("pageindex", pageIndex + "");
        String postString = JsonUtil.genPostString("IOther", "GetSingleSynthesizeBasicDataBySSID", paras);
        try {
            mCallRacingMultiSingleRecordList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString,  okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getRacingMultiMultiRecordInfo(Object tag, String mfsid, int pageIndex, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("mfsid", mfsid+ "");
        paras.put("pageindex", pageIndex+ "");
        String postString = JsonUtil.genPostString("IOther", "GetMultiFeatherSynthesizeRanking", paras);
        try {
            // Like the single record request, this one is tagged, and its call is kept for
            // calcelRacingMultiMultiRecordInfo.
            mCallRacingMultiMultiRecordList = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString,  okHttpHandler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getRacingMultiSingleRecordInfoComment(String ssbdid, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("ssbdid", ssbdid+ "");
        String postString = JsonUtil.genPostString("IOther", "GetSingleSynthesizeBasicDataBySSBDID", paras);
        try {
            mCallRacingMultiSingleRecordComment = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", postString,  okHttpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the call most recently stored by getRacingMultiSingleInfo; earlier calls of
     * that kind are no longer referenced here.
     */
    public void calcelRacingMultiSingleInfo() {
        OkHttpUtil.getInstance().cancelCall(mCallRacingMultiSingleList);
    }

    public void calcelRacingMultiMultiInfo() {
        OkHttpUtil.getInstance().cancelCall(mCallRacingMultiMultiList);
    }

    public void calcelRacingMultiSingleRecordInfo() {
        OkHttpUtil.getInstance().cancelCall(mCallRacingMultiSingleRecordList);
    }

    public void calcelRacingMultiMultiRecordInfo() {
        OkHttpUtil.getInstance().cancelCall(mCallRacingMultiMultiRecordList);
    }

    public void calcelRacingMultiSingleRecordInfoComment() {
        OkHttpUtil.getInstance().cancelCall(mCallRacingMultiSingleRecordComment);
    }
}
