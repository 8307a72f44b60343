/*
 * Looks up the news list view by id in the bound source, casts it and stores it in the fragment's
 * field; unbind clears that field so the fragment stops holding a destroyed view.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pLst_news, "field 'mPLstNews'");
    target.mPLstNews = finder.<PullRefreshListView>castView(view, R.id.pLst_news, "field 'mPLstNews'");
  }

  @Override public void unbind(T target) {
    target.mPLstNews = null;
  }
}
