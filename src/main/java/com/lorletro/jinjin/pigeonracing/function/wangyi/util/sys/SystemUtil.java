package com.lorletro.jinjin.pigeonracing.function.wangyi.util.sys;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 描述：进程工具类
 */

public class SystemUtil {

    /**
     * The name of the current process, null if the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
