/*
 * Binds a list of guess entries to list rows, one row per ResultInfoBean passed in. getView
 * inflates item_guess_list only when no recycled view is supplied, caches the child views in a
 * ViewHolder stored as the view's tag, and on every call rewrites each field. Because of that, a
 * recycled row never keeps text or backgrounds from an earlier item. Taps on a row's rule text are
 * forwarded with the row position to whatever OnRuleClickListener was registered through
 * setOnRuleClickListener.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessListBean;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;

import java.util.List;

public class GuessListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; getCount, getItem and getView all read it directly, so it
     * must be non-null, and changes to it appear only when the widget rebinds rows.
     */
    private List<GuessListBean.ResultInfoBean> mResultInfoBeen;

    public GuessListAdapter(Context context, List<GuessListBean.ResultInfoBean> beans) {
        mContext = context;
        mResultInfoBeen = beans;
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
        // The position doubles as the id, so an id follows the slot rather than the item when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guess_list, null);
            holder.rltTitle = convertView.findViewById(R.id.rlt_title);
            holder.txtTitle = convertView.findViewById(R.id.txt_title);
            holder.txtRule = convertView.findViewById(R.id.txt_rule);
            holder.txtGroup = convertView.findViewById(R.id.txt_group);
            holder.txtResult = convertView.findViewById(R.id.txt_result);
            holder.txtName = convertView.findViewById(R.id.txt_name);
            holder.txtTotal = convertView.findViewById(R.id.txt_total);
            holder.txtEndTime = convertView.findViewById(R.id.txt_time);
            holder.btnGo = convertView.findViewById(R.id.txt_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            holder.rltTitle.setVisibility(View.GONE);
        } else {
            holder.rltTitle.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled row reports its current position. The
        // field is read at tap time, so a listener registered after binding still receives taps,
        // and nothing is called while it is null.
        holder.txtRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRuleClickListener != null)
                    mOnRuleClickListener.onRuleClick(position);
            }
        });
        holder.txtTitle.setText("竞猜列表");
        holder.txtName.setText(mResultInfoBeen.get(position).getName());

        String amount = mResultInfoBeen.get(position).getAmount();
        String betAmount = mResultInfoBeen.get(position).getBetAmount();
        // Total is amount times bet amount, e.g. "3" and "10" show 30; both must be present, and a
        // non-numeric value makes parseDouble throw. When skipped, the total text is cleared.
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(betAmount)) {
            holder.txtTotal.setText("竞猜总量：" + DecimalFormatUtil.getInstance().format("0", Double.parseDouble(amount) * Double.parseDouble(betAmount)) + "鸽币");
        } else {
            holder.txtTotal.setText("");
        }

        //时间
        holder.txtEndTime.setText("结束时间：" + DateUtil.getInstance().genData(mResultInfoBeen.get(position).getOverTime(), "MM-dd HH:mm"));

        // 状态 1 和 2 都显示为已开奖，其余按截止时间区分
        if ("1".equals(mResultInfoBeen.get(position).getLotteryStatus()) || "2".equals(mResultInfoBeen.get(position).getLotteryStatus())) {
            // Only this branch shows the stored lottery result. Every branch sets the button text,
            // its background and the result line, so recycled rows stay consistent.
            holder.btnGo.setText("已开奖");
            holder.txtResult.setText("开奖结果：" + mResultInfoBeen.get(position).getLotteryResult());
            holder.btnGo.setBackgroundResource(R.drawable.back_gray_already_corners);
        } else {
            // Entries not yet drawn take their label from isAboveNowTime on the end time: true
            // gives the gray closed button, false the red button that invites a guess. Both keep
            // the result line as not yet drawn.
            if (DateUtil.getInstance().isAboveNowTime(mResultInfoBeen.get(position).getOverTime())) {
                holder.btnGo.setText("已截止");
                holder.txtResult.setText("开奖结果：暂未开奖");
                holder.btnGo.setBackgroundResource(R.drawable.back_gray_already_corners);
            } else {
                holder.btnGo.setText("去竞猜");
                holder.txtResult.setText("开奖结果：暂未开奖");
                holder.btnGo.setBackgroundResource(R.drawable.back_red_corners);
            }
        }

        //组别
        if (!TextUtils.isEmpty(betAmount)) {
            // The group line shows the per-bet amount alone, e.g. "10" shows 10 gb per bet. As
            // with the total, a non-numeric value makes parseDouble throw and an empty one clears
            // the text.
            holder.txtGroup.setText("组别：" + DecimalFormatUtil.getInstance().format("0", Double.parseDouble(betAmount)) + "gb/注");
        } else {
            holder.txtGroup.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's child lookups, so findViewById runs once per inflated row rather than on
     * every bind.
     */
    class ViewHolder {
        TextView txtTitle;
        TextView txtRule;
        RelativeLayout rltTitle;
        TextView txtGroup;
        TextView txtResult;
        TextView txtName;
        TextView txtTotal;
        TextView txtEndTime;
        TextView btnGo;
    }

    private OnRuleClickListener mOnRuleClickListener;

    public void setOnRuleClickListener(OnRuleClickListener onRuleClickListener) {
        mOnRuleClickListener = onRuleClickListener;
    }

    public interface OnRuleClickListener {
        /**
         * pos is the adapter position of the row whose rule text was tapped, and it can be passed
         * to getItem.
         */
        void onRuleClick(int pos);
    }
}
