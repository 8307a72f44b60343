/*
 * Wires the password-edit screen's views into the target activity and routes two of its clicks
 * back to it. bind looks up each view by id in source, casts it and stores it in the matching
 * field of target. It attaches debounced click listeners to txt_edit and lyt_back, and both
 * forward to target.onClick. unbind sets every bound field back to null, so bind must run before
 * the fields are used and unbind after they are no longer needed.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * T is bounded to the activity so the field assignments and the onClick calls below compile
 * against its members.
 */
public class EditPasswordByOldPasswordActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.mine.account.EditPasswordByOldPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method that error message refers to.
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'mTxtEdit' and method 'onClick'");
    target.mTxtEdit = finder.castView(view, R.id.txt_edit, "field 'mTxtEdit'");
    // The debouncing listener drops a second click that lands before the first one has been
    // handled, so a double tap on the confirm view does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image gets no listener; back clicks are caught by its container lyt_back below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_phone_edit, "field 'mTxtPhoneEdit'");
    target.mTxtPhoneEdit = finder.castView(view, R.id.txt_phone_edit, "field 'mTxtPhoneEdit'");
    view = finder.findRequiredView(source, R.id.edt_password_old, "field 'mEdtPasswordOld'");
    target.mEdtPasswordOld = finder.castView(view, R.id.edt_password_old, "field 'mEdtPasswordOld'");
    view = finder.findRequiredView(source, R.id.lyt_password_old, "field 'mLytPasswordOld'");
    target.mLytPasswordOld = finder.castView(view, R.id.lyt_password_old, "field 'mLytPasswordOld'");
    view = finder.findRequiredView(source, R.id.txt_phone_new, "field 'mTxtPhoneNew'");
    target.mTxtPhoneNew = finder.castView(view, R.id.txt_phone_new, "field 'mTxtPhoneNew'");
    view = finder.findRequiredView(source, R.id.edt_password_new, "field 'mEdtPasswordNew'");
    target.mEdtPasswordNew = finder.castView(view, R.id.edt_password_new, "field 'mEdtPasswordNew'");
    view = finder.findRequiredView(source, R.id.lyt_password_new, "field 'mLytPasswordNew'");
    target.mLytPasswordNew = finder.castView(view, R.id.lyt_password_new, "field 'mLytPasswordNew'");
    view = finder.findRequiredView(source, R.id.txt_phone_new1, "field 'mTxtPhoneNew1'");
    target.mTxtPhoneNew1 = finder.castView(view, R.id.txt_phone_new1, "field 'mTxtPhoneNew1'");
    view = finder.findRequiredView(source, R.id.edt_password_new1, "field 'mEdtPasswordNew1'");
    target.mEdtPasswordNew1 = finder.castView(view, R.id.edt_password_new1, "field 'mEdtPasswordNew1'");
    view = finder.findRequiredView(source, R.id.lyt_password_new1, "field 'mLytPasswordNew1'");
    target.mLytPasswordNew1 = finder.castView(view, R.id.lyt_password_new1, "field 'mLytPasswordNew1'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field here keeps the target from holding on to its views once it is unbound.
    target.mTxtEdit = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtPhoneEdit = null;
    target.mEdtPasswordOld = null;
    target.mLytPasswordOld = null;
    target.mTxtPhoneNew = null;
    target.mEdtPasswordNew = null;
    target.mLytPasswordNew = null;
    target.mTxtPhoneNew1 = null;
    target.mEdtPasswordNew1 = null;
    target.mLytPasswordNew1 = null;
    target.mTxtTitle = null;
  }
}
