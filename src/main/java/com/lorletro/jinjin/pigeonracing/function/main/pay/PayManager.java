/*
 * Sends payment-related requests to the app's API. Every method follows the same path: it takes
 * the OkHttpUtil singleton, puts its string arguments into a HashMap under fixed keys, and has
 * JsonUtil.genPostString wrap them with the interface name IOther and an operation name. It then
 * POSTs the result to one shared endpoint, passing the handler and tag through. No state is kept
 * between calls.
 */
package com.lorletro.jinjin.pigeonracing.function.main.pay;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class PayManager {
    /**
     * @param loginUid            用户ID
     * @param marginMoney         金额
     * @param paymentPlatformCode 支付方式
     */
    public void getWxPayOrder(Object tag, String loginUid, String marginMoney, String paymentPlatformCode, OkHttpHandler handler) {
        // The map keys uid, paymoney and ppid are the request's field names, not the Java
        // parameter names, so keep the keys when renaming parameters.
        OkHttpUtil okHttpUtils = OkHttpUtil.getInstance();

        HashMap<String, String> map = new HashMap<>();
        map.put("uid", loginUid);
        map.put("paymoney", marginMoney);
        map.put("ppid", paymentPlatformCode);
        String content = JsonUtil.genPostString("IOther", "CommitMarginByUser", map);
        // On IOException the stack trace is printed and the method returns normally, so the caller
        // gets no exception back from here.
        try {
            okHttpUtils.doPost("http://203.0.113.10:8090/API/Values/Post?", content, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param loginUid            用户ID
     * @param marginMoney         金额
     * @param paymentPlatformCode 支付方式
     */
    public void getWxPayOrder(Object tag, String loginUid, String marginMoney, String paymentPlatformCode, String type, OkHttpHandler handler) {
        OkHttpUtil okHttpUtils = OkHttpUtil.getInstance();

        HashMap<String, String> map = new HashMap<>();
        map.put("uid", loginUid);
        map.put("paymoney", marginMoney);
        map.put("ppid", paymentPlatformCode);
        // This overload uses the same operation, CommitMarginByUser, as the one above. The only
        // difference is this extra type entry.
        map.put("type", type);
        String content = JsonUtil.genPostString("IOther", "CommitMarginByUser", map);
        try {
            okHttpUtils.doPost("http://203.0.113.10:8090/API/Values/Post?", content, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支付方式
     */
    public void getPayMethod(Object tag, OkHttpHandler handler) {
        OkHttpUtil okHttpUtils = OkHttpUtil.getInstance();

        // A null map is passed because GetPayPlatform is sent with no arguments. How null is
        // rendered is decided inside genPostString.
        String content = JsonUtil.genPostString("IOther", "GetPayPlatform", null);
        try {
            okHttpUtils.doPost("http://203.0.113.10:8090/API/Values/Post?", content, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打赏接口
     */
    public void reward(Object tag, String type, String uid, String price, String rid, String loopno, String anchorwomanid, OkHttpHandler handler) {
        OkHttpUtil okHttpUtils = OkHttpUtil.getInstance();

        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("uid", uid);
        map.put("price", price);
        map.put("rid", rid);
        map.put("loopno", loopno);
        map.put("anchorwomanid", anchorwomanid);
        // All six values go under their own lowercase keys. Any of them may be null, which HashMap
        // accepts.
        String content = JsonUtil.genPostString("IOther", "Reward", map);
        try {
            okHttpUtils.doPost("http://203.0.113.10:8090/API/Values/Post?", content, handler, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
