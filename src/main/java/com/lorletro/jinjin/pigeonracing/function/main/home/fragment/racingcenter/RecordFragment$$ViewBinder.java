/*
 * Binds RecordFragment's views after its layout is inflated. bind looks up each required view by
 * id through the ButterKnife finder and casts it into the matching target field. It also connects
 * the search image and the score text to target.onClick through debouncing listeners. unbind nulls
 * the same five fields, so the fragment holds no view references until bind runs again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
    target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.txt_search_count, "field 'mTxtSearchCount'");
    target.mTxtSearchCount = finder.castView(view, R.id.txt_search_count, "field 'mTxtSearchCount'");
    // The lookup message names both the field and the onClick method, so a missing view reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    // The debouncing wrapper ignores clicks that follow each other too quickly. Each accepted
    // click passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_score, "field 'mTxtScore' and method 'onClick'");
    target.mTxtScore = finder.castView(view, R.id.txt_score, "field 'mTxtScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_racing_center, "field 'mPLstRacingCenter'");
    target.mPLstRacingCenter = finder.castView(view, R.id.pLst_racing_center, "field 'mPLstRacingCenter'");
  }

  @Override
  public void unbind(T target) {
    // After this call every bound field is null; code that runs later must check these fields
    // before using them.
    target.mEdtSearch = null;
    target.mTxtSearchCount = null;
    target.mImgSearch = null;
    target.mTxtScore = null;
    target.mPLstRacingCenter = null;
  }
}
