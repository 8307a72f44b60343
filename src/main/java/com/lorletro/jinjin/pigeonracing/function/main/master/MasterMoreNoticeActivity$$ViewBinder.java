/*
 * ButterKnife binder for the notice activity. It finds the back image and the pull-refresh list in
 * the source, assigns them to the target's fields, and routes clicks on the back layout to
 * target.onClick().
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class MasterMoreNoticeActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.master.MasterMoreNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.pLst_notice, "field 'mPLstNotice'");
    target.mPLstNotice = finder.castView(view, R.id.pLst_notice, "field 'mPLstNotice'");
    view = finder.findRequiredView(source, R.id.lyt_back, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Clears only the two view fields; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mPLstNotice = null;
  }
}
