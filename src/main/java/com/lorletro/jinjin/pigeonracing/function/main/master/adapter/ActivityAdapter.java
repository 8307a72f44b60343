/*
 * Feeds a ListView with one row per collection activity: a title, a fixed type label, a start-end
 * time range and a state worked out from those times against the device clock. getView recycles
 * rows through a tagged ViewHolder, and genStateString parses the server's date strings.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonCollectionActivityBean;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;

import java.util.List;

public class ActivityAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged; it must not be null, because getCount calls size on it.
     */
    private List<PigeonCollectionActivityBean.ResultInfoBean> mResultInfoBeen;
    private Context mContext;

    public ActivityAdapter(Context context, List<PigeonCollectionActivityBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
    }

    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return mResultInfoBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view means there is no recycled row; otherwise the holder stored in the tag saves
        // repeated findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_activity, null);
            holder.mTxtTitle = (TextView) view.findViewById(R.id.txt_title);
            holder.mTxtType = (TextView) view.findViewById(R.id.txt_type);
            holder.mTxtTime = (TextView) view.findViewById(R.id.txt_time);
            holder.mTxtState = (TextView) view.findViewById(R.id.txt_state);
            holder.mTxtDetail = (TextView) view.findViewById(R.id.txt_detail);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTxtTitle.setText(mResultInfoBeen.get(i).getActivityName());
        // Every row shows the same type text, meaning collecting pigeons, whatever the bean holds.
        holder.mTxtType.setText("类型：收鸽");
        holder.mTxtTime.setText("时间：" + DateUtil.getInstance().genDataTime(mResultInfoBeen.get(i).getActivityStartTime()) + "-" + DateUtil.getInstance().genDataTime(mResultInfoBeen.get(i).getActivityEndTime()));
        holder.mTxtState.setText(genStateString(mResultInfoBeen.get(i).getActivityStartTime(), mResultInfoBeen.get(i).getActivityEndTime()));

        return view;
    }


    class ViewHolder {
        TextView mTxtTitle;
        TextView mTxtType;
        TextView mTxtTime;
        TextView mTxtState;
        TextView mTxtDetail;

    }

    /**
     * Takes strings like /Date(1500)/, strips the wrapper to milliseconds and compares them with
     * now. Start after now gives not started; otherwise end after now gives in progress; otherwise
     * ended. With now at 1000: start 2000 is not started, start 500 and end 1500 is in progress,
     * end 800 is ended. A time equal to now counts as started or ended. Any remainder that is not
     * a plain long throws NumberFormatException.
     */
    private String genStateString(String dateStart, String dateEnd) {
        String longTimeStart = dateStart.replace("/Date(", "").replace(")/", "");
        String longTimeEnd = dateEnd.replace("/Date(", "").replace(")/", "");
        String state;

        if (Long.parseLong(longTimeStart) > System.currentTimeMillis()) {
            state = "未开始";
        } else if (Long.parseLong(longTimeEnd) > System.currentTimeMillis()) {
            state = "进行中";
        } else {
            state = "已结束";
        }
        return state;

    }
}
