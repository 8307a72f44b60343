package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LocationBean;

import java.util.List;

/**
 * List adapter showing one row per region, with its name.
 */
public class LocationAdapter extends BaseAdapter {

    private Context mContext;
    private List<LocationBean.ResultInfoBean> mResultInfoBeen;

    public LocationAdapter(Context context, List<LocationBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
    }

    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mResultInfoBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mResultInfoBeen.get(position).getSeasonName());
        return convertView;
    }
}
