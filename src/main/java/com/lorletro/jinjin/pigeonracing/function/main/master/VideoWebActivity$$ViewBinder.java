/*
 * Connects VideoWebActivity's @Bind fields and its click handler to views found by id, and clears
 * them again. ButterKnife.bind locates this class from the activity's class name and calls bind
 * once the layout exists. unbind later nulls every field, and after that the activity must not
 * touch them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class VideoWebActivity$$ViewBinder<T extends VideoWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted text only names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a rapid double tap calls onClick, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_share, "field 'mTxtShare'");
    target.mTxtShare = finder.castView(view, R.id.txt_share, "field 'mTxtShare'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare'");
    target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
    view = finder.findRequiredView(source, R.id.wv_msg, "field 'mWvMsg'");
    target.mWvMsg = finder.castView(view, R.id.wv_msg, "field 'mWvMsg'");
    view = finder.findRequiredView(source, R.id.txt_skip, "field 'mTxtSkip'");
    target.mTxtSkip = finder.castView(view, R.id.txt_skip, "field 'mTxtSkip'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the lyt_back view.
    target.mTxtTitle = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtShare = null;
    target.mImgShare = null;
    target.mLytShare = null;
    target.mWvMsg = null;
    target.mTxtSkip = null;
  }
}
