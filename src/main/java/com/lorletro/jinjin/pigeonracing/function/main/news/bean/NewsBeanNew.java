/*
 * Holds a paged news-list response: a result code, a PageSize integer and a list of entries with
 * seven String fields, including IsHot, which NewsBean's entries lack. It is a plain container
 * with no checks or defaults beyond Java's: the ints start at 0, and the list and strings start at
 * null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news.bean;

import java.util.List;

public class NewsBeanNew {

    private int result_code;
    /**
     * Capitalised, unlike result_code beside it. A mapper matching JSON keys by field name would
     * need a key spelled PageSize to fill it.
     */
    private int PageSize;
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

    public int getPageSize() {
        return PageSize;
    }

    /**
     * Assigns without this. because the lowercase parameter pageSize leaves PageSize unshadowed.
     */
    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    /**
     * A separate class from NewsBean.ResultInfoBean despite the same simple name, so imports must
     * name the right outer class.
     */
    public static class ResultInfoBean {

        private String NID;
        private String NoticeTittle;
        private String PicturePath;
        private String Sort;
        /**
         * IsHot is kept as a String, so callers must parse any flag meaning themselves.
         */
        private String IsHot;
        private String NoticeTime;
        private String TypeID;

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


        public String getPicturePath() {
            return PicturePath;
        }

        public void setPicturePath(String PicturePath) {
            this.PicturePath = PicturePath;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String IsHot) {
            this.IsHot = IsHot;
        }

        public String getNoticeTime() {
            return NoticeTime;
        }

        public void setNoticeTime(String NoticeTime) {
            this.NoticeTime = NoticeTime;
        }

        public String getTypeID() {
            return TypeID;
        }

        /**
         * The lowercase parameter typeID does not shadow TypeID, so no this. is needed here.
         */
        public void setTypeID(String typeID) {
            TypeID = typeID;
        }
    }
}
