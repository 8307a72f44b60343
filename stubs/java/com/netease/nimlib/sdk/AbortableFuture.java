// Stand-in for the NetEase IM SDK's pending request (com.netease.nimlib.sdk.AbortableFuture): the
// request's work runs later on the main thread, unless aborted first, and its result (or the code of a
// {@link Failed} request) goes to the callback set by then.
package com.netease.nimlib.sdk;

import java.util.concurrent.Callable;

public class AbortableFuture<T> {

    private RequestCallback<T> callback;
    private boolean aborted;

    public AbortableFuture(final Callable<T> work) {
        NIMClient.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                T result;
                try {
                    result = work.call();
                } catch (Failed e) {
                    if (callback != null) {
                        callback.onFailed(e.code);
                    }
                    return;
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onException(e);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    public boolean abort() {
        aborted = true;
        return true;
    }

    /** Thrown by a request's work to fail it with the code. */
    public static class Failed extends Exception {
        final int code;

        public Failed(int code) {
            this.code = code;
        }
    }
}
