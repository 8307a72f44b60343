/*
 * Connects VideoPreviewActivity's fields to their views by id, checking that each view exists and
 * casting it to the field's type. No click listeners are attached here, because toolbar navigation
 * is set up in the activity's own code. unbind sets every bound field back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

public class VideoPreviewActivity$$ViewBinder<T extends VideoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The cast requires the layout's videoPlayer view to be a MyJCVideoPlayer, since the activity
    // uses its thumbImageView, titleTextView and batteryTimeLayout.
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.videoPlayer, "field 'mVideoPlayer'");
    view = finder.findRequiredView(source, R.id.txt_member_no, "field 'mTxtMemberNo'");
    target.mTxtMemberNo = finder.castView(view, R.id.txt_member_no, "field 'mTxtMemberNo'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    target.mTxtLoopNo = finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    view = finder.findRequiredView(source, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    target.mTxtFeatherColor = finder.castView(view, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    view = finder.findRequiredView(source, R.id.txt_master, "field 'mTxtMaster'");
    target.mTxtMaster = finder.castView(view, R.id.txt_master, "field 'mTxtMaster'");
    view = finder.findRequiredView(source, R.id.txt_video, "field 'mTxtVideo'");
    target.mTxtVideo = finder.castView(view, R.id.txt_video, "field 'mTxtVideo'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every view field is null, so no code that touches views should run past this
    // point. That includes the thumbnail callback posted by initVideo.
    target.mTxtTitle = null;
    target.mToolbar = null;
    target.mVideoPlayer = null;
    target.mTxtMemberNo = null;
    target.mTxtLocation = null;
    target.mTxtLoopNo = null;
    target.mTxtFeatherColor = null;
    target.mTxtMaster = null;
    target.mTxtVideo = null;
  }
}
