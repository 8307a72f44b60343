/*
 * Adapts the newer notice list for a ListView, showing each item's title and time, a hot badge and
 * a type label. Rows are recycled through a ViewHolder kept in the row's tag. Replacing the list
 * through setResultInfoBeen calls notifyDataSetChanged, so the list redraws at once.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.news.bean.NewsBeanNew;

import java.util.List;

/**
 * desc：新版公告列表
 */

public class NewsAdapterNew extends BaseAdapter {

    /**
     * The list is held by reference. getCount and getItem read it directly, so it must not be
     * null.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeen;
    private Context mContext;


    public NewsAdapterNew(Context context, List<NewsBeanNew.ResultInfoBean> newses) {
        mContext = context;
        mResultInfoBeen = newses;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news_new, null);
            holder = new ViewHolder();
            holder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            holder.mTxtDate = (TextView) convertView.findViewById(R.id.txt_date);
            holder.mTxtHot = (TextView) convertView.findViewById(R.id.txt_hot);
            holder.mTxtType = (TextView) convertView.findViewById(R.id.txt_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTxtTitle.setText(mResultInfoBeen.get(position).getNoticeTittle());
        holder.mTxtDate.setText(mResultInfoBeen.get(position).getNoticeTime());

        // Only the exact string 1 shows the hot badge; null, empty or any other value hides it.
        // Both visibilities are set explicitly because a recycled row may still show the badge
        // from its last item.
        if (TextUtils.isEmpty(mResultInfoBeen.get(position).getIsHot())) {
            holder.mTxtHot.setVisibility(View.GONE);
        } else if ("1".equals(mResultInfoBeen.get(position).getIsHot())) {
            holder.mTxtHot.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtHot.setVisibility(View.GONE);
        }

        // The null check must come first, since a switch on a null String throws
        // NullPointerException.
        if (mResultInfoBeen.get(position).getTypeID() == null) {
            holder.mTxtType.setVisibility(View.GONE);
        } else {
            holder.mTxtType.setVisibility(View.VISIBLE);
            // Type ids 11, 12 and 13 each get a fixed label. Any other id, for example 14, hides
            // the label instead of leaving a recycled row's old text visible.
            switch (mResultInfoBeen.get(position).getTypeID()) {
                case "11":
                    holder.mTxtType.setText("公告");
                    break;
                case "12":
                    holder.mTxtType.setText("规程");
                    break;
                case "13":
                    holder.mTxtType.setText("训放");
                    break;
                default:
                    holder.mTxtType.setVisibility(View.GONE);
                    break;
            }
        }

        return convertView;
    }

    /**
     * Replaces the backing list and asks the ListView to call getCount and getView again with the
     * new items.
     */
    public void setResultInfoBeen(List<NewsBeanNew.ResultInfoBean> resultInfoBeen) {
        this.mResultInfoBeen = resultInfoBeen;

        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView mTxtTitle;
        TextView mTxtDate;
        TextView mTxtHot;
        TextView mTxtType;
    }
}
