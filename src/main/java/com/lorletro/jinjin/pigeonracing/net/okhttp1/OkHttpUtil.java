/*
 * Wraps the OkHttpUtils request builders for GET and JSON POST calls, plus Glide image loading and
 * request cancellation. Each async method builds a RequestCall and starts it with a StringCallback
 * that passes onResponse to onSucceed and onError to onFailed. It then returns the call so it can
 * later be given to cancelCall. Before sending, the async POST methods check connectivity through
 * NetWorkUtil. When offline they report a fixed failure string and return null. The lazily created
 * singleton has no fields of its own.
 */
package com.lorletro.jinjin.pigeonracing.net.okhttp1;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.util.NetWorkUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * okhttp 调用工具类
 */


public class OkHttpUtil {

    private OkHttpUtil() {
    }

    /**
     * Created on the first getInstance call. The object holds no state, so it serves only as an
     * entry point.
     */
    private static OkHttpUtil ourInstance = null;

    public static OkHttpUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new OkHttpUtil();
        }
        return ourInstance;
    }


    /**
     * @param url 请求URL
     */
    public RequestCall doGet(String url, final OkHttpHandler handler) throws IOException {

        // No headers or parameters are added, so any query string must already be part of the URL.
        RequestCall request = OkHttpUtils.get().url(url)
                .build();

        request.execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                // Prefixing with "" turns the exception into its toString text, for example the
                // class name followed by the message.
                handler.onFailed("" + e);
            }

            @Override
            public void onResponse(String o) {
                handler.onSucceed(o);
            }

        });
        // The returned call can be passed to cancelCall(RequestCall) to stop it.
        return request;
    }


    /**
     * @param url 请求URL
     */
    public RequestCall doGetHttps(String url, final OkHttpHandler handler) throws IOException {

        // 使用系统默认的证书校验
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpUtils.getInstance(okHttpClient);

        RequestCall request = OkHttpUtils.get().url(url)
                .build();
        request.execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                handler.onFailed("" + e);
            }

            @Override
            public void onResponse(String o) {
                handler.onSucceed(o);
            }

        });
        return request;
    }


    /**
     * @param url   请求URL
     * @param paras 参数
     */

    public RequestCall doGet(String url, HashMap<String, String> paras, final HashMap<String, String> headers, final OkHttpHandler handler) throws IOException {

        GetBuilder getBuilder = OkHttpUtils.get().url(url);

        // Both maps are optional; a null map adds nothing, and with both null this behaves like
        // doGet(url, handler).
        if (headers != null) {
            Set<String> paraSet = headers.keySet();
            for (String key : paraSet) {
                getBuilder.addHeader(key, headers.get(key));
            }
        }

        if (paras != null) {
            Set<String> paraSet = paras.keySet();
            for (String key : paraSet) {
                // Each parameter entry is added to the GET request through the builder's
                // addParams.
                getBuilder.addParams(key, paras.get(key));
            }
        }
        RequestCall call = getBuilder.build();
        call.execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                handler.onFailed("" + e);
            }

            @Override
            public void onResponse(String o) {
                handler.onSucceed(o);
            }

        });
        return call;
    }

    /**
     * @param url    请求URL
     * @param object 参数
     */
    public RequestCall doPost(String url, String object, final OkHttpHandler handler) throws IOException {
        RequestCall request = null;
        // When offline, the handler is called at once with "net-work-unconnection" and null is
        // returned, so callers must handle a null call. cancelCall(RequestCall) accepts null.
        if(!NetWorkUtil.getInstance(PigeonApp.mContext).isNetActive()){
            handler.onFailed("net-work-unconnection");
        }else {
            request = OkHttpUtils.postString().mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(object).url(url).tag("postTag").build();
            // Read and connect timeouts are both 30*1000 = 30000 ms, that is 30 seconds.
            request.readTimeOut(30*1000).connTimeOut(30*1000);
            request.execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    // If onError receives no exception, the handler is not notified at all.
                    if(null==e ||e.getClass()==null){
                        return;
                    }
                    handler.onFailed("" + e.toString());
                }

                @Override
                public void onResponse(String o) {
                    handler.onSucceed(o);
                }

            });
        }
        return request;
    }

    /**
     * @param url    请求URL
     * @param object 参数
     */
    public RequestCall doPost(String url, String object, final OkHttpHandler handler,Object tag) throws IOException {
        RequestCall request = null;
        if(!NetWorkUtil.getInstance(PigeonApp.mContext).isNetActive()){
            handler.onFailed("net-work-unconnection");
        }else {
            request = OkHttpUtils.postString().mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(object).url(url).tag(tag).build();
            request.readTimeOut(30*1000).connTimeOut(30*1000);
            request.execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    if(e!=null) {
                        handler.onFailed("" + e.toString());
                    }
                }

                @Override
                public void onResponse(String o) {
                    handler.onSucceed(o);
                }

            });
        }
        return request;
    }

    /**
     * @param url    请求URL
     * @param object 参数
     */
    public String doPostSyn(String url, String object,Object tag) throws IOException {
        // execute() without a callback blocks the calling thread until the response arrives, so
        // this must not run on Android's main thread. No connectivity check is made here, and
        // network failures surface as IOException.
        Response response = OkHttpUtils.postString().mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(object).url(url).tag(tag).build().readTimeOut(30*1000).connTimeOut(30*1000).execute();
        if (response != null ){
            // The whole body is read into one string; a null response gives an empty string
            // instead.
            return response.body().string();
        }else {
            return "";
        }
    }


    /**
     * 加载图片
     */
    public void displayImage( Context context, ImageView showView, String url,int errResId) {

        // The same resource id is shown as the placeholder while loading and as the image on
        // failure.
        Glide.with(context)
                .load(url).apply(new RequestOptions().placeholder(errResId).error(errResId))
                .into(showView);
    }

    /**
     * 根据request取消单个请求
     */
    public void cancelCall(RequestCall call) {
        // Accepts null, such as the null returned by doPost when the device is offline.
        if(call!=null){
            call.cancel();
        }
    }

    /**
     * @param tag 取消一组具有相同  Tag 的 Calls
     */
    public void cancelCall(Object tag) {
        // Cancels every call whose tag equals the given one, for example "postTag" for all
        // doPost(url, object, handler) calls.
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
