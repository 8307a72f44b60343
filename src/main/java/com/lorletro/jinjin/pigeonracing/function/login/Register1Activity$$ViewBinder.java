/*
 * Wires Register1Activity's seven annotated view fields to the views of a layout, and routes taps
 * on the back area, the code button and the register button to the activity's single onClick
 * handler. bind has to run before the activity touches any of those fields. ButterKnife.bind in
 * onCreate triggers it and passes the activity as both target and source. unbind clears the same
 * seven references so the views can be released.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class Register1Activity$$ViewBinder<T extends Register1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every field bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener collapses rapid repeated taps into one onClick call, so the
    // activity's switch sees one view id per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_user, "field 'mEdtUser'");
    target.mEdtUser = finder.castView(view, R.id.edt_user, "field 'mEdtUser'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'mImgCode'");
    target.mImgCode = finder.castView(view, R.id.img_code, "field 'mImgCode'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edt_pwd, "field 'mEdtPwd'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'mTxtCode' and method 'onClick'");
    target.mTxtCode = finder.castView(view, R.id.txt_code, "field 'mTxtCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_register, "field 'mTxtRegister' and method 'onClick'");
    target.mTxtRegister = finder.castView(view, R.id.txt_register, "field 'mTxtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mEdtUser = null;
    target.mImgCode = null;
    target.mEdtPwd = null;
    target.mTxtCode = null;
    target.mTxtRegister = null;
  }
}
