/*
 * Connects RuleFragment's mPLstRule to the pLst_rule view of the inflated layout when bind runs,
 * and sets the field back to null on unbind so the fragment no longer holds the view.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class RuleFragment$$ViewBinder<T extends RuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pLst_rule, "field 'mPLstRule'");
    target.mPLstRule = finder.castView(view, R.id.pLst_rule, "field 'mPLstRule'");
  }

  @Override
  public void unbind(T target) {
    target.mPLstRule = null;
  }
}
