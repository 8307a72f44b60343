/*
 * Fills rows of the item_racing_list_new layout from a list of RacingListBean.ResultInfoBean for a
 * ListView. Each row is inflated once, its child views are cached in a ViewHolder kept in the view
 * tag, and each getView call overwrites every text, image and badge from the entry at that
 * position. The list held in mRacings is the only data source for getCount, getItem and getView,
 * and setRacings swaps it.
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
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingListBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;

import java.util.List;

public class RacingListAdapterNew extends BaseAdapter {
    private Context mContext;
    private List<RacingListBean.ResultInfoBean> mRacings;

    public RacingListAdapterNew(Context context, List<RacingListBean.ResultInfoBean> racings) {
        mContext = context;
        mRacings = racings;
    }

    @Override
    public int getCount() {
        // Reads the current list each time, so a list replaced through setRacings is counted at
        // once.
        return mRacings.size();
    }

    @Override
    public Object getItem(int position) {
        return mRacings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle; because recycled rows carry old
        // values, each later branch writes an explicit empty text or GONE instead of leaving a
        // field untouched.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_list_new, null);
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

        if (!TextUtils.isEmpty(mRacings.get(position).getCIClubName()) && !"null".equals(mRacings.get(position).getCIClubName())) {
            viewHolder.mTxtMaster.setText(mRacings.get(position).getCIClubName());
        } else {
            viewHolder.mTxtMaster.setText("");
        }

        // Empty, null or the text "null" all blank the race name; otherwise the part after the
        // first 】 is shown, as "【ab】xyz" gives "xyz", unless 】 is the first or last character, in
        // which case the name is kept whole.
        String name = mRacings.get(position).getRIRacingName();
        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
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
        // An empty logo path switches the source to getURL; either way the picture gets
        // GlideRoundTransform with argument 10 and falls back to the default_sai mipmap when
        // loading fails.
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
        // Only the exact value "1" shows the hot label.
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
            // A count such as "3" shows the guess label and "0" hides it; text that is not an
            // integer throws from parseInt and aborts this row.
            int count = Integer.parseInt(mRacings.get(position).getBetGroupCount());
            if (count > 0)
                viewHolder.mTxtGuess.setVisibility(View.VISIBLE);
            else
                viewHolder.mTxtGuess.setVisibility(View.GONE);
        }

        // The date label shows the first ten characters of the start time; a shorter value would
        // throw from substring, while empty, null or "null" leave the label blank.
        if (!TextUtils.isEmpty(mRacings.get(position).getRIRacingStartTime()) && !"null".equals(mRacings.get(position).getRIRacingStartTime())) {
            viewHolder.mTxtDate.setText(mRacings.get(position).getRIRacingStartTime().substring(0, 10));
        } else {
            viewHolder.mTxtDate.setText("");
        }
        return convertView;
    }

    /**
     * Cached child views for one row, found once when the row is inflated.
     */
    class ViewHolder {
        LinearLayout mLytRoot;
        TextView mTxtMaster;
        TextView mTxtRacing;
        TextView mTxtDate;
        TextView mTxtHot;
        TextView mTxtGuess;
        ImageView mImgPic;
    }

    public void setRacings(List<RacingListBean.ResultInfoBean> mRacings) {
        // Replaces the data source without notifying the ListView; notifyDataSetChanged is needed
        // on this adapter for visible rows to update.
        this.mRacings = mRacings;
    }
}
