/*
 * Wires SettingActivity's views to its fields and its click handling. bind looks up each view by
 * id in source and stores the typed view on target. For the three setting rows and the back area
 * it also attaches a debouncing listener that forwards to target.onClick. unbind later clears the
 * five stored fields, and bind must run before any of those fields are read.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every id bound here; the same view is then reused for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.lyt_version, "field 'mLytVersion' and method 'onClick'");
    target.mLytVersion = finder.castView(view, R.id.lyt_version, "field 'mLytVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_reward, "field 'mLytReward' and method 'onClick'");
    target.mLytReward = finder.castView(view, R.id.lyt_reward, "field 'mLytReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_code, "field 'mLytCode' and method 'onClick'");
    target.mLytCode = finder.castView(view, R.id.lyt_code, "field 'mLytCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_version_name, "field 'mTxtVersionName'");
    target.mTxtVersionName = finder.castView(view, R.id.txt_version_name, "field 'mTxtVersionName'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The back area gets a listener but no field, which is why unbind has nothing to clear for it.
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
    target.mLytVersion = null;
    target.mLytReward = null;
    target.mLytCode = null;
    target.mTxtVersionName = null;
    target.mImgBack = null;
  }
}
