/*
 * Builds bid-record rows for one auction exactly as BuyRecordAdapter does, except that every
 * record is listed below the header instead of only the first three. The record list comes from
 * the constructor or from setResultInfoBeen, and the auction start and end times come only from
 * setResultInfoBeen. getView calls StoreTimeUtil.genState once per row with those shared times to
 * choose the first record's label. Row views are recycled through a ViewHolder tag, and each bind
 * rewrites every color and text.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonBuyRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;

import java.util.List;

public class BuyRecordAdapter2 extends BaseAdapter {
    /**
     * Records shown from row 1 onward, in list order. The list must be non-null, since getCount
     * and getView read it directly.
     */
    private List<PigeonBuyRecordBean.ResultInfoBean> mResultInfoBeen;
    /**
     * Shared auction times, null until setResultInfoBeen supplies them, because the constructor
     * leaves them unset.
     */
    private String                                   startTime;
    private String                                   endTime;

    public BuyRecordAdapter2(List<PigeonBuyRecordBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
    }

    /**
     * One row per record plus the header: three records give 4 rows, and an empty list gives 1.
     */
    @Override
    public int getCount() {
        // Header row plus all records
        return mResultInfoBeen.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Row 0 is the header and has no record; record rows apply the same offset as getView.
        return position == 0 ? null : mResultInfoBeen.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The view is inflated and looked up only on first use, and the holder is cached in the
        // tag for recycled views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pigeon_buy_record, null);
            holder.txtUser = (TextView) convertView.findViewById(R.id.txt_user);
            holder.txtState = (TextView) convertView.findViewById(R.id.txt_state);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Evaluated on every row even though only row 1 reads it; the value is the same for all
        // rows.
        int status = StoreTimeUtil.getInstance().genState(startTime, endTime);
        // Only the first record, the top bid, is highlighted and labelled '成交' when genState gives
        // 3, otherwise '领先'. Later records and the header are labelled '出局' in the plain color.
        // Setting all four colors in both branches clears any highlight left on a recycled view.
        if (position == 1) {
            holder.txtUser.setTextColor(Color.parseColor("#950618"));
            holder.txtState.setTextColor(Color.parseColor("#950618"));
            holder.txtTime.setTextColor(Color.parseColor("#950618"));
            holder.txtPrice.setTextColor(Color.parseColor("#950618"));

            if (status == 3) {
                holder.txtState.setText("成交");
            } else {
                holder.txtState.setText("领先");
            }
        } else {
            holder.txtUser.setTextColor(Color.parseColor("#686868"));
            holder.txtState.setTextColor(Color.parseColor("#686868"));
            holder.txtTime.setTextColor(Color.parseColor("#686868"));
            holder.txtPrice.setTextColor(Color.parseColor("#686868"));
            holder.txtState.setText("出局");
        }

        // Row 0 is the column header; records start at row 1
        if (position == 0) {
            // The header labels overwrite the state text set above, which is why this block comes
            // after the status block.
            holder.txtUser.setText("手机号/助手号");
            holder.txtState.setText("状态");
            holder.txtPrice.setText("竞拍出价");
            holder.txtTime.setText("竞拍时间");

        } else {
            String phone = mResultInfoBeen.get(position - 1).getPhone();
            String uid = mResultInfoBeen.get(position - 1).getUID();
            // Phones of at least 11 characters are masked from index 3 to 6, so '12345678901'
            // shows as '123****8901'. Otherwise the UID is shown, and a null UID appears as
            // 'null'.
            if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                holder.txtUser.setText(phone.substring(0, 3) + "****" + phone.substring(7));
            } else {
                holder.txtUser.setText("" + uid);
            }
            // The bid amount is formatted by StorePriceUtil.genPrice and prefixed with the yuan
            // sign.
            holder.txtPrice.setText("￥"
                    + StorePriceUtil.getInstance().genPrice(mResultInfoBeen.get(position - 1).getBidAmount()));
            holder.txtTime.setText(StoreTimeUtil.getInstance()
                    .genTime(mResultInfoBeen.get(position - 1).getBidTime(), "MM.dd HH:mm:ss"));
        }

        return convertView;
    }

    /**
     * Swaps in new records and auction times at once and triggers a redraw, so the status and the
     * rows stay consistent with each other.
     */
    public void setResultInfoBeen(List<PigeonBuyRecordBean.ResultInfoBean> resultInfoBeen, String startTime,
            String endTime) {
        mResultInfoBeen = resultInfoBeen;
        this.startTime = startTime;
        this.endTime = endTime;
        notifyDataSetChanged();
    }

    /**
     * Cached text views for one row, stored as the row view's tag.
     */
    class ViewHolder {
        TextView txtUser;
        TextView txtState;
        TextView txtTime;
        TextView txtPrice;
    }
}
