// Stand-in for the NetEase IM UI kit's result callback (com.netease.nim.uikit.cache.SimpleCallback).
package com.netease.nim.uikit.cache;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
