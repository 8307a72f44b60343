/*
 * Connects MainActivity's annotated view fields and its home-button click to the inflated layout,
 * and clears those fields again on unbind. bind looks up each view by id and casts it into the
 * target's field; findRequiredView fails when the id is absent, and the quoted text names the
 * field in that error.
 */
package com.lorletro.jinjin.pigeonracing.function.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The home radio button is the only view that also gets a listener; the debouncing wrapper
    // drops rapid repeat clicks before forwarding to target.onClick().
    view = finder.findRequiredView(source, R.id.rdo_home, "field 'mRdoHome' and method 'onClick'");
    target.mRdoHome = finder.castView(view, R.id.rdo_home, "field 'mRdoHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_main, "field 'mVpMain'");
    target.mVpMain = finder.castView(view, R.id.vp_main, "field 'mVpMain'");
    view = finder.findRequiredView(source, R.id.rdo_master, "field 'mRdoMaster'");
    target.mRdoMaster = finder.castView(view, R.id.rdo_master, "field 'mRdoMaster'");
    view = finder.findRequiredView(source, R.id.rdo_news, "field 'mRdoNews'");
    target.mRdoNews = finder.castView(view, R.id.rdo_news, "field 'mRdoNews'");
    view = finder.findRequiredView(source, R.id.rdo_mine, "field 'mRdoMine'");
    target.mRdoMine = finder.castView(view, R.id.rdo_mine, "field 'mRdoMine'");
    view = finder.findRequiredView(source, R.id.rdo_store, "field 'mRdoStore'");
    target.mRdoStore = finder.castView(view, R.id.rdo_store, "field 'mRdoStore'");
    view = finder.findRequiredView(source, R.id.rdg_main, "field 'mRdgMain'");
    target.mRdgMain = finder.castView(view, R.id.rdg_main, "field 'mRdgMain'");
  }

  /**
   * Nulls every field set in bind, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.mRdoHome = null;
    target.mVpMain = null;
    target.mRdoMaster = null;
    target.mRdoNews = null;
    target.mRdoMine = null;
    target.mRdoStore = null;
    target.mRdgMain = null;
  }
}
