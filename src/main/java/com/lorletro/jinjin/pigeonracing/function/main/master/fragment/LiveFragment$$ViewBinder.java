/*
 * Binds LiveFragment's grid and info text fields by looking up each required id in the source and
 * casting it; unbind nulls both fields again once the fragment's view goes away.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grd_live, "field 'mGrdLive'");
    target.mGrdLive = finder.castView(view, R.id.grd_live, "field 'mGrdLive'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  @Override
  public void unbind(T target) {
    target.mGrdLive = null;
    target.mTxtInfo = null;
  }
}
