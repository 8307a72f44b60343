/*
 * Binds a list of RecordTypeBean.ResultInfoBean items to a list view, one row per item, each
 * showing the item's rule name and its entry fee as a whole number. getView inflates
 * item_record_type only when no recycled row is passed in. It stores the row's two TextViews in a
 * ViewHolder set as the row's tag, so recycled rows reuse them. The constructor keeps the caller's
 * list itself, so getCount, getItem and getView all read that same list.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RecordTypeBean;

import java.text.DecimalFormat;
import java.util.List;

public class RecordTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<RecordTypeBean.ResultInfoBean> mResultInfoBeen;
    private DecimalFormat mDecimalFormat = null;

    public RecordTypeAdapter(Context context, List<RecordTypeBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
        // Pattern "0" prints no fraction digits and rounds half-even, so "12.5" shows as 12 and
        // "13.5" as 14.
        mDecimalFormat = new DecimalFormat("0");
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_type, null);
            holder = new ViewHolder();
            holder.mTxtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.mTxtFree = (TextView) convertView.findViewById(R.id.txt_free);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTxtName.setText(mResultInfoBeen.get(position).getRuleName());
        // The fee string must parse as a number, because parseDouble throws otherwise and the row
        // is not bound; "30.00" is shown as "30".
        holder.mTxtFree.setText(""+mDecimalFormat.format(Double.parseDouble(mResultInfoBeen.get(position).getEntryFee())));
        return convertView;
    }

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView mTxtName, mTxtFree;
    }
}
