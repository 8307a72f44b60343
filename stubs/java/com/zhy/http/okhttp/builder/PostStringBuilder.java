// Stand-in for okhttputils' string POST builder (com.zhy.http.okhttp.builder.PostStringBuilder):
// posts one string body of the given media type; the setters may come in any order.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private final Request.Builder mRequest = new Request.Builder();
    private MediaType mMediaType;
    private String mContent;

    public PostStringBuilder mediaType(MediaType mediaType) {
        mMediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        mContent = content;
        return this;
    }

    public PostStringBuilder url(String url) {
        mRequest.url(url);
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        mRequest.tag(tag);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mRequest.post(RequestBody.create(mMediaType, mContent)).build());
    }
}
