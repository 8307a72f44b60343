/*
 * Binds a list of home items in which each item is drawn either as a race or as a notice. An item
 * whose NID is null becomes a race row with club, trimmed race name, returned count and logo; any
 * other item becomes a notice row with title, essentials and picture. Both kinds share the
 * item_home_list layout and one ViewHolder, so each branch sets the text, count visibility and
 * image that both kinds use. baseTime, supplied through setBaseTime, is handed to the count view's
 * breathing effect whenever a race row is bound.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;
import com.lorletro.jinjin.pigeonracing.widget.BreatheView;

import java.util.List;

public class HotRacingAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeListBean.ResultInfoBean> mRacings;
    /**
     * Zero until setBaseTime is called. It is read only in getView, so a new value reaches rows
     * when they are next bound.
     */
    private long baseTime;

    public HotRacingAdapter(Context context, List<HomeListBean.ResultInfoBean> list) {
        mContext = context;
        mRacings = list;
    }

    @Override
    public int getCount() {
        return mRacings.size();
    }

    @Override
    public Object getItem(int i) {
        return mRacings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_list, null);
            holder = new ViewHolder();
            holder.mLytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
            holder.mTxtMaster = (TextView) convertView.findViewById(R.id.txt_master);
            holder.mTxtCount = (BreatheView) convertView.findViewById(R.id.txt_count);
            holder.mTxtRacing = (TextView) convertView.findViewById(R.id.txt_race);
            holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);

        } else {
            //有convertview，按tag重新确定哪个holder
            holder = (ViewHolder) convertView.getTag();
        }

        if (mRacings.get(i).getNID() == null) {
            // The literal text "null" is treated like an empty value here and below, leaving the
            // field blank.
            if (TextUtils.isEmpty(mRacings.get(i).getCIClubName()) || "null".equals(mRacings.get(i).getCIClubName())) {
                holder.mTxtMaster.setText("");
            } else {
                holder.mTxtMaster.setText(mRacings.get(i).getCIClubName());
            }

            String racingName = mRacings.get(i).getRIRacingName();
            if (TextUtils.isEmpty(racingName) || "null".equals(racingName)) {
                holder.mTxtRacing.setText("");
            } else {
                // Drops everything up to and including the first "】", e.g. "【A】B" shows "B". The
                // name is kept whole when that bracket is its first or its last character.
                int index = racingName.indexOf("】");
                if (index > 0 && (index + 1) < racingName.length()) {
                    racingName = racingName.substring(index + 1);
                }
                holder.mTxtRacing.setText(racingName);
            }

            String count = mRacings.get(i).getReturnAmount();
            if (TextUtils.isEmpty(count) || "null".equals(count)) {
                holder.mTxtCount.setText("归巢：0");
            } else {
                holder.mTxtCount.setText("归巢：" + count);
            }
            // Made visible again because a notice row hides this view, and the same view may be
            // recycled for a race row. cancelBreath runs before startBreathe on each race bind.
            holder.mTxtCount.setVisibility(View.VISIBLE);
            holder.mTxtCount.cancelBreath();
            holder.mTxtCount.startBreathe(baseTime);
            // Glide ties the request to the ImageView, so an earlier load for a recycled row is
            // replaced. A failed race logo shows default_sai, while notice rows fall back to
            // default_xun.
            Glide.with(mContext).load(mRacings.get(i).getLogoPath()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.default_sai)).into(holder.mImgPic);
        } else {
            holder.mTxtMaster.setText(mRacings.get(i).getNoticeTittle());
            holder.mTxtRacing.setText(mRacings.get(i).getEssentials());
            holder.mTxtCount.setText("");
            holder.mTxtCount.setVisibility(View.GONE);
            Glide.with(mContext).load(mRacings.get(i).getPicturePath()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.default_xun)).into(holder.mImgPic);
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout mLytRoot;
        TextView mTxtMaster;
        BreatheView mTxtCount;
        TextView mTxtRacing;
        ImageView mImgPic;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }
}
