/*
 * Lists bonus records by name, bet ranking and bonus, and appends one extra row with the total
 * bonus. The constructor adds every numeric bonus into allBounsMoney and collects non-numeric ones
 * as "+text" suffixes, then builds the summary string once. getCount reports one more than the
 * list size, and getView draws that extra last position as the summary row.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RecordAllBean;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;

import java.util.List;

public class RecordAllAdapter extends BaseAdapter {
    private List<RecordAllBean.ResultInfoBean> mResultInfoBeen;
    /**
     * Summary text shown in the last row; allBounsMoney is the numeric sum it is built from.
     */
    private String allBouns;
    private double allBounsMoney;

    public RecordAllAdapter(List<RecordAllBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        // A local that shadows the field; it gathers the text parts and is merged into
        // this.allBouns at the end.
        String allBouns = "";
        for (RecordAllBean.ResultInfoBean resultInfoBean : resultInfoBeen) {
            String BouusStr = resultInfoBean.getBonus();
            try {
                double BouusDouble = Double.parseDouble(BouusStr);
                allBounsMoney += BouusDouble;
            } catch (NumberFormatException e) {
                // non-numeric bonuses are appended as text
                allBouns += "+" + BouusStr;
            }
        }
        // Example: bonuses "100", "50" and "car" give a sum of 150 and the suffix "+car", so the
        // text is 150 formatted with pattern "0" followed by "+car". With no text bonuses only the
        // formatted sum is used, and an empty list gives the formatted 0.
        if (!TextUtils.isEmpty(allBouns)) {
            this.allBouns = "" + DecimalFormatUtil.getInstance().format("0", allBounsMoney) + allBouns;
        } else {
            this.allBouns = "" + DecimalFormatUtil.getInstance().format("0", allBounsMoney);
        }
    }

    @Override
    public int getCount() {
        // The extra count is the summary row; the last position has no list element behind it.
        return mResultInfoBeen.size() + 1;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_all, null);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.txtRecord = (TextView) convertView.findViewById(R.id.txt_record);
            viewHolder.txtGolden = (TextView) convertView.findViewById(R.id.txt_golden);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The summary row sits at position size; it shows the total-bonus label and sum, hides the
        // record column and uses its own color.
        if (position == mResultInfoBeen.size()) {
            viewHolder.txtName.setText("总奖金");
            viewHolder.txtGolden.setText(allBouns);
            viewHolder.txtName.setTextColor(Color.parseColor("#f87e00"));
            viewHolder.txtGolden.setTextColor(Color.parseColor("#f87e00"));
            viewHolder.txtRecord.setTextColor(Color.parseColor("#f87e00"));

            viewHolder.txtRecord.setVisibility(View.GONE);
            viewHolder.txtGolden.setVisibility(View.VISIBLE);
            viewHolder.txtName.setVisibility(View.VISIBLE);
        } else {
            // Colors and visibility are set again in both branches because a recycled view may
            // have been the summary row.
            viewHolder.txtName.setTextColor(Color.parseColor("#6b6b6b"));
            viewHolder.txtGolden.setTextColor(Color.parseColor("#6b6b6b"));
            viewHolder.txtRecord.setTextColor(Color.parseColor("#6b6b6b"));

            viewHolder.txtRecord.setVisibility(View.VISIBLE);
            viewHolder.txtGolden.setVisibility(View.VISIBLE);
            viewHolder.txtName.setVisibility(View.VISIBLE);
            viewHolder.txtName.setText(mResultInfoBeen.get(position).getName());
            viewHolder.txtRecord.setText(mResultInfoBeen.get(position).getBetRanking());
            // A numeric bonus is shown formatted with pattern "0"; any parse failure, including
            // null, shows the raw text instead.
            try {
                double bouns = Double.parseDouble(mResultInfoBeen.get(position).getBonus());
                viewHolder.txtGolden.setText(DecimalFormatUtil.getInstance().format("0", bouns));
            } catch (Exception e) {
                viewHolder.txtGolden.setText(mResultInfoBeen.get(position).getBonus());
            }
        }
        return convertView;
    }

    /**
     * Cached name, ranking and bonus views of one row.
     */
    class ViewHolder {
        TextView txtRecord, txtGolden, txtName;
    }
}
