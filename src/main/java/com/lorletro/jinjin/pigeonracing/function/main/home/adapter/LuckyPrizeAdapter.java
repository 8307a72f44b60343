/*
 * Shows the lucky-prize entries of a racing comment bean as rows of an Android list, one
 * item_lucky_prize row per entry in its result list. getCount and getItem read that list directly,
 * and the row id is just the position. getView inflates a row only when no recycled view is given,
 * and keeps its TextViews in a ViewHolder stored as the row tag. It then writes each labelled
 * field from the entry at that position. The type string picks one of two forms of the row: "1"
 * hides the shed-number and password views, and any other value shows and fills them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoCommentBean;

public class LuckyPrizeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Layout switch read on every bind. Only the exact string "1" selects the short form. Because
     * the check is "1".equals(type), a null type is allowed and gives the long form with shed
     * number and password.
     */
    private String type;
    /**
     * Source of every row. getCount, getItem and getView all call getResult_info() on it, so the
     * bean and its list must be non-null before the list view asks for rows.
     */
    private RacingInfoCommentBean mRacingInfoCommentBean;

    /**
     * Keeps the context used for inflation, the layout type and the bean by reference. Nothing is
     * read until the list view first calls getCount or getView.
     */
    public LuckyPrizeAdapter(Context context, String type, RacingInfoCommentBean racingInfoCommentBean) {
        this.mContext = context;
        this.type = type;
        this.mRacingInfoCommentBean = racingInfoCommentBean;
    }

    @Override
    public int getCount() {
        // The row count is the size of the result list, so an empty list shows no rows.
        return mRacingInfoCommentBean.getResult_info().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry at the position. An index outside the list fails in the list's own
        // get.
        return mRacingInfoCommentBean.getResult_info().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions. The same entry gets a different id if entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no view to reuse, a new row is inflated and its views are looked up once. A reused
        // row takes the holder from its tag instead, which saves the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lucky_prize, null);
            holder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_lucky_title);
            holder.mTxtRanking = (TextView) convertView.findViewById(R.id.txt_ranking);
            holder.mTxtRankingOld = (TextView) convertView.findViewById(R.id.txt_ranking_old);
            holder.mTxtPrize = (TextView) convertView.findViewById(R.id.txt_prize);
            holder.mTxtPigeonMaster = (TextView) convertView.findViewById(R.id.txt_pigeon_master);
            holder.mTxtFeatherColor = (TextView) convertView.findViewById(R.id.txt_feather_color);
            holder.mTxtAddress = (TextView) convertView.findViewById(R.id.txt_address);
            holder.mTxtLoopNo = (TextView) convertView.findViewById(R.id.txt_loop_no);
            holder.mTxtSpeed = (TextView) convertView.findViewById(R.id.txt_speed);
            holder.mTxtGroup = (TextView) convertView.findViewById(R.id.txt_group);
            holder.mTxtShedNo = (TextView) convertView.findViewById(R.id.txt_shed_no);
            holder.mTxtPwd = (TextView) convertView.findViewById(R.id.txt_pwd);
            holder.mTxtHomeTime = (TextView) convertView.findViewById(R.id.txt_home_time);
            holder.mTxtPrizeGolden = (TextView) convertView.findViewById(R.id.txt_prize_golden);
            // The tag is what the else branch below reads back. A row whose tag is not a
            // ViewHolder would fail that cast.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Titles count from 1, so position 0 shows 幸运奖1 and position 4 shows 幸运奖5.
        holder.mTxtTitle.setText("幸运奖" + (position + 1));
        // Both branches fill the same views the same way, except for shed number and password. A
        // change to one field's formatting has to be made in both branches.
        if ("1".equals(type)) {
            // Visibility is set on every bind, not only when the row is inflated, so a reused row
            // always matches the current branch.
            holder.mTxtShedNo.setVisibility(View.GONE);
            holder.mTxtPwd.setVisibility(View.GONE);
            // Each field uses the same test. TextUtils.isEmpty rejects null and "", and the equals
            // check also rejects the literal text "null". For example, ranking "3" gives 获奖名次：3
            // and a bare 3 in the golden view, while "null" gives only the label and an empty
            // golden view.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getRanking())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getRanking())) {
                holder.mTxtRanking.setText("获奖名次：" + mRacingInfoCommentBean.getResult_info().get(position).getRanking());
                // The golden view gets the ranking with no label, unlike the labelled ranking line
                // above it.
                holder.mTxtPrizeGolden.setText(mRacingInfoCommentBean.getResult_info().get(position).getRanking());
            } else {
                // The else branches write the empty label instead of skipping the view. Without
                // this, a reused row would keep the previous entry's value.
                holder.mTxtRanking.setText("获奖名次：");
                holder.mTxtPrizeGolden.setText("");
            }
            // LPRanking fills the 指定名次 line, which sits beside the 获奖名次 line filled from
            // getRanking.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getLPRanking())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getLPRanking())) {
                holder.mTxtRankingOld.setText("指定名次：" + mRacingInfoCommentBean.getResult_info().get(position).getLPRanking());
            } else {
                holder.mTxtRankingOld.setText("指定名次：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getPigeonMaster())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getPigeonMaster())) {
                holder.mTxtPigeonMaster.setText("鸽主：" + mRacingInfoCommentBean.getResult_info().get(position).getPigeonMaster());
            } else {
                holder.mTxtPigeonMaster.setText("鸽主：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getFeatherColor())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getFeatherColor())) {
                holder.mTxtFeatherColor.setText("羽色：" + mRacingInfoCommentBean.getResult_info().get(position).getFeatherColor());
            } else {
                holder.mTxtFeatherColor.setText("羽色：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getAddress())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getAddress())) {
                holder.mTxtAddress.setText("地址：" + mRacingInfoCommentBean.getResult_info().get(position).getAddress());
            } else {
                holder.mTxtAddress.setText("地址：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getRCILoopNo())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getRCILoopNo())) {
                holder.mTxtLoopNo.setText("足环号：" + mRacingInfoCommentBean.getResult_info().get(position).getRCILoopNo());
            } else {
                holder.mTxtLoopNo.setText("足环号：");
            }
            // Homing time is shown exactly as the bean gives it, with no date formatting here.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getHomingTime())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getHomingTime())) {
                holder.mTxtHomeTime.setText("归巢时间：" + mRacingInfoCommentBean.getResult_info().get(position).getHomingTime());
            } else {
                holder.mTxtHomeTime.setText("归巢时间：");
            }
            // Speed text is taken as-is from getMinuteSpeed, with no unit added.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getMinuteSpeed())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getMinuteSpeed())) {
                holder.mTxtSpeed.setText("速度：" + mRacingInfoCommentBean.getResult_info().get(position).getMinuteSpeed());
            } else {
                holder.mTxtSpeed.setText("速度：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getPacket())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getPacket())) {
                holder.mTxtGroup.setText("分组：" + mRacingInfoCommentBean.getResult_info().get(position).getPacket());
            } else {
                holder.mTxtGroup.setText("分组");
            }
            // The reward amount comes from getMoney as text, with no number formatting.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getMoney())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getMoney())) {
                holder.mTxtPrize.setText("奖励：" + mRacingInfoCommentBean.getResult_info().get(position).getMoney());
            } else {
                holder.mTxtPrize.setText("奖励：");
            }
        } else {
            // Reached for every type other than "1", null included. It shows shed number and
            // password, which the first branch hides.
            holder.mTxtShedNo.setVisibility(View.VISIBLE);
            holder.mTxtPwd.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getRanking())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getRanking())) {
                holder.mTxtRanking.setText("获奖名次：" + mRacingInfoCommentBean.getResult_info().get(position).getRanking());
                holder.mTxtPrizeGolden.setText(mRacingInfoCommentBean.getResult_info().get(position).getRanking());
            } else {
                holder.mTxtRanking.setText("获奖名次：");
                holder.mTxtPrizeGolden.setText("");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getLPRanking())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getLPRanking())) {
                holder.mTxtRankingOld.setText("指定名次：" + mRacingInfoCommentBean.getResult_info().get(position).getLPRanking());
            } else {
                holder.mTxtRankingOld.setText("指定名次：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getPigeonMaster())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getPigeonMaster())) {
                holder.mTxtPigeonMaster.setText("鸽主：" + mRacingInfoCommentBean.getResult_info().get(position).getPigeonMaster());
            } else {
                holder.mTxtPigeonMaster.setText("鸽主：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getFeatherColor())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getFeatherColor())) {
                holder.mTxtFeatherColor.setText("羽色：" + mRacingInfoCommentBean.getResult_info().get(position).getFeatherColor());
            } else {
                holder.mTxtFeatherColor.setText("羽色：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getAddress())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getAddress())) {
                holder.mTxtAddress.setText("地址：" + mRacingInfoCommentBean.getResult_info().get(position).getAddress());
            } else {
                holder.mTxtAddress.setText("地址：");
            }
            // Shed number and password are written only in this branch. In the short form they
            // stay hidden, so their text does not matter there.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getShackNumber())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getShackNumber())) {
                holder.mTxtShedNo.setText("棚号：" + mRacingInfoCommentBean.getResult_info().get(position).getShackNumber());
            } else {
                holder.mTxtShedNo.setText("棚号：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getPassword())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getPassword())) {
                holder.mTxtPwd.setText("密码：" + mRacingInfoCommentBean.getResult_info().get(position).getPassword());
            } else {
                holder.mTxtPwd.setText("密码：");
            }
            // From here on the fields match the first branch. Each line writes its own view, so
            // the order of these blocks does not change the result.
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getRCILoopNo())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getRCILoopNo())) {
                holder.mTxtLoopNo.setText("足环号：" + mRacingInfoCommentBean.getResult_info().get(position).getRCILoopNo());
            } else {
                holder.mTxtLoopNo.setText("足环号：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getHomingTime())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getHomingTime())) {
                holder.mTxtHomeTime.setText("归巢时间：" + mRacingInfoCommentBean.getResult_info().get(position).getHomingTime());
            } else {
                holder.mTxtHomeTime.setText("归巢时间：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getMinuteSpeed())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getMinuteSpeed())) {
                holder.mTxtSpeed.setText("速度：" + mRacingInfoCommentBean.getResult_info().get(position).getMinuteSpeed());
            } else {
                holder.mTxtSpeed.setText("速度：");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getPacket())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getPacket())) {
                holder.mTxtGroup.setText("分组：" + mRacingInfoCommentBean.getResult_info().get(position).getPacket());
            } else {
                holder.mTxtGroup.setText("分组");
            }
            if (!TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(position).getMoney())
                && !"null".equals(mRacingInfoCommentBean.getResult_info().get(position).getMoney())) {
                holder.mTxtPrize.setText("奖励：" + mRacingInfoCommentBean.getResult_info().get(position).getMoney());
            } else {
                holder.mTxtPrize.setText("奖励：");
            }
        }
        // The same view, new or reused, is returned with every field written for this position.
        return convertView;
    }

    /**
     * Holds the views of one inflated row. It is created once per inflation and carried as the row
     * tag across rebinds.
     */
    class ViewHolder {
        TextView mTxtTitle; // 标题
        TextView mTxtRanking; // 获奖名次
        TextView mTxtRankingOld; // 指定名次
        TextView mTxtPrize; // 奖励
        TextView mTxtPigeonMaster; // 鸽主
        TextView mTxtFeatherColor; // 羽色
        TextView mTxtAddress; // 地址
        TextView mTxtLoopNo; // 足环号
        TextView mTxtSpeed; // 速度
        TextView mTxtGroup; // 分组
        TextView mTxtShedNo; // 棚号
        TextView mTxtPwd; // 密码
        TextView mTxtHomeTime; // 归巢时间
        /**
         * Gets the ranking with no label, so it shows the same value as mTxtRanking without the
         * prefix.
         */
        TextView mTxtPrizeGolden; // 获奖名次
    }
}
