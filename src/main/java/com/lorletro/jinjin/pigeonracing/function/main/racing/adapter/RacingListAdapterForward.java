/*
 * Binds race entries of type HomeListBean.ResultInfoBean to rows of the item_racing_list_forward
 * layout for a ListView. getView inflates a row only when no recycled view is passed in, keeps the
 * row's child views in a ViewHolder set as the view tag, and on every call rewrites the club name,
 * trimmed race name, logo, hot badge, guess badge and start date from the item at that position.
 * Count, items and ids all come straight from the list given to the constructor or to setRacings.
 */
package com.lorletro.jinjin.pigeonracing.function.main.racing.adapter;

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

import java.util.List;

public class RacingListAdapterForward extends BaseAdapter {
    private Context mContext;
    private List<HomeListBean.ResultInfoBean> mRacings;

    public RacingListAdapterForward(Context context, List<HomeListBean.ResultInfoBean> racings) {
        mContext = context;
        mRacings = racings;
    }

    @Override
    public int getCount() {
        return mRacings.size();
    }

    @Override
    public Object getItem(int position) {
        return mRacings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a position rather than a particular
        // race once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched with findViewById; recycled rows reuse the
        // holder from their tag, which is why every field below is reset on each call rather than
        // only set when data exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_list_forward, null);
            viewHolder = new ViewHolder();
            viewHolder.mLytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
            viewHolder.mTxtMaster = (TextView) convertView.findViewById(R.id.txt_master);
            viewHolder.mTxtRacing = (TextView) convertView.findViewById(R.id.txt_race);
            viewHolder.mTxtDate = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.mTxtHot = (TextView) convertView.findViewById(R.id.txt_hot);
            viewHolder.mTxtGuess = (TextView) convertView.findViewById(R.id.txt_guess);
            viewHolder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            viewHolder.mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty or null value, or the literal text "null", clears the club name, so a recycled
        // row never keeps the previous item's text.
        if (!TextUtils.isEmpty(mRacings.get(position).getCIClubName()) && !"null".equals(mRacings.get(position).getCIClubName())) {
            viewHolder.mTxtMaster.setText(mRacings.get(position).getCIClubName());
        } else {
            viewHolder.mTxtMaster.setText("");
        }
        String name = mRacings.get(position).getRIRacingName();
        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
            // Drops everything up to and including the first 】 bracket: in "【ab】xyz" the 】 is at
            // index 3 and the name becomes "xyz"; a bracket at index 0 or as the last character
            // leaves the name unchanged, so it never becomes empty here.
            int rightIndex = name.indexOf("】");
            if (rightIndex > 0 && (rightIndex + 1) < name.length())
                name = name.substring(rightIndex + 1);
            viewHolder.mTxtRacing.setText(name);
        } else {
            viewHolder.mTxtRacing.setText("");
        }
        if (mRacings.get(position).getRacingType() != null && !"1".equals(mRacings.get(position).getRacingType())) {
            Glide.with(mContext).load(mRacings.get(position).getLogoPath())
                    .apply(new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.default_sai))
                    .into(viewHolder.mImgPic);
        } else {
            Glide.with(mContext).load(mRacings.get(position).getLogoPath())
                    .apply(new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.default_sai))
                    .into(viewHolder.mImgPic);
        }
        // Chooses the image source: the logo path when it is non-empty, otherwise getURL; either
        // way the picture gets GlideRoundTransform with argument 10 and the default_sai mipmap
        // when loading fails.
        if (TextUtils.isEmpty(mRacings.get(position).getLogoPath())) {
             Glide.with(mContext).load(mRacings.get(position).getURL())
                    .apply(new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.default_sai))
                    .into(viewHolder.mImgPic);
        } else {
            Glide.with(mContext).load(mRacings.get(position).getLogoPath())
                    .apply(new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.default_sai))
                    .into(viewHolder.mImgPic);
        }
        // The hot badge shows only when getIsHot is exactly "1"; empty, null or any other value
        // hides it.
        if (TextUtils.isEmpty(mRacings.get(position).getIsHot())) {
            viewHolder.mTxtHot.setVisibility(View.GONE);
        } else if ("1".equals(mRacings.get(position).getIsHot())) {
            viewHolder.mTxtHot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTxtHot.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mRacings.get(position).getBetGroupCount())) {
            viewHolder.mTxtGuess.setVisibility(View.GONE);
        } else {
            // The bet group count must be a whole-number string: a positive count shows the guess
            // badge, zero or a negative count hides it, and non-numeric text makes parseInt throw
            // NumberFormatException out of getView.
            int count = Integer.parseInt(mRacings.get(position).getBetGroupCount());
            if (count > 0)
                viewHolder.mTxtGuess.setVisibility(View.VISIBLE);
            else
                viewHolder.mTxtGuess.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mRacings.get(position).getRIRacingStartTime()) && !"null".equals(mRacings.get(position).getRIRacingStartTime())) {
            // Keeps only the first ten characters of the start time; a value shorter than ten
            // characters makes substring throw.
            viewHolder.mTxtDate.setText(mRacings.get(position).getRIRacingStartTime().substring(0, 10));
        } else {
            viewHolder.mTxtDate.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout mLytRoot;
        TextView mTxtMaster;
        TextView mTxtRacing;
        TextView mTxtDate;
        TextView mTxtHot;
        TextView mTxtGuess;
        ImageView mImgPic;
    }

    public void setRacings(List<HomeListBean.ResultInfoBean> mRacings) {
        // Only replaces the list reference; the ListView redraws with the new data only after
        // notifyDataSetChanged is called on this adapter.
        this.mRacings = mRacings;
    }
}
