/*
 * Carries a result code and a list of notice entries, each with twelve string fields such as a
 * title, time, content, publisher, picture path, URL, type and sort value. The entry fields match
 * MasterNoticeBean.ResultInfoBean name for name, yet the two nested classes are distinct types,
 * and MasterNoticeBean adds a PageSize that this class lacks.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterInfoBean {

    private int result_code;
    /**
     * Null until setResult_info is called, so a reader should check before iterating.
     */
    private List<ResultInfoBean> result_info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    public static class ResultInfoBean {

        private String NID;
        private String URL;
        private String PicturePath;
        private String Essentials;
        /**
         * Renaming this field or its accessors would break any code or name-based mapping that
         * uses NoticeTittle as written.
         */
        private String NoticeTittle;
        /**
         * NoticeTime is text, so ordering by it depends on its format; the class neither parses
         * nor checks it.
         */
        private String NoticeTime;
        private String NoticeContext;
        private String NoticePublisher;
        private String TypeID;
        /**
         * IsPushed and Sort hold text rather than a boolean or number, so callers must interpret
         * the value and handle null when it is unset.
         */
        private String IsPushed;
        private String Sort;
        private String CID;

        public String getNID() {
            return NID;
        }

        public void setNID(String NID) {
            this.NID = NID;
        }

        public String getNoticeTittle() {
            return NoticeTittle;
        }

        public void setNoticeTittle(String NoticeTittle) {
            this.NoticeTittle = NoticeTittle;
        }

        public String getEssentials() {
            return Essentials;
        }

        public void setEssentials(String Essentials) {
            this.Essentials = Essentials;
        }

        public String getPicturePath() {
            return PicturePath;
        }

        public void setPicturePath(String PicturePath) {
            this.PicturePath = PicturePath;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getNoticeTime() {
            return NoticeTime;
        }

        public void setNoticeTime(String NoticeTime) {
            this.NoticeTime = NoticeTime;
        }

        public String getNoticeContext() {
            return NoticeContext;
        }

        public void setNoticeContext(String NoticeContext) {
            this.NoticeContext = NoticeContext;
        }

        public String getNoticePublisher() {
            return NoticePublisher;
        }

        public void setNoticePublisher(String NoticePublisher) {
            this.NoticePublisher = NoticePublisher;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getIsPushed() {
            return IsPushed;
        }

        public void setIsPushed(String IsPushed) {
            this.IsPushed = IsPushed;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }

        public String getCID() {
            return CID;
        }

        public void setCID(String CID) {
            this.CID = CID;
        }
    }
}
