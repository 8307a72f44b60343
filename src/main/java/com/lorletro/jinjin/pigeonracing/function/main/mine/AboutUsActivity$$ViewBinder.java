/*
 * Connects AboutUsActivity's back image, back layout and version text to their views, failing if
 * any is missing. It also makes the back layout call onClick when tapped. unbind nulls all three
 * fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so a burst of taps on
    // lyt_back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_version, "field 'mTxtVersion'");
    target.mTxtVersion = finder.castView(view, R.id.txt_version, "field 'mTxtVersion'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listener stays attached to the lyt_back view.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtVersion = null;
  }
}
