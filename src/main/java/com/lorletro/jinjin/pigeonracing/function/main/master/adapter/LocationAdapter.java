/*
 * Fills a TextListAdapter with region rows, and text() shows each row's SeasonName. The number and
 * order of rows follow the list passed in.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;

import com.lorletro.jinjin.pigeonracing.base.TextListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LocationBean;

import java.util.List;

/**
 * List adapter showing one row per region, with its name.
 */
public class LocationAdapter extends TextListAdapter<LocationBean.ResultInfoBean> {

    public LocationAdapter(Context context, List<LocationBean.ResultInfoBean> resultInfoBeen) {
        super(resultInfoBeen);
    }

    @Override
    protected String text(LocationBean.ResultInfoBean item) {
        // A null SeasonName leaves the row's TextView blank.
        return item.getSeasonName();
    }
}
