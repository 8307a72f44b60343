/*
 * Base for FragmentActivity screens. It inflates a shared frame with a toolbar, a snackbar
 * container and a content slot that subclasses fill through setRootView. It is registered on
 * PigeonBus from onCreate to onDestroy; a CommonEvent with id 60 shows the SSO dialog and clears
 * login data. The INetWork callbacks share the counter net_post_count: begin adds requests, and
 * each success, error or handled exception removes one. The progress dialog stays up until the
 * counter reaches zero. onStop cancels requests by getNetTag and resets the counter.
 */
package com.lorletro.jinjin.pigeonracing.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.SSODialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.WangYiIMHelper;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity implements INetWork {
    /**
     * Created on first use and reused, so repeated calls change its message instead of stacking
     * dialogs; the same holds for mAlertDialog.
     */
    private ProgressDialog mProgressDialog;
    private AlertDialog mAlertDialog;
    private FrameLayout mMain;
    private Toolbar mToolbar;
    private CoordinatorLayout mSnack;

    // 记录网络请求次数
    private int net_post_count = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The base layout must be set before iniBasetView looks up its views, or the lookups
        // return null.
        setContentView(R.layout.activity_base);
        iniBasetView();
        PigeonBus.getPigeonBus().register(this);//注册EventBus
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    /**
     * 初始化基本控件
     */
    private void iniBasetView() {
        mMain = (FrameLayout) findViewById(R.id.main);
        mSnack = (CoordinatorLayout) findViewById(R.id.snack);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

    }

    /**
     * 设置根布局
     *
     * @param layoutResId 直接的资源ID
     */
    public void setRootView(@LayoutRes int layoutResId) {
        if (mMain != null) {
            // Inflated without a parent, so the root's own layout attributes are dropped; the
            // explicit MATCH_PARENT params below make the content fill the R.id.main slot.
            View content = LayoutInflater.from(this).inflate(layoutResId, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            content.setLayoutParams(params);
            mMain.addView(content);
        } else {
            // With no content slot, the exception is only built and printed, so the caller goes on
            // without any added content.
            try {
                throw new Exception("根布局为空，无法添加");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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

    /**
     * 基本布局的Toolbar
     *
     * @return Toolbar
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 基本布局中供Snackbar依附的布局
     *
     * @return CoordinatorLayout
     */
    public CoordinatorLayout getSnack() {
        return mSnack;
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
        CommonEvent event1 = (CommonEvent) event;
        // The cast expects every event that arrives here to be a CommonEvent; only id 60 starts
        // the logout flow. Each live instance is registered, so each one receives the event.
        if (event1.getId() == 60) {
            Logger.e("账号异常：" + event1.getMsg());
            // POSTING runs on the thread that posted, which may not be the UI thread, so the
            // dialog work is moved to the UI thread.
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
        SSODialog.getInstance().showSsoDialog(BaseActivity.this, new SSODialog.OnClickOkListener() {
            @Override
            public void onClickOk() {
                // When the current screen is already MainActivity, OK just closes the dialog
                // instead of opening MainActivity again.
                if ((!(BaseActivity.this instanceof MainActivity))) {
                    UIHelper.toActivity(BaseActivity.this, MainActivity.class);
                }
            }
        });

        // 清空用户数据信息
        SPUtil.getInstance(this).clearInfo();
        //退出网易云信
        WangYiIMHelper.getInstance().logout();
        // Posts an id-14 event only after the stored data has been cleared and IM has logged out,
        // so subscribers that refresh profile info read the cleared state. This instance also gets
        // it, but onEvent ignores any id other than 60.
        PigeonBus.getPigeonBus().post(new CommonEvent(14, "刷新我的信息"));


    }


    @Override
    public void onNetWorkBegin(int m) {
        Logger.e("初始化网络请求次数：" + m);
        // Example: onNetWorkBegin(2) sets the count to 2 and shows the dialog; one success leaves
        // 1, so the dialog stays; an error then brings it to 0 and cancels the dialog.
        net_post_count += m;
        if (net_post_count > 0) {
            showProgressDialog("加载中，请稍后...");
        }
    }

    @Override
    public void onNetWorkError(String error_msg) {
        showErrorAlertDialog("数据异常！");
        Logger.e("网络请求错误：" + error_msg);
        // The > 0 guard keeps the counter at or above zero, even if more completions arrive than
        // were announced, for example after onStop has reset it.
        if (net_post_count > 0)
            net_post_count--;
        if (net_post_count == 0)
            cancelProgressDialog();
    }

    @Override
    public void onNetWorkSuccess() {
        Logger.e("网络请求成功");
        if (net_post_count > 0)
            net_post_count--;
        if (net_post_count == 0)
            cancelProgressDialog();
    }

    @Override
    public void onNetWorkException(String msg) {
        Logger.e("网络请求异常：" + msg);
        // Messages about a closed socket or a cancelled call return before any dialog appears and
        // before the counter changes.
        if (!TextUtils.isEmpty(msg) && msg.contains("Socket closed"))
            return;
        if (!TextUtils.isEmpty(msg) && msg.contains("IOException: Canceled"))
            return;
        // Only the first matching substring picks the text; a timeout and any other message both
        // get the weak-signal text.
        if (!TextUtils.isEmpty(msg) && msg.contains("Failed to connect"))
            showErrorAlertDialog("连接错误，服务器维护中！");
        else if (!TextUtils.isEmpty(msg) && msg.contains("net-work-unconnection"))
            showErrorAlertDialog("网络未连接，请连接后重新加载数据！");
        else if (!TextUtils.isEmpty(msg) && msg.contains("SocketTimeoutException"))
            showErrorAlertDialog("网络信号弱或者服务器维护中！");
        else
            showErrorAlertDialog("网络信号弱或者服务器维护中！");
        if (net_post_count > 0)
            net_post_count--;
        if (net_post_count == 0)
            cancelProgressDialog();
    }

    /**
     * 显示加载式等待提示
     *
     * @param string 提示字段
     */
    public void showProgressDialog(final String string) {
        if (mProgressDialog == null) {
            // ProgressDialog.show creates the dialog and shows it at once; because it is
            // cancelable, the back key can dismiss it while requests are still counted.
            mProgressDialog = ProgressDialog.show(this, "", string);
            mProgressDialog.setCancelable(true);
        } else {
            mProgressDialog.setMessage(string);
        }
        // Shows the dialog again when the same instance was cancelled earlier.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 延迟一秒后，若仍有未完成的请求则显示加载式等待提示
     *
     * @param string 提示字段
     */
    public void showProgressDialogDelay(final String string) {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked after 1000 ms, so requests that all finish within a second never show
                // the dialog.
                if (net_post_count > 0) {
                    showProgressDialog(string);
                }
            }
        }, 1000);
    }

    /**
     * 取消加载式等待提示
     */
    public void cancelProgressDialog() {
        // Cancelling only while it is showing makes repeated calls harmless, for example when
        // several requests finish at count 0.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }


    /**
     * 显示错误弹窗
     *
     * @param tips 提示内容
     */
    public void showErrorAlertDialog(final String tips) {
        if (this == null) {
            return;
        }
        // The builder's default message is always replaced by tips below; while the dialog is
        // already open, a second error only updates its text.
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("加载异常");
            builder.setMessage("网络信号弱或者服务器维护中！");
            builder.setNegativeButton("确定", null);
            mAlertDialog = builder.create();
        }
        mAlertDialog.setMessage(tips);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Logger.e("取消Activity所有请求");
        // Activity停止时按Tag取消当前界面的所有请求
        if (getNetTag() != null)
            OkHttpUtil.getInstance().cancelCall(getNetTag());
        // Resetting to zero matches the cancelled requests, so the next screen start begins from
        // an empty count and a closed dialog.
        cancelProgressDialog();
        net_post_count = 0;
    }

    /**
     * 这个方法由继承的子Activity自身实现
     *
     * @return 当前界面的请求Tag，根据此Tag停止所有的网络请求
     */
    public Object getNetTag() {
        // The default null tag makes onStop cancel nothing; subclasses return the tag they gave
        // their requests.
        return null;
    }
}
