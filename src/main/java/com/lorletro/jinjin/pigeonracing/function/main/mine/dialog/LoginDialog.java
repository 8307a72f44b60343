/*
 * Runs the WeChat sign-in and the shared steps that follow a login. The dialog's WeChat button
 * sends an authorization request. The returned code enters through getWeiXinUserInfo, which chains
 * three calls, each started from the previous success callback: an access-token request, a
 * user-info request and the app server's login-or-register call. Any successful server login,
 * including one passed in through the public setLocationInfoLogin, stores the user in preferences,
 * sets push tags, signs in to NetEase IM and then calls the listener. Context and listener are
 * fields of the single shared instance, so every later step uses the last caller's values.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;
import com.lorletro.jinjin.pigeonracing.function.login.bean.WxAuthBean;
import com.lorletro.jinjin.pigeonracing.function.login.bean.WxUserBean;
import com.lorletro.jinjin.pigeonracing.function.login.manager.LoginManager;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.GetPhoneInfoUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class LoginDialog {

    private static LoginDialog ourInstance = new LoginDialog();
    /**
     * Called once the IM sign-in ends, whether it succeeded, failed or threw. It stays set until
     * replaced.
     */
    private OnLoginFinishListener mOnLoginFinishListener;
    /**
     * Every later step needs this for toasts and preferences. It stays null until showLoginDialog
     * or the public setLocationInfoLogin runs.
     */
    private Context mContext;

    public static LoginDialog getInstance() {
        return ourInstance;
    }

    private LoginDialog() {
    }

    public void showLoginDialog(Context context, OnLoginFinishListener onLoginFinishListener) {
        mOnLoginFinishListener = onLoginFinishListener;
        mContext = context;
        AlertDialog.Builder loginBuilder = new AlertDialog.Builder(context);
        View loginOtherView = LayoutInflater.from(context).inflate(R.layout.item_login, null);
        loginBuilder.setView(loginOtherView);
        ImageView img_cancel = loginOtherView.findViewById(R.id.img_cancel);
        ImageView img_wx = loginOtherView.findViewById(R.id.img_wx);
        final AlertDialog dialog = loginBuilder.create();

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only sends the request. The result returns later through getWeiXinUserInfo, not
                // through this call.
                loginByWx();
            }
        });
        dialog.show();
    }

    private void loginByWx() {
        // If WeChat is not installed, no request is sent and the user only sees a toast.
        if (PigeonApp.WeixinAPI.isWXAppInstalled()) {
            //调用第三方接口
            SendAuth.Req req = new SendAuth.Req();
            // Requests user-info access, which getUserMesg later needs to fetch the profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_pigeon_racing";
            PigeonApp.WeixinAPI.sendReq(req);
            ToastUtils.getInstance(mContext).showToast("正在进行微信登录，请稍后...", false);
        } else {
            ToastUtils.getInstance(mContext).showToast("请先安装微信客户端", false);
        }
    }

    public void getWeiXinUserInfo(String code) {
        // 获取授权凭证
        if (mContext != null) {
            // A null context means this instance has not been set up, so the code is dropped and
            // no request is made.
            getAccess_token(code);
        }
    }

    private void getAccess_token(String code) {
        // 获取授权凭证
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        try {
            OkHttpUtil.getInstance().doGetHttps(path, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    Logger.e("txtest", "拿到AccessToken信息111");
                    WxAuthBean bean = new Gson().fromJson(result, WxAuthBean.class);
                    getUserMesg(bean.getAccess_token(), bean.getOpenid());
                }

                @Override
                public void onFailed(String error) {
                    // A network failure and an IOException thrown while starting the request both
                    // end in the same toast. No listener is called, so the caller never gets
                    // onLoginFinish.
                    onWxLoginFailed();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            onWxLoginFailed();
        }
    }

    private void getUserMesg(String access_token, String openid) {
        // 拿着授权凭证向微信申请用户信息
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        try {
            OkHttpUtil.getInstance().doGetHttps(path, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    Logger.e("txtest", "拿到微信用户信息：" + result);
                    WxUserBean bean = new Gson().fromJson(result, WxUserBean.class);
                    //然后根据微信信息再进行登录登录操作
                    loginServerByWx(bean);
                }

                @Override
                public void onFailed(String error) {
                    onWxLoginFailed();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            onWxLoginFailed();
        }
    }

    private void loginServerByWx(WxUserBean bean) {
        // A null nickname or avatar becomes an empty string. Province and city get no such
        // default.
        String fullName = (bean.getNickname() == null) ? "" : bean.getNickname();
        String headImg = (bean.getHeadimgurl() == null) ? "" : bean.getHeadimgurl();
        // Sex 1 maps to 男, and any other value maps to 女.
        String sex = 1 == bean.getSex() ? "男" : "女";
        String province = bean.getProvince();
        String cityName = bean.getCity();
        // Region is built as city then province. City A and province B give "A,B". City A alone
        // gives "A," with a trailing comma. B alone gives "B", and neither gives "".
        String region = "";
        if (!TextUtils.isEmpty(cityName)) {
            region = region + cityName + ",";
        }
        if (!TextUtils.isEmpty(province)) {
            region = region + province;
        }
        LoginManager mLoginManager = new LoginManager();
        // Logs in or registers on the app server, using the openid as the account key and login
        // type "2", along with the app version, system version and unionid.
        mLoginManager.loginOrRegisterByOther(mContext, bean.getOpenid(), "2", fullName, headImg,
                sex, region, UpdateUtil.getInstance().getLocalVersion(mContext), GetPhoneInfoUtil.getInstance(mContext).getPhoneSystemVersion(), bean.getUnionid(), new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("第三方微信登录信息：");
                        Log.d("test", "第三方登录信息：");
                        // Only an active-return response is parsed and stored. Otherwise the
                        // server's tip message is shown and the listener is not called.
                        if (JsonUtil.isActiveReturn(info)) {
                            LoginBean mLoginBean = new Gson().fromJson(info, LoginBean.class);
                            //保存用户登录信息
                            setLocationInfoLogin(mLoginBean);
                        } else {
                            JsonPraserUtil.getInstance().genTipMsg(mContext, result);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        onWxLoginFailed();
                    }
                });
    }

    private void onWxLoginFailed() {
        ToastUtils.getInstance(mContext).showToast("微信登录失败，请重试", false);
    }

    /**
     * Finishes a login made on a login or register screen as a WeChat login finishes here:
     * stores the user, sets the push tags and signs in to IM, then calls the listener.
     */
    public void setLocationInfoLogin(Context context, LoginBean loginBean, OnLoginFinishListener onLoginFinishListener) {
        // Overwrites the shared context and listener first, because the private steps read these
        // fields rather than the arguments.
        mContext = context;
        mOnLoginFinishListener = onLoginFinishListener;
        setLocationInfoLogin(loginBean);
    }

    private void setLocationInfoLogin(LoginBean mLoginBean) {
        // With no user record nothing is stored, and the listener is never called.
        if (mLoginBean == null || mLoginBean.getResult_info().size() == 0) {
            return;
        }
        // Only the first entry of result_info is used.
        SPUtil.getInstance(mContext).setInfo("uidnew2", mLoginBean.getResult_info().get(0).getUID());//保存用户的uid
        SPUtil.getInstance(mContext).setInfo("usernamenew2", mLoginBean.getResult_info().get(0).getUserAccount());//保存用户名
        // The stored password is set to an empty string.
        SPUtil.getInstance(mContext).setInfo("userpwdnew2", "");
        SPUtil.getInstance(mContext).setInfo("usericonnew2", mLoginBean.getResult_info().get(0).getImg());//保存用户头像
        SPUtil.getInstance(mContext).setInfo("usernicknamenew2", mLoginBean.getResult_info().get(0).getNickName());//保存用户昵称
        SPUtil.getInstance(mContext).setInfo("userscore2", mLoginBean.getResult_info().get(0).getIntegral());//保存用户积分
        // The margin is formatted through StorePriceUtil before it is stored. The other values are
        // stored as they come.
        SPUtil.getInstance(mContext).setInfo("userpromise2", StorePriceUtil.getInstance().genPriceNormal(mLoginBean.getResult_info().get(0).getMargin()));//保存用户保证金
        SPUtil.getInstance(mContext).setInfo("userpigeonmoney2", mLoginBean.getResult_info().get(0).getPigeonMoney());//保存用户的赛鸽币

        //设置极光推送
        setJpush();
        //登录网易云信
        SPUtil.getInstance(mContext).setInfo("wangyiusername2", mLoginBean.getResult_info().get(0).getUID());
        // loginWangYi reads the IM account and token back from preferences, so they must be saved
        // before that call. setJpush likewise reads the uid saved above.
        SPUtil.getInstance(mContext).setInfo("wangyipassword2", mLoginBean.getResult_info().get(0).getToken());
        //登录网易云信
        loginWangYi();
    }

    private void setJpush() {
        // The tags are the stored uid, when it is non-empty, plus the fixed "push_tag". An empty
        // uid leaves only the fixed tag.
        Set<String> set = new HashSet<>();
        String uid = SPUtil.getInstance(mContext).getInfo("uidnew2");
        if (!TextUtils.isEmpty(uid)) {
            set.add(uid);
        }
        set.add("push_tag");
        // The callback only logs the result code and message, so a failed tag call does not stop
        // the login.
        JPushInterface.setTags(mContext, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.e("push", "推送设置tag--1---i------>" + i);
                Logger.e("push", "推送设置tag--1---s------>" + s);
            }
        });
    }

    private void loginWangYi() {
        final String userName = SPUtil.getInstance(mContext).getInfo("wangyiusername2");
        final String password = SPUtil.getInstance(mContext).getInfo("wangyipassword2");
        Logger.e("网易登录：" + userName);
        // The UI kit account is set before the login finishes, so it holds the uid even if the IM
        // login fails.
        NimUIKit.setAccount(userName);
        // Success, failure and exception all call onLoginFinish, so the caller continues even
        // without an IM session.
        NIMClient.getService(AuthService.class).login(new LoginInfo(userName, password)).setCallback(
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        Logger.e("登录网易成功");
                        if (mOnLoginFinishListener != null) {
                            mOnLoginFinishListener.onLoginFinish();
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        Logger.e("登录网易失败：" + i);
                        if (mOnLoginFinishListener != null) {
                            mOnLoginFinishListener.onLoginFinish();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Logger.e("登录网易抛出异常：" + throwable.getMessage());
                        if (mOnLoginFinishListener != null) {
                            mOnLoginFinishListener.onLoginFinish();
                        }
                    }
                });
    }

    /**
     * Carries no result, so callers cannot tell whether the IM login worked.
     */
    public interface OnLoginFinishListener {
        void onLoginFinish();
    }

    /**
     * Replaces the shared listener that the next IM login callback will call.
     */
    public void setOnLoginFinishListener(OnLoginFinishListener onLoginFinishListener) {
        mOnLoginFinishListener = onLoginFinishListener;
    }
}
