/*
 * Reads the width and height in pixels of the display the activity's window is on. Each call fills
 * a new DisplayMetrics, so the next call after a rotation gets the new values.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 描述：屏幕宽高（像素）
 */

public class ScreenUtil {

    public static int getWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
