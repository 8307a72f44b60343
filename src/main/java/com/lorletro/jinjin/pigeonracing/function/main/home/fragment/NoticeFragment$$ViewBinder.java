/*
 * Finds the view with id pLst_rule in the inflated layout and assigns it, cast to
 * PullRefreshListView, to NoticeFragment's mPLstRule. unbind sets that field back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class NoticeFragment$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.home.fragment.NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
    // findRequiredView throws, with the quoted field description in its message, when the layout
    // has no pLst_rule view.
    view = finder.findRequiredView(source, R.id.pLst_rule, "field 'mPLstRule'");
    target.mPLstRule = finder.<PullRefreshListView>castView(view, R.id.pLst_rule, "field 'mPLstRule'");
      }

  @Override
  public void unbind(T target) {
    target.mPLstRule = null;
  }
}
