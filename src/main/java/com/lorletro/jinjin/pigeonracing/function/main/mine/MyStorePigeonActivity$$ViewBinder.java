/*
 * Connects MyStorePigeonActivity's four annotated fields to views in its layout and wires the back
 * row to the activity's no-argument onClick. unbind clears the same fields, so the activity keeps
 * no view references afterwards.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class MyStorePigeonActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.mine.MyStorePigeonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this field description if the id is absent from the layout, so
    // a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_pigeon, "field 'mTabPigeon'");
    target.mTabPigeon = finder.castView(view, R.id.tab_pigeon, "field 'mTabPigeon'");
    view = finder.findRequiredView(source, R.id.vp_pigeon, "field 'mVpPigeon'");
    target.mVpPigeon = finder.castView(view, R.id.vp_pigeon, "field 'mVpPigeon'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTabPigeon = null;
    target.mVpPigeon = null;
  }
}
