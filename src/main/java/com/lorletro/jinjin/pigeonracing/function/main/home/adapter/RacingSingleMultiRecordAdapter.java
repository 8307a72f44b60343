/*
 * Shows a plain numbered list of pigeon owners and ring numbers, reusing the item_racing_record
 * row layout. Row numbers come from the position rather than from the data, and the badge image in
 * that layout is not set here. setResultInfoBeen replaces the list without notifying the adapter,
 * so the caller refreshes it.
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
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingSingleMultiRecordBean;

import java.util.List;

public class RacingSingleMultiRecordAdapter extends BaseAdapter {
    private List<RacingSingleMultiRecordBean.ResultInfoBean> mResultInfoBeen;
    private Context mContext;
    private String MaxRanking;

    public RacingSingleMultiRecordAdapter(Context context, List<RacingSingleMultiRecordBean.ResultInfoBean> resultInfoBeen) {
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
        ViewHolder viewHolder;
        // Inflates and caches the views only when no recycled row exists; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_record, null);
            viewHolder = new ViewHolder();
            viewHolder.mTxtNo = (TextView) convertView.findViewById(R.id.txt_no);
            viewHolder.mTxtPigeonHost = (TextView) convertView.findViewById(R.id.txt_pigeon_host);
            viewHolder.mTxtLoopNo = (TextView) convertView.findViewById(R.id.txt_loop_no);
            viewHolder.mTxtMore = (TextView) convertView.findViewById(R.id.txt_more);
            viewHolder.mImgRecord = (ImageView) convertView.findViewById(R.id.img_record);
            viewHolder.mLytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Numbers are 1-based: position 0 shows "1".
        viewHolder.mTxtNo.setText(position + 1 + "");
        viewHolder.mTxtPigeonHost.setText(mResultInfoBeen.get(position).getPigeonMaster());
        viewHolder.mTxtLoopNo.setText(mResultInfoBeen.get(position).getRCILoopNo());
        return convertView;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it alter what getCount and
     * getView read.
     */
    public List<RacingSingleMultiRecordBean.ResultInfoBean> getResultInfoBeen() {
        return mResultInfoBeen;
    }

    /**
     * Swaps the list reference only; notifyDataSetChanged must follow for the rows to redraw.
     */
    public void setResultInfoBeen(List<RacingSingleMultiRecordBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
    }

    /**
     * Holds the views found once per inflated row.
     */
    class ViewHolder {
        TextView mTxtPigeonHost, mTxtLoopNo, mTxtMore, mTxtNo;
        ImageView mImgRecord;
        LinearLayout mLytRoot;
    }
}
