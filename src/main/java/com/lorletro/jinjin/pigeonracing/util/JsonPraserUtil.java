/*
 * Decrypts server answers with MyDecrypt and turns the error in a failed answer into a toast.
 * genTipMsg decrypts first, then reads result_info[0].Error, maps known codes to fixed messages
 * and falls back to result_msg for other codes. A parse failure shows nothing and is only logged.
 * This includes the empty string MyDecrypt returns for text it cannot decrypt.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：解析服务器返回的数据
 */

public class JsonPraserUtil {
    private static final JsonPraserUtil ourInstance = new JsonPraserUtil();

    public static JsonPraserUtil getInstance() {
        return ourInstance;
    }

    private JsonPraserUtil() {
    }

    /**
     * Decrypts the raw answer of the server into its JSON text.
     */
    public String genJsonString(String result) {
        return MyDecrypt.DecryptData(result, "12345678", "12345678");
    }

    /**
     * Toasts the error of a raw (still encrypted) failed answer: the text for the code in
     * result_info[0].Error, or the server's result_msg for other codes.
     */
    public void genTipMsg(Context context, String result) {
        try {
            JSONObject json = new JSONObject(genJsonString(result));
            String msg;
            // A missing Error gives "", which matches no case and falls through to result_msg. A
            // missing or empty result_info array throws instead.
            switch (json.getJSONArray("result_info").getJSONObject(0).optString("Error")) {
                case "UserAccountOrPwdFormatError":
                    msg = "用户名或密码错误";
                    break;
                case "UserAccountRepeat":
                    msg = "该用户已存在";
                    break;
                case "UserNameSensitivity":
                    msg = "内容包含敏感字符";
                    break;
                case "PwdError":
                    msg = "原密码错误";
                    break;
                case "UserNothingness":
                    msg = "手机号码不存在";
                    break;
                case "UserExist":
                // Both spellings of this code get the same message.
                case "userexist":
                    msg = "手机号码已存在";
                    break;
                case "CodeError":
                    msg = "验证码错误";
                    break;
                default:
                    msg = json.optString("result_msg");
            }
            // An empty or missing result_msg shows no toast.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.getInstance(context).showToast(msg, false);
            }
        } catch (JSONException e) {
            Logger.e("e:" + e);
        }
    }
}
