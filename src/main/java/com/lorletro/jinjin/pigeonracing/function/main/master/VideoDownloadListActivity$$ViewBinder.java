/*
 * Connects VideoDownloadListActivity's fields to their views by id. Each view is checked to be
 * present and cast to the field's type, and clicks on the back area and the search icon are routed
 * to the target's onClick(View). unbind sets every bound field back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class VideoDownloadListActivity$$ViewBinder<T extends VideoDownloadListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot run finish or search
    // twice. The clicked view is passed through so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
    target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lst_video, "field 'mLstVideo'");
    target.mLstVideo = finder.castView(view, R.id.lst_video, "field 'mLstVideo'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views. The click listeners set in
    // bind stay on the views themselves.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mEdtSearch = null;
    target.mImgSearch = null;
    target.mLstVideo = null;
    target.mTxtInfo = null;
  }
}
