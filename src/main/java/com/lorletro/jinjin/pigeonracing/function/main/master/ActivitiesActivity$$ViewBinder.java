/*
 * Connects ActivitiesActivity's three @Bind fields and its back-button click to views found by id,
 * and clears those fields again on unbind.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class ActivitiesActivity$$ViewBinder<T extends ActivitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and the method, so an error for a missing lyt_back
    // points to both uses.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener drops clicks that follow too closely on one another before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_activity, "field 'mPLstActivity'");
    target.mPLstActivity = finder.castView(view, R.id.pLst_activity, "field 'mPLstActivity'");
  }

  /**
   * Only the activity's references are cleared; the listener on lyt_back stays on the view.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mPLstActivity = null;
  }
}
