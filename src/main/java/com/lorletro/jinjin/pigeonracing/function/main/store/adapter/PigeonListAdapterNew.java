/*
 * Binds auction items into compact rows showing name, bid count, current price, auction state and
 * a picture. The current price falls back to the starting price when no bid string is present, and
 * both are formatted by StorePriceUtil.genPriceNormal. StoreTimeUtil.genState turns each item's
 * start and end times into a state code from 0 to 3, which picks the state label and its
 * background drawable. Pictures load through Glide, with a null load used to clear a recycled row,
 * and rows reuse a ViewHolder kept as the view tag.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreGoodsListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;

import java.util.List;

public class PigeonListAdapterNew extends BaseAdapter {
    /**
     * Items in display order, indexed directly by row position. Must be non-null.
     */
    private List<StoreGoodsListBean.ResultInfoBean> mResultInfoBeen;

    public PigeonListAdapterNew(List<StoreGoodsListBean.ResultInfoBean> resultInfoBeen) {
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
    public View
            getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates item_pigeon_new and caches its views in a holder. Recycled views
        // reuse that holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_pigeon_new, null);
            holder.txtName = convertView.findViewById(R.id.txt_pigeon);
            holder.txtState = convertView.findViewById(R.id.txt_state);
            holder.txtBidCount = convertView.findViewById(R.id.txt_count_bid);
            holder.txtNowBid = convertView.findViewById(R.id.txt_count_pigeon);
            holder.imgPic = convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText(mResultInfoBeen.get(position).getAP_Name());
        holder.txtBidCount.setText(mResultInfoBeen.get(position).getBidAmount() + "次");
        // Only null or empty counts as no bid here, so a nowBid of "0" is displayed as it is
        // rather than replaced by the starting price.
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getNowBid())) {
            holder.txtNowBid.setText(StorePriceUtil.getInstance().genPriceNormal(
                    mResultInfoBeen.get(position).getNowBid()));
        } else {
            holder.txtNowBid.setText(StorePriceUtil.getInstance().genPriceNormal(
                    mResultInfoBeen.get(position).getStartingPrice()));
        }

        // The state code is computed per item from that item's own auction times, not from shared
        // times.
        int state =
                StoreTimeUtil
                        .getInstance()
                        .genState(
                                mResultInfoBeen.get(position).getStartAuctionTime(),
                                mResultInfoBeen.get(position).getEndAuctionTime());
        // States 1, 2 and 3 each set both the label text and its background. State 0 only logs,
        // and any other value is ignored, so in those cases the label is left untouched.
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                holder.txtState.setText("预拍中");
                holder.txtState.setBackgroundResource(R.drawable.back_store_state1);
                break;
            case 2:
                holder.txtState.setText("竞拍中");
                holder.txtState.setBackgroundResource(R.drawable.back_store_state);
                break;
            case 3:
                holder.txtState.setText("已结束");
                holder.txtState.setBackgroundResource(R.drawable.back_store_state2);
                break;
        }

        // Without a path, a null load clears the picture a recycled row kept from its previous
        // item.
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getImagePath2())) {
            Glide.with(parent.getContext())
                    .load(mResultInfoBeen.get(position).getImagePath2())
                    .into(holder.imgPic);
        } else {
            Glide.with(parent.getContext())
                    .load((String) null)
                    .into(holder.imgPic);
        }

        return convertView;
    }

    /**
     * Swaps in a new item list and triggers a redraw of all rows.
     */
    public void setResultInfoBeen(List<StoreGoodsListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    /**
     * Cached row views; txtNowBid shows the current or starting price and txtBidCount shows the
     * number of bids.
     */
    class ViewHolder {
        TextView txtName;
        TextView txtState;
        TextView txtNowBid;
        TextView txtBidCount;
        ImageView imgPic;
    }
}
