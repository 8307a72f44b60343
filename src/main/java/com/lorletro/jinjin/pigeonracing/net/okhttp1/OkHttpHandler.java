/*
 * Callback that OkHttpUtil calls with the response body string or error text.
 */
package com.lorletro.jinjin.pigeonracing.net.okhttp1;

/**
 * okhttp 请求回调
 */

public interface OkHttpHandler {

    void onSucceed(String response);

    void onFailed(String errorMsg);
}
