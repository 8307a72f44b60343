/*
 * Connects StoreFragment's @Bind fields and its refresh onClick to the fragment's inflated view.
 * bind finds each view by id, casts it and stores it on the target, and lyt_fresh gets a
 * debouncing listener that calls onClick; unbind, reached from onDestroyView through
 * ButterKnife.unbind, sets the fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class StoreFragment$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.store.StoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_fresh, "field 'mImgFresh'");
    target.mImgFresh = finder.castView(view, R.id.img_fresh, "field 'mImgFresh'");
    view = finder.findRequiredView(source, R.id.lyt_fresh, "field 'mLytFresh' and method 'onClick'");
    target.mLytFresh = finder.castView(view, R.id.lyt_fresh, "field 'mLytFresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so one
      // tap starts at most one refresh request.
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_store, "field 'mPLstStore'");
    target.mPLstStore = finder.castView(view, R.id.pLst_store, "field 'mPLstStore'");
  }

  @Override
  public void unbind(T target) {
    target.mImgFresh = null;
    target.mLytFresh = null;
    target.mPLstStore = null;
  }
}
