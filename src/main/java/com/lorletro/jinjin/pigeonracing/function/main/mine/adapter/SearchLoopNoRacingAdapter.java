/*
 * Lists the race history found for a searched loop number, one row per race entry. Each row shows
 * the ranking, distance, speed, return count, race name, release and homing times and club name.
 * The adapter takes its entry list once in the constructor and answers counts and items by
 * position from it. Rows are recycled through a ViewHolder with nine text views stored in the row
 * tag.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.SearchLoopNoListBean;

import java.util.List;

public class SearchLoopNoRacingAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Never reassigned after construction, so an in-place change needs an explicit
     * notifyDataSetChanged from the caller.
     */
    private  List<SearchLoopNoListBean.ResultInfoBean> mResultInfoBeen;

    public SearchLoopNoRacingAdapter(Context context, List<SearchLoopNoListBean.ResultInfoBean> resultInfoBeen) {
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
        // Inflation and the nine findViewById lookups run only for a new row; recycled rows take
        // their holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_loop_no_racing, null);
            viewHolder.mTxtTop = convertView.findViewById(R.id.txt_top);
            viewHolder.mTxtRanking = convertView.findViewById(R.id.txt_ranking);
            viewHolder.mTxtDistance = convertView.findViewById(R.id.txt_distance);
            viewHolder.mTxtSpeed = convertView.findViewById(R.id.txt_speed);
            viewHolder.mTxtCount = convertView.findViewById(R.id.txt_count);
            viewHolder.mTxtRacingName = convertView.findViewById(R.id.txt_racing_name);
            viewHolder.mTxtStartTime = convertView.findViewById(R.id.txt_start_time);
            viewHolder.mTxtReturnTime = convertView.findViewById(R.id.txt_return_time);
            viewHolder.mTxtMaster = convertView.findViewById(R.id.txt_master);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header number is the 1-based row position, not a field of the entry: position 0
        // shows "历史赛事1" and position 4 shows "历史赛事5".
        viewHolder.mTxtTop.setText("历史赛事" + (position + 1));
        viewHolder.mTxtRanking.setText(mResultInfoBeen.get(position).getRanking());
        // Distance, speed, race name and the two times get a label prefix joined by string
        // concatenation, while ranking, return count and club name are set bare.
        viewHolder.mTxtDistance.setText("空距："+mResultInfoBeen.get(position).getDistance());
        viewHolder.mTxtSpeed.setText("分速："+mResultInfoBeen.get(position).getSpeed());
        viewHolder.mTxtCount.setText(mResultInfoBeen.get(position).getReturnAmount());
        viewHolder.mTxtRacingName.setText("比赛名称："+mResultInfoBeen.get(position).getPigeonInfo());
        viewHolder.mTxtStartTime.setText("司放时间："+mResultInfoBeen.get(position).getStartTime());
        viewHolder.mTxtReturnTime.setText("归巢时间："+mResultInfoBeen.get(position).getHomingTime());
        viewHolder.mTxtMaster.setText(mResultInfoBeen.get(position).getClubName());
        return convertView;
    }

    static class ViewHolder {
        TextView mTxtTop;
        TextView mTxtRanking;
        TextView mTxtDistance;
        TextView mTxtSpeed;
        TextView mTxtCount;
        TextView mTxtRacingName;
        TextView mTxtStartTime;
        TextView mTxtReturnTime;
        TextView mTxtMaster;
    }
}
