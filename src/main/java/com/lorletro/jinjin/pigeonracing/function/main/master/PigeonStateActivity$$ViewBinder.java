/*
 * Fills the activity's annotated view fields by resource id and routes clicks on the back and
 * search layouts to the activity's onClick. ButterKnife calls bind after the layout is set and
 * unbind on teardown. findRequiredView expects every listed id to exist in the layout, so removing
 * one from the XML breaks binding.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class PigeonStateActivity$$ViewBinder<T extends PigeonStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.lyt_search, "field 'mLytSearch' and method 'onClick'");
    target.mLytSearch = finder.castView(view, R.id.lyt_search, "field 'mLytSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pLst_pigeon_state, "field 'mPLstPigeonState'");
    target.mPLstPigeonState = finder.castView(view, R.id.pLst_pigeon_state, "field 'mPLstPigeonState'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
  }

  /**
   * Clears only the view fields; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mImgSearch = null;
    target.mLytSearch = null;
    target.mPLstPigeonState = null;
    target.mTxtTitle = null;
  }
}
