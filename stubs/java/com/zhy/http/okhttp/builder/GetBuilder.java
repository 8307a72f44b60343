// Stand-in for okhttputils' GET builder (com.zhy.http.okhttp.builder.GetBuilder): a URL with
// URL-encoded query parameters and request headers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {

    private final Request.Builder mRequest = new Request.Builder();
    private HttpUrl.Builder mUrl;

    public GetBuilder url(String url) {
        mUrl = HttpUrl.get(url).newBuilder();
        return this;
    }

    public GetBuilder addHeader(String key, String value) {
        mRequest.addHeader(key, value);
        return this;
    }

    /**
     * Needs url() called first, unlike okhttputils, which stores parameters and appends them at
     * build.
     */
    public GetBuilder addParams(String key, String value) {
        mUrl.addQueryParameter(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mRequest.url(mUrl.build()).build());
    }
}
