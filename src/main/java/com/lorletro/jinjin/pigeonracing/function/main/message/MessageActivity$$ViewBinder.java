/*
 * Binds MessageActivity's six view fields to views in its layout and routes clicks on the back row
 * and on both radio buttons to the activity's onClick. bind finds each view by ID, casts it to the
 * field's type and assigns it. With findRequiredView, ButterKnife throws if an ID is absent.
 * unbind nulls every field so the activity stops holding the views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

public class MessageActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.message.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field in the error message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling doClick,
    // which hands the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both radio buttons share the back row's onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.rdo_sys, "field 'mRdoSys' and method 'onClick'");
    target.mRdoSys = finder.castView(view, R.id.rdo_sys, "field 'mRdoSys'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rdo_mine, "field 'mRdoMine' and method 'onClick'");
    target.mRdoMine = finder.castView(view, R.id.rdo_mine, "field 'mRdoMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group and the pager get no listeners here, and MessageActivity attaches the page
    // listener itself.
    view = finder.findRequiredView(source, R.id.rdg_racing, "field 'mRdgRacing'");
    target.mRdgRacing = finder.castView(view, R.id.rdg_racing, "field 'mRdgRacing'");
    view = finder.findRequiredView(source, R.id.vp_master, "field 'mVpMaster'");
    target.mVpMaster = finder.castView(view, R.id.vp_master, "field 'mVpMaster'");
  }

  /**
   * Every field set in bind is cleared here, so adding a bound field needs a matching line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mRdoSys = null;
    target.mRdoMine = null;
    target.mRdgRacing = null;
    target.mVpMaster = null;
  }
}
