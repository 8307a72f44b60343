/*
 * Binds a list of score log entries to list view rows, one entry per row with its name, formatted
 * insert time and a signed amount. The list given to the constructor or to setResultInfoBeen is
 * the only data source. getCount, getItem and getView all read it by position, and getView reuses
 * inflated rows through a ViewHolder stored in the row's tag.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.ScoreLogBean;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;

import java.util.List;

public class ScoreAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Must be non-null before the list view asks for rows, since getCount calls size() on it.
     */
    private List<ScoreLogBean.ResultInfoBean> mResultInfoBeen;


    public ScoreAdapter(Context context, List<ScoreLogBean.ResultInfoBean> resultInfoBeen) {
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
        ViewHolder viewHolder;
        // Rows are inflated and their views looked up only once; a recycled row brings its holder
        // back through getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score, null);
            viewHolder.mTxtName = convertView.findViewById(R.id.txt_name);
            viewHolder.mTxtDate = convertView.findViewById(R.id.txt_date);
            viewHolder.mTxtCount = convertView.findViewById(R.id.txt_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTxtName.setText(mResultInfoBeen.get(position).getName());
        viewHolder.mTxtDate.setText(DateUtil.getInstance().genDataTimSecond(mResultInfoBeen.get(position).getInsertTime()));
        // Only a type of exactly "1" gets a plus sign; any other value, null included, gets a
        // minus, so type "1" with integral 5 shows "+5个" and type "2" shows "-5个".
        viewHolder.mTxtCount.setText("1".equals(mResultInfoBeen.get(position).getType()) ? "+" + mResultInfoBeen.get(position).getIntegral() + "个" : "-" + mResultInfoBeen.get(position).getIntegral() + "个");
        return convertView;
    }

    /**
     * Replaces the list reference rather than copying entries, then notifies the list view so the
     * count and rows are read again.
     */
    public void setResultInfoBeen(List<ScoreLogBean.ResultInfoBean> resultInfoBeen) {
        mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTxtName;
        TextView mTxtDate;
        TextView mTxtCount;
    }
}
