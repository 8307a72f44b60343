/*
 * ButterKnife binder for StoreHomeActivity. It finds seven views in the activity's content, casts
 * each one and stores it in its field. Clicks on lyt_back and lyt_share are sent to onClick(View)
 * through debouncing listeners; the clicked view is passed along so the switch there can tell the
 * two apart. The header views inside the pigeon list are not handled here, because the activity
 * looks them up itself. ButterKnife.bind in onCreate calls bind, and unbind nulls the same seven
 * fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class StoreHomeActivity$$ViewBinder<T extends StoreHomeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_form, "field 'mTxtForm'");
    target.mTxtForm = finder.castView(view, R.id.txt_form, "field 'mTxtForm'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and the method, so a missing lyt_back is reported for
    // both bindings.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The debouncing listener drops extra taps until the first has been handled, so a quick double
    // tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_share, "field 'mTxtShare'");
    target.mTxtShare = finder.castView(view, R.id.txt_share, "field 'mTxtShare'");
    view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare' and method 'onClick'");
    target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    // castView throws if the view with this id is not a PullRefreshListView, so the layout has to
    // declare that type.
    view = finder.findRequiredView(source, R.id.pLst_pigeon, "field 'mPLstPigeon'");
    target.mPLstPigeon = finder.castView(view, R.id.pLst_pigeon, "field 'mPLstPigeon'");
  }

  @Override public void unbind(T target) {
    target.mTxtForm = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtShare = null;
    target.mLytShare = null;
    target.mRltRoot = null;
    target.mPLstPigeon = null;
  }
}
