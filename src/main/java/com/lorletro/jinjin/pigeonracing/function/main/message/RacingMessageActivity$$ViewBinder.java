/*
 * Binds RacingMessageActivity's ten view fields to views in its layout. These are the back image
 * and row, seven text views for the race details, and the skip text. Clicks on the back row and on
 * the skip text are routed to the activity's onClick. Each view is found by ID and cast to the
 * field's type, and ButterKnife throws if a required ID is missing. unbind nulls all ten fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class RacingMessageActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.message.RacingMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is bound as a field only; taps go through the surrounding back row, which has
    // the listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The quoted text names both the field and the method, and is used only in the error raised
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener filters out rapid repeat taps before the activity's onClick sees the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven text views are set once by setInfo and have no listeners.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_master, "field 'mTxtMaster'");
    target.mTxtMaster = finder.castView(view, R.id.txt_master, "field 'mTxtMaster'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'mTxtCount'");
    target.mTxtCount = finder.castView(view, R.id.txt_count, "field 'mTxtCount'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txt_date, "field 'mTxtDate'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.txt_length, "field 'mTxtLength'");
    target.mTxtLength = finder.castView(view, R.id.txt_length, "field 'mTxtLength'");
    view = finder.findRequiredView(source, R.id.txt_location1, "field 'mTxtLocation1'");
    target.mTxtLocation1 = finder.castView(view, R.id.txt_location1, "field 'mTxtLocation1'");
    // The skip text is the second click source, and onClick sends it on to toRacingActivity.
    view = finder.findRequiredView(source, R.id.txt_skip, "field 'mTxtSkip' and method 'onClick'");
    target.mTxtSkip = finder.castView(view, R.id.txt_skip, "field 'mTxtSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is cleared here, so a new bound view needs lines in both methods.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtName = null;
    target.mTxtMaster = null;
    target.mTxtCount = null;
    target.mTxtDate = null;
    target.mTxtLocation = null;
    target.mTxtLength = null;
    target.mTxtLocation1 = null;
    target.mTxtSkip = null;
  }
}
