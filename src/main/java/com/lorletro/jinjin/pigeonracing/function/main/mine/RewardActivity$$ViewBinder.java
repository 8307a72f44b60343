/*
 * ButterKnife view binder for RewardActivity. bind stores the annotated views in the activity's
 * fields and routes taps on the submit button and the back area to onClick(View). The clicked view
 * is passed along so that method's switch can tell the two apart. findRequiredView throws if any
 * id is absent. unbind clears the fields only.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = finder.castView(view, R.id.edt_phone, "field 'mEdtPhone'");
    view = finder.findRequiredView(source, R.id.edt_reward, "field 'mEdtReward'");
    target.mEdtReward = finder.castView(view, R.id.edt_reward, "field 'mEdtReward'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // p0 is the clicked button, whose id btn_commit selects the commit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has no field in the activity and is looked up only to attach this listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lyt_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled. Listeners set in bind remain on their views.
    target.mImgBack = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mEdtReward = null;
    target.mBtnCommit = null;
  }
}
