/*
 * Connects MineLiveSettingActivity's annotated fields to their views and routes taps on back, both
 * radio buttons and the begin text to its onClick. bind looks up each id with findRequiredView,
 * which fails with the given description if the layout lacks it, casts the view into its field,
 * and attaches a DebouncingOnClickListener to each clickable view. unbind drops all six
 * references.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class MineLiveSettingActivity$$ViewBinder<T extends MineLiveSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view local is reused for every id. Each listener is attached right after its field is
    // assigned and simply forwards the tapped view to target.onClick.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap on
    // begin starts a single permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.type_normal, "field 'mTypeNormal' and method 'onClick'");
    target.mTypeNormal = finder.castView(view, R.id.type_normal, "field 'mTypeNormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_racing, "field 'mTypeRacing' and method 'onClick'");
    target.mTypeRacing = finder.castView(view, R.id.type_racing, "field 'mTypeRacing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup gets no listener. It is only stored, since type is changed by the individual
    // buttons.
    view = finder.findRequiredView(source, R.id.rdg_type, "field 'mRdgType'");
    target.mRdgType = finder.castView(view, R.id.rdg_type, "field 'mRdgType'");
    view = finder.findRequiredView(source, R.id.txt_begin, "field 'mTxtBegin' and method 'onClick'");
    target.mTxtBegin = finder.castView(view, R.id.txt_begin, "field 'mTxtBegin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.mLytBack = null;
    target.mEdtName = null;
    target.mTypeNormal = null;
    target.mTypeRacing = null;
    target.mRdgType = null;
    target.mTxtBegin = null;
  }
}
