/*
 * Wraps each auction-session call to the server as a POST through OkHttpUtil. Every method builds
 * a string map of parameters and turns it, with JsonUtil.genPostString, into a body naming the
 * IOther interface and a server method. It then posts that body to one shared endpoint, passing
 * along the caller's handler and tag. Results reach the caller only through the handler. The
 * methods return nothing and keep no state, so one instance can serve any number of calls.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 描述     专场管理工具类
 */

public class StoreManager {


    /**
     * description:     获取专场列表
     */

    public void getStoreList(Object tag, OkHttpHandler handler) {
        // The session list request takes no parameters, so null is passed instead of a map.
        String post = JsonUtil.genPostString("IOther", "GetAuctionThemelList", null);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            // An IOException from doPost is printed and swallowed, and the catch block does not
            // notify the handler. Every method below handles failure the same way.
            e.printStackTrace();
        }
    }

    /**
     * description:     获取专场的基本信息
     */

    public void getStoreBaseInfo(Object tag, String atid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        // atid is put in as given; the activity passes its intent extra, which is null when that
        // extra is absent.
        paras.put("atid", atid);
        String post = JsonUtil.genPostString("IOther", "GetAuctionThemelByATID", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * description:     获取某专场所有鸽子的基本信息
     */

    public void getStoreGoodsList(Object tag, String atid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("atid", atid);
        String post = JsonUtil.genPostString("IOther", "GetAuctionPigeoninfoListByATID", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * description:     专场中鸽子的具体信息
     */
    public void getStoreGoodsBaseInfo(Object tag, String APID,String type, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        // The two APID-based lookups send the uppercase key APID, while bid and checkPromise below
        // send lowercase apid; keys reach the server exactly as spelled.
        paras.put("APID", APID);
        paras.put("type",type);
        String post = JsonUtil.genPostString("IOther", "GetAuctionPigeoninfoByAPID", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * description:     专场中鸽子的出价记录
     */
    public void getStoreGoodsBuyRecord(Object tag, String APID, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("APID", APID);
        String post = JsonUtil.genPostString("IOther", "GetAuctionPigeonBidLogByAPID", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * description:     进行竞价
     */
    public void bid(Object tag, String apid, String uid, String bidamount, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("apid", apid);
        paras.put("uid", uid);
        // The bid amount travels as a string, so any numeric formatting is left to the caller.
        paras.put("bidamount", bidamount);
        String post = JsonUtil.genPostString("IOther", "Auction", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * description:     检查是否已经缴纳拍鸽保证金
     */
    public void checkPromise(Object tag, String apid, String uid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("apid", apid);
        paras.put("uid", uid);
        String post = JsonUtil.genPostString("IOther", "CheckMargin", paras);
        try {
            OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
