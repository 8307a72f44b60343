/*
 * Builds the server requests for the points, sign-in, store, share, bid and video features. Every
 * method fills a string map with its arguments, wraps it with JsonUtil.genPostString under
 * "IOther" and a server method name, logs the result and posts it through the shared OkHttpUtil
 * instance to one endpoint. The answer goes to the caller's OkHttpHandler. An IOException from
 * doPost is only printed and is not passed to the handler.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class MineLocalManager {

    /**
     * Concatenating onto "" turns a null argument into the text "null" instead of leaving the map
     * value null; "type" is always sent as "1".
     */
    public void commitScore(String uid,String name,String integral,String source,OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid",""+uid);
        paras.put("name",""+name);
        paras.put("integral",""+integral);
        paras.put("source",""+source);
        paras.put("type","1");

        String postString = JsonUtil.genPostString("IOther", "InsertUserIntegralLog", paras);
        Logger.e(postString);
        try {
            // This is the only call here without a context or tag argument; the other methods pass
            // one as the last argument to doPost.
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getScoreLog(Context context,String uid,String PageIndex,OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid",""+uid);
        paras.put("PageIndex",""+PageIndex);

        String postString = JsonUtil.genPostString("IOther", "GetUserIntegralLog", paras);
        Logger.e(postString);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void isSignIn(Context context,String uid,OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid",""+uid);

        String postString = JsonUtil.genPostString("IOther", "IsSignIn", paras);
        Logger.e(postString);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void getScoreStore(Context context,OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        // This method takes no page argument and always asks for page "1".
        paras.put("PageIndex","1");

        String postString = JsonUtil.genPostString("IOther", "GetCommodity", paras);
        Logger.e(postString);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void getShareAmount(Context context,String uid,OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        // Unlike the methods above, uid is stored without "" concatenation, so a null uid stays
        // null in the map.
        paras.put("uid",uid);

        String postString = JsonUtil.genPostString("IOther", "ShareAmountByUID", paras);
        Logger.e(postString);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The tag is passed to doPost where the earlier methods pass a Context, and type is sent
     * exactly as given.
     */
    public void getMyBidList(Object tag,String uid,String type, OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid",uid);
        paras.put("type",type);
        String postString = JsonUtil.genPostString("IOther", "GetAuctionPigeonBidLogByStatusAndUID", paras);
        Logger.e(postString);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler,tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void getMyVideoInfoByUID(Object tag,String uid, OkHttpHandler handler){
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid",uid);
        String postString = JsonUtil.genPostString("IOther", "GetLiverStreamInfoByUID", paras);
        Logger.e(postString);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.1:8090/API/Values/Post?", postString, handler,tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
