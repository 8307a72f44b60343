package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingSingleMultiBean;

import java.util.List;

/**
 * Grid adapter showing one cell per combined race group (two to five stages), with its name. The
 * fragment that owns the grid routes the taps.
 */
public class RacingSingleMultiAdapter extends BaseAdapter {

    private Context mContext;
    private List<RacingSingleMultiBean.ResultInfoBean> mResultInfoBeen;

    public RacingSingleMultiAdapter(Context context, List<RacingSingleMultiBean.ResultInfoBean> resultInfoBeen) {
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
        ((TextView) convertView).setText(mResultInfoBeen.get(position).getName());
        return convertView;
    }
}
