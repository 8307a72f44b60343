/*
 * Connects ScoreActivity's bound fields to views in its inflated layout. It also routes clicks on
 * the back row, the sign-in text and the rule text to that activity's onClick. bind looks up each
 * id with findRequiredView, which fails with the given description if the view is absent, then
 * casts the view into the field. unbind sets every field back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txt_1, txt_score, txt_2 and pLst_score are bound as fields only, with no click handler.
    view = finder.findRequiredView(source, R.id.txt_1, "field 'mTxt1'");
    target.mTxt1 = finder.castView(view, R.id.txt_1, "field 'mTxt1'");
    view = finder.findRequiredView(source, R.id.txt_score, "field 'mTxtScore'");
    target.mTxtScore = finder.castView(view, R.id.txt_score, "field 'mTxtScore'");
    view = finder.findRequiredView(source, R.id.txt_2, "field 'mTxt2'");
    target.mTxt2 = finder.castView(view, R.id.txt_2, "field 'mTxt2'");
    view = finder.findRequiredView(source, R.id.txt_sign_in, "field 'mTxtSignIn' and method 'onClick'");
    target.mTxtSignIn = finder.castView(view, R.id.txt_sign_in, "field 'mTxtSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_score_rule, "field 'mTxtScoreRule' and method 'onClick'");
    target.mTxtScoreRule = finder.castView(view, R.id.txt_score_rule, "field 'mTxtScoreRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_score, "field 'mPLstScore'");
    target.mPLstScore = finder.castView(view, R.id.pLst_score, "field 'mPLstScore'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.mLytBack = null;
    target.mTxt1 = null;
    target.mTxtScore = null;
    target.mTxt2 = null;
    target.mTxtSignIn = null;
    target.mTxtScoreRule = null;
    target.mPLstScore = null;
  }
}
