/*
 * Wraps a GiftAnimationBottomView in a full-screen, undimmed AlertDialog held by a process-wide
 * singleton. onCreate must run first: it builds the dialog, inflates the view, and ties the view's
 * start and end callbacks to showing and cancelling the dialog. Gifts passed to
 * showGiftAnimationDialog go to the view, which plays them only between onResume and onPause.
 * onDestory stops the view's queue thread and drops every reference, after which
 * showGiftAnimationDialog does nothing until onCreate runs again.
 */
package com.lorletro.jinjin.pigeonracing.widget.gift;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.netease.nim.uikit.session.gift.Gift;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;

public class GiftAnimateDialog {

    private static GiftAnimateDialog ourInstance;

    /**
     * Creates the instance lazily on first call; the same instance, with its context and dialog,
     * is shared until onDestory clears them.
     */
    public static GiftAnimateDialog getInstance() {
        if (ourInstance == null) {
            ourInstance = new GiftAnimateDialog();
        }
        return ourInstance;
    }

    private GiftAnimateDialog() {
    }

    private Context mContext;
    private AlertDialog mAlertDialog;
    private GiftAnimationBottomView content;

    /**
     * Before onCreate, or after onDestory, content is null and the gift is only logged.
     */
    public void showGiftAnimationDialog(Gift gift) {
        Logger.e("展示礼物对话框:" + gift.getName());
        Logger.e("展示礼物对话框content:" + content);
        if (content != null) {
            content.onGiftAccept(gift);
        }
    }

    public void onCreate(Context context) {
        mContext = context;
        mAlertDialog = new AlertDialog.Builder(mContext, R.style.bigGiftStyle).create();
        View root = LayoutInflater.from(context).inflate(R.layout.item_big_gift, null);
        content = (GiftAnimationBottomView) root.findViewById(R.id.gift);
        mAlertDialog.setView(root, 0, 0, 0, 0);
        // Start opens the dialog only if it is not already open, so back-to-back gifts reuse one
        // window; end arrives GIFT_SHOW_TIME after start.
        content.setOnGiftShowAnimateListener(new GiftAnimationBottomView.OnGiftShowAnimateListener() {
            @Override
            public void onGiftShowAnimation() {
                if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                    Logger.e("展示开始");
                    try {

                        mAlertDialog.show();
                        Window window = mAlertDialog.getWindow();
                        window.setDimAmount(0F);
                        // -1 is MATCH_PARENT, so the window fills the screen both ways; a dim
                        // amount of 0 leaves the content behind it undarkened.
                        window.setLayout(-1, -1);
                    } catch (Exception e) {
                        Logger.e("展示异常：" + e.getMessage());
                    }
                }
            }

            @Override
            public void onGiftShowAnimationEnd() {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.cancel();
                    Logger.e("展示结束");
                }
            }
        });
        if (content != null) {
            content.onCreate();
        }
    }


    public void onResume() {
        if (content != null) {
            content.onResume();
        }
    }

    public void onPause() {
        if (content != null) {
            content.onPause();
        }
    }

    public void onDestory() {
        if (content != null) {
            content.onDestory();
        }
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
        content = null;
        mContext = null;
    }
}
