/*
 * Connects the views of GetCommitInfoActivity's layout to its fields and click handler. bind looks
 * up each id in the source, casts the view to the field's type and stores it on the target. For
 * the back layout, the call phone text and the edit text it also installs a listener that forwards
 * to target.onClick, which tells them apart by view id. unbind clears the field assignments so the
 * activity no longer holds the views; bind must run before any field is read, and the fields are
 * null again after unbind.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class GetCommitInfoActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.mine.GetCommitInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a listener must be
    // attached right after its own lookup and before the next one.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // layout, so every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'onClick'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a field and no listener; the activity fills them with text
    // and does not react to clicks on them.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = finder.castView(view, R.id.edt_phone, "field 'mEdtPhone'");
    view = finder.findRequiredView(source, R.id.edt_whet, "field 'mEdtWhet'");
    target.mEdtWhet = finder.castView(view, R.id.edt_whet, "field 'mEdtWhet'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'mTxtEdit' and method 'onClick'");
    target.mTxtEdit = finder.castView(view, R.id.txt_edit, "field 'mTxtEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_g_name, "field 'mEdtGName'");
    target.mEdtGName = finder.castView(view, R.id.edt_g_name, "field 'mEdtGName'");
    view = finder.findRequiredView(source, R.id.edt_g_phone, "field 'mEdtGPhone'");
    target.mEdtGPhone = finder.castView(view, R.id.edt_g_phone, "field 'mEdtGPhone'");
    view = finder.findRequiredView(source, R.id.edt_g_count, "field 'mEdtGCount'");
    target.mEdtGCount = finder.castView(view, R.id.edt_g_count, "field 'mEdtGCount'");
    view = finder.findRequiredView(source, R.id.edt_g_traffic_type, "field 'mEdtGTrafficType'");
    target.mEdtGTrafficType = finder.castView(view, R.id.edt_g_traffic_type, "field 'mEdtGTrafficType'");
    view = finder.findRequiredView(source, R.id.edt_g_arrive_time, "field 'mEdtGArriveTime'");
    target.mEdtGArriveTime = finder.castView(view, R.id.edt_g_arrive_time, "field 'mEdtGArriveTime'");
    view = finder.findRequiredView(source, R.id.edt_g_traffic_id, "field 'mEdtGTrafficId'");
    target.mEdtGTrafficId = finder.castView(view, R.id.edt_g_traffic_id, "field 'mEdtGTrafficId'");
    view = finder.findRequiredView(source, R.id.edt_g_begin_location, "field 'mEdtGBeginLocation'");
    target.mEdtGBeginLocation = finder.castView(view, R.id.edt_g_begin_location, "field 'mEdtGBeginLocation'");
    view = finder.findRequiredView(source, R.id.edt_g_remark, "field 'mEdtGRemark'");
    target.mEdtGRemark = finder.castView(view, R.id.edt_g_remark, "field 'mEdtGRemark'");
    view = finder.findRequiredView(source, R.id.edt_g_back_time, "field 'mEdtGBackTime'");
    target.mEdtGBackTime = finder.castView(view, R.id.edt_g_back_time, "field 'mEdtGBackTime'");
    view = finder.findRequiredView(source, R.id.edt_g_back_type, "field 'mEdtGBackType'");
    target.mEdtGBackType = finder.castView(view, R.id.edt_g_back_type, "field 'mEdtGBackType'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtPhone = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mEdtWhet = null;
    target.mTxtEdit = null;
    target.mEdtGName = null;
    target.mEdtGPhone = null;
    target.mEdtGCount = null;
    target.mEdtGTrafficType = null;
    target.mEdtGArriveTime = null;
    target.mEdtGTrafficId = null;
    target.mEdtGBeginLocation = null;
    target.mEdtGRemark = null;
    target.mEdtGBackTime = null;
    target.mEdtGBackType = null;
  }
}
