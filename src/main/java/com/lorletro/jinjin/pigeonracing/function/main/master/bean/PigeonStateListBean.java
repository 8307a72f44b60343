/*
 * Holds a page of pigeon rows together with the answer's int PageSize. Each row keeps PDBDID,
 * LoopNo, FeatherColor and StaticName as strings under their key names.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * A page of pigeon-status rows; StaticName "1" means normal.
 */
public class PigeonStateListBean {

    private int PageSize;
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String PDBDID;
        private String LoopNo;
        private String FeatherColor;
        /**
         * StaticName is a String, so a check for the normal state must compare against the text
         * "1", not the number 1.
         */
        private String StaticName;

        public String getPDBDID() {
            return PDBDID;
        }

        public String getLoopNo() {
            return LoopNo;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public String getStaticName() {
            return StaticName;
        }
    }
}
