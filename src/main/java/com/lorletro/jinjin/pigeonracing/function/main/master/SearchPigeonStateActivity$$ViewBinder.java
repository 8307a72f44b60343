/*
 * ButterKnife binder for SearchPigeonStateActivity. bind looks up each view by id with
 * findRequiredView, which fails with the given description if the layout lacks it, then casts the
 * view into the matching activity field. It also wires lyt_back and txt_search to the activity's
 * onClick. unbind clears those fields again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class SearchPigeonStateActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.master.SearchPigeonStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener ignores clicks that follow another one very quickly, so a fast
    // double tap sends only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edv_search, "field 'mEdvSearch'");
    target.mEdvSearch = finder.castView(view, R.id.edv_search, "field 'mEdvSearch'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
    target.mTxtSearch = finder.castView(view, R.id.txt_search, "field 'mTxtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plst_search_pigeon_state, "field 'mPlstSearchPigeonState'");
    target.mPlstSearchPigeonState = finder.castView(view, R.id.plst_search_pigeon_state, "field 'mPlstSearchPigeonState'");
    view = finder.findRequiredView(source, R.id.lyt_top_list, "field 'mLytTopList'");
    target.mLytTopList = finder.castView(view, R.id.lyt_top_list, "field 'mLytTopList'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay attached to the views
    // themselves.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mEdvSearch = null;
    target.mTxtSearch = null;
    target.mPlstSearchPigeonState = null;
    target.mLytTopList = null;
  }
}
