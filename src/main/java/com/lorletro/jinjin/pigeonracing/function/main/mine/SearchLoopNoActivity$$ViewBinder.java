/*
 * Wires the ring-number search screen's views to the activity's fields, and sends clicks on the
 * back area and the search label to the activity's onClick. bind looks up each required view by id
 * inside source, casts it to its field's type and stores it on the target. The two clickable views
 * get a debouncing listener that passes the clicked view on, so onClick can switch on its id.
 * unbind clears the same five fields, leaving the target with no view references.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

public class SearchLoopNoActivity$$ViewBinder<T extends SearchLoopNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in the message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing wrapper ignores a second click that arrives before the first one has been
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edv_search, "field 'mEdvSearch'");
    target.mEdvSearch = finder.castView(view, R.id.edv_search, "field 'mEdvSearch'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
    target.mTxtSearch = finder.castView(view, R.id.txt_search, "field 'mTxtSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lst_search, "field 'mLstSearch'");
    target.mLstSearch = finder.castView(view, R.id.lst_search, "field 'mLstSearch'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mEdvSearch = null;
    target.mTxtSearch = null;
    target.mLstSearch = null;
  }
}
