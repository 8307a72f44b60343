/*
 * Binds the lucky-prize screen's views to its activity. bind looks up each view by resource ID in
 * the given source, casts it to the field's widget type and stores it on the target, and unbind
 * clears those same fields. The back container also gets a debounced click listener that forwards
 * to the activity's onClick, so rapid repeated taps collapse into one call.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class RacingLuckyPrizeActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingLuckyPrizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the ID is absent, so all five views
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = (LinearLayout) finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = (RelativeLayout) finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    view = finder.findRequiredView(source, R.id.lst_lucky, "field 'mLstLucky'");
    target.mLstLucky = (ListView) finder.castView(view, R.id.lst_lucky, "field 'mLstLucky'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = (TextView) finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  /**
   * Nulls each field that bind set, so the target stops referencing the views once unbound.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mRltRoot = null;
    target.mLstLucky = null;
    target.mTxtInfo = null;
  }
}
