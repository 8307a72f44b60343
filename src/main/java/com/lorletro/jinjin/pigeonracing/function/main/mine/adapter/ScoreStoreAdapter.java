package com.lorletro.jinjin.pigeonracing.function.main.mine.adapter;

import android.content.Context;

import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.ScoreStoreBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.InfoAdapter;

import java.util.List;

/**
 * Grid adapter showing one cell per points-shop item: its picture, with its name and its price in
 * points under it.
 */
public class ScoreStoreAdapter extends InfoAdapter {

    public ScoreStoreAdapter(Context context, List<ScoreStoreBean.ResultInfoBean> resultInfoBeen) {
        super(resultInfoBeen);
    }

    @Override
    protected String getUrl(int position) {
        return ((ScoreStoreBean.ResultInfoBean) getItem(position)).getImgPath();
    }

    @Override
    protected String getText(int position) {
        ScoreStoreBean.ResultInfoBean bean = (ScoreStoreBean.ResultInfoBean) getItem(position);
        return bean.getName() + "\n" + bean.getIntegral() + "鸽豆";
    }
}
