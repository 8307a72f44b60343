/*
 * ButterKnife binder for StoreFragmentNew. It finds the three views in the inflated layout, casts
 * them and stores them in the fragment's fields. Clicks on lyt_fresh are sent to onClick through a
 * debouncing listener. ButterKnife.bind in onCreateView calls bind, and ButterKnife.unbind in
 * onDestroyView calls unbind, which nulls the same fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class StoreFragmentNew$$ViewBinder<T extends StoreFragmentNew> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.img_fresh, "field 'mImgFresh'");
    target.mImgFresh = finder.castView(view, R.id.img_fresh, "field 'mImgFresh'");
    view = finder.findRequiredView(source, R.id.lyt_fresh, "field 'mLytFresh' and method 'onClick'");
    target.mLytFresh = finder.castView(view, R.id.lyt_fresh, "field 'mLytFresh'");
    // The debouncing listener drops extra taps until the first one has been handled, so one quick
    // double tap starts only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.grd_store, "field 'mGrdStore'");
    target.mGrdStore = finder.castView(view, R.id.grd_store, "field 'mGrdStore'");
  }

  @Override public void unbind(T target) {
    target.mImgFresh = null;
    target.mLytFresh = null;
    target.mGrdStore = null;
  }
}
