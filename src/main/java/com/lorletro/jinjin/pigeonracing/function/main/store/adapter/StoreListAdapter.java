/*
 * Binds auction events into list rows showing theme name, organising club, pigeon count, a
 * countdown, a state badge and a cover image. Each row's state comes from StoreTimeUtil.genState
 * applied to the event's own start and end times, and it picks the badge color and text. The
 * countdown widget gets the same times, and its status-change callback is forwarded to one
 * adapter-wide OnItemStatusChangeListener, so the screen can react when an event changes phase.
 * Missing browse and bid counts are shown as "0". Covers load through Glide, or are cleared when
 * there is no path, and rows are recycled through a ViewHolder tag.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.adapter;

import android.graphics.Color;
import android.text.Html;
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
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.widget.TimeDownView;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {
    /**
     * Events in display order, one per row. Must be non-null, since getCount reads its size.
     */
    private List<StoreListBean.ResultInfoBean> mResultInfoBeen;
    /**
     * The single receiver for countdown status changes from any row. It may stay null, in which
     * case changes are dropped.
     */
    private OnItemStatusChangeListener         mOnItemStatusChangeListener;

    public StoreListAdapter(List<StoreListBean.ResultInfoBean> resultInfoBeen) {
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
        ViewHolder holder;
        // Views are found once per inflated row and cached in the tag for recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, null);
            holder.txtTitle = convertView.findViewById(R.id.txt_store);
            holder.txtDate = convertView.findViewById(R.id.txt_date);
            holder.txtCount = convertView.findViewById(R.id.txt_count);
            holder.txtMaster = convertView.findViewById(R.id.txt_master);
            holder.txtCount1 = convertView.findViewById(R.id.txt_count1);
            holder.imgPic = convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtTitle.setText(mResultInfoBeen.get(position).getThemelName());
        holder.txtMaster.setText("主办单位：" + mResultInfoBeen.get(position).getCIClubName());
        // The pigeon count is wrapped in a red font span via Html.fromHtml, between the text '共'
        // and '羽'.
        holder.txtCount.setText(
                Html.fromHtml(
                        "共<font color='red'>"
                                + mResultInfoBeen.get(position).getPigeonAmount()
                                + "</font>羽"));

        // This is computed once at bind time. After that, only the countdown widget follows the
        // clock, until the next getView.
        int state =
                StoreTimeUtil
                        .getInstance()
                        .genState(
                                mResultInfoBeen.get(position).getStartTime(),
                                mResultInfoBeen.get(position).getEndTime());

        // A null count becomes "0". An event with no browse data in state 1 shows '预拍中 \n   0 \n
        // 次关注'.
        String browserCount =
                mResultInfoBeen.get(position).getBrowseAmount() == null
                        ? "0"
                        : mResultInfoBeen.get(position).getBrowseAmount();
        String bidCount =
                mResultInfoBeen.get(position).getBidAmount() == null
                        ? "0"
                        : mResultInfoBeen.get(position).getBidAmount();

        holder
                .txtDate
                .setStartAndEndTime(
                        mResultInfoBeen.get(position).getStartTime(),
                        mResultInfoBeen.get(position).getEndTime());
        // A new callback is attached on every bind. It reads mOnItemStatusChangeListener when it
        // fires, so a listener set after binding still receives calls. The old and new status
        // values and the row are not passed on.
        holder
                .txtDate
                .setOnTimeStatusChangeListener(
                        new TimeDownView.OnTimeStatusChangeListener() {
                            @Override
                            public void onStatusChanged(int statusOld, int statusNew) {
                                if (mOnItemStatusChangeListener != null) {
                                    mOnItemStatusChangeListener.onStatusChange();
                                }
                            }
                        });

        // State 1 shows the follow count, and states 2 and 3 show the bid count. Each sets its own
        // badge background. State 0 only logs and any other value does nothing, so the badge is
        // left as it was.
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                holder.txtCount1.setBackgroundColor(Color.parseColor("#199439"));
                holder.txtCount1.setText("预拍中 \n   " + browserCount + " \n 次关注");
                break;
            case 2:
                holder.txtCount1.setBackgroundColor(Color.parseColor("#f89017"));
                holder.txtCount1.setText("竞拍中 \n   " + bidCount + " \n 次出价");
                break;
            case 3:
                holder.txtCount1.setBackgroundColor(Color.parseColor("#989898"));
                holder.txtCount1.setText("已结束 \n   " + bidCount + " \n 次出价");
                break;
        }

        // Without a path, no load is made and the cover is cleared.
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getThemelImagePath())) {
            Glide.with(parent.getContext())
                    .load(mResultInfoBeen.get(position).getThemelImagePath())
                    .into(holder.imgPic);
        } else {
            // Clearing stops a recycled row from showing the previous event's cover.
            Glide.with(parent.getContext()).clear(holder.imgPic);
        }

        return convertView;
    }

    /**
     * Replaces the events and redraws. The adapter keeps the given list rather than a copy.
     */
    public void setResultInfoBeen(List<StoreListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns forwarding
     * off.
     */
    public void setOnItemStatusChangeListener(OnItemStatusChangeListener
            onItemStatusChangeListener) {
        mOnItemStatusChangeListener = onItemStatusChangeListener;
    }

    /**
     * Called with no arguments whenever any row's countdown reports a status change.
     */
    public interface OnItemStatusChangeListener {
        void onStatusChange();
    }

    /**
     * Cached row views; txtDate is the countdown widget and txtCount1 is the state badge.
     */
    class ViewHolder {
        TextView txtTitle;
        TimeDownView txtDate;
        TextView txtCount;
        TextView txtMaster;
        TextView txtCount1;
        ImageView imgPic;
    }
}
