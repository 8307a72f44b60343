/*
 * Connects PhotoPreviewActivityTransparent's annotated fields to views in the given source and
 * makes the back layout call the activity's onClick. bind must run before the activity touches any
 * of these fields, since until then they are unset; unbind sets all four back to null.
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

public class PhotoPreviewActivityTransparent$$ViewBinder<T extends PhotoPreviewActivityTransparent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the text names
    // the affected field in that failure.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener drops rapid repeat taps, so finish and the exit transition are
    // triggered once per burst.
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
