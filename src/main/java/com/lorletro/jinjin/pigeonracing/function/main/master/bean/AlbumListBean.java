/*
 * Holds a list of album records with an integer result code. A caller fills it through the setters
 * and reads result_info to get one ResultInfoBean per album, each with six text fields. Nothing
 * here checks values: result_code stays 0 and result_info stays null until they are set.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class AlbumListBean {

    private int result_code;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference.
     * Changes made to the list through any holder are therefore seen by every other holder, and
     * callers should expect null before a set.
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

        private String ID;
        private String PhotoAlbumName;
        private String PhotoAlbumDetailed;
        private String PhotoAlbumPath;
        private String CID;
        private String PhotoAmount;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPhotoAlbumName() {
            return PhotoAlbumName;
        }

        public void setPhotoAlbumName(String PhotoAlbumName) {
            this.PhotoAlbumName = PhotoAlbumName;
        }

        public String getPhotoAlbumDetailed() {
            return PhotoAlbumDetailed;
        }

        public void setPhotoAlbumDetailed(String PhotoAlbumDetailed) {
            this.PhotoAlbumDetailed = PhotoAlbumDetailed;
        }

        public String getPhotoAlbumPath() {
            return PhotoAlbumPath;
        }

        public void setPhotoAlbumPath(String PhotoAlbumPath) {
            this.PhotoAlbumPath = PhotoAlbumPath;
        }

        public String getCID() {
            return CID;
        }

        public void setCID(String CID) {
            this.CID = CID;
        }

        public String getPhotoAmount() {
            return PhotoAmount;
        }

        public void setPhotoAmount(String PhotoAmount) {
            this.PhotoAmount = PhotoAmount;
        }
    }
}
