/*
 * Binds the password-setting layout to PasswordSetActivity. Seven views are looked up and cast
 * into target's fields. The skip, back-layout and commit views get debounced click listeners that
 * call target.onClick. unbind nulls all seven fields.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class PasswordSetActivity$$ViewBinder<T extends PasswordSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the given description if txt_skip is missing from the
    // layout, as it does for every view below.
    view = finder.findRequiredView(source, R.id.txt_skip, "field 'mTxtSkip' and method 'onClick'");
    target.mTxtSkip = finder.castView(view, R.id.txt_skip, "field 'mTxtSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // img_back gets no listener here; the back action is attached to lyt_back below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edt_pwd, "field 'mEdtPwd'");
    // img_code and edt_pwd1 are bound as fields only and have no click handling.
    view = finder.findRequiredView(source, R.id.img_code, "field 'mImgCode'");
    target.mImgCode = finder.castView(view, R.id.img_code, "field 'mImgCode'");
    view = finder.findRequiredView(source, R.id.edt_pwd1, "field 'mEdtPwd1'");
    target.mEdtPwd1 = finder.castView(view, R.id.edt_pwd1, "field 'mEdtPwd1'");
    // The debounced commit listener keeps a quick double tap from sending the password request
    // twice.
    view = finder.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onClick'");
    target.mTxtCommit = finder.castView(view, R.id.txt_commit, "field 'mTxtCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, releasing the views from the activity.
   */
  @Override
  public void unbind(T target) {
    target.mTxtSkip = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mEdtPwd = null;
    target.mImgCode = null;
    target.mEdtPwd1 = null;
    target.mTxtCommit = null;
  }
}
