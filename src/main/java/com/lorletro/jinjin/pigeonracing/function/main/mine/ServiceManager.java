/*
 * Sends two requests to a single HTTP endpoint and keeps each call so it can be cancelled. One
 * request submits an appointment; the other fetches a user's reception and appointment records.
 * Both methods build a parameter map, wrap it with JsonUtil.genPostString under the IOther
 * interface and a method name, and post it through the OkHttpUtil singleton with the caller's
 * handler. Each cancel method reaches only the call stored by the latest matching request.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;

public class ServiceManager {
    /**
     * Call from the latest commitInfo. It is replaced on each commit and keeps its earlier value
     * if doPost throws.
     */
    private RequestCall mCallCommitInfo;
    private RequestCall mCallGetCommitInfo;

    public void commitInfo(String type,
                           String aid,
                           String uid,
                           String name,
                           String phone,
                           String count,
                           String trafficType,
                           String arriveTime,
                           String trafficId,
                           String remark,
                           String beginLocation,
                           String backType,
                           String backTime,
                           OkHttpHandler handler) {
        // Several keys differ from the argument names: name is sent as username, count as
        // peoplenumber, trafficId as flightnumber, backTime as departtime, backType as
        // departtrafficmode and beginLocation as starting.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("type", type);
        paras.put("aid", aid);
        paras.put("uid", uid);
        paras.put("username", name);
        paras.put("phone", phone);
        paras.put("peoplenumber", count);
        paras.put("trafficmode", trafficType);
        paras.put("arrivaltime", arriveTime);
        paras.put("flightnumber", trafficId);
        paras.put("departtime", backTime);
        paras.put("departtrafficmode", backType);
        paras.put("remark", remark);
        paras.put("starting", beginLocation);
        // The first two arguments pick the remote interface and method, and the map supplies their
        // parameters.
        String postParas = JsonUtil.genPostString("IOther", "InsertAppointment", paras);
        try {

            mCallCommitInfo = OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postParas, handler);

        } catch (IOException e) {
            // An IOException is only printed here. This method reports nothing to the handler
            // itself, and the stored call is not updated.
            e.printStackTrace();
        }
    }

    public void getCommitInfo(String uid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        String postParas = JsonUtil.genPostString("IOther", "GetReceptionAndAppointment", paras);
        try {

            mCallGetCommitInfo = OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postParas, handler);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancelCommitInfo() {
        // Passes the stored call as it is, which is null if no commit has been started.
        OkHttpUtil.getInstance().cancelCall(mCallCommitInfo);
    }

    public void cancelGetCommitInfo() {
        // Affects only the call from the most recent getCommitInfo.
        OkHttpUtil.getInstance().cancelCall(mCallGetCommitInfo);
    }
}
