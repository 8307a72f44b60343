/*
 * Runs the race search request and remembers its RequestCall so that cancelSearchRacing can cancel
 * it later.
 */
package com.lorletro.jinjin.pigeonracing.function.main.racing;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;

public class RacingManager {
    /**
     * Holds only the latest search call. Each searchRacing replaces it, so earlier calls can no
     * longer be cancelled here. If doPost throws, the previous value stays.
     */
    private RequestCall mCallSearchRacing;

    public void searchRacing(String name, String start, String end, OkHttpHandler handler) {
        HashMap<String, String> map = new HashMap<>();
        // The keys riracingname, racingStartTime and racingEndTime are the request's field names.
        // The start and end strings are passed through unchanged.
        map.put("riracingname", name);
        map.put("racingStartTime", start);
        map.put("racingEndTime", end);
        String content = JsonUtil.genPostString("IOther", "GetRacingInfoByRIRacingName", map);
        try {
            mCallSearchRacing = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", content, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancelSearchRacing() {
        OkHttpUtil.getInstance().cancelCall(mCallSearchRacing);
    }
}
