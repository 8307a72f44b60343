/*
 * Connects StoreHomeActivityNew's twelve view fields to the inflated layout through ButterKnife,
 * and detaches them again. bind looks up each id in source, casts the view to the field's type and
 * stores it on the target. The back layout, share layout and detail text also get a debouncing
 * listener that forwards to target.onClick, which then switches on the view id. Every lookup is
 * required, so a layout missing any of these ids fails during binding, with the description string
 * naming the field. unbind clears the same fields, so the activity must not use them after
 * unbinding.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.InnerGridView;

public class StoreHomeActivityNew$$ViewBinder<T extends StoreHomeActivityNew> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each pair keeps the same order: find the view by id, then cast it to the type of the
		// field it is assigned to.
		view = finder.findRequiredView(source, R.id.txt_form, "field 'mTxtForm'");
		target.mTxtForm = finder.castView(view, R.id.txt_form, "field 'mTxtForm'");
		view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
		target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
		view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
		target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
		// The listener goes on the found view, which is the same object just stored in the field.
		// DebouncingOnClickListener drops repeat clicks fired in quick succession, then hands p0
		// to onClick so the three clickable views can be told apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.txt_share, "field 'mTxtShare'");
		target.mTxtShare = finder.castView(view, R.id.txt_share, "field 'mTxtShare'");
		view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare' and method 'onClick'");
		target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
		target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
		view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
		target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
		view = finder.findRequiredView(source, R.id.txt_count, "field 'mTxtCount'");
		target.mTxtCount = finder.castView(view, R.id.txt_count, "field 'mTxtCount'");
		view = finder.findRequiredView(source, R.id.txt_detail, "field 'mTxtDetail' and method 'onClick'");
		target.mTxtDetail = finder.castView(view, R.id.txt_detail, "field 'mTxtDetail'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.lyt_2, "field 'mLyt2'");
		target.mLyt2 = finder.castView(view, R.id.lyt_2, "field 'mLyt2'");
		view = finder.findRequiredView(source, R.id.txt_endTime, "field 'mTxtEndTime'");
		target.mTxtEndTime = finder.castView(view, R.id.txt_endTime, "field 'mTxtEndTime'");
		view = finder.findRequiredView(source, R.id.grd_pigeon, "field 'mGrdPigeon'");
		target.mGrdPigeon = finder.castView(view, R.id.grd_pigeon, "field 'mGrdPigeon'");
	}

	/**
	 * Every field bound above is set back to null, while the click listeners stay attached to the
	 * views themselves.
	 */
	@Override public void unbind(T target) {
		target.mTxtForm = null;
		target.mImgBack = null;
		target.mLytBack = null;
		target.mTxtShare = null;
		target.mLytShare = null;
		target.mRltRoot = null;
		target.mTxtTitle = null;
		target.mTxtCount = null;
		target.mTxtDetail = null;
		target.mLyt2 = null;
		target.mTxtEndTime = null;
		target.mGrdPigeon = null;
	}
}
