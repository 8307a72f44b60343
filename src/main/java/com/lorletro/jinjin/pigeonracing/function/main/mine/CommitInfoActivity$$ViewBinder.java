/*
 * Links each of CommitInfoActivity's view fields to the view with the matching id. It also routes
 * clicks on the six clickable views to the activity's single onClick through a
 * DebouncingOnClickListener, which drops repeat clicks in quick succession. findRequiredView fails
 * with the given description if the layout lacks an id. unbind clears every field that bind set.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class CommitInfoActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.mine.CommitInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. It must already hold the inflated layout, which is
   * why the activity calls setRootView before binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.edt_back_time, "field 'mEdtBackTime' and method 'onClick'");
    target.mEdtBackTime = finder.castView(view, R.id.edt_back_time, "field 'mEdtBackTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_back_type, "field 'mEdtBackType' and method 'onClick'");
    target.mEdtBackType = finder.castView(view, R.id.edt_back_type, "field 'mEdtBackType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onClick'");
    target.mTxtCommit = finder.castView(view, R.id.txt_commit, "field 'mTxtCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image gets no listener; back clicks are handled by its lyt_back container.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are only bound to their fields and get no click handler.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = finder.castView(view, R.id.edt_phone, "field 'mEdtPhone'");
    view = finder.findRequiredView(source, R.id.edt_count, "field 'mEdtCount'");
    target.mEdtCount = finder.castView(view, R.id.edt_count, "field 'mEdtCount'");
    view = finder.findRequiredView(source, R.id.edt_traffic_type, "field 'mEdtTrafficType' and method 'onClick'");
    target.mEdtTrafficType = finder.castView(view, R.id.edt_traffic_type, "field 'mEdtTrafficType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_arrive_time, "field 'mEdtArriveTime' and method 'onClick'");
    target.mEdtArriveTime = finder.castView(view, R.id.edt_arrive_time, "field 'mEdtArriveTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_traffic_id, "field 'mEdtTrafficId'");
    target.mEdtTrafficId = finder.castView(view, R.id.edt_traffic_id, "field 'mEdtTrafficId'");
    view = finder.findRequiredView(source, R.id.edt_begin_location, "field 'mEdtBeginLocation'");
    target.mEdtBeginLocation = finder.castView(view, R.id.edt_begin_location, "field 'mEdtBeginLocation'");
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'mEdtRemark'");
    target.mEdtRemark = finder.castView(view, R.id.edt_remark, "field 'mEdtRemark'");
  }

  @Override
  public void unbind(T target) {
    target.mEdtBackTime = null;
    target.mEdtBackType = null;
    target.mTxtCommit = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mEdtCount = null;
    target.mEdtTrafficType = null;
    target.mEdtArriveTime = null;
    target.mEdtTrafficId = null;
    target.mEdtBeginLocation = null;
    target.mEdtRemark = null;
  }
}
