/*
 * Binds AccountSafeActivity's views to its eight fields and sends clicks on the back, phone and
 * password rows through debouncing listeners to target.onClick. Each lookup fails with its
 * description if the id is missing from the layout, so the layout must define all eight ids.
 * unbind clears every field that bind set.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The back, phone and password rows are both stored as fields and given listeners; the
    // remaining five views are only stored.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener calls doClick for a tap and ignores further taps until it
    // re-enables itself, which limits rapid double taps to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.txt_phone_edit, "field 'mTxtPhoneEdit'");
    target.mTxtPhoneEdit = finder.castView(view, R.id.txt_phone_edit, "field 'mTxtPhoneEdit'");
    view = finder.findRequiredView(source, R.id.lyt_phone, "field 'mLytPhone' and method 'onClick'");
    target.mLytPhone = finder.castView(view, R.id.lyt_phone, "field 'mLytPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_password, "field 'mTxtPassword'");
    target.mTxtPassword = finder.castView(view, R.id.txt_password, "field 'mTxtPassword'");
    view = finder.findRequiredView(source, R.id.txt_password_edit, "field 'mTxtPasswordEdit'");
    target.mTxtPasswordEdit = finder.castView(view, R.id.txt_password_edit, "field 'mTxtPasswordEdit'");
    view = finder.findRequiredView(source, R.id.lyt_password, "field 'mLytPassword' and method 'onClick'");
    target.mLytPassword = finder.castView(view, R.id.lyt_password, "field 'mLytPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the activity's views be released; the listeners set in bind stay on
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtPhone = null;
    target.mTxtPhoneEdit = null;
    target.mLytPhone = null;
    target.mTxtPassword = null;
    target.mTxtPasswordEdit = null;
    target.mLytPassword = null;
  }
}
