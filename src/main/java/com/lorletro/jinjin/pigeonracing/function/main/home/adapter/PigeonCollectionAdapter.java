/*
 * Feeds a ListView with collection records, filling each row with a 1-based sequence number, the
 * record's RCIName, its RCILoopNo and its feather colour. getView reuses any row the list passes
 * back and reaches that row's TextViews through the ViewHolder stored in its tag. It inflates and
 * tags a new row only when no row is given. The list reference is held as given, so swapping it
 * with setResultInfoBeen changes what getCount and getView see.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingPigeonCollectionBean;

import java.util.List;

public class PigeonCollectionAdapter extends BaseAdapter {

    private Context mContext;
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeen;

    public PigeonCollectionAdapter(Context context, List<RacingPigeonCollectionBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
    }

    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return mResultInfoBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so they do not stay with a record when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cellection_record, null);
            holder = new ViewHolder();
            holder.mTxtNo = (TextView) view.findViewById(R.id.txt_no);
            holder.mTxtPigeonHost = (TextView) view.findViewById(R.id.txt_pigeon_host);
            holder.mTxtLoopNo = (TextView) view.findViewById(R.id.txt_loop_no);
            holder.mTxtMore = (TextView) view.findViewById(R.id.txt_more);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The number comes from the position, not from a field of the record: position 0 shows "1"
        // and position 9 shows "10".
        holder.mTxtNo.setText("" + (i + 1));
        holder.mTxtPigeonHost.setText(mResultInfoBeen.get(i).getRCIName());
        holder.mTxtLoopNo.setText(mResultInfoBeen.get(i).getRCILoopNo());
        holder.mTxtMore.setText(mResultInfoBeen.get(i).getFeatherColor());

        return view;
    }

    /**
     * Only the reference is replaced. The caller must call notifyDataSetChanged afterwards for the
     * list to redraw with the new data.
     */
    public void setResultInfoBeen(List<RacingPigeonCollectionBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
    }

    class ViewHolder {
        TextView mTxtNo;
        TextView mTxtPigeonHost;
        TextView mTxtLoopNo;
        TextView mTxtMore;
    }

}
