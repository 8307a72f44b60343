/*
 * Adapts a pigeon's state log into timeline rows that show state, date and remarks. Each row has a
 * top and bottom connector line, which getView shows or hides by the row's position so the line
 * joins entries without running past the first or last.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonStateLogBean;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;

import java.util.List;

public class PigeonStateDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<PigeonStateLogBean.ResultInfoBean> mResultInfoBeen;

    /**
     * The list is held by reference and must be non-null, since getCount calls size() on it.
     */
    public PigeonStateDetailAdapter(Context context, List<PigeonStateLogBean.ResultInfoBean> resultInfoBeen){
        this.mContext =context;
        this.mResultInfoBeen =resultInfoBeen;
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
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_pigeon_state_detail,null);
            holder.mLineTop=convertView.findViewById(R.id.v_1);
            holder.mLineBottom=convertView.findViewById(R.id.v_2);
            holder.mTxtState= (TextView) convertView.findViewById(R.id.txt_state);
            holder.mTxtDate= (TextView) convertView.findViewById(R.id.txt_date);
            holder.mTxtRemark= (TextView) convertView.findViewById(R.id.txt_remark);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
            // Text is reset on every bind so recycled rows do not keep a previous entry's values.
            holder.mTxtState.setText("状态："+mResultInfoBeen.get(position).getStaticName());
            holder.mTxtRemark.setText("备注："+mResultInfoBeen.get(position).getRemarks());
            // The check time is formatted by DateUtil's genDataTimeWithHour before the label is
            // prepended.
            holder.mTxtDate.setText("日期："+ DateUtil.getInstance().genDataTimeWithHour(mResultInfoBeen.get(position).getCheckTime()));


        // Every branch sets both lines because rows are recycled and may carry visibility from
        // another position. With three entries, row 0 hides the top line, row 1 shows both, and
        // row 2 hides the bottom line; a single entry hides both. INVISIBLE keeps the line's
        // space, so row layouts stay aligned.
        if (mResultInfoBeen.size()==1){
            holder.mLineTop.setVisibility(View.INVISIBLE);
            holder.mLineBottom.setVisibility(View.INVISIBLE);
        }else if (position==0){
            holder.mLineTop.setVisibility(View.INVISIBLE);
            holder.mLineBottom.setVisibility(View.VISIBLE);
        }else if (position==mResultInfoBeen.size()-1){
            holder.mLineTop.setVisibility(View.VISIBLE);
            holder.mLineBottom.setVisibility(View.INVISIBLE);
        }else {
            holder.mLineTop.setVisibility(View.VISIBLE);
            holder.mLineBottom.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder{
        /**
         * The connector lines above and below the row's marker; they are typed as plain Views and
         * only their visibility is changed.
         */
        private View mLineTop;
        private View mLineBottom;
        private View mCircle;
        TextView mTxtState;
        TextView mTxtDate;
        TextView mTxtRemark;
    }
}
