/*
 * Shows notices and news in item_news rows with a Glide-loaded picture, title, essentials text,
 * time and a coloured type label. Row views are looked up once and cached in a tagged ViewHolder.
 * setResultInfoBeen swaps the backing list.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterNoticeBean;

import java.util.List;

public class MasterNoticeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private List<MasterNoticeBean.ResultInfoBean> mResultInfoBeen;

    public MasterNoticeAdapter(Context mContext, List<MasterNoticeBean.ResultInfoBean> mResultInfoBeen) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, null);
            holder = new ViewHolder();
            holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            holder.mTxtContent = (TextView) convertView.findViewById(R.id.txt_content);
            holder.mTxtDate = (TextView) convertView.findViewById(R.id.txt_date);
            holder.mTxtType = (TextView) convertView.findViewById(R.id.txt_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, FIT_XY stretches the picture to the view bounds without keeping its
        // aspect ratio.
        holder.mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);

        // The request is tied to mContext; default_gao is shown when loading fails, and into() on
        // a reused view cancels its earlier request.
        Glide.with(mContext).load(mResultInfoBeen.get(position).getPicturePath())
                .apply(new RequestOptions().error(R.mipmap.default_gao))
                .into(holder.mImgPic);
        holder.mTxtTitle.setText(mResultInfoBeen.get(position).getNoticeTittle());
        holder.mTxtContent.setText(mResultInfoBeen.get(position).getEssentials());
        holder.mTxtDate.setText(mResultInfoBeen.get(position).getNoticeTime());
        // TypeID "1" gives 公告 (announcement) in opaque blue ARGB 0xff0000ff, and "2" gives 新闻
        // (news) in opaque green 0xff00ff00; other values set nothing, so the label keeps its
        // earlier text and colour.
        if (mResultInfoBeen.get(position).getTypeID() != null) {
            if ("1".equals(mResultInfoBeen.get(position).getTypeID())) {
                holder.mTxtType.setText("公告");
                holder.mTxtType.setTextColor(0xff0000ff);
            } else if ("2".equals(mResultInfoBeen.get(position).getTypeID())) {
                holder.mTxtType.setText("新闻");
                holder.mTxtType.setTextColor(0xff00ff00);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView mImgPic;
        TextView mTxtTitle;
        TextView mTxtContent;
        TextView mTxtDate;
        TextView mTxtType;
    }

    /**
     * Only the reference is swapped; the list redraws once notifyDataSetChanged is called, which
     * this setter does not do.
     */
    public void setResultInfoBeen(List<MasterNoticeBean.ResultInfoBean> mResultInfoBeen) {
        this.mResultInfoBeen = mResultInfoBeen;
    }
}
