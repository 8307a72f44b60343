/*
 * Builds the JSON text the app posts: the api name, the method name and a machine code from the
 * device ID, plus the parameter map encrypted into the field "p". isActiveReturn parses a response
 * and reports whether its result code means success.
 */
package com.lorletro.jinjin.pigeonracing.util;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.util.code.MyEncrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：用于生成json字符串
 */

public class JsonUtil {
    public static String genPostString(String api1, String m1, HashMap<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", api1);     //添加一个名叫api的属性，属性值是字符串
            jsonObject.put("m", m1);  //添加一个名叫m的属性，属性值是访问方法名

            // PigeonApp.deviceId is read from shared static state at call time, so it needs to be
            // set before requests are built.
            jsonObject.put("MachineCode", "Android-" + PigeonApp.deviceId);  //添加一个名叫MachineCode的属性，属性值是设备ID

            JSONObject jsonObject1 = new JSONObject();
            // A null map leaves out "p" entirely; an empty map still produces "p" from an array
            // holding one empty object.
            if (map != null) {
                Set<String> keyset = map.keySet();
                for (String key : keyset) {    //循环获取集合中的数据
                    jsonObject1.put(key, map.get(key)); //第一个参数是key,第二个参数是value
                }
                // Parameters are wrapped in a one-element array, so {"a":"1"} becomes [{"a":"1"}],
                // which is then URL-encoded as UTF-8 before encryption.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject1);
                Logger.e("访问方法m:" + m1 + "\n提交参数：" + jsonObject1.toString());
                try {
                    jsonObject.put("p",
                            MyEncrypt.EncryptData(URLEncoder.encode(jsonArray.toString(), "UTF-8"), "12345678", "12345678"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime supports, so in practice this branch
                    // is not reached and "p" is always set.
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // A JSON error returns null, so callers must handle a null body.
            return null;
        }
        return jsonObject.toString();
    }

    public static boolean isActiveReturn(String str){
        boolean isActive = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getInt throws when result_code is missing or not a number; that exception, like a
            // body that is not valid JSON, is caught and gives false.
            int code = jsonObject.getInt("result_code");

            // Only result code 100 counts as success.
            if (code == 100){
                isActive = true;
            }
        } catch (JSONException e) {
            Logger.e("e:" + e);
        }
        return isActive;
    }
}
