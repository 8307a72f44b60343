/*
 * Connects RacingRecordTypeActivity to its layout. For each id it finds the view in source and
 * casts it into the matching field. Where onClick is declared, it attaches a listener that
 * forwards the tapped view to target.onClick. unbind later clears the fields, but the listeners
 * stay attached.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

public class RacingRecordTypeActivity$$ViewBinder<T extends RacingRecordTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, and appears in the error reported when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rdo_shed, "field 'mRdoShed' and method 'onClick'");
    target.mRdoShed = finder.castView(view, R.id.rdo_shed, "field 'mRdoShed'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rdo_multi, "field 'mRdoMulti' and method 'onClick'");
    target.mRdoMulti = finder.castView(view, R.id.rdo_multi, "field 'mRdoMulti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup is bound as a field only and gets no listener, so page changes come only from
    // the two buttons' clicks.
    view = finder.findRequiredView(source, R.id.rdg_racing_type, "field 'mRdgRacingType'");
    target.mRdgRacingType = finder.castView(view, R.id.rdg_racing_type, "field 'mRdgRacingType'");
    view = finder.findRequiredView(source, R.id.vp_racing_type, "field 'mVpRacingType'");
    target.mVpRacingType = finder.castView(view, R.id.vp_racing_type, "field 'mVpRacingType'");
    // lyt_back is bound only to a listener and gets no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.lyt_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled here, so after unbind the activity must not touch these views.
   */
  @Override public void unbind(T target) {
    target.mRdoShed = null;
    target.mRdoMulti = null;
    target.mRdgRacingType = null;
    target.mVpRacingType = null;
  }
}
