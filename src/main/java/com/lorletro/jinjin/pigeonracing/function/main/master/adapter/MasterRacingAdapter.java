/*
 * Lists races in item_racing_list_master_new rows. The racing name, minus any leading bracketed
 * tag, goes to mTxtMaster, and the first ten characters of the start time go to mTxtRacing. A hot
 * badge appears when IsHot is "1", while the picture and date views are hidden on every bind.
 * setRacings swaps the list and refreshes the view in one call.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterRacingBean;

import java.util.List;

public class MasterRacingAdapter extends BaseAdapter {
	private Context mContext;
	private List<MasterRacingBean.ResultInfoBean> mRacings;

	public MasterRacingAdapter(Context context, List<MasterRacingBean.ResultInfoBean> racings) {
		this.mContext = context;
		this.mRacings = racings;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_list_master_new, null);
			holder = new ViewHolder();
			holder.mLytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
			holder.mTxtMaster = (TextView) convertView.findViewById(R.id.txt_master);
			holder.mTxtRacing = (TextView) convertView.findViewById(R.id.txt_race);
			holder.mTxtDate = (TextView) convertView.findViewById(R.id.txt_date);
			holder.mTxtHot = (TextView) convertView.findViewById(R.id.txt_hot);
			holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_pic);
			// Set once at inflation because every row uses the same scale type.
			holder.mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String racingName = mRacings.get(position).getRIRacingName();
		// The literal string "null" is treated like an empty name and clears the text.
		if (TextUtils.isEmpty(racingName) || "null".equals(racingName)) {
			holder.mTxtMaster.setText("");
		} else {
			// Drops everything through the first "】", e.g. "【A】B" has index 2, so "B" remains; a
			// name whose "】" is first or last is kept whole.
			int index = racingName.indexOf("】");
			if (index > 0 && index + 1 < racingName.length()) {
				racingName = racingName.substring(index + 1);
			}
			holder.mTxtMaster.setText(racingName);
		}
		// Only "1" shows the hot badge; empty, null or any other value hides it.
		if (TextUtils.isEmpty(mRacings.get(position).getIsHot())) {
			holder.mTxtHot.setVisibility(View.GONE);
		} else if ("1".equals(mRacings.get(position).getIsHot())) {
			holder.mTxtHot.setVisibility(View.VISIBLE);
		} else {
			holder.mTxtHot.setVisibility(View.GONE);
		}
		// Hidden explicitly on each bind, so recycled rows never show these views.
		holder.mImgPic.setVisibility(View.GONE);
		holder.mTxtDate.setVisibility(View.GONE);
        // A non-empty start time shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(mRacings.get(position).getRIRacingStartTime()) || "null".equals(mRacings.get(position).getRIRacingStartTime())) {
            holder.mTxtRacing.setText("");
        } else {
            holder.mTxtRacing.setText(mRacings.get(position).getRIRacingStartTime().substring(0, 10));
        }
		return convertView;
	}


	class ViewHolder {
		LinearLayout mLytRoot;
		TextView mTxtMaster;
		TextView mTxtRacing;
		TextView mTxtDate;
		TextView mTxtHot;
		ImageView mImgPic;
	}

	public void setRacings(List<MasterRacingBean.ResultInfoBean> racings) {
		this.mRacings = racings;
		// Refreshing here means callers need no separate notifyDataSetChanged call.
		notifyDataSetChanged();
	}

}
