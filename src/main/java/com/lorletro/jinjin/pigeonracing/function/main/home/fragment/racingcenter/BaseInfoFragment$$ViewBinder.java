/*
 * Generated ButterKnife binder for BaseInfoFragment. bind looks up each annotated view in the
 * source by its resource id, casts it to the field's type and stores it on the target, and unbind
 * nulls the same eleven fields. The fragment calls bind from onCreateView and unbind from
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class BaseInfoFragment$$ViewBinder<T extends BaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the inflated layout, so every id here must exist in the fragment's layout; the quoted string
    // is used only in that error message.
    view = finder.findRequiredView(source, R.id.txt_racing_name, "field 'mTxtRacingName'");
    target.mTxtRacingName = finder.castView(view, R.id.txt_racing_name, "field 'mTxtRacingName'");
    view = finder.findRequiredView(source, R.id.txt_racing_fly_time, "field 'mTxtRacingFlyTime'");
    target.mTxtRacingFlyTime = finder.castView(view, R.id.txt_racing_fly_time, "field 'mTxtRacingFlyTime'");
    view = finder.findRequiredView(source, R.id.txt_racing_count, "field 'mTxtRacingCount'");
    target.mTxtRacingCount = finder.castView(view, R.id.txt_racing_count, "field 'mTxtRacingCount'");
    view = finder.findRequiredView(source, R.id.txt_racing_distance, "field 'mTxtRacingDistance'");
    target.mTxtRacingDistance = finder.castView(view, R.id.txt_racing_distance, "field 'mTxtRacingDistance'");
    view = finder.findRequiredView(source, R.id.txt_fly_location, "field 'mTxtFlyLocation'");
    target.mTxtFlyLocation = finder.castView(view, R.id.txt_fly_location, "field 'mTxtFlyLocation'");
    view = finder.findRequiredView(source, R.id.txt_racing_longitude, "field 'mTxtRacingLongitude'");
    target.mTxtRacingLongitude = finder.castView(view, R.id.txt_racing_longitude, "field 'mTxtRacingLongitude'");
    view = finder.findRequiredView(source, R.id.txt_racing_weather, "field 'mTxtRacingWeather'");
    target.mTxtRacingWeather = finder.castView(view, R.id.txt_racing_weather, "field 'mTxtRacingWeather'");
    view = finder.findRequiredView(source, R.id.txt_racing_wind_direction, "field 'mTxtRacingWindDirection'");
    target.mTxtRacingWindDirection = finder.castView(view, R.id.txt_racing_wind_direction, "field 'mTxtRacingWindDirection'");
    view = finder.findRequiredView(source, R.id.txt_racing_wind_level, "field 'mTxtRacingWindLevel'");
    target.mTxtRacingWindLevel = finder.castView(view, R.id.txt_racing_wind_level, "field 'mTxtRacingWindLevel'");
    view = finder.findRequiredView(source, R.id.txt_master_name, "field 'mTxtMasterName'");
    target.mTxtMasterName = finder.castView(view, R.id.txt_master_name, "field 'mTxtMasterName'");
    // The description names both the field and the click method because this one view also gets
    // the listener below, so the field and the click source are the same widget.
    view = finder.findRequiredView(source, R.id.txt_master_enter, "field 'mTxtMasterEnter' and method 'onClick'");
    target.mTxtMasterEnter = finder.castView(view, R.id.txt_master_enter, "field 'mTxtMasterEnter'");
    // DebouncingOnClickListener forwards to doClick but drops clicks that arrive in quick
    // succession, so rapid repeated taps do not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener set in bind stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.mTxtRacingName = null;
    target.mTxtRacingFlyTime = null;
    target.mTxtRacingCount = null;
    target.mTxtRacingDistance = null;
    target.mTxtFlyLocation = null;
    target.mTxtRacingLongitude = null;
    target.mTxtRacingWeather = null;
    target.mTxtRacingWindDirection = null;
    target.mTxtRacingWindLevel = null;
    target.mTxtMasterName = null;
    target.mTxtMasterEnter = null;
  }
}
