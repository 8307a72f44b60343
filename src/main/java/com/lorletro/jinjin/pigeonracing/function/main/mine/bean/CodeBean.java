/*
 * Holds the parsed QR-code answer. The fields have no setters and are filled by the answer's
 * parser, so their names, capital L included, must match its keys.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

/**
 * The GetQRCode answer: Link is the QR-code image.
 */
public class CodeBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String Link;

        public String getLink() {
            return Link;
        }
    }
}
