package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;

import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumDetailBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.InfoAdapter;

import java.util.List;

/**
 * Grid adapter showing one cell per album photo, the picture filling the cell's width.
 */
public class AlbumDetailAdapter extends InfoAdapter {

    public AlbumDetailAdapter(Context context, List<AlbumDetailBean.ResultInfoBean> resultInfoBeen) {
        super(resultInfoBeen);
    }

    @Override
    protected String getUrl(int position) {
        return ((AlbumDetailBean.ResultInfoBean) getItem(position)).getImagePath();
    }
}
