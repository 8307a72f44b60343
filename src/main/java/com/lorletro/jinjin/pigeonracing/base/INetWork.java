package com.lorletro.jinjin.pigeonracing.base;

/**
 * 网络通讯接口，可以知道网络通讯的情况，进行UI操作进度条
 */

public interface INetWork {
    /**
     * 开始通讯，并且通知请求的次数
     * @param count
     */
    void onNetWorkBegin(int count);

    /**
     * 通讯报错
     * @param info
     */
    void onNetWorkError(String info);

    /**
     * 通讯成功
     */
    void onNetWorkSuccess();

    /**
     * 网络异常
     * @param info 异常信息
     */
    void onNetWorkException(String info);
}
