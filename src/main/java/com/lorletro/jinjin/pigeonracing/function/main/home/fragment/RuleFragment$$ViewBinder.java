/*
 * Binds RuleFragment's pull-refresh list field to the view with id pLst_rule, failing if that view
 * is absent, and sets the field back to null on unbind so the view is no longer held.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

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
