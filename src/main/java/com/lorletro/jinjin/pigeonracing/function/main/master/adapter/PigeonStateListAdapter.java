/*
 * Adapts a list of pigeons into rows of ring number, feather colour and a two-way status. A
 * StaticName of exactly "1" is shown as "正常" in grey, and any other value, including null, is
 * shown as "异常" in red.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonStateListBean;

import java.util.List;

public class PigeonStateListAdapter extends BaseAdapter {

    private Context mContext;
    private List<PigeonStateListBean.ResultInfoBean> mResultInfoBeen;

    /**
     * The list is held by reference and must be non-null, since getCount calls size() on it.
     */
    public PigeonStateListAdapter(Context context, List<PigeonStateListBean.ResultInfoBean> resultInfoBeen) {
        this.mContext = context;
        this.mResultInfoBeen = resultInfoBeen;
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
        ViewHolder mViewHolder;
        // On first use a row is inflated and its three TextViews are cached in a tag; recycled
        // rows reuse them.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pigeon_state_list, null);
            mViewHolder.mTxtLoopNo = (TextView) convertView.findViewById(R.id.txt_loop_no);
            mViewHolder.mTxtColor = (TextView) convertView.findViewById(R.id.txt_color);
            mViewHolder.mTxtState = (TextView) convertView.findViewById(R.id.txt_state);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mTxtLoopNo.setText(mResultInfoBeen.get(position).getLoopNo());
        mViewHolder.mTxtColor.setText(mResultInfoBeen.get(position).getFeatherColor());
        // The constant goes on the left so a null StaticName falls into the "异常" branch instead of
        // throwing.
        if ("1".equals(mResultInfoBeen.get(position).getStaticName())){
            mViewHolder.mTxtState.setText("正常");
            // Both branches set the colour because a recycled row may still carry the red from an
            // abnormal entry.
            mViewHolder.mTxtState.setTextColor(Color.parseColor("#656565"));
        }else {
            mViewHolder.mTxtState.setText("异常");
            mViewHolder.mTxtState.setTextColor(Color.RED);
        }
        return convertView;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards for the
     * ListView to redraw with the new list.
     */
    public void setResultInfoBeen(List<PigeonStateListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
    }

    class ViewHolder {
        TextView mTxtLoopNo;
        TextView mTxtColor;
        TextView mTxtState;
    }
}
