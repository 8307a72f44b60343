/*
 * Links RecordAllActivity's annotated fields to its layout. bind looks up each id in source, and
 * findRequiredView fails if the id is missing, naming the field in its message. castView then
 * converts the view to the field's type. For lyt_back and txt_reward it also installs a click
 * listener that forwards to target.onClick, where the activity's switch tells the two apart by id.
 * unbind sets every field that bind filled back to null, so the activity stops holding references
 * to the views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class RecordAllActivity$$ViewBinder<T extends RecordAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is stored in its field right after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description string names both the field and the method, so a missing lyt_back reports
    // that both depend on it.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener lets only the first of a rapid burst of taps through, so a double
    // tap on back or reward calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    view = finder.findRequiredView(source, R.id.txt_master, "field 'mTxtMaster'");
    target.mTxtMaster = finder.castView(view, R.id.txt_master, "field 'mTxtMaster'");
    view = finder.findRequiredView(source, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    target.mTxtFeatherColor = finder.castView(view, R.id.txt_feather_color, "field 'mTxtFeatherColor'");
    view = finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    target.mTxtLoopNo = finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.lst_record, "field 'mLstRecord'");
    target.mLstRecord = finder.castView(view, R.id.lst_record, "field 'mLstRecord'");
    view = finder.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'onClick'");
    target.mTxtReward = finder.castView(view, R.id.txt_reward, "field 'mTxtReward'");
    // Same forwarding as for lyt_back; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the ten fields assigned in bind, in the same set.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mRltRoot = null;
    target.mTxtMaster = null;
    target.mTxtFeatherColor = null;
    target.mTxtLoopNo = null;
    target.mTxtLocation = null;
    target.mLstRecord = null;
    target.mTxtReward = null;
  }
}
