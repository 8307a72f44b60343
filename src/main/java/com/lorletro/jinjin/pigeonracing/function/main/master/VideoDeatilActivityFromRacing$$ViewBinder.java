/*
 * Fills the activity's @Bind view fields from its layout and clears them again. bind looks up each
 * id with findRequiredView, which fails when the id is absent from the layout. It then uses
 * castView to cast the view to the field's type, with the quoted field name used for the error
 * text. unbind nulls the same fourteen fields, so both methods must stay in step with the @Bind
 * annotations in the activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

/**
 * T is bounded by the activity so the binder, being in the same package, can assign its
 * package-private fields directly.
 */
public class VideoDeatilActivityFromRacing$$ViewBinder<T extends VideoDeatilActivityFromRacing> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn before its cast; the lookups are independent, so
    // their order has no effect.
    View view;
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
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The order follows the layout ids rather than field declaration order, which is harmless
    // because each assignment stands alone.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_download, "field 'mTxtDownload'");
    target.mTxtDownload = finder.castView(view, R.id.txt_download, "field 'mTxtDownload'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txt_content, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.lyt_progress, "field 'mLytProgress'");
    target.mLytProgress = finder.castView(view, R.id.lyt_progress, "field 'mLytProgress'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the views and their listeners are left as they are.
    target.mTxtMemberNo = null;
    target.mTxtMaster = null;
    target.mTxtLoopNo = null;
    target.mTxtFeatherColor = null;
    target.mTxtLocation = null;
    target.mTxtVideo = null;
    target.mVideoPlayer = null;
    target.mTxtInfo = null;
    target.mToolbar = null;
    target.mTxtTitle = null;
    target.mTxtDownload = null;
    target.mProgressBar = null;
    target.mTxtContent = null;
    target.mLytProgress = null;
  }
}
