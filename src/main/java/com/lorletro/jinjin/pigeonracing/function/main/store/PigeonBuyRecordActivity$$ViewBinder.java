/*
 * Connects PigeonBuyRecordActivity's @Bind fields and its onClick method to the inflated layout.
 * bind looks up each view by id, casts it to the field's type and stores it on the target, and
 * attaches a debouncing click listener to lyt_back; unbind sets the fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class PigeonBuyRecordActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.store.PigeonBuyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every bound id must exist.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    view = finder.findRequiredView(source, R.id.pLst_record, "field 'mPLstRecord'");
    target.mPLstRecord = finder.castView(view, R.id.pLst_record, "field 'mPLstRecord'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mRltRoot = null;
    target.mPLstRecord = null;
  }
}
