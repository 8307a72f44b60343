/*
 * ButterKnife view binder for MyStorePromiseBillActivity. bind finds each annotated view by id,
 * casts it into the activity's field and wires the back area to onClick; unbind clears the fields.
 * findRequiredView throws if an id is missing from the layout. The quoted text names the field in
 * that error.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class MyStorePromiseBillActivity$$ViewBinder<T extends MyStorePromiseBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // A debouncing listener drops a repeated tap that arrives before the first is handled, so
    // finish is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_promise, "field 'mTabPromise'");
    target.mTabPromise = finder.castView(view, R.id.tab_promise, "field 'mTabPromise'");
    view = finder.findRequiredView(source, R.id.vp_promise, "field 'mVpPromise'");
    target.mVpPromise = finder.castView(view, R.id.vp_promise, "field 'mVpPromise'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listener stays attached to the view.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTabPromise = null;
    target.mVpPromise = null;
  }
}
