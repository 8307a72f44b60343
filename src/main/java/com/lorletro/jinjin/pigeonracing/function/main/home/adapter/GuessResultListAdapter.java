/*
 * Shows guess result rows, one per ResultInfoBean, with a user id, an awarded amount and a masked
 * phone number. It uses the same pattern as the other adapters: inflate once, then cache the child
 * views in a ViewHolder kept on the view's tag. setResultInfoBeen swaps in a new list and redraws.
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
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessResultListBean;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;

import java.util.List;

public class GuessResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<GuessResultListBean.ResultInfoBean> mResultInfoBeen;
    private String betAmout;

    public GuessResultListAdapter(Context context, List<GuessResultListBean.ResultInfoBean> beans, String betAmout) {
        mContext = context;
        this.betAmout = betAmout;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guess_result_list, null);
            holder.txtUser = convertView.findViewById(R.id.txt_user);
            holder.txtCount = convertView.findViewById(R.id.txt_count);
            holder.txtTel = convertView.findViewById(R.id.txt_tel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows without a UID are shown blank.
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getUID())) {
            holder.txtUser.setText(mResultInfoBeen.get(position).getUID() + "");
            // An empty award prints "0"; a non-empty one must parse as a number or parseDouble
            // throws.
            if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getAwardsPigeonMoney())) {
                holder.txtCount.setText(DecimalFormatUtil.getInstance().format("0", Double.parseDouble(mResultInfoBeen.get(position).getAwardsPigeonMoney())));
            } else {
                holder.txtCount.setText("0");
            }
            if (TextUtils.isEmpty(mResultInfoBeen.get(position).getPhone())) {
                holder.txtTel.setText("");
            } else {
                // Masks the middle of the phone by keeping the first three characters and
                // everything from index 7, e.g. "12345678901" becomes "123****8901". A phone
                // shorter than seven characters makes substring throw.
                holder.txtTel.setText(mResultInfoBeen.get(position).getPhone().substring(0, 3) + "****" + mResultInfoBeen.get(position).getPhone().substring(7));
            }
        } else {
            // All three fields are cleared rather than left alone, because a recycled row may
            // still hold another user's text.
            holder.txtUser.setText("");
            holder.txtCount.setText("");
            holder.txtTel.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView txtUser;
        TextView txtCount;
        TextView txtTel;
    }

    /**
     * Replaces the list reference without copying, then calls notifyDataSetChanged so the widget
     * rebinds every visible row.
     */
    public void setResultInfoBeen(List<GuessResultListBean.ResultInfoBean> beans, String betAmout) {
        mResultInfoBeen = beans;
        this.betAmout = betAmout;
        notifyDataSetChanged();
    }
}
