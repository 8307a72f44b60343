/*
 * Wires GuessResultActivity's view fields to its layout and clears them again. bind looks up each
 * id in the source, casts the view to the field's type and assigns it, and gives the back layout a
 * debounced click listener that calls the activity's onClick. unbind sets each of those ten fields
 * back to null. bind must run before the activity reads any of these fields, and they are null
 * again after unbind.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class GuessResultActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.home.GuessResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of returning null, and the quoted text
    // names the field so that failure points at it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // This one lookup serves both the field and the click binding, which is why its description
    // mentions both.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the back
    // layout finishes the activity through a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.txt_result, "field 'mTxtResult'");
    target.mTxtResult = finder.castView(view, R.id.txt_result, "field 'mTxtResult'");
    view = finder.findRequiredView(source, R.id.pLst_guess_result, "field 'mPLstGuessResult'");
    target.mPLstGuessResult = finder.castView(view, R.id.pLst_guess_result, "field 'mPLstGuessResult'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, R.id.txt_status, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, R.id.txt_user, "field 'mTxtUser'");
    target.mTxtUser = finder.castView(view, R.id.txt_user, "field 'mTxtUser'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'mTxtCount'");
    target.mTxtCount = finder.castView(view, R.id.txt_count, "field 'mTxtCount'");
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'mTxtTel'");
    target.mTxtTel = finder.castView(view, R.id.txt_tel, "field 'mTxtTel'");
  }

  @Override
  public void unbind(T target) {
    // Unbind must clear the same set of fields that bind fills, so adding a binding above means
    // adding its null assignment here too.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtTitle = null;
    target.mTxtTime = null;
    target.mTxtResult = null;
    target.mPLstGuessResult = null;
    target.mTxtStatus = null;
    target.mTxtUser = null;
    target.mTxtCount = null;
    target.mTxtTel = null;
  }
}
