/*
 * Binds WebMessageActivity's seven view fields, the web view among them, to its layout and hooks
 * up its clicks. Each id is found as a required view through the finder and cast into the target
 * field. The back row, the skip text and the share row each get a debounced listener that hands
 * the tapped view to target.onClick(View), where the view id picks the action. unbind nulls all
 * seven fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class WebMessageActivity$$ViewBinder<T extends WebMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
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
    view = finder.findRequiredView(source, R.id.wv_msg, "field 'mWvMsg'");
    target.mWvMsg = finder.castView(view, R.id.wv_msg, "field 'mWvMsg'");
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
    // The share image is bound only as a field; the click listener sits on the share row below,
    // not on the image.
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare' and method 'onClick'");
    target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing mWvMsg here only drops the activity's reference to the WebView.
    target.mTxtTitle = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mWvMsg = null;
    target.mTxtSkip = null;
    target.mImgShare = null;
    target.mLytShare = null;
  }
}
