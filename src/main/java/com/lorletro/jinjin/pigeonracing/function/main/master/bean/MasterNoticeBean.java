/*
 * Holds one response of notice entries: a result code, a PageSize value and a list whose entries
 * each carry twelve string fields, including title, time, content, publisher, picture path and
 * URL. No paging is done here; PageSize is only stored and returned, and its relation to the list
 * length is not checked.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class MasterNoticeBean {

    /**
     * An int, so it reads 0 when never set. Nothing ties it to the size of result_info, which may
     * hold more or fewer entries.
     */
    private int PageSize;
    private int result_code;
    /**
     * The setter keeps the caller's list reference and the getter returns it as is, so null comes
     * back until a list is set.
     */
    private List<ResultInfoBean> result_info;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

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
         * NoticeTittle is kept as written; renaming the field or its accessors would break any
         * code or name-based mapping that uses that spelling.
         */
        private String NoticeTittle;
        private String NoticeTime;
        private String NoticeContext;
        private String NoticePublisher;
        private String TypeID;
        /**
         * IsPushed, TypeID and Sort are text, so any flag or order they stand for must be parsed
         * by the caller, with null handled.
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
