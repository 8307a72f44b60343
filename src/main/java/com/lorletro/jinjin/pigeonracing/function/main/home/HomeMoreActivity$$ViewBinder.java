/*
 * Wires HomeMoreActivity's views and click handling from a layout. bind looks up five views by id
 * in source, casts each into its field on target, and gives the back and search layouts a
 * debounced listener that forwards to target.onClick. unbind clears those same five fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class HomeMoreActivity$$ViewBinder<T extends HomeMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the text names the field, or the
    // field and method, for that failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap does not finish the screen or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_racing, "field 'mPLstRacing'");
    target.mPLstRacing = finder.castView(view, R.id.pLst_racing, "field 'mPLstRacing'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.lyt_search, "field 'mLytSearch' and method 'onClick'");
    target.mLytSearch = finder.castView(view, R.id.lyt_search, "field 'mLytSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views themselves.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mPLstRacing = null;
    target.mImgSearch = null;
    target.mLytSearch = null;
  }
}
