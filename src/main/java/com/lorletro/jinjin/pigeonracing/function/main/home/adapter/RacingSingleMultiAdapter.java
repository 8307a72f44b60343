package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;

import com.lorletro.jinjin.pigeonracing.base.TextListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingSingleMultiBean;

import java.util.List;

/**
 * Grid adapter showing one cell per combined race group (two to five stages), with its name. The
 * fragment that owns the grid routes the taps.
 */
public class RacingSingleMultiAdapter extends TextListAdapter<RacingSingleMultiBean.ResultInfoBean> {

    public RacingSingleMultiAdapter(Context context, List<RacingSingleMultiBean.ResultInfoBean> resultInfoBeen) {
        super(resultInfoBeen);
    }

    @Override
    protected String text(RacingSingleMultiBean.ResultInfoBean item) {
        return item.getName();
    }
}
