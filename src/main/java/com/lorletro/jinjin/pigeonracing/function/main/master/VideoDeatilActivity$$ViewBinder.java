/*
 * Connects VideoDeatilActivity's @Bind fields and @OnClick handler to the inflated layout. bind
 * looks up each id in source, casts the view to the field's type and assigns it directly on the
 * target, so those fields must stay non-private and the activity must stay in this package. The
 * two clickable layouts get debouncing listeners that both call the activity's single onClick,
 * which dispatches on view id. bind runs when the activity calls ButterKnife.bind after
 * setContentView, and unbind clears every reference it set.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class VideoDeatilActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.master.VideoDeatilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // Removing a view from activity_video_deatil while keeping its field therefore breaks binding.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so
    // quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_member_no, "field 'mTxtMemberNo'");
    target.mTxtMemberNo = finder.castView(view, R.id.txt_member_no, "field 'mTxtMemberNo'");
    view = finder.findRequiredView(source, R.id.txt_master, "field 'mTxtMaster'");
    target.mTxtMaster = finder.castView(view, R.id.txt_master, "field 'mTxtMaster'");
    view = finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    target.mTxtLoopNo = finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    view = finder.findRequiredView(source, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    target.mTxtFeatherColor = finder.castView(view, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.txt_video, "field 'mTxtVideo'");
    target.mTxtVideo = finder.castView(view, R.id.txt_video, "field 'mTxtVideo'");
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.videoPlayer, "field 'mVideoPlayer'");
    view = finder.findRequiredView(source, R.id.txt_share, "field 'mTxtShare'");
    target.mTxtShare = finder.castView(view, R.id.txt_share, "field 'mTxtShare'");
    view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare' and method 'onClick'");
    target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
    // Same handler as the back layout; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the target no longer holds the views after unbinding.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtMemberNo = null;
    target.mTxtMaster = null;
    target.mTxtLoopNo = null;
    target.mTxtFeatherColor = null;
    target.mTxtLocation = null;
    target.mTxtVideo = null;
    target.mVideoPlayer = null;
    target.mTxtShare = null;
    target.mLytShare = null;
    target.mTxtInfo = null;
  }
}
