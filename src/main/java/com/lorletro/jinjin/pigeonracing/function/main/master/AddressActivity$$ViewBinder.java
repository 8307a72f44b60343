/*
 * Connects AddressActivity's four @Bind fields to layout views and sends clicks on lyt_location
 * and lyt_back to the shared onClick(View). unbind clears the fields again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lst_location, "field 'mLstLocation'");
    target.mLstLocation = finder.castView(view, R.id.lst_location, "field 'mLstLocation'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    // lyt_location is both a bound field and a click source, so it is cast and assigned and then
    // gets a listener.
    view = finder.findRequiredView(source, R.id.lyt_location, "field 'mLytLocation' and method 'onClick'");
    target.mLytLocation = finder.castView(view, R.id.lyt_location, "field 'mLytLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that onClick can choose its branch by id.
        target.onClick(p0);
      }
    });
    // lyt_back has no field in AddressActivity, so it is looked up only to attach the listener; it
    // is still required, and a layout without it fails here.
    view = finder.findRequiredView(source, R.id.lyt_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is cleared for lyt_back because no field holds it, and the listeners on both clickable
   * views stay set.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLstLocation = null;
    target.mTxtLocation = null;
    target.mLytLocation = null;
  }
}
