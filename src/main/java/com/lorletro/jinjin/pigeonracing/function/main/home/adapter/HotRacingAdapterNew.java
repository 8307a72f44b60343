/*
 * Binds home items as race rows from item_home_list_new, adding badges for hot and guessable races
 * and a start date. getView inflates only when no recycled view is given. It then sets every
 * field's text and visibility from the item, so a recycled row never shows another race's badges.
 * setRacings replaces the backing list and redraws; setBaseTime only stores the value that each
 * later bind passes to the count view's breathing effect.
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

public class HotRacingAdapterNew extends BaseAdapter {

    private Context mContext;
    private List<HomeListBean.ResultInfoBean> mRacings;
    private long baseTime;

    public HotRacingAdapterNew(Context context, List<HomeListBean.ResultInfoBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_list_new, null);
            holder = new ViewHolder();
            holder.mLytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
            holder.mTxtMaster = (TextView) convertView.findViewById(R.id.txt_master);
            holder.mTxtCount = (BreatheView) convertView.findViewById(R.id.txt_count);
            holder.mTxtIsHot = (TextView) convertView.findViewById(R.id.txt_hot);
            holder.mTxtGuess = (TextView) convertView.findViewById(R.id.txt_guess);
            holder.mTxtDate = (TextView) convertView.findViewById(R.id.txt_date);
            holder.mTxtRacing = (TextView) convertView.findViewById(R.id.txt_race);
            holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The hot badge shows only when IsHot is exactly "1"; an empty or any other value hides
        // it.
        if (TextUtils.isEmpty(mRacings.get(i).getIsHot())) {
            holder.mTxtIsHot.setVisibility(View.GONE);
        } else {
            if ("1".equals(mRacings.get(i).getIsHot())) {
                holder.mTxtIsHot.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtIsHot.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(mRacings.get(i).getBetGroupCount())) {
            holder.mTxtGuess.setVisibility(View.GONE);
        } else {
            // BetGroupCount must be an integer string or parseInt throws. A count above zero shows
            // the guess badge, e.g. "3" shows it and "0" hides it.
            int groudCount = Integer.parseInt(mRacings.get(i).getBetGroupCount());
            if (groudCount > 0) {
                holder.mTxtGuess.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtGuess.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(mRacings.get(i).getRIRacingStartTime()) || "null".equals(mRacings.get(i).getRIRacingStartTime())) {
            holder.mTxtDate.setText("");
        } else {
            // Keeps the first ten characters of the start time; a value shorter than ten
            // characters makes substring throw.
            holder.mTxtDate.setText(mRacings.get(i).getRIRacingStartTime().substring(0, 10));
        }

        // The club name, like the race name and count below, treats the literal text "null" as
        // empty.
        if (TextUtils.isEmpty(mRacings.get(i).getCIClubName()) || "null".equals(mRacings.get(i).getCIClubName())) {
            holder.mTxtMaster.setText("");
        } else {
            holder.mTxtMaster.setText(mRacings.get(i).getCIClubName());
        }

        String racingName = mRacings.get(i).getRIRacingName();
        if (TextUtils.isEmpty(racingName) || "null".equals(racingName)) {
            holder.mTxtRacing.setText("");
        } else {
            // Drops everything through the first "】", so "【A】B" becomes "B". A name whose first
            // "】" is its first or last character stays whole.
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
        // Set visible on every bind, so the count always shows in this layout; cancelBreath
        // precedes startBreathe with the current baseTime.
        holder.mTxtCount.setVisibility(View.VISIBLE);
        holder.mTxtCount.cancelBreath();
        holder.mTxtCount.startBreathe(baseTime);

        // When the item has no logo path, the image comes from its URL field instead. Both paths
        // use a corner radius of 10 and show default_sai on error.
        if (TextUtils.isEmpty(mRacings.get(i).getLogoPath())) {
            Glide.with(mContext).load(mRacings.get(i).getURL()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10)).error(R.mipmap.default_sai)).into(holder.mImgPic);
        } else {
            Glide.with(mContext).load(mRacings.get(i).getLogoPath()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10)).error(R.mipmap.default_sai)).into(holder.mImgPic);
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout mLytRoot;
        TextView mTxtMaster;
        BreatheView mTxtCount;
        TextView mTxtDate;
        TextView mTxtRacing;
        ImageView mImgPic;
        TextView mTxtIsHot;
        TextView mTxtGuess;
    }

    /**
     * Replaces the list reference without copying and rebinds all visible rows through
     * notifyDataSetChanged.
     */
    public void setRacings(List<HomeListBean.ResultInfoBean> racings) {
        mRacings = racings;
        notifyDataSetChanged();
    }

    public void setBaseTime(long baseTime) {
        // Does not call notifyDataSetChanged, so rows already bound keep the value passed when
        // they were bound.
        this.baseTime = baseTime;
    }
}
