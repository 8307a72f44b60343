/*
 * Binds the activity's views to its fields by resource id. bind finds each required view in the
 * source, casts it into the matching field of the target, and gives the back layout a debounced
 * click listener that calls the target's onClick. unbind sets the same three fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class MasterAllPigeonActivity$$ViewBinder<T extends MasterAllPigeonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The lookup description names both the field and the click method, because this one view
    // fills mLytBack and also triggers onClick.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = (LinearLayout) finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_racing_center, "field 'mPLstRacingCenter'");
    target.mPLstRacingCenter = (PullRefreshListView) finder.castView(view, R.id.pLst_racing_center, "field 'mPLstRacingCenter'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listener stays attached to the view.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mPLstRacingCenter = null;
  }
}
