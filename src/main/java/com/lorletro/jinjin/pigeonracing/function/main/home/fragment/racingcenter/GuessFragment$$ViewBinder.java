/*
 * Generated ButterKnife binder for GuessFragment. bind finds the list, the two text views and the
 * title row by id, casts each to its field type, and attaches a debounced click listener to the
 * title row that calls onClick; unbind nulls the four fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class GuessFragment$$ViewBinder<T extends GuessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pLst_guess, "field 'mPLstGuess'");
    target.mPLstGuess = finder.castView(view, R.id.pLst_guess, "field 'mPLstGuess'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_rule, "field 'mTxtRule'");
    target.mTxtRule = finder.castView(view, R.id.txt_rule, "field 'mTxtRule'");
    // The title row is both a bound field and the click source for onClick, hence the combined
    // description used in the error message.
    view = finder.findRequiredView(source, R.id.rlt_title, "field 'mRltTitle' and method 'onClick'");
    target.mRltTitle = finder.castView(view, R.id.rlt_title, "field 'mRltTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPLstGuess = null;
    target.mTxtTitle = null;
    target.mTxtRule = null;
    target.mRltTitle = null;
  }
}
