/*
 * Sends the app's account, profile, club-following, version and feedback requests to one HTTP
 * endpoint. Each request method puts its arguments into a HashMap of string keys and passes that
 * map, the fixed group name "IOther" and a per-request operation name to JsonUtil.genPostString.
 * The resulting string is posted through the shared OkHttpUtil instance, and the reply reaches the
 * caller only through the OkHttpHandler passed in. Nine request methods store the returned
 * RequestCall in a field so that a paired cancel method can later hand it to
 * OkHttpUtil.cancelCall. An IOException from posting is printed, and the method then returns
 * normally.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;

/**
 * Holds per-instance request handles, so a cancel method only affects requests that were started
 * through the same MineManager object.
 */
public class MineManager {

    /**
     * Every request goes to this single URL, so the server operation is chosen by the posted body,
     * not by the path.
     */
    private static final String SERVER_URL = "http://203.0.113.10:8090/API/Values/Post?";

    /**
     * Each field holds the handle of the most recent request of its kind and stays null until that
     * request is first made. Starting the same request again overwrites the handle, so only the
     * latest one can still be cancelled here.
     */
    private RequestCall mCallGetUserInfo, mCallUpdateUserInfo, mCallCode, mCallGetUserFocus,
            mCallUserFocus, mCallisFocus, mCallcancelFocus, mCallVersion, mCallReward;

