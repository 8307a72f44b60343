/*
 * Holds the parsed answer as a list of entries, each pairing a status code with an address. Both
 * are text, so checking the code means comparing strings.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.bean;

import java.util.List;

/**
 * The RequestAddr answer: code "200" with the chat-room address addr.
 */
public class LiveAddressBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String code;
        private String addr;

        public String getCode() {
            return code;
        }

        public String getAddr() {
            return addr;
        }
    }
}
