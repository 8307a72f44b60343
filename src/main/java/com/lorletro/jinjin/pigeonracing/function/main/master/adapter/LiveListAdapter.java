/*
 * Renders live-room rows: a cover image, the online user count, the room name, the host nickname
 * and a two-way state label. The adapter stores no Context, so getView takes one from the parent
 * ListView for inflating and for Glide. Rows are recycled through a tagged ViewHolder.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;

import java.util.List;

public class LiveListAdapter extends BaseAdapter {

    /**
     * Held by reference and never replaced, so the caller edits this list and calls
     * notifyDataSetChanged to update rows.
     */
    private List<LiveListBean.ResultInfoBean> mResultInfoBeen;

    public LiveListAdapter(List<LiveListBean.ResultInfoBean> resultInfoBeen) {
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
        // A null convertView means a fresh row; otherwise the holder cached in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list, null);
            holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.txt_count = (TextView) convertView.findViewById(R.id.txt_count);
            holder.txt_state = (TextView) convertView.findViewById(R.id.txt_state);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_name_master = (TextView) convertView.findViewById(R.id.txt_master);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // icon_mine is shown while the cover loads and again if the load fails, and the image goes
        // through GlideRoundTransform with argument 10. Loading into the recycled ImageView drops
        // any earlier request on it.
        Glide.with(parent.getContext()).load(mResultInfoBeen.get(position).getVLSImg())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(parent.getContext(), 10))
                        .placeholder(R.mipmap.icon_mine)
                        .error(R.mipmap.icon_mine))
                .into(holder.img_pic);
        holder.txt_count.setText(mResultInfoBeen.get(position).getOnlineUserCount());
        holder.txt_name.setText(mResultInfoBeen.get(position).getRoomName());
        holder.txt_name_master.setText(mResultInfoBeen.get(position).getNickName());
        String state = mResultInfoBeen.get(position).getStatus();
        // Status 1 or 3 reads as live; every other value reads as not yet live, and that includes
        // null, because the literal sits on the left.
        if ("1".equals(state) || "3".equals(state)) {
            holder.txt_state.setText("直播中");
        } else {
            holder.txt_state.setText("未开播");
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_pic;
        TextView txt_count;
        TextView txt_state;
        TextView txt_name;
        TextView txt_name_master;
    }

}
