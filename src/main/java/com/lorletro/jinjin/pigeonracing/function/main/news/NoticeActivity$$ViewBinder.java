/*
 * Finds each of NoticeActivity's seven annotated views in the source by id, casts it to its field
 * type and assigns it. A view missing from the layout makes the required lookup fail instead of
 * leaving the field null. The join, back and share views also get click listeners that pass the
 * clicked view to target.onClick, which picks the action by the view's id. Unbind sets every field
 * to null and leaves the listeners in place.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.<ImageView>castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.wv_notice, "field 'mWvNotice'");
    target.mWvNotice = finder.<WebView>castView(view, R.id.wv_notice, "field 'mWvNotice'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.<TextView>castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_join, "field 'mTxtJoin' and method 'onClick'");
    target.mTxtJoin = finder.<TextView>castView(view, R.id.txt_join, "field 'mTxtJoin'");
    // The debouncing listener ignores rapid repeat clicks, so one fast double tap cannot, for
    // example, open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.<LinearLayout>castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImg'");
    // The share icon goes into the field named mImg; only its container, lyt_share, receives
    // clicks.
    target.mImg = finder.<ImageView>castView(view, R.id.img_share, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare' and method 'onClick'");
    target.mLytShare = finder.<LinearLayout>castView(view, R.id.lyt_share, "field 'mLytShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mWvNotice = null;
    target.mTxtTitle = null;
    target.mTxtJoin = null;
    target.mLytBack = null;
    target.mImg = null;
    target.mLytShare = null;
  }
}
