/*
 * Connects SearchRacingActivity's views to its fields and click method. bind looks up each view by
 * id from source and casts it into the matching field. It also attaches debouncing listeners that
 * forward clicks on txt_search and lyt_back to target.onClick, and unbind clears the four fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.racing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class SearchRacingActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.racing.SearchRacingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, when the id is absent from the layout, so
    // binding must happen after the content view is set.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.edv_search, "field 'mEdvSearch'");
    target.mEdvSearch = finder.castView(view, R.id.edv_search, "field 'mEdvSearch'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
    target.mTxtSearch = finder.castView(view, R.id.txt_search, "field 'mTxtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plst_search, "field 'mPlstSearch'");
    target.mPlstSearch = finder.castView(view, R.id.plst_search, "field 'mPlstSearch'");
    // lyt_back gets only the click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.lyt_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners stay attached to their views.
    target.mImgBack = null;
    target.mEdvSearch = null;
    target.mTxtSearch = null;
    target.mPlstSearch = null;
  }
}
