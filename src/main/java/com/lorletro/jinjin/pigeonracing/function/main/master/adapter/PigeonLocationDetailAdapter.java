/*
 * Shows a route's points as a vertical timeline, each row giving the location and the update time
 * formatted by DateUtil. Connector lines above and below each row are toggled by its position, so
 * the first point has no top line and the last has no bottom line. Views are cached in a tagged
 * ViewHolder.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonCollectionRoutePointBean;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;

import java.util.List;

public class PigeonLocationDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; the size is read on every bind to decide which connector lines show.
     */
    private List<PigeonCollectionRoutePointBean.ResultInfoBean> mResultInfoBeen;

    public PigeonLocationDetailAdapter(Context mContext, List<PigeonCollectionRoutePointBean.ResultInfoBean> mResultInfoBeen) {
        this.mContext = mContext;
        this.mResultInfoBeen = mResultInfoBeen;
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
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pigeon_location_detail, null);
            holder.mLineTop = convertView.findViewById(R.id.v_1);
            holder.mLineBottom = convertView.findViewById(R.id.v_2);
            holder.mTxtLocation = (TextView) convertView.findViewById(R.id.txt_location);
            holder.mTxtTime = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Builds "[province]city street" with no spaces, e.g. "P", "C", "S" gives "[P]CS"; string
        // concatenation prints null parts as "null".
        holder.mTxtLocation.setText("[" + mResultInfoBeen.get(position).getProvince() + "]" + mResultInfoBeen.get(position).getCity() + mResultInfoBeen.get(position).getStreet());
        holder.mTxtTime.setText(DateUtil.getInstance().genDataTime(mResultInfoBeen.get(position).getUpdateTime()));
        // For three points, row 0 hides the top line, row 2 hides the bottom line and row 1 shows
        // both; a single point hides both.
        if (mResultInfoBeen.size() != 0) {
            if (mResultInfoBeen.size() == 1) {
                // INVISIBLE rather than GONE keeps the line's space so the row's text stays
                // aligned.
                holder.mLineTop.setVisibility(View.INVISIBLE);
                holder.mLineBottom.setVisibility(View.INVISIBLE);
            } else {
                if (position == 0) {
                    holder.mLineTop.setVisibility(View.INVISIBLE);
                    holder.mLineBottom.setVisibility(View.VISIBLE);
                } else if (position == mResultInfoBeen.size() - 1) {
                    holder.mLineTop.setVisibility(View.VISIBLE);
                    holder.mLineBottom.setVisibility(View.INVISIBLE);
                } else {
                    holder.mLineTop.setVisibility(View.VISIBLE);
                    holder.mLineBottom.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Holds the views found once per inflated row, reused through the view tag.
     */
    class ViewHolder {
        TextView mTxtLocation;
        TextView mTxtTime;
        private View mCircle;
        private View mLineTop;
        private View mLineBottom;
    }

}
