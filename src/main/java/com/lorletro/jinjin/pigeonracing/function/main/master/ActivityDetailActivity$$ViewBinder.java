/*
 * Wires ActivityDetailActivity's five @Bind fields to views from its layout. Clicks on lyt_back
 * and txt_location are routed to the same onClick, which tells them apart by view id. unbind
 * clears the fields again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is not in the layout, so every
    // one of these views must exist.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // p0 is the clicked view, forwarded so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_title, "field 'mRltTitle'");
    target.mRltTitle = finder.castView(view, R.id.rlt_title, "field 'mRltTitle'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'");
    target.mWvContent = finder.castView(view, R.id.wv_content, "field 'mWvContent'");
    // txt_location is both a bound field and a click source, so it gets a field assignment and its
    // own listener.
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation' and method 'onClick'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the references held by the activity are dropped.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mRltTitle = null;
    target.mWvContent = null;
    target.mTxtLocation = null;
  }
}
