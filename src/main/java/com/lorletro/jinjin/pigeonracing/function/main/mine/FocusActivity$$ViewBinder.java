/*
 * Connects FocusActivity's annotated fields and click handler to views in its layout. bind looks
 * up each required view by id, casts it into the matching field, and wires txt_focus and lyt_back
 * to target.onClick through a debouncing listener; unbind clears only the three view fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class FocusActivity$$ViewBinder<T extends FocusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_focus, "field 'mTxtFocus' and method 'onClick'");
    target.mTxtFocus = finder.castView(view, R.id.txt_focus, "field 'mTxtFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back is only stored and gets no click listener, so back clicks come from lyt_back.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.pLst_focus, "field 'mPLstFocus'");
    target.mPLstFocus = finder.castView(view, R.id.pLst_focus, "field 'mPLstFocus'");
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
    // Click listeners set in bind stay on the views; only the field references are dropped.
    target.mTxtFocus = null;
    target.mImgBack = null;
    target.mPLstFocus = null;
  }
}
