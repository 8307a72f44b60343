// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils) on okhttp3: holds the shared client,
// starts GET and string-POST builders, and cancels the calls made with a tag.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils sInstance;

    private final OkHttpClient mClient;

    private OkHttpUtils(OkHttpClient client) {
        mClient = client;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils(new OkHttpClient());
        }
        return sInstance;
    }

    /** Replaces the shared client for every later request. */
    public static synchronized OkHttpUtils getInstance(OkHttpClient client) {
        sInstance = new OkHttpUtils(client);
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** Cancels every queued and running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(mClient.dispatcher().queuedCalls());
        calls.addAll(mClient.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
