// Stand-in for the NetEase IM UI kit's progress dialog helper (com.netease.nim.uikit.common.ui.dialog.DialogMaker).
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogMaker {

    private static ProgressDialog dialog;

    /**
     * The kit uses its own dialog class; this stub makes a new platform ProgressDialog on each
     * call.
     */
    public static Dialog showProgressDialog(Context context, String title, String message, boolean cancelable,
                                            DialogInterface.OnCancelListener listener) {
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }

    public static void updateLoadingMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
