/*
 * Shows toasts through one shared instance that keeps the last Toast and cancels it before showing
 * the next, so messages do not queue up.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述：Toast工具类，新的提示替换正在显示的提示
 */

public class ToastUtils {
    private static final ToastUtils ourInstance = new ToastUtils();
    private Context mContext;
    private Toast mToast;

    public static ToastUtils getInstance(Context context) {
        // Storing the application context instead of the caller's keeps the singleton from holding
        // on to an activity.
        ourInstance.mContext = context.getApplicationContext();
        return ourInstance;
    }

    private ToastUtils() {
    }

    public void showToast(String msg, boolean isLong) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        mToast.show();
    }
}
