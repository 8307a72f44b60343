/*
 * Connects the weather activity to its layout. bind finds each view by id in the given source,
 * casts it to the field's type and stores it in the target, then attaches click listeners to the
 * two clickable ids that forward to the activity's onClick. unbind clears those same fields. Any
 * id missing from the layout makes findRequiredView fail with the quoted field description, so the
 * activity's content view has to be set before bind runs.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * Bounded to WeatherActivity or a subclass, since every field is reached directly through target.
 */
public class WeatherActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.home.WeatherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call. The single view local is reused for every lookup, so each
   * lookup-and-cast pair, and any listener set on that view, must stay together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field in the error raised when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.txt_tem, "field 'mTxtTem'");
    target.mTxtTem = finder.castView(view, R.id.txt_tem, "field 'mTxtTem'");
    view = finder.findRequiredView(source, R.id.txt_wind, "field 'mTxtWind'");
    target.mTxtWind = finder.castView(view, R.id.txt_wind, "field 'mTxtWind'");
    view = finder.findRequiredView(source, R.id.img_weather, "field 'mImgWeather'");
    target.mImgWeather = finder.castView(view, R.id.img_weather, "field 'mImgWeather'");
    view = finder.findRequiredView(source, R.id.txt_weather, "field 'mTxtWeather'");
    target.mTxtWeather = finder.castView(view, R.id.txt_weather, "field 'mTxtWeather'");
    view = finder.findRequiredView(source, R.id.txt_pigeon, "field 'mTxtPigeon'");
    target.mTxtPigeon = finder.castView(view, R.id.txt_pigeon, "field 'mTxtPigeon'");
    view = finder.findRequiredView(source, R.id.txt_attitude, "field 'mTxtAttitude'");
    target.mTxtAttitude = finder.castView(view, R.id.txt_attitude, "field 'mTxtAttitude'");
    view = finder.findRequiredView(source, R.id.txt_height, "field 'mTxtHeight'");
    target.mTxtHeight = finder.castView(view, R.id.txt_height, "field 'mTxtHeight'");
    view = finder.findRequiredView(source, R.id.txt_sunrise, "field 'mTxtSunrise'");
    target.mTxtSunrise = finder.castView(view, R.id.txt_sunrise, "field 'mTxtSunrise'");
    view = finder.findRequiredView(source, R.id.txt_sunset, "field 'mTxtSunset'");
    target.mTxtSunset = finder.castView(view, R.id.txt_sunset, "field 'mTxtSunset'");
    // This id backs both a field and the click handler, so the same view is kept for
    // setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.txt_weather_space, "field 'mTxtWeatherSpace' and method 'onClick'");
    target.mTxtWeatherSpace = finder.castView(view, R.id.txt_weather_space, "field 'mTxtWeatherSpace'");
    // The debouncing listener drops further clicks until the one in progress has been handled, so
    // a quick double tap toggles the popup once. The clicked view is passed to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_t, "field 'mImgT'");
    target.mImgT = finder.castView(view, R.id.img_t, "field 'mImgT'");
    view = finder.findRequiredView(source, R.id.txt_t, "field 'mTxtT'");
    target.mTxtT = finder.castView(view, R.id.txt_t, "field 'mTxtT'");
    view = finder.findRequiredView(source, R.id.img_c, "field 'mImgC'");
    target.mImgC = finder.castView(view, R.id.img_c, "field 'mImgC'");
    view = finder.findRequiredView(source, R.id.txt_c, "field 'mTxtC'");
    target.mTxtC = finder.castView(view, R.id.txt_c, "field 'mTxtC'");
    view = finder.findRequiredView(source, R.id.img_d, "field 'mImgD'");
    target.mImgD = finder.castView(view, R.id.img_d, "field 'mImgD'");
    view = finder.findRequiredView(source, R.id.txt_d, "field 'mTxtD'");
    target.mTxtD = finder.castView(view, R.id.txt_d, "field 'mTxtD'");
    view = finder.findRequiredView(source, R.id.img_t_1, "field 'mImgT1'");
    target.mImgT1 = finder.castView(view, R.id.img_t_1, "field 'mImgT1'");
    view = finder.findRequiredView(source, R.id.txt_t_1, "field 'mTxtT1'");
    target.mTxtT1 = finder.castView(view, R.id.txt_t_1, "field 'mTxtT1'");
    view = finder.findRequiredView(source, R.id.img_c_1, "field 'mImgC1'");
    target.mImgC1 = finder.castView(view, R.id.img_c_1, "field 'mImgC1'");
    view = finder.findRequiredView(source, R.id.txt_c_1, "field 'mTxtC1'");
    target.mTxtC1 = finder.castView(view, R.id.txt_c_1, "field 'mTxtC1'");
    view = finder.findRequiredView(source, R.id.img_d_1, "field 'mImgD1'");
    target.mImgD1 = finder.castView(view, R.id.img_d_1, "field 'mImgD1'");
    view = finder.findRequiredView(source, R.id.txt_d_1, "field 'mTxtD1'");
    target.mTxtD1 = finder.castView(view, R.id.txt_d_1, "field 'mTxtD1'");
    view = finder.findRequiredView(source, R.id.txt_tem_, "field 'mTxtTem_'");
    target.mTxtTem_ = finder.castView(view, R.id.txt_tem_, "field 'mTxtTem_'");
    // Same field-plus-handler pattern for the back image, whose click finishes the activity.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_weather_1, "field 'mLytWeather'");
    target.mLytWeather = finder.castView(view, R.id.lyt_weather_1, "field 'mLytWeather'");
  }

  /**
   * Nulls every field that bind set, which the activity's null check in setWeatherIcon relies on.
   * Listeners already attached to the views are not removed here; only the references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTxtLocation = null;
    target.mTxtTem = null;
    target.mTxtWind = null;
    target.mImgWeather = null;
    target.mTxtWeather = null;
    target.mTxtPigeon = null;
    target.mTxtAttitude = null;
    target.mTxtHeight = null;
    target.mTxtSunrise = null;
    target.mTxtSunset = null;
    target.mTxtWeatherSpace = null;
    target.mImgT = null;
    target.mTxtT = null;
    target.mImgC = null;
    target.mTxtC = null;
    target.mImgD = null;
    target.mTxtD = null;
    target.mImgT1 = null;
    target.mTxtT1 = null;
    target.mImgC1 = null;
    target.mTxtC1 = null;
    target.mImgD1 = null;
    target.mTxtD1 = null;
    target.mTxtTem_ = null;
    target.mImgBack = null;
    target.mLytWeather = null;
  }
}
