/*
 * Adapts a list of video entries into rows of member number, pigeon owner, ring number, feather
 * colour and a fixed "查看" label. It keeps no Context and takes the inflater from the parent
 * ViewGroup. setResultInfoBeen swaps the list and triggers a redraw.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.VideoListBean;

import java.util.List;

public class VideoPigeonListAdapter extends BaseAdapter {
    private List<VideoListBean.ResultInfoBean> mResultInfoBeen;

    /**
     * The list is held by reference and must be non-null, since getCount calls size() on it.
     */
    public VideoPigeonListAdapter(List<VideoListBean.ResultInfoBean> resultInfoBeen) {
        super();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // parent.getContext() supplies the inflater, so no Context needs to be passed in.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_pigeon, null);
            holder.txtMemberNo = (TextView) convertView.findViewById(R.id.txt_member_no);
            holder.txtPigeonMaster = (TextView) convertView.findViewById(R.id.txt_pigeon_host);
            holder.txtLoopNo = (TextView) convertView.findViewById(R.id.txt_loop_no);
            holder.txtFeatherColor = (TextView) convertView.findViewById(R.id.txt_feather_color);
            holder.txtVideo = (TextView) convertView.findViewById(R.id.txt_video);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtMemberNo.setText(mResultInfoBeen.get(position).getVIPNumber());
        holder.txtPigeonMaster.setText(mResultInfoBeen.get(position).getUserName());
        holder.txtLoopNo.setText(mResultInfoBeen.get(position).getLoopNo());
        holder.txtFeatherColor.setText(mResultInfoBeen.get(position).getFeatherColor());
        // The label is the same on every row; the row's data is reached through getItem and its
        // position.
        holder.txtVideo.setText("查看");
        return convertView;
    }

    /**
     * Replaces the list and notifies observers in one call, so the ListView re-queries getCount
     * and rebinds its visible rows.
     */
    public void setResultInfoBeen(List<VideoListBean.ResultInfoBean> resultInfoBeen) {
        this.mResultInfoBeen = resultInfoBeen;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView txtMemberNo;
        TextView txtPigeonMaster;
        TextView txtLoopNo;
        TextView txtFeatherColor;
        TextView txtVideo;
    }
}
