// Stand-in for okhttputils' string callback (com.zhy.http.okhttp.callback.StringCallback): both
// methods are called on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /** Gets okhttp's own exception, or an IOException naming the code of a non-2xx response. */
    public abstract void onError(Call call, Exception e);

    /** Gets the whole response body. */
    public abstract void onResponse(String response);
}
