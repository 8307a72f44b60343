package com.lorletro.jinjin.pigeonracing.net.okhttp1;

/**
 * okhttp 配置内容类
 */

public class OkHttpConfig {

    /**
     * 基本路径设置
     */
    public static final String BASE_URL = "http://api.play.example/API/Values/Get?";

}
