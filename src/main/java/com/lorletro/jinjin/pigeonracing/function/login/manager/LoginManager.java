/*
 * Sends login, registration and third-party login-or-register requests as posts to one fixed
 * endpoint, with results reported asynchronously through the caller's OkHttpHandler. Each method
 * packs its arguments into a string map, wraps it with JsonUtil.genPostString under the service
 * name "IOther" and an action name, and hands the body to the shared OkHttpUtil instance. The
 * returned RequestCall is kept in a field so the matching cancel method can abort it later.
 */
package com.lorletro.jinjin.pigeonracing.function.login.manager;

import android.content.Context;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;

public class LoginManager {
    /**
     * Holds only the most recent login call; a later login replaces it, so cancelLoginCall reaches
     * just the latest one.
     */
    private RequestCall mCallLogin;
    /**
     * Shared by register and loginOrRegisterByOther, so cancelRegisterCall aborts whichever of the
     * two was started last.
     */
    private RequestCall mCallRegister;

    /**
     * 登录
     */
    public void login(String username, String pwd, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("username", username);
        paras.put("password", pwd);
        String post = JsonUtil.genPostString("IOther", "Login", paras);
        // If doPost throws IOException, the error is only printed, the handler gets no callback
        // from here, and mCallLogin keeps its previous value.
        try {
            mCallLogin = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    public void register(String username, String pwd, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("username", username);
        paras.put("password", pwd);
        String post = JsonUtil.genPostString("IOther", "Register", paras);
        try {
            mCallRegister = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第三方登录或注册
     * @param OpenID           用户标识
     * @param ThirdPartySource 第三方来源
     * @param NickName         昵称
     * @param img              头像地址
     * @param Sex              性别
     * @param Address          地址
     * @param APPVersion       安卓APP版本号
     * @param SystemVersion    系统版本
     */
    public void loginOrRegisterByOther(Context context, String OpenID,
                                       String ThirdPartySource, String NickName, String img,
                                       String Sex, String Address, String APPVersion,
                                       String SystemVersion, String Unionid, OkHttpHandler handler) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("OpenID", OpenID);
        paras.put("NickName", NickName);
        paras.put("ThirdPartySource", ThirdPartySource);
        paras.put("img", img);
        paras.put("Address", Address);
        paras.put("Sex", Sex);
        paras.put("APPVersion", APPVersion);
        paras.put("SystemVersion", SystemVersion);
        paras.put("Unionid", Unionid);
        String post = JsonUtil.genPostString("IOther", "ThirdPartyLoginOrRegister", paras);
        try {
            // Unlike login and register, this request also passes the Context to doPost, and it
            // overwrites mCallRegister rather than using a field of its own.
            mCallRegister = OkHttpUtil.getInstance().doPost("http://203.0.113.10:8090/API/Values/Post?", post, handler, context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancelLoginCall() {
        OkHttpUtil.getInstance().cancelCall(mCallLogin);
    }

    public void cancelRegisterCall() {
        OkHttpUtil.getInstance().cancelCall(mCallRegister);
    }
}
