/*
 * Connects GuessActivity's annotated fields and click handler to its layout. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it to the target. Four
 * of the views also get a debouncing listener that calls target.onClick, which switches on the
 * view id. unbind clears the same twelve fields, so the activity must not touch them afterwards.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;

import com.lorletro.jinjin.pigeonracing.R;

public class GuessActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.home.GuessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each quoted description names the field, and the handler where there is one, in the error
     * raised when a required id is missing from the layout.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        // The debouncing listener ignores a rapid repeat click until the current one is handled,
        // so a double tap on back or detail doesn't open two screens.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
        target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
        view = finder.findRequiredView(source, R.id.txt_result, "field 'mTxtResult'");
        target.mTxtResult = finder.castView(view, R.id.txt_result, "field 'mTxtResult'");
        view = finder.findRequiredView(source, R.id.txt_status, "field 'mTxtStatus'");
        target.mTxtStatus = finder.castView(view, R.id.txt_status, "field 'mTxtStatus'");
        view = finder.findRequiredView(source, R.id.txt_total, "field 'mTxtTotal'");
        target.mTxtTotal = finder.castView(view, R.id.txt_total, "field 'mTxtTotal'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
        target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
        view = finder.findRequiredView(source, R.id.txt_detail, "field 'mTxtDetail' and method 'onClick'");
        target.mTxtDetail = finder.castView(view, R.id.txt_detail, "field 'mTxtDetail'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.txt_mine, "field 'mTxtMine' and method 'onClick'");
        target.mTxtMine = finder.castView(view, R.id.txt_mine, "field 'mTxtMine'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        // txt_ok gets the same listener; what its id does is decided by GuessActivity.onClick's
        // switch.
        view = finder.findRequiredView(source, R.id.txt_ok, "field 'mTxtOk' and method 'onClick'");
        target.mTxtOk = finder.castView(view, R.id.txt_ok, "field 'mTxtOk'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        // castView checks that the found view matches the field's type, so the layout entry for
        // gsv_guess must be a GuessSelectView.
        view = finder.findRequiredView(source, R.id.gsv_guess, "field 'mGsvGuess'");
        target.mGsvGuess = finder.castView(view, R.id.gsv_guess, "field 'mGsvGuess'");
        view = finder.findRequiredView(source, R.id.txt_group, "field 'mTxtGroup'");
        target.mTxtGroup = finder.castView(view, R.id.txt_group, "field 'mTxtGroup'");
      }

      /**
       * After this runs, any late network callback in GuessActivity that writes to mTxtTotal or
       * mGsvGuess would find those fields null.
       */
      @Override public void unbind(T target) {
        target.mImgBack = null;
        target.mLytBack = null;
        target.mTxtTitle = null;
        target.mTxtResult = null;
        target.mTxtStatus = null;
        target.mTxtTotal = null;
        target.mTxtTime = null;
        target.mTxtDetail = null;
        target.mTxtMine = null;
        target.mTxtOk = null;
        target.mGsvGuess = null;
        target.mTxtGroup = null;
      }
}
