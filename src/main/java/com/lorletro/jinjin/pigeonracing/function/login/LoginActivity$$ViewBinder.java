/*
 * Wires the login layout to LoginActivity. bind looks up each required view in source, casts it
 * into the matching field on target, and sends clicks on the login, register and back views to
 * target.onClick. unbind nulls the same five fields.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the given description when the id is absent from the
    // layout, so a layout lacking any of these views fails here.
    view = finder.findRequiredView(source, R.id.edt_user, "field 'mEdtUser'");
    target.mEdtUser = finder.castView(view, R.id.edt_user, "field 'mEdtUser'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edt_pwd, "field 'mEdtPwd'");
    view = finder.findRequiredView(source, R.id.txt_login, "field 'mTxtLogin' and method 'onClick'");
    target.mTxtLogin = finder.castView(view, R.id.txt_login, "field 'mTxtLogin'");
    // The debounced listener drops rapid repeat taps until it re-arms, so a double tap does not
    // send several login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_register, "field 'mTxtRegister' and method 'onClick'");
    target.mTxtRegister = finder.castView(view, R.id.txt_register, "field 'mTxtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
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
   * Clears exactly the fields that bind set, so the activity stops holding these views.
   */
  @Override
  public void unbind(T target) {
    target.mEdtUser = null;
    target.mEdtPwd = null;
    target.mTxtLogin = null;
    target.mTxtRegister = null;
    target.mImgBack = null;
  }
}
