/*
 * Connects each @Bind field of VideoDeatilActivity1 to its view and clears the fields again. bind
 * looks up each id through the Finder and casts it to the field's declared type, and unbind sets
 * every field back to null. ButterKnife.bind in the activity's onCreate is what runs it.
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
 * T is bounded by the activity, so the same binder also fills the fields when T is a subclass.
 */
public class VideoDeatilActivity1$$ViewBinder<T extends VideoDeatilActivity1> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup before each cast.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.txt_member_no, "field 'mTxtMemberNo'");
    // castView checks the view against the field's type and names the field if the cast fails;
    // each field follows this same lookup-then-cast pair.
    target.mTxtMemberNo = (TextView) finder.castView(view, R.id.txt_member_no, "field 'mTxtMemberNo'");
    view = (View) finder.findRequiredView(source, R.id.txt_master, "field 'mTxtMaster'");
    target.mTxtMaster = (TextView) finder.castView(view, R.id.txt_master, "field 'mTxtMaster'");
    view = (View) finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    target.mTxtLoopNo = (TextView) finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    view = (View) finder.findRequiredView(source, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    target.mTxtFeatherColor = (TextView) finder.castView(view, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    view = (View) finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = (TextView) finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = (View) finder.findRequiredView(source, R.id.txt_video, "field 'mTxtVideo'");
    target.mTxtVideo = (TextView) finder.castView(view, R.id.txt_video, "field 'mTxtVideo'");
    view = (View) finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'");
    // The player is cast to MyJCVideoPlayer, so the layout must declare that class for
    // R.id.videoPlayer.
    target.mVideoPlayer = (MyJCVideoPlayer) finder.castView(view, R.id.videoPlayer, "field 'mVideoPlayer'");
    view = (View) finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = (TextView) finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = (View) finder.findRequiredView(source, R.id.txt_download, "field 'mTxtDownload'");
    target.mTxtDownload = (TextView) finder.castView(view, R.id.txt_download, "field 'mTxtDownload'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.txt_content, "field 'mTxtContent'");
    target.mTxtContent = (TextView) finder.castView(view, R.id.txt_content, "field 'mTxtContent'");
    view = (View) finder.findRequiredView(source, R.id.lyt_progress, "field 'mLytProgress'");
    target.mLytProgress = (LinearLayout) finder.castView(view, R.id.lyt_progress, "field 'mLytProgress'");
  }

  /**
   * Sets all fourteen fields to null so the target no longer holds the views; after this call none
   * of them may be used.
   */
  @Override public void unbind(T target) {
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
