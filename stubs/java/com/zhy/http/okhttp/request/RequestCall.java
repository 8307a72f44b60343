// Stand-in for okhttputils' call (com.zhy.http.okhttp.request.RequestCall): runs one built request
// on the shared client with its own timeouts, asynchronously (result on the main thread) or blocking.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Request mRequest;
    private long mReadTimeOut;
    private long mConnTimeOut;
    private Call mCall;

    public RequestCall(Request request) {
        mRequest = request;
    }

    /** In milliseconds; applies to this call only. */
    public RequestCall readTimeOut(long readTimeOut) {
        mReadTimeOut = readTimeOut;
        return this;
    }

    /** In milliseconds; applies to this call only. */
    public RequestCall connTimeOut(long connTimeOut) {
        mConnTimeOut = connTimeOut;
        return this;
    }

    private Call newCall() {
        OkHttpClient.Builder client = OkHttpUtils.getInstance().getOkHttpClient().newBuilder();
        if (mReadTimeOut > 0) {
            client.readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS);
        }
        if (mConnTimeOut > 0) {
            client.connectTimeout(mConnTimeOut, TimeUnit.MILLISECONDS);
        }
        mCall = client.build().newCall(mRequest);
        return mCall;
    }

    /** Blocks until the response arrives, whatever its status. */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    /** Runs in the background; nothing is delivered for a cancelled call. */
    public void execute(final StringCallback callback) {
        // A null callback fails later on the main thread, whereas okhttputils swaps in a default
        // callback that ignores the result.
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    deliver(callback, call, null, response.body().string());
                } catch (IOException e) {
                    deliver(callback, call, e, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Call call, final Exception e, final String body) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Drops the result once the call is cancelled, while okhttputils still reports a
                // cancelled call through onError.
                if (call.isCanceled()) {
                    return;
                }
                if (e != null) {
                    callback.onError(call, e);
                } else {
                    callback.onResponse(body);
                }
            }
        });
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
