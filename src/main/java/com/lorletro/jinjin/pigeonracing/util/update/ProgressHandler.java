/*
 * Callbacks that UpdateUtil.loadFile makes in order: the total length (-1 when unknown), the
 * progress steps, then the saved apk.
 */
package com.lorletro.jinjin.pigeonracing.util.update;

import java.io.File;

/**
 * 描述：安装包下载进度回调，在主线程调用
 */

public interface ProgressHandler {

    /**
     * @param progress 0..1
     */
    void onProgressChanged(float progress);

    void maxLength(long max);

    void finish(File file);
}
