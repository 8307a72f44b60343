/*
 * Renders auction store entries as list rows. Each row shows a title, pigeon, bid and browse
 * counts, a status badge and a rounded cover image. getView reads every value from the held list
 * of StoreListBean.ResultInfoBean by position. It reuses inflated rows through a ViewHolder kept
 * in the view's tag, and it asks StoreTimeUtil for a state code from the start and end times to
 * choose the badge. The list is kept by reference. setResultInfoBeen swaps it and calls
 * notifyDataSetChanged, so the ListView asks for rows again through getCount and getView.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;

import java.util.List;

public class StoreListAdapterNew extends BaseAdapter {
    /**
     * Assigned as passed, with no copy. getCount calls size() on it, so it must be non-null
     * whenever the view asks for rows.
     */
    private List<StoreListBean.ResultInfoBean> mResultInfoBeen;

    private OnItemStatusChangeListener mOnItemStatusChangeListener;//item状态改变

    /**
     * Callback with no arguments; an instance is registered through setOnItemStatusChangeListener.
     */
    public interface OnItemStatusChangeListener {
        void onStatusChange();
    }

    public StoreListAdapterNew(List<StoreListBean.ResultInfoBean> resultInfoBeen) {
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
        // The position is returned as the id, so an id belongs to a slot rather than to an entry
        // and changes when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its child views are looked up
        // once and cached in a ViewHolder set as the tag, so recycled rows reach them through
        // getTag without calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_new, null);

            holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_store);
            holder.txtCount = (TextView) convertView.findViewById(R.id.txt_count);
            holder.txtCountPigeon = (TextView) convertView.findViewById(R.id.txt_count_pigeon);
            holder.txtCountBid = (TextView) convertView.findViewById(R.id.txt_count_bid);
            holder.txtCountBrowse = (TextView) convertView.findViewById(R.id.txt_count_browse);
            holder.imgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtTitle.setText(mResultInfoBeen.get(position).getThemelName());
        // A null count string becomes 0. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException out of getView.
        int countPigeon = mResultInfoBeen.get(position).getPigeonAmount() == null ? 0 : Integer.parseInt(mResultInfoBeen.get(position).getPigeonAmount());
        int countBrowse = mResultInfoBeen.get(position).getBrowseAmount() == null ? 0 : Integer.parseInt(mResultInfoBeen.get(position).getBrowseAmount());
        int countBid = mResultInfoBeen.get(position).getBidAmount() == null ? 0 : Integer.parseInt(mResultInfoBeen.get(position).getBidAmount());

        //鸽子数量
        String countPigeonString = countPigeon > 9999 ? "9999+" : "" + countPigeon;

        //出价次数
        String countBidString = countBid > 9999 ? "9999+" : "" + countBid;

        //浏览量
        String countBrowseString = countBrowse < 10000 ? "" + countBrowse : DecimalFormatUtil.getInstance().format("0.0", (double) countBrowse / 10000) + "万";

        // Pigeon and bid counts above 9999 show as "9999+", so 12000 gives "9999+" and 9999 stays
        // "9999". A browse count below 10000 shows as is. A larger one is divided by 10000 and
        // formatted with the pattern "0.0" plus 万, so 12345 becomes 1.2345 and shows as about
        // 1.2万.
        holder.txtCountBrowse.setText(countBrowseString);
        // The bid text always gets 次 and the pigeon text gets 羽, even after a capped value, for
        // example "9999+次".
        holder.txtCountBid.setText(countBidString + "次");
        holder.txtCountPigeon.setText(countPigeonString + "羽");


        //判断拍卖状态
        int state = StoreTimeUtil.getInstance().genState(mResultInfoBeen.get(position).getStartTime(), mResultInfoBeen.get(position).getEndTime());
        // Case 1 shows 预拍中 with back_store_state1, 2 shows 竞拍中 with back_store_state, and 3 shows
        // 已结束 with back_store_state2. Case 0 only logs, and any other value matches no case, so
        // txtCount keeps whatever background and text the row view already had.
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                holder.txtCount.setBackgroundResource(R.drawable.back_store_state1);
                holder.txtCount.setText("预拍中");
                break;
            case 2:
                holder.txtCount.setBackgroundResource(R.drawable.back_store_state);
                holder.txtCount.setText("竞拍中");
                break;
            case 3:
                holder.txtCount.setBackgroundResource(R.drawable.back_store_state2);
                holder.txtCount.setText("已结束 ");
                break;
        }
        // With no image path nothing is loaded and the picture is cleared.
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getThemelImagePath())) {
            // A path ending in ".gif" is loaded as an animated GIF with
            // DiskCacheStrategy.RESOURCE. Any other path uses Glide's default options. Both
            // branches apply GlideRoundTransform with the argument 5.
            if (mResultInfoBeen.get(position).getThemelImagePath().endsWith(".gif")) {
                Glide.with(parent.getContext())
                        .asGif()
                        .load(mResultInfoBeen.get(position).getThemelImagePath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(new GlideRoundTransform(parent.getContext(), 5)))
                        .into(holder.imgPic);
            } else {
                Glide.with(parent.getContext())
                        .load(mResultInfoBeen.get(position).getThemelImagePath())
                        .apply(new RequestOptions().transform(new GlideRoundTransform(parent.getContext(), 5)))
                        .into(holder.imgPic);
            }
        } else {
            // Clearing also cancels a request still pending on this recycled ImageView, so an
            // image from an earlier row cannot appear here later.
            Glide.with(parent.getContext()).clear(holder.imgPic);
        }

        return convertView;
    }

    /**
     * Holds the row's child views after the first lookup; one instance lives in each inflated
     * row's tag.
     */
    class ViewHolder {
        TextView txtTitle;
        TextView txtCount;
        TextView txtCountPigeon;
        TextView txtCountBid;
        TextView txtCountBrowse;

        ImageView imgPic;
    }

    /**
     * Replaces the held list by reference and makes the ListView redraw its rows from the new one.
     */
    public void setResultInfoBeen(List<StoreListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    public void setOnItemStatusChangeListener(OnItemStatusChangeListener onItemStatusChangeListener) {
        mOnItemStatusChangeListener = onItemStatusChangeListener;
    }
}
