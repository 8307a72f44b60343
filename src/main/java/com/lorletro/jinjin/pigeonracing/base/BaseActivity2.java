/*
 * Base for FragmentActivity screens that need only the bus and push lifecycle hooks, with no
 * shared layout and no request counting. It is registered on PigeonBus from onCreate to onDestroy.
 * On a CommonEvent with id 60 it shows the SSO dialog, clears stored user data, logs out of WangYi
 * IM and posts an id-14 refresh event. The dialog's OK handler does nothing, so the user stays on
 * the current screen.
 */
package com.lorletro.jinjin.pigeonracing.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.SSODialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.WangYiIMHelper;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity2 extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and removed in onDestroy, so events arrive only
        // while the screen exists.
        PigeonBus.getPigeonBus().register(this);//注册EventBus
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume to pair with JPushInterface.onPause in onPause.
        JPushInterface.onResume(this);
    }

    /**
     * 初始化沉浸式布局
     */
    public void setTrans() {
        // Translucent bars need API 19 or later; below that the method does nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明化状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明化底部操作栏
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // are.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        PigeonBus.getPigeonBus().unregister(this);//注销EventBus
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }


    /**
     * 收到账号异常事件时退出登录
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.POSTING)
    public void onEvent(Object event) {
        // The cast expects each incoming event to be a CommonEvent; only id 60 starts the logout
        // flow.
        CommonEvent event1 = (CommonEvent) event;
        if (event1.getId() == 60) {
            Logger.e("账号异常：" + event1.getMsg());
            // POSTING delivers on the poster's thread, so the dialog work is moved to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackGroundThread(Object event) {
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Object event) {
    }

    /**
     * 账号异常
     */
    private void exit() {

        // 展示异常提示
        SSODialog.getInstance().showSsoDialog(BaseActivity2.this, new SSODialog.OnClickOkListener() {
            // An empty handler: OK only closes the dialog, and no screen is opened.
            @Override
            public void onClickOk() {
            }
        });

        // 清空用户数据信息
        SPUtil.getInstance(this).clearInfo();
        //退出网易云信
        WangYiIMHelper.getInstance().logout();
        // Posted after the data has been cleared and IM has logged out; this instance ignores it
        // because its id is not 60.
        PigeonBus.getPigeonBus().post(new CommonEvent(14, "刷新我的信息"));


    }

}
