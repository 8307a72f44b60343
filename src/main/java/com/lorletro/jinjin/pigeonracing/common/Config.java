package com.lorletro.jinjin.pigeonracing.common;

/**
 * 配置参数类
 */

public class Config {
    /**
     * 请求TAG
     */
    public static final String tag = "postTag";
    /**
     * 刷新次数
     */
    public static final int FLUSH_SIZE = 100;
    /**
     * 刷新加载动画样式
     */
    public static final String FLUSH_LOADING_CONFIG = "BallTrianglePath";
    /**
     * 多选多刷新
     */
    public static final int FLUSH_SIZE_RANKING = 100;

    /**
     * 倒计时秒数
     */
    public static final int SECONDDOWN = 180;
}
