/*
 * Shows the user's own guess entries, one item_guess_mine_list row each: the rule name, a status
 * text chosen from the lottery status code, and the insert time formatted by DateUtil as MM-dd
 * HH:mm. Rows reuse views through a ViewHolder tag. setResultInfoBeen swaps in a new list and asks
 * the list view to redraw.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.MyGuessListBean;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;

import java.util.List;

public class MyGuessListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The current backing list. It must be non-null, since getCount calls size() on it, and
     * setResultInfoBeen replaces it.
     */
    private List<MyGuessListBean.ResultInfoBean> mResultInfoBeen;

    public MyGuessListAdapter(Context context, List<MyGuessListBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guess_mine_list, null);
            holder.txtUser = (TextView) convertView.findViewById(R.id.txt_user);
            holder.txtCount = (TextView) convertView.findViewById(R.id.txt_count);
            holder.txtTel = (TextView) convertView.findViewById(R.id.txt_tel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtUser.setText(mResultInfoBeen.get(position).getRuleName());
        // Code "0" shows 未开奖, "1" shows 已中奖 and "2" shows 未中奖. Any other code sets no text. The
        // status must be non-null, because a switch on a null String throws NullPointerException.
        switch (mResultInfoBeen.get(position).getLotteryStatus()) {
            case "0":
                holder.txtCount.setText("未开奖");
                break;
            case "1":
                holder.txtCount.setText("已中奖");
                break;
            case "2":
                holder.txtCount.setText("未中奖");
                break;
        }
        // Despite its name, txtTel gets the entry's insert time, passed to DateUtil with the
        // pattern MM-dd HH:mm.
        holder.txtTel.setText(DateUtil.getInstance().genData(mResultInfoBeen.get(position).getInsertTime(), "MM-dd HH:mm"));
        return convertView;
    }

    /**
     * Replaces the list reference instead of copying into the old one. notifyDataSetChanged then
     * makes the list view call getCount and getView again against the new list.
     */
    public void setResultInfoBeen(List<MyGuessListBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView txtUser;
        TextView txtCount;
        TextView txtTel;
    }
}
