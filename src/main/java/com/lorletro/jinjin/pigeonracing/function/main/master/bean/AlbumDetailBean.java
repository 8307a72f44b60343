/*
 * Mirrors a result_info list of photo rows, each with one ImagePath string; AlbumDetailAdapter
 * reads that path for each grid cell.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

/**
 * The GetPhotoByPhotoAlbumID answer: the photos of an album.
 */
public class AlbumDetailBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String ImagePath;

        public String getImagePath() {
            return ImagePath;
        }
    }
}
