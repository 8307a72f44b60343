/*
 * Base fragment that links the fragment lifecycle to the app event bus and turns INetWork
 * callbacks into a shared loading dialog and error alerts. The bus subscription starts in onCreate
 * and ends in onDestroy. A count of pending requests goes up on onNetWorkBegin and down on each
 * success, error or exception callback. The progress dialog stays up until that count reaches
 * zero. onStop cancels requests by the subclass's tag, hides the dialog and resets the count to
 * zero.
 */
package com.lorletro.jinjin.pigeonracing.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  Fragment基类，实现了Fragment通用的一些东西
 */
public abstract class BaseFragment extends Fragment implements INetWork{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PigeonBus.getPigeonBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PigeonBus.getPigeonBus().unregister(this);
    }

    /**
     * Empty handlers that take Object, one for each delivery thread; a subclass overrides only the
     * one it needs.
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.POSTING)
    public void onEvent(Object obj){}
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj){}
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackGroundThread(Object obj){}
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Object obj){}


    private ProgressDialog mProgressDialog;
    private AlertDialog mAlertDialog;
    /**
     * Pending request count. For example, onNetWorkBegin(2) sets it to 2 and shows the dialog. One
     * success brings it to 1 and the dialog stays. A later error brings it to 0, closes the dialog
     * and shows an alert.
     */
    private int net_post_count = 0;
    @Override
    public void onNetWorkBegin(int count) {
        Logger.e("初始化网络请求次数：" + count);
        net_post_count += count;
        if (net_post_count > 0) {
            showProgressDialog("加载中，请稍后...");
        }
    }

    @Override
    public void onNetWorkError(String info) {
        Logger.e("网络请求错误：" + info);
        // The guard keeps the count from going below zero when completions outnumber begins, such
        // as after onStop has reset it.
        if (net_post_count > 0) net_post_count --;
        if (net_post_count == 0) cancelProgressDialog();
        showErrorAlertDialog("数据异常！");
    }

    @Override
    public void onNetWorkSuccess() {
        Logger.e("网络请求成功");
        if (net_post_count > 0) net_post_count --;
        if (net_post_count == 0) cancelProgressDialog();
    }

    @Override
    public void onNetWorkException(String info) {
        Logger.e("网络请求异常：" + info);
        if (net_post_count > 0) net_post_count --;
        if (net_post_count == 0) cancelProgressDialog();
        // No alert is shown for messages containing "Socket closed" or "IOException: Canceled". A
        // null or empty info skips every substring check and reaches the last else.
        if (TextUtils.isEmpty(info) || !info.contains("Socket closed")) {
            if (TextUtils.isEmpty(info) || !info.contains("IOException: Canceled")) {
                if (!TextUtils.isEmpty(info) && info.contains("Failed to connect")) {
                    showErrorAlertDialog("连接错误，服务器维护中！");
                } else if (!TextUtils.isEmpty(info) && info.contains("net-work-unconnection")) {
                    showErrorAlertDialog("网络未连接，请连接后重新加载数据！");
                } else if (!TextUtils.isEmpty(info) && info.contains("SocketTimeoutException")) {
                    showErrorAlertDialog("网络信号弱或者服务器维护中！");
                } else {
                    showErrorAlertDialog("网络信号弱或者服务器维护中！");
                }
            }
        }
    }

    public void showProgressDialog(String info) {
        if (mProgressDialog == null) {
            // Created once with the host activity and then reused; later calls only change the
            // message.
            mProgressDialog = ProgressDialog.show(getActivity(), "", info);
            mProgressDialog.setCancelable(true);
        } else {
            mProgressDialog.setMessage(info);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void cancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public void showErrorAlertDialog(String info) {
        // Returns without showing a dialog when the fragment has no activity.
        if (this == null || getActivity() == null) return;
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("加载异常");
            builder.setMessage("网络信号弱或者服务器维护中！");
            builder.setNegativeButton("确定", null);
            mAlertDialog = builder.create();
        }
        // The message set on the builder is replaced here on every call, so an alert that is
        // already showing only updates its text.
        mAlertDialog.setMessage(info);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("取消所有请求");
        if (getNetTag() != null) {
            OkHttpUtil.getInstance().cancelCall(getNetTag());
        }
        cancelProgressDialog();
        net_post_count = 0;
    }

    /**
     * Returns null here, so onStop cancels nothing; a subclass returns the tag its requests use so
     * they can be cancelled.
     */
    public Object getNetTag() {
        return null;
    }
}
