/*
 * Wires the views of a MultiMultiActivity to its fields. bind looks up each id in source through
 * the finder, casts the view into the matching target field, and hooks the back container's clicks
 * to target.onClick. unbind later clears the same five fields to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.multiracing;

import android.view.View;

import com.lorletro.jinjin.pigeonracing.R;

public class MultiMultiActivity$$ViewBinder<T extends MultiMultiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The back container gets both a field and a click listener. The debouncing listener forwards
    // each click it accepts to onClick, which finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    view = finder.findRequiredView(source, R.id.pLst_racing_center, "field 'mPLstRacingSingleMulti'");
    target.mPLstRacingSingleMulti = finder.castView(view, R.id.pLst_racing_center, "field 'mPLstRacingSingleMulti'");
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mRltRoot = null;
    target.mPLstRacingSingleMulti = null;
  }
}
