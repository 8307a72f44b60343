/*
 * Shows a non-cancelable alert saying the account was logged in on another device, and calls the
 * given listener when the confirm button is pressed.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class SSODialog {

    private static SSODialog ourInstance = new SSODialog();
    private OnClickOkListener mOnClickOkListener;

    public static SSODialog getInstance() {
        return ourInstance;
    }

    private SSODialog() {
    }

    public void showSsoDialog(Context context, final OnClickOkListener onClickOkListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("账号出现异常");
        dialog.setMessage("您的账号已在其他设备登录！");

        // The listener is captured for each call rather than stored in the field, so each dialog
        // reports to its own caller.
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk();
                }
            }
        });
        // Non-cancelable, so back press cannot close it and the confirm button is the way out.
        dialog.setCancelable(false);
        dialog.create().show();
    }

    public interface OnClickOkListener {
        void onClickOk();
    }
}
