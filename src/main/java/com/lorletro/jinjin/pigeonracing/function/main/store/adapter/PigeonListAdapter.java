/*
 * Binds auction items into list rows, showing name, starting price, current price with bid count,
 * follow count, a countdown and a picture. Each getView reads the item at its position, formats
 * prices through StorePriceUtil, and marks the prices in red by rendering them from HTML. The
 * countdown widget gets the item's start and end times and does its own timing. The picture is
 * loaded with Glide from the item's path, or cleared when there is none. Rows are recycled through
 * a ViewHolder tag, and setResultInfoBeen replaces the whole list.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreGoodsListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.widget.TimeDownView;

import java.util.List;

public class PigeonListAdapter extends BaseAdapter {
    /**
     * Items in display order, one per row. It must be non-null, since getCount reads its size.
     */
    private List<StoreGoodsListBean.ResultInfoBean> mResultInfoBeen;

    public PigeonListAdapter(List<StoreGoodsListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
    }

    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // The row position indexes the list directly because there is no header row.
        return mResultInfoBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The view is inflated and its six child views are found only once. Later binds of a
        // recycled view read them from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pigeon, null);
            holder.txtName = convertView.findViewById(R.id.txt_name);
            holder.txtPriceStart = convertView.findViewById(R.id.txt_price_start);
            holder.txtPrice = convertView.findViewById(R.id.txt_price);
            holder.txtFocusCount = convertView.findViewById(R.id.txt_focus_count);
            holder.txtDate = convertView.findViewById(R.id.txt_date);
            holder.imgPic = convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText(mResultInfoBeen.get(position).getAP_Name());
        // Html.fromHtml turns the font tag into a red span, so only the price portion is colored.
        holder.txtPriceStart.setText(
                Html.fromHtml(
                        "起拍价："
                                + "<font color='red'>￥"
                                + StorePriceUtil.getInstance().genPrice(mResultInfoBeen.get(position).getStartingPrice())
                                + "</font>"));
        // Without a bid yet, the starting price is shown as the current price
        String nowBid = mResultInfoBeen.get(position).getNowBid();
        // Both the string "0" and null count as no bid. For example, a nowBid of "0" with a
        // starting price of 500 shows the value built from "500". An empty string is not caught
        // here and goes to genPrice as it is.
        if ("0".equals(nowBid) || nowBid == null) {
            nowBid = "" + mResultInfoBeen.get(position).getStartingPrice();
        }
        // The current price is followed by a slash and the item's bid count, so the label reads
        // price then count.
        holder.txtPrice.setText(
                Html.fromHtml(
                        "当前价："
                                + "<font color='red'>￥"
                                + StorePriceUtil.getInstance().genPrice(nowBid)
                                + "</font>"
                                + "/"
                                + mResultInfoBeen.get(position).getBidAmount()
                                + "次出价"));
        holder.txtFocusCount.setText(
                "关注次数：" + mResultInfoBeen.get(position).getBrowseAmount() + "次");
        // The countdown view receives the auction's start and end times and runs the countdown
        // itself.
        holder
                .txtDate
                .setStartAndEndTime(
                        mResultInfoBeen.get(position).getStartAuctionTime(),
                        mResultInfoBeen.get(position).getEndAuctionTime());

        // Without a path, no load is made and the picture is cleared.
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getImagePath2())) {
            Glide.with(parent.getContext())
                    .load(mResultInfoBeen.get(position).getImagePath2())
                    .into(holder.imgPic);
        } else {
            // Clearing matters because a recycled row would otherwise keep the previous item's
            // picture.
            Glide.with(parent.getContext()).clear(holder.imgPic);
        }

        return convertView;
    }

    /**
     * Replaces the items and redraws. The adapter holds the given list itself, so later edits to
     * it appear after the next notifyDataSetChanged.
     */
    public void setResultInfoBeen(List<StoreGoodsListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    /**
     * Row views cached once per inflated row; txtDate is the countdown widget.
     */
    class ViewHolder {
        TextView txtName;
        TextView txtPriceStart;
        TextView txtPrice;
        TextView txtFocusCount;
        TimeDownView txtDate;
        ImageView imgPic;
    }
}
