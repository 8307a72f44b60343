/*
 * Looks up each view the activity needs by id, casts it into the matching field of the target
 * activity, and sends clicks from four of those views to the target's onClick. bind has to run
 * after the activity's content view is set, because every lookup goes through the finder against
 * that source. unbind then nulls the same fields so the activity stops holding the views. All
 * click paths end in the single target.onClick, which tells the views apart by their id.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.BreatheView;
import com.lorletro.jinjin.pigeonracing.widget.LazyViewPager;

/**
 * Generic over the target type, so any RacingCenterActivityLive subclass gets the same field
 * assignments.
 */
public class RacingCenterActivityLive$$ViewBinder<T extends RacingCenterActivityLive> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the id is absent from the
    // layout. Removing any of these ids from the layout therefore breaks bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.txt_form, "field 'mTxtForm' and method 'onClick'");
    target.mTxtForm = finder.castView(view, R.id.txt_form, "field 'mTxtForm'");
    // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only assigned to their field; their clicks never reach
    // onClick.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_back_count, "field 'mTxtBackCount'");
    target.mTxtBackCount = finder.castView(view, R.id.txt_back_count, "field 'mTxtBackCount'");
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_menu_mine, "field 'mLytMenuMine' and method 'onClick'");
    target.mLytMenuMine = finder.castView(view, R.id.lyt_menu_mine, "field 'mLytMenuMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_racing, "field 'mTabRacing'");
    target.mTabRacing = finder.castView(view, R.id.tab_racing, "field 'mTabRacing'");
    view = finder.findRequiredView(source, R.id.vp_racing, "field 'mVpRacing'");
    target.mVpRacing = finder.castView(view, R.id.vp_racing, "field 'mVpRacing'");
    view = finder.findRequiredView(source, R.id.txt_speed_reference, "field 'mTxtSpeedReference'");
    target.mTxtSpeedReference = finder.castView(view, R.id.txt_speed_reference, "field 'mTxtSpeedReference'");
    view = finder.findRequiredView(source, R.id.txt_back_rate, "field 'mTxtBackRate'");
    target.mTxtBackRate = finder.castView(view, R.id.txt_back_rate, "field 'mTxtBackRate'");
    view = finder.findRequiredView(source, R.id.frame_video, "field 'mFrameVideo'");
    target.mFrameVideo = finder.castView(view, R.id.frame_video, "field 'mFrameVideo'");
    view = finder.findRequiredView(source, R.id.lyt_info, "field 'mLytInfo'");
    target.mLytInfo = finder.castView(view, R.id.lyt_info, "field 'mLytInfo'");
    // Fourth click-forwarding view, after the form text, the back row and the share menu; all four
    // share one onClick entry point.
    view = finder.findRequiredView(source, R.id.img_video_start, "field 'mImgVideoStart' and method 'onClick'");
    target.mImgVideoStart = finder.castView(view, R.id.img_video_start, "field 'mImgVideoStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTxtForm = null;
    target.mImgBack = null;
    target.mTxtTitle = null;
    target.mTxtBackCount = null;
    target.mRltRoot = null;
    target.mLytBack = null;
    target.mLytMenuMine = null;
    target.mTabRacing = null;
    target.mVpRacing = null;
    target.mTxtSpeedReference = null;
    target.mTxtBackRate = null;
    target.mFrameVideo = null;
    target.mLytInfo = null;
    target.mImgVideoStart = null;
  }
}
