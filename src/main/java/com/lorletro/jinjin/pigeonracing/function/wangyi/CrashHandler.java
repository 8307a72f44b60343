/*
 * A single shared instance that init installs as the default handler for uncaught exceptions in
 * every thread, after saving the handler that was there before. init must run first, since
 * uncaughtException needs the stored context for its files directory.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 描述：未捕获异常处理：把设备信息和异常堆栈追加到 crash.log，再交给系统默认处理
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler ourInstance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static CrashHandler getInstance() {
        return ourInstance;
    }

    private CrashHandler() {
    }

    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // The true flag opens the file for appending, so each crash adds to the log instead of
            // replacing it.
            PrintWriter writer = new PrintWriter(new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true));
            writer.println(new Date() + " " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            ex.printStackTrace(writer);
            writer.close();
        } catch (IOException e) {
            Log.e("CrashHandler", "crash.log", e);
        }
        // Passing the exception on keeps the earlier handler's behaviour, such as the system
        // ending the process; when none was set, nothing more happens here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
