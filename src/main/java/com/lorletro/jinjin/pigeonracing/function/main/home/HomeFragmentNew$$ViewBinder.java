/*
 * Generated-style binder that looks up the seven home-screen views in the inflated layout, casts
 * them into the matching fields of a HomeFragmentNew, and routes clicks on four of the layouts to
 * its single onClick method. bind must run before the fragment touches those fields, and unbind
 * clears them again when the view goes away.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.FlyBanner;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * T is bound to HomeFragmentNew so the fields and onClick can be reached directly, which only
 * works because they are package-private, not private, in the fragment.
 */
public class HomeFragmentNew$$ViewBinder<T extends HomeFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the quoted text names the field for that error
    // message; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.plst_home, "field 'mPlstHome'");
    target.mPlstHome = finder.castView(view, R.id.plst_home, "field 'mPlstHome'");
    view = finder.findRequiredView(source, R.id.lyt_more, "field 'mLytMore' and method 'onClick'");
    target.mLytMore = finder.castView(view, R.id.lyt_more, "field 'mLytMore'");
    // The debouncing listener ignores a second click that comes in before the first has been
    // handled, so a double tap opens a screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fly_home, "field 'mFlyHome'");
    target.mFlyHome = finder.castView(view, R.id.fly_home, "field 'mFlyHome'");
    view = finder.findRequiredView(source, R.id.txt_banner, "field 'mTxtBanner'");
    target.mTxtBanner = finder.castView(view, R.id.txt_banner, "field 'mTxtBanner'");
    view = finder.findRequiredView(source, R.id.lyt_racing, "field 'mLytRacing' and method 'onClick'");
    target.mLytRacing = finder.castView(view, R.id.lyt_racing, "field 'mLytRacing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_club, "field 'mLytClub' and method 'onClick'");
    target.mLytClub = finder.castView(view, R.id.lyt_club, "field 'mLytClub'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_notice, "field 'mLytNotice' and method 'onClick'");
    target.mLytNotice = finder.castView(view, R.id.lyt_notice, "field 'mLytNotice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views, which are
   * discarded together with the layout.
   */
  @Override
  public void unbind(T target) {
    target.mPlstHome = null;
    target.mLytMore = null;
    target.mFlyHome = null;
    target.mTxtBanner = null;
    target.mLytRacing = null;
    target.mLytClub = null;
    target.mLytNotice = null;
  }
}
