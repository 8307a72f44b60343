/*
 * Fills ScoreStoreActivity's back row, balance label and grid fields from the layout using
 * findRequiredView and castView. Clicks on the back row and the balance label go to the activity's
 * onClick through DebouncingOnClickListener, which ignores a click that follows another too
 * closely. unbind sets all three fields to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class ScoreStoreActivity$$ViewBinder<T extends ScoreStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance label gets a click handler as well as a field binding, which is how the login
    // prompt becomes tappable.
    view = finder.findRequiredView(source, R.id.txt_score, "field 'mTxtScore' and method 'onClick'");
    target.mTxtScore = finder.castView(view, R.id.txt_score, "field 'mTxtScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grd_score_store, "field 'mGrdScoreStore'");
    target.mGrdScoreStore = finder.castView(view, R.id.grd_score_store, "field 'mGrdScoreStore'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.mLytBack = null;
    target.mTxtScore = null;
    target.mGrdScoreStore = null;
  }
}
