/*
 * Sets up the NIM SDK and logs in with an account and a token stored through SPUtil under
 * wangyiusername2 and wangyipassword2. init starts the SDK. When an account is saved, it also
 * passes the stored login info so the SDK can log in by itself. Only in the main process does init
 * also start the UI kit and register the online-status observer. The observer posts CommonEvent 60
 * with the status value when the SDK reports it will not log in again by itself.
 * getWangYiLoginStatus and loginAgain start a login by hand, and loginAgain offers a retry dialog
 * when the login fails.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.wangyi.util.sys.SystemUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

public class WangYiIMHelper {
    private static WangYiIMHelper ourInstance = new WangYiIMHelper();

    public static WangYiIMHelper getInstance() {
        return ourInstance;
    }

    private WangYiIMHelper() {
    }

    public void init(Context context) {
        String username = SPUtil.getInstance(context).getInfo("wangyiusername2");
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        if (TextUtils.isEmpty(username)) {
            // With no saved account the SDK starts without login info, so nothing logs in until
            // login or loginAgain is called.
            NIMClient.init(context, null, null);
        } else {
            // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
            NIMClient.init(context, loginInfo(context), null);
        }
        // 以下代码范例只在主进程初始化UI，避免在后台进程重复初始化
        if (inMainProcess(context)) {
            // 初始化UI组件
            initUiKit(context);
            // Registered only in the main process, so the event-60 posts come from that process
            // alone.
            registerOnLineStatus();
        }
    }

    //监听用户的在线状态
    public void registerOnLineStatus() {
        // The final true registers the observer. A new observer object is created on each call, so
        // calling this twice would post every status change twice.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            public void onEvent(StatusCode status) {
                Logger.e("当前的用户状态：" + status.getValue());
                // True for statuses after which the SDK stops retrying on its own, such as being
                // kicked out or having the password rejected.
                if (status.wontAutoLogin()) {
                    PigeonBus.getPigeonBus().post(new CommonEvent(60, "" + status.getValue()));
                }
            }
        }, true);
    }


    /**
     * Starts loginAgain in two cases: the SDK will not log in by itself, or the client is UNLOGIN
     * and both stored values are non-empty. The first case does not check that any credentials are
     * stored.
     */
    public void getWangYiLoginStatus(Context context) {
        Logger.e("当前的用户状态：" + NIMClient.getStatus().getValue());
        if (NIMClient.getStatus().wontAutoLogin()) {
            loginAgain(loginInfo(context), context);
        }

        if (NIMClient.getStatus() == StatusCode.UNLOGIN && !TextUtils.isEmpty(SPUtil.getInstance(context).getInfo("wangyiusername2")) && !TextUtils.isEmpty(SPUtil.getInstance(context).getInfo("wangyipassword2"))) {
            loginAgain(loginInfo(context), context);
        }
    }

    /**
     * context must be able to host a dialog, such as an Activity. The button labelled 确定 retries
     * with freshly read credentials, and the other button only closes the dialog.
     */
    private void showLoginDialog(final Context context) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle("登录失败");
        builder.setMessage("是否重新登录");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loginAgain(loginInfo(context), context);
            }
        });
        builder.setPositiveButton("取消", null);
        builder.create().show();
    }

    /**
     * On failure the retry dialog appears, and retrying calls this method again, so repeated
     * failures keep reopening the dialog until the user declines. Exceptions are only logged and
     * show no dialog.
     */
    public void loginAgain(LoginInfo info, final Context context) {
        Logger.e("登录网易");
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Logger.e("登录网易成功");
                ToastUtils.getInstance(context).showToast("登录成功", false);
            }

            @Override
            public void onFailed(int i) {
                Logger.e("登录网易失败：" + i);
                showLoginDialog(context);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e("登录网易抛出异常：" + throwable.getMessage());
            }
        });
    }

    /**
     * Reads both stored values on every call, so changed credentials take effect on the next
     * login. It also sets the UI kit account to whatever the stored account holds, as a side
     * effect.
     */
    private LoginInfo loginInfo(Context context) {
        // 账号
        String account = SPUtil.getInstance(context).getInfo("wangyiusername2");
        // token
        String token = SPUtil.getInstance(context).getInfo("wangyipassword2");
        // 设置当前用户信息
        NimUIKit.setAccount(account);
        return new LoginInfo(account, token);
    }

    /**
     * 判断当前进程是否为主进程
     */
    public boolean inMainProcess(Context context) {
        // The default process runs under the package name, while extra processes, such as the
        // SDK's background service, carry a longer name, so only the default process matches.
        String packageName = context.getPackageName();
        String processName = SystemUtil.getProcessName(context);
        return packageName.equals(processName);
    }

    private void initUiKit(Context context) {
        NimUIKit.init(context);
    }

    /**
     * Sends the same login request as loginAgain but only logs the outcome. There is no toast and
     * no retry dialog, so it needs no Context.
     */
    public void login(LoginInfo info) {
        Logger.e("登录网易");
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Logger.e("登录网易成功");
            }

            @Override
            public void onFailed(int i) {
                Logger.e("登录网易失败：" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e("登录网易抛出异常：" + throwable.getMessage());
            }
        });
    }

    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        // Logged right after the logout call, without waiting for any result.
        Logger.e("退出网易成功");
    }
}
