/*
 * Reads the app's version name and downloads a new apk with OkHttp into a file named after that
 * version in the external storage root. loadFile refreshes mLocalVersion first, so getApkFile and
 * isApkExist point at the file for the running version. The download runs on OkHttp's thread, and
 * every callback to ProgressHandler and every toast is posted to the main looper. The body is
 * written to a ".tmp" file and gets the apk's name only after the stream has been read to the end.
 */
package com.lorletro.jinjin.pigeonracing.util.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：版本更新工具类。安装包下载到 SD卡根目录/<当前版本>Update.apk
 */

public class UpdateUtil {
    private static final UpdateUtil ourInstance = new UpdateUtil();
    /**
     * The version last read by getLocalVersion; it names the apk file.
     */
    private String mLocalVersion;

    public static UpdateUtil getInstance() {
        return ourInstance;
    }

    private UpdateUtil() {
    }

    public String getLocalVersion(Context context) {
        try {
            mLocalVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("e:" + e);
        }
        // On NameNotFoundException the previous value is kept and returned; before any successful
        // read it is null.
        return mLocalVersion;
    }

    private File getApkFile() {
        return new File(Environment.getExternalStorageDirectory(), mLocalVersion + "Update.apk");
    }

    public boolean isApkExist() {
        return getApkFile().exists();
    }

    /**
     * Downloads the apk to the update file, reporting the length, the progress and the finished
     * file to the handler on the main thread. Only a successful download is saved and handed on;
     * a failed one is told in a toast and the handler hears nothing more.
     */
    public void loadFile(String url, final Context context, final ProgressHandler progressHandler) {
        getLocalVersion(context);
        // OkHttp runs these callbacks on a background thread, and toasts and the handler's
        // callbacks need the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("e:" + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.getInstance(context).showToast("下载失败", false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is closed and then handled like a network failure, so the user
                // sees the same toast.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // OkHttp gives -1 when the length is unknown; maxLength receives that value as is.
                final long max = response.body().contentLength();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressHandler.maxLength(max);
                    }
                });
                final File file = getApkFile();
                // Writing to a side file means a broken download never carries the apk's name.
                File part = new File(file.getPath() + ".tmp");
                InputStream in = response.body().byteStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(part);
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len;
                    // Starting at -1 makes the first chunk always report, even at 0%.
                    int percent = -1;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        final float progress = max > 0 ? (float) done / max : 0;
                        // Progress is posted only when the whole percent changes. With max
                        // 10,000,000 and full 8192-byte reads, about 12 reads pass between posts,
                        // so at most about 101 posts are made. With an unknown length the progress
                        // stays 0 and is posted once.
                        if ((int) (progress * 100) == percent) {
                            continue;
                        }
                        percent = (int) (progress * 100);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressHandler.onProgressChanged(progress);
                            }
                        });
                    }
                } catch (IOException e) {
                    // The partial file is removed before reporting. The finally block still closes
                    // the file and the response after this return.
                    part.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    out.close();
                    response.close();
                }
                // The finished part takes the apk's name before finish hands that file on.
                part.renameTo(file);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressHandler.finish(file);
                    }
                });
            }
        });
    }
}
