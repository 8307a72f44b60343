/*
 * Shows a user's auction pigeons in a list, and a type fixed at construction picks what each row
 * shows: 1 for lots still being bid on, 2 for lots taken, 3 for ended lots. Every row first gets
 * the picture, name and starting price. The type switch then overwrites or adds the price, bid
 * count, status, date and button fields. Each row's TimeDownView passes its status changes on to
 * an optional OnItemChangedListener, so the adapter's owner hears when a countdown changes state.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.MyBidPigeonBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.widget.TimeDownView;

import java.util.List;

public class StoreMyPigeonAdapter extends BaseAdapter {


    private List<MyBidPigeonBean.ResultInfoBean> mResultInfoBeen;
    /**
     * Selects the branch of the switch in getView for every row; only 1, 2 and 3 fill in
     * type-specific fields.
     */
    private int type;
    /**
     * Optional, and read when a countdown fires rather than when the row is bound, so it may be
     * set after rows are drawn.
     */
    private OnItemChangedListener mOnItemChangedListener;

    public StoreMyPigeonAdapter(List<MyBidPigeonBean.ResultInfoBean> resultInfoBeen, int type) {
        mResultInfoBeen = resultInfoBeen;
        this.type = type;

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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The adapter keeps no Context, so the parent view's context is used both for
            // inflating and for Glide.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__store_mypigeon, null);
            viewHolder.mImgPic = convertView.findViewById(R.id.img_pic);
            viewHolder.mTxtName = convertView.findViewById(R.id.txt_name);
            viewHolder.mTxtPriceStart = convertView.findViewById(R.id.txt_price_start);
            viewHolder.mTxtDate = convertView.findViewById(R.id.txt_date);
            viewHolder.mTxtCount = convertView.findViewById(R.id.txt_price_count);
            viewHolder.mTxtStatus = convertView.findViewById(R.id.txt_status);
            viewHolder.mTxtBtnGo = convertView.findViewById(R.id.btn_go);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        Glide.with(parent.getContext()).load(mResultInfoBeen.get(position).getImagePath2()).into(viewHolder.mImgPic);
        viewHolder.mTxtName.setText(mResultInfoBeen.get(position).getAP_Name());
        viewHolder.mTxtPriceStart.setText("起拍价：￥" + StorePriceUtil.getInstance().genPriceNormal(mResultInfoBeen.get(position).getStartingPrice()));

        // Every bind attaches a fresh listener to the row's countdown view. That listener forwards
        // any status change to the adapter's listener if one is set by then.
        viewHolder.mTxtDate.setOnTimeStatusChangeListener(new TimeDownView.OnTimeStatusChangeListener() {
            @Override
            public void onStatusChanged(int oldStatus, int newStatus) {
                if (mOnItemChangedListener != null) {
                    mOnItemChangedListener.onItemChanged();
                }


            }
        });

        // Branches on the adapter-wide type, not on the entry, so all rows in one adapter take the
        // same branch.
        switch (type) {
            case 1:
                // Overwrites the starting-price text set just above, so in this branch that view
                // shows the current bid instead.
                viewHolder.mTxtPriceStart.setText("当前价：￥" + StorePriceUtil.getInstance().genPriceNormal(mResultInfoBeen.get(position).getNowBid()));
                viewHolder.mTxtCount.setText("出价次数：" + mResultInfoBeen.get(position).getBidAmount() + "次");
                viewHolder.mTxtStatus.setText("状态：正在竞拍中");
                // Only this branch gives the countdown view a start and end time to run between.
                viewHolder.mTxtDate.setStartAndEndTime(mResultInfoBeen.get(position).getStartAuctionTime(), mResultInfoBeen.get(position).getEndAuctionTime());
                viewHolder.mTxtBtnGo.setText("去竞拍");
                viewHolder.mTxtBtnGo.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.mTxtCount.setText("成交价：￥" + StorePriceUtil.getInstance().genPriceNormal(mResultInfoBeen.get(position).getNowBid()));
                viewHolder.mTxtStatus.setText("状态：已拍下");
                viewHolder.mTxtBtnGo.setText("去付款");

                // An auction status of "3" keeps the pay button visible with a waiting-for-payment
                // text; any other value, null included, shows the deal as done and hides the
                // button.
                String state = mResultInfoBeen.get(position).getAuctionStatus();
                if ("3".equals(state)) {
                    viewHolder.mTxtDate.setText("等待付款");
                    viewHolder.mTxtBtnGo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTxtDate.setText("交易已完成");
                    viewHolder.mTxtBtnGo.setVisibility(View.GONE);
                }

                break;
            case 3:
                viewHolder.mTxtCount.setText("成交价：￥" + StorePriceUtil.getInstance().genPriceNormal(mResultInfoBeen.get(position).getNowBid()));
                viewHolder.mTxtStatus.setText("状态：已结束");
                // Ended lots show an end time formatted by StoreTimeUtil instead of a running
                // countdown.
                viewHolder.mTxtDate.setEndText(StoreTimeUtil.getInstance().genStarOrEndTime(mResultInfoBeen.get(position).getEndAuctionTime()));
                viewHolder.mTxtBtnGo.setText("");
                viewHolder.mTxtBtnGo.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        return convertView;
    }

    /**
     * Replaces the list reference and redraws; the type is unchanged, so new entries are shown
     * through the same switch branch.
     */
    public void setResultInfoBeen(List<MyBidPigeonBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        mOnItemChangedListener = onItemChangedListener;
    }

    public interface OnItemChangedListener {
        void onItemChanged();
    }

    static class ViewHolder {
        ImageView mImgPic;
        TextView mTxtName;
        TextView mTxtPriceStart;
        TextView mTxtCount;
        TextView mTxtStatus;
        TimeDownView mTxtDate;
        TextView mTxtBtnGo;
    }
}
