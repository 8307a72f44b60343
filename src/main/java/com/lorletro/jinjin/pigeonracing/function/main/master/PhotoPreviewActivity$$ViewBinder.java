/*
 * Connects PhotoPreviewActivity's annotated fields to views found in the given source, and routes
 * clicks on the back layout to the activity's onClick. bind looks up each id as a required view
 * and casts it to the field's type; unbind clears the same four fields so the activity no longer
 * holds them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class PhotoPreviewActivity$$ViewBinder<T extends PhotoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field that a missing or mistyped view would be reported
    // against.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps calls
    // onClick, and with it finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_photo_preview, "field 'mVpPhotoPreview'");
    target.mVpPhotoPreview = finder.castView(view, R.id.vp_photo_preview, "field 'mVpPhotoPreview'");
    view = finder.findRequiredView(source, R.id.txt_position, "field 'mTxtPosition'");
    target.mTxtPosition = finder.castView(view, R.id.txt_position, "field 'mTxtPosition'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mVpPhotoPreview = null;
    target.mTxtPosition = null;
  }
}
