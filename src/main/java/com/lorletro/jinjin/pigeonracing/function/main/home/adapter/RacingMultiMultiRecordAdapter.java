/*
 * Lists multi-pigeon totals in a ListView, with each row showing a 1-based sequence number, the
 * record's PigeonMaster and its TotalPigeons followed by "羽". Rows are recycled through a
 * ViewHolder kept in the view's tag and are inflated only when the list passes no view to reuse.
 * Callers share the list reference: setResultInfoBeen swaps it and getResultInfoBeen returns it.
 * Changes made through that reference therefore show up on the next getView.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingMultiMultiBean;

import java.util.List;

public class RacingMultiMultiRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<RacingMultiMultiBean.ResultInfoBean> mResultInfoBeen;
    private String MaxRanking;

    public RacingMultiMultiRecordAdapter(Context context, List<RacingMultiMultiBean.ResultInfoBean> resultInfoBeen) {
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
        // Only the three TextViews filled below change per row. The other cached views keep
        // whatever the layout defines.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_racing_record, null);
            holder = new ViewHolder();
            holder.mTxtNo = (TextView) view.findViewById(R.id.txt_no);
            holder.mTxtPigeonHost = (TextView) view.findViewById(R.id.txt_pigeon_host);
            holder.mTxtLoopNo = (TextView) view.findViewById(R.id.txt_loop_no);
            holder.mTxtMore = (TextView) view.findViewById(R.id.txt_more);
            holder.mImgRecord = (ImageView) view.findViewById(R.id.img_record);
            holder.mLytRoot = (LinearLayout) view.findViewById(R.id.lyt_root);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The number comes from the position, so position 4 shows "5".
        holder.mTxtNo.setText("" + (i + 1));
        holder.mTxtPigeonHost.setText(mResultInfoBeen.get(i).getPigeonMaster());
        // The total is joined to the unit as text, so a total of 12 shows "12羽".
        holder.mTxtLoopNo.setText(mResultInfoBeen.get(i).getTotalPigeons() + "羽");
        return view;
    }

    class ViewHolder {
        LinearLayout mLytRoot;
        TextView mTxtNo;
        TextView mTxtPigeonHost;
        TextView mTxtLoopNo;
        TextView mTxtMore;
        ImageView mImgRecord;
    }

    /**
     * Replaces the list without notifying it. Call notifyDataSetChanged afterwards so the rows
     * redraw.
     */
    public void setResultInfoBeen(List<RacingMultiMultiBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
    }

    /**
     * Returns the same list the adapter renders, not a copy.
     */
    public List<RacingMultiMultiBean.ResultInfoBean> getResultInfoBeen() {
        return mResultInfoBeen;
    }
}
