/*
 * Connects MasterNoticeActivity to its layout. bind looks up the back image, back container, view
 * pager, three radio buttons and radio group by id and stores each in the activity's fields.
 * Clicks on the back container and on the three buttons all go to the single onClick(View), which
 * tells them apart by id. unbind clears all seven fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

public class MasterNoticeActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.master.MasterNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // Each debounced listener passes along the clicked view, so the activity's switch on getId
    // relies on these ids.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Required lookups throw, naming the quoted field, when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.vp_notice_master, "field 'mVpNoticeMaster'");
    target.mVpNoticeMaster = finder.castView(view, R.id.vp_notice_master, "field 'mVpNoticeMaster'");
    view = finder.findRequiredView(source, R.id.rdo_notice, "field 'mRdoNotice' and method 'onClick'");
    target.mRdoNotice = finder.castView(view, R.id.rdo_notice, "field 'mRdoNotice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rdo_rule, "field 'mRdoRule' and method 'onClick'");
    target.mRdoRule = finder.castView(view, R.id.rdo_rule, "field 'mRdoRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rdo_training, "field 'mRdoTraining' and method 'onClick'");
    target.mRdoTraining = finder.castView(view, R.id.rdo_training, "field 'mRdoTraining'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The radio group is only stored; tab changes come from the buttons' own click listeners, not
    // from a checked-change listener.
    view = finder.findRequiredView(source, R.id.rdg_master_notice, "field 'mRdgMasterNotice'");
    target.mRdgMasterNotice = finder.castView(view, R.id.rdg_master_notice, "field 'mRdgMasterNotice'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the click listeners stay on the views.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mVpNoticeMaster = null;
    target.mRdoNotice = null;
    target.mRdoRule = null;
    target.mRdoTraining = null;
    target.mRdgMasterNotice = null;
  }
}
