/*
 * Connects TrainingFragment's mPLstTraining to the view with id pLst_rule, the id used by the
 * shared fragment_rule layout, and clears it on unbind; findRequiredView fails if that id is
 * absent.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class TrainingFragment$$ViewBinder<T extends TrainingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pLst_rule, "field 'mPLstTraining'");
    target.mPLstTraining = finder.castView(view, R.id.pLst_rule, "field 'mPLstTraining'");
  }

  @Override
  public void unbind(T target) {
    target.mPLstTraining = null;
  }
}
