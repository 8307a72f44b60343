/*
 * Fills PigeonStateDetailActivity's view fields from its inflated layout and sends clicks on the
 * back and follow rows to the activity's single onClick, which tells them apart by view id. bind
 * runs when the activity calls ButterKnife.bind(this) after setting its layout, and unbind clears
 * the same thirteen fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class PigeonStateDetailActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.master.PigeonStateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // goes into that error message. castView then casts the view to the field's declared type, and
    // a mismatched widget class fails here rather than later.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run. A
    // fast double tap on back therefore calls onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_focus, "field 'mTxtFocus'");
    target.mTxtFocus = finder.castView(view, R.id.txt_focus, "field 'mTxtFocus'");
    view = finder.findRequiredView(source, R.id.lyt_focus, "field 'mLytFocus' and method 'onClick'");
    target.mLytFocus = finder.castView(view, R.id.lyt_focus, "field 'mLytFocus'");
    // The follow row shares the same onClick as the back row. A second request cannot start from a
    // double tap inside the debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pigeon_master, "field 'mTxtPigeonMaster'");
    target.mTxtPigeonMaster = finder.castView(view, R.id.txt_pigeon_master, "field 'mTxtPigeonMaster'");
    view = finder.findRequiredView(source, R.id.txt_pigeon_loop_no, "field 'mTxtPigeonLoopNo'");
    target.mTxtPigeonLoopNo = finder.castView(view, R.id.txt_pigeon_loop_no, "field 'mTxtPigeonLoopNo'");
    view = finder.findRequiredView(source, R.id.txt_pigeon_color, "field 'mTxtPigeonColor'");
    target.mTxtPigeonColor = finder.castView(view, R.id.txt_pigeon_color, "field 'mTxtPigeonColor'");
    view = finder.findRequiredView(source, R.id.txt_pigeon_club, "field 'mTxtPigeonClub'");
    target.mTxtPigeonClub = finder.castView(view, R.id.txt_pigeon_club, "field 'mTxtPigeonClub'");
    view = finder.findRequiredView(source, R.id.txt_pigeon_club_location, "field 'mTxtPigeonClubLocation'");
    target.mTxtPigeonClubLocation = finder.castView(view, R.id.txt_pigeon_club_location, "field 'mTxtPigeonClubLocation'");
    view = finder.findRequiredView(source, R.id.txt_pigeon_loop_no_club, "field 'mTxtPigeonLoopNoClub'");
    target.mTxtPigeonLoopNoClub = finder.castView(view, R.id.txt_pigeon_loop_no_club, "field 'mTxtPigeonLoopNoClub'");
    view = finder.findRequiredView(source, R.id.txt_pigeon_commit_time, "field 'mTxtPigeonCommitTime'");
    target.mTxtPigeonCommitTime = finder.castView(view, R.id.txt_pigeon_commit_time, "field 'mTxtPigeonCommitTime'");
    view = finder.findRequiredView(source, R.id.lst_state, "field 'mLstState'");
    // The state list is cast to InnerListView, so the layout must use that widget class under
    // lst_state.
    target.mLstState = finder.castView(view, R.id.lst_state, "field 'mLstState'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.sv_content, "field 'mSvContent'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind so the views are not reached through them after unbinding. The
    // click listeners stay attached to the views themselves.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtFocus = null;
    target.mLytFocus = null;
    target.mTxtPigeonMaster = null;
    target.mTxtPigeonLoopNo = null;
    target.mTxtPigeonColor = null;
    target.mTxtPigeonClub = null;
    target.mTxtPigeonClubLocation = null;
    target.mTxtPigeonLoopNoClub = null;
    target.mTxtPigeonCommitTime = null;
    target.mLstState = null;
    target.mSvContent = null;
  }
}
