/*
 * Requests notice lists from the server. Each method puts a type id and a page number into a map,
 * wraps them with a service name and a method name through JsonUtil, and posts the result with the
 * shared OkHttpUtil instance, which passes the reply to the given handler.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class NewsManager {

    public void getNoticeList(String typeid, String PageIndex, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("typeid", typeid);
        // The key is spelled "PageIndex" here but "pageIndex" in getNoticeListHome; keep each
        // spelling as it is.
        paras.put("PageIndex", PageIndex);
        String post = JsonUtil.genPostString("IOther", "GetNoticeInfoListByType", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, okHttpHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getNoticeListHome(Object tag,String typeid, String PageIndex, OkHttpHandler okHttpHandler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("typeid", typeid);
        paras.put("pageIndex", PageIndex);
        String post = JsonUtil.genPostString("IOther", "GetIndexNoticeInfoListByType", paras);
        try {
            // Also passes the caller's tag on to doPost.
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, okHttpHandler,tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
