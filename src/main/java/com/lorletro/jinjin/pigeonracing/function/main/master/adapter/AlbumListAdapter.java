/*
 * Feeds InfoAdapter two values per album row: getUrl returns the cover path, and getText builds
 * the caption from the album name and photo count.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;

import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.InfoAdapter;

import java.util.List;

/**
 * Grid adapter showing one cell per album: its cover, with its name and photo count under it.
 */
public class AlbumListAdapter extends InfoAdapter {

    public AlbumListAdapter(Context context, List<AlbumListBean.ResultInfoBean> resultInfoBeen) {
        super(resultInfoBeen);
    }

    @Override
    protected String getUrl(int position) {
        return ((AlbumListBean.ResultInfoBean) getItem(position)).getPhotoAlbumPath();
    }

    @Override
    protected String getText(int position) {
        AlbumListBean.ResultInfoBean bean = (AlbumListBean.ResultInfoBean) getItem(position);
        // For example, name Spring with PhotoAmount 12 gives Spring（12张）. A null count is
        // concatenated as the text null.
        return bean.getPhotoAlbumName() + "（" + bean.getPhotoAmount() + "张）";
    }
}