    /**
     * Sends a feedback entry under AddUserFeedBack; feedbacktime is forwarded exactly as the
     * caller formats it.
     */
    public void commitReward(String username, String usertel,
                             String feedback, String feedbacktime,
                             OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("username", username);
        paras.put("usertel", usertel);
        paras.put("feedback", feedback);
        paras.put("feedbacktime", feedbacktime);
        String s = JsonUtil.genPostString("IOther", "AddUserFeedBack", paras);
        try {
            // Keeping this handle is what lets cancelCommitReward abort the post while it is in
            // flight.
            mCallReward = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getVersion(String vno, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        // The type is fixed to "apk", so callers only supply the version value vno that the server
        // compares against.
        paras.put("Type", "apk");
        paras.put("vno", vno);
        String s = JsonUtil.genPostString("IOther", "GetVersion", paras);
        try {
            mCallVersion = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getCode(OkHttpHandler callback) {
        // Passes null instead of a parameter map, because this operation takes no arguments.
        String s = JsonUtil.genPostString("IOther", "GetQRCode", null);
        try {
            mCallCode = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag is forwarded to the post so the request can be grouped or identified by the caller's
     * object.
     */
    public void getUserInfo(Object tag, String uid, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        String s = JsonUtil.genPostString("IOther", "GetUserInfoByUID", paras);
        try {
            // Uses the four-argument doPost overload; only this method and getUserFocus pass a
            // tag.
            mCallGetUserInfo = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes one profile field per call: type names the field and value is its new content, so
     * updating several fields takes several calls.
     */
    public void updateUserInfo(String uid, String type, String value, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("type", type);
        paras.put("value", value);
        String s = JsonUtil.genPostString("IOther", "UpdateUserInfo", paras);
        try {
            mCallUpdateUserInfo = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the clubs the user follows; like getUserInfo, it also forwards a caller tag.
     */
    public void getUserFocus(Object tag, String uid, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        String s = JsonUtil.genPostString("IOther", "GetUserAttentionClubRelationInfo", paras);
        try {
            mCallGetUserFocus = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether uid follows club cid. focus and unFocus send the same uid/cid pair and differ
     * only in the operation name.
     */
    public void isFocus(String uid, String cid, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("cid", cid);
        String s = JsonUtil.genPostString("IOther", "CheckUserIsAttentionClub", paras);
        try {
            mCallisFocus = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the follow relation; its handle goes to mCallUserFocus, which cancelFocus uses.
     */
    public void focus(String uid, String cid, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("cid", cid);
        String s = JsonUtil.genPostString("IOther", "AddUserAttentionClubRelationInfo", paras);
        try {
            mCallUserFocus = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the follow relation; its handle is stored in mCallcancelFocus and cancelled by
     * cancelUnFocus, not by cancelFocus.
     */
    public void unFocus(String uid, String cid, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("cid", cid);
        String s = JsonUtil.genPostString("IOther", "DelUserAttentionClubRelationInfo", paras);
        try {
            mCallcancelFocus = OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to create a verification code for tel. From here on, the returned
     * RequestCall is discarded, so none of these requests can be cancelled through this class.
     */
    public void genMsgCode(String tel, String type, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("tel", tel);
        paras.put("type", type);
        String s = JsonUtil.genPostString("IOther", "LorleTro_CreateCode", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in with the tel and code pair obtained through genMsgCode.
     */
    public void loginByCode(String tel, String code, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("tel", tel);
        paras.put("code", code);
        String s = JsonUtil.genPostString("IOther", "LorleTro_CodeLogin", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with a verification code and also reports the app and system version strings
     * supplied by the caller.
     */
    public void registerByCode(String tel, String code,
                               String APPVersion, String SystemVersion,
                               OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("tel", tel);
        paras.put("code", code);
        paras.put("APPVersion", APPVersion);
        paras.put("SystemVersion", SystemVersion);
        String s = JsonUtil.genPostString("IOther", "LorleTro_CodeRegister", paras);
        try {
            // The parameter keys keep their mixed-case spelling because they are sent unchanged in
            // the posted body.
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a password for the account identified by uid; the password is placed in the parameter
     * map as given.
     */
    public void passwordSet(String uid, String password, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("password", password);
        String s = JsonUtil.genPostString("IOther", "NewUserSetPWD", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns an account name to uid under UserSetUserAccount.
     */
    public void accountSet(String uid, String useraccount, OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("useraccount", useraccount);
        String s = JsonUtil.genPostString("IOther", "UserSetUserAccount", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the password using a phone verification code instead of the old password.
     */
    public void editPasswordByPhone(String tel, String code,
                                    String password,
                                    OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("tel", tel);
        paras.put("code", code);
        paras.put("password", password);
        String s = JsonUtil.genPostString("IOther", "UpdatePwdByCode", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the password only when the server accepts the old password sent alongside the new
     * one.
     */
    public void editPasswordByOldPassword(String uid, String password,
                                          String newpassword,
                                          OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("password", password);
        paras.put("newpassword", newpassword);
        String s = JsonUtil.genPostString("IOther", "UpdatePWDByOldPWD", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the account to a new phone number, which must come with a code for that number.
     */
    public void editPhone(String uid, String tel, String code,
                          OkHttpHandler callback) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        paras.put("tel", tel);
        paras.put("code", code);
        String s = JsonUtil.genPostString("IOther", "UpdatePhoneByCode", paras);
        try {
            OkHttpUtil.getInstance().doPost(SERVER_URL, s, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the last feedback post that this instance stored; the field is null if no
     * feedback has been sent yet.
     */
    public void cancelCommitReward() {
        OkHttpUtil.getInstance().cancelCall(mCallReward);
    }

    public void cancelVersion() {
        OkHttpUtil.getInstance().cancelCall(mCallVersion);
    }

    public void cancelGetUserInfo() {
        OkHttpUtil.getInstance().cancelCall(mCallGetUserInfo);
    }

    /**
     * Cancels the handle stored by updateUserInfo.
     */
    public void canceUpdateUserInfo() {
        OkHttpUtil.getInstance().cancelCall(mCallUpdateUserInfo);
    }

    public void cancelCode() {
        OkHttpUtil.getInstance().cancelCall(mCallCode);
    }

    /**
     * Cancels the followed-club list request started by getUserFocus.
     */
    public void cancelUserFocusList() {
        OkHttpUtil.getInstance().cancelCall(mCallGetUserFocus);
    }

    public void cancelIsFocus() {
        OkHttpUtil.getInstance().cancelCall(mCallisFocus);
    }

    /**
     * Cancels the follow request from focus, not an unfollow.
     */
    public void cancelFocus() {
        OkHttpUtil.getInstance().cancelCall(mCallUserFocus);
    }

    /**
     * Cancels the unfollow request from unFocus, whose handle is kept in mCallcancelFocus.
     */
    public void cancelUnFocus() {
        OkHttpUtil.getInstance().cancelCall(mCallcancelFocus);
    }
}
