/*
 * Connects MyStoreActivity's bound fields and click handler to its layout. bind finds each id in
 * source, casts it to the field's type and stores it on target. Every row except img_back also
 * gets a listener that forwards to target.onClick, so these ids must match that switch. unbind
 * nulls the same six fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class MyStoreActivity$$ViewBinder<T extends MyStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time if the layout lacks any of these ids, naming the field in
   * the message. A missing row therefore shows up at once, not as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The three store rows share one handler; onClick tells them apart by id and sends positions
    // 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.lyt_storing, "field 'mLytStoring' and method 'onClick'");
    target.mLytStoring = finder.castView(view, R.id.lyt_storing, "field 'mLytStoring'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The debouncing listener drops a repeat click handled in the same frame, so one tap opens one
    // screen.
    view = finder.findRequiredView(source, R.id.lyt_store_ok, "field 'mLytStoreOk' and method 'onClick'");
    target.mLytStoreOk = finder.castView(view, R.id.lyt_store_ok, "field 'mLytStoreOk'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_store_end, "field 'mLytStoreEnd' and method 'onClick'");
    target.mLytStoreEnd = finder.castView(view, R.id.lyt_store_end, "field 'mLytStoreEnd'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Clicking this row opens MyStorePromiseActivity through onClick, with no extras.
    view = finder.findRequiredView(source, R.id.lyt_store_promise, "field 'mLytStorePromise' and method 'onClick'");
    target.mLytStorePromise = finder.castView(view, R.id.lyt_store_promise, "field 'mLytStorePromise'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mLytStoring = null;
    target.mLytStoreOk = null;
    target.mLytStoreEnd = null;
    target.mLytStorePromise = null;
  }
}
