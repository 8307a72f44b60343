/*
 * Looks up the view with id pLst_rule in the inflated layout, casts it to PullRefreshListView and
 * stores it in NewsFragment's mPLstRule field; unbind clears that field again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class NewsFragment$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.home.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
    view = finder.findRequiredView(source, R.id.pLst_rule, "field 'mPLstRule'");
    target.mPLstRule = finder.<PullRefreshListView>castView(view, R.id.pLst_rule, "field 'mPLstRule'");
      }

  @Override
  public void unbind(T target) {
    // Setting the field to null here is what the null checks in NewsFragment's network callbacks
    // detect after the view is gone.
    target.mPLstRule = null;
  }
}
