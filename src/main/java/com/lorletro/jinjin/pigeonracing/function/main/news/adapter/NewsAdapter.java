/*
 * Adapts a list of news items for a ListView. Each row shows the item's picture, loaded with
 * Glide, plus its title, summary and time. Rows are recycled through a ViewHolder stored in the
 * row's tag, so findViewById runs only when a new row is inflated.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.news.bean.NewsBean;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

    /**
     * The adapter holds the caller's list itself, so later changes to that list show up in
     * getCount and getView.
     */
    private ArrayList<NewsBean.ResultInfoBean> mResultInfoBeen;
    private Context mContext;



    public NewsAdapter(Context context, ArrayList<NewsBean.ResultInfoBean> newses) {
        mContext = context;
        mResultInfoBeen = newses;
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
        // A null convertView means no row is available for reuse. In that case a row is inflated
        // and its child views are cached in a new holder; otherwise the holder tagged on the
        // recycled row is reused.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, null);
            holder = new ViewHolder();
            holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            holder.mTxtContent = (TextView) convertView.findViewById(R.id.txt_content);
            holder.mTxtDate = (TextView) convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each call, so a recycled row never keeps the previous item's
        // image or text.
        Glide.with(mContext).load(mResultInfoBeen.get(position).getPicturePath()).into(holder.mImgPic);
        holder.mTxtTitle.setText(mResultInfoBeen.get(position).getNoticeTittle());
        holder.mTxtContent.setText(mResultInfoBeen.get(position).getEssentials());
        holder.mTxtDate.setText(mResultInfoBeen.get(position).getNoticeTime());
        return convertView;
    }

    public void setResultInfoBeen(ArrayList<NewsBean.ResultInfoBean> resultInfoBeen) {
        this.mResultInfoBeen = resultInfoBeen;
    }

    class ViewHolder {
        ImageView mImgPic;
        TextView mTxtTitle;
        TextView mTxtContent;
        TextView mTxtDate;
    }
}
