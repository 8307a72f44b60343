/*
 * Connects PigeonLocationActivity's back icon, back layout and route list fields to views in the
 * given source, and sends back-layout clicks to the activity's onClick. bind assigns each field
 * from a required, type-cast view lookup; unbind sets all three fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class PigeonLocationActivity$$ViewBinder<T extends PigeonLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // This single lookup serves both the mLytBack field and the click binding, so the listener is
    // attached to the same view.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener drops rapid repeat taps, so finish is called once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_pigeon_location, "field 'mPLstPigeonLocation'");
    target.mPLstPigeonLocation = finder.castView(view, R.id.pLst_pigeon_location, "field 'mPLstPigeonLocation'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mPLstPigeonLocation = null;
  }
}
