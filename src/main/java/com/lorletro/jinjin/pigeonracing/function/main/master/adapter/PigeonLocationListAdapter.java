/*
 * Adapts a list of pigeon collection routes into ListView rows, each showing an image, the
 * collecting club, a phone line, the route name and a collection status. getView recycles rows
 * through ViewHolder tags, and Glide loads each row's image. The status comes from genStateString,
 * which compares the adapter-wide start and end times with the current clock, so every row shows
 * the same status.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonCollectionRouteBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;

import java.util.List;

public class PigeonLocationListAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and as the Glide request context.
     */
    private Context mContext;
    /**
     * Start and end times in the "/Date(millis)/" form that genStateString strips and parses;
     * shared by all rows.
     */
    private String dateStart;
    private String dateEnd;
    private List<PigeonCollectionRouteBean.ResultInfoBean> mResultInfoBeen;

    /**
     * The list is held by reference, so it must be non-null because getCount calls size() on it.
     */
    public PigeonLocationListAdapter(Context context, String dateStart, String dateEnd,List<PigeonCollectionRouteBean.ResultInfoBean> resultInfoBeen) {
        this.mContext = context;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.mResultInfoBeen = resultInfoBeen;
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
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its child views are cached in a tag; a recycled row reuses
        // the cached holder and skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pigeon_location, null);
            holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.mTxtState = (TextView) convertView.findViewById(R.id.txt_state);
            holder.mTxtClub = (TextView) convertView.findViewById(R.id.txt_club);
            // The phone text goes into the view with id txt_time.
            holder.mTxtPhone = (TextView) convertView.findViewById(R.id.txt_time);
            holder.mTxtLocation = (TextView) convertView.findViewById(R.id.txt_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind starts a new Glide load into the same ImageView, so a recycled row's image is
        // replaced; if the load fails, the pigeon_car1 mipmap is shown.
        Glide.with(mContext)
                .load(mResultInfoBeen.get(position).getImgPath())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 3))
                        .error(R.mipmap.pigeon_car1))
                .into(holder.mImgPic);
        holder.mTxtClub.setText("收鸽单位：" + mResultInfoBeen.get(position).getCIClubName());
        // TextUtils.isEmpty covers both null and "", so only the label is shown rather than the
        // label followed by "null".
        if (TextUtils.isEmpty(mResultInfoBeen.get(position).getTel_num())) {
            holder.mTxtPhone.setText("收鸽电话：");
        } else {
            holder.mTxtPhone.setText("收鸽电话：" + mResultInfoBeen.get(position).getTel_num());
        }

        // The status is recomputed on every bind from the current time, so a row can switch from
        // "未开始" to "收鸽中" to "已结束" as time passes without any data change.
        if ("收鸽中".equals(genStateString(dateStart, dateEnd))) {
            holder.mTxtState.setText("收鸽中");
        } else if ("未开始".equals(genStateString(dateStart, dateEnd))) {
            holder.mTxtState.setText("未开始");
        } else {
            holder.mTxtState.setText("已结束");
        }
        holder.mTxtLocation.setText(mResultInfoBeen.get(position).getRouteName());
        return convertView;
    }


    // 根据活动開始结束时间生成状态字符串
    private String genStateString(String dateStart, String dateEnd) {
        String longTimeStart = dateStart.replace("/Date(", "").replace(")/", "");
        String longTimeEnd = dateEnd.replace("/Date(", "").replace(")/", "");
        if (Long.parseLong(longTimeStart) > System.currentTimeMillis()) {
            return "未开始";
        } else if (Long.parseLong(longTimeEnd) > System.currentTimeMillis()) {
            return "收鸽中";
        } else {
            return "已结束";
        }

    }

    class ViewHolder {
        ImageView mImgPic;
        TextView mTxtState;
        TextView mTxtClub;
        TextView mTxtPhone;
        TextView mTxtLocation;
    }
}
