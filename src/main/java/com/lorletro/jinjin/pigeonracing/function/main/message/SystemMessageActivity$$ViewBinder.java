/*
 * Binds SystemMessageActivity's five view fields to the views in its layout and routes taps on the
 * back row to the activity. Each field is found by id through the finder as a required view and
 * cast to its declared type. unbind nulls the same five fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The handler ignores the tapped view and calls the no-argument onClick, because the back row
    // is the only clickable view bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txt_date, "field 'mTxtDate'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txt_content, "field 'mTxtContent'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtTitle = null;
    target.mTxtDate = null;
    target.mTxtContent = null;
  }
}
