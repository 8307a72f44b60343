/*
 * Binds AllMasterFragment's three view fields by resource id and clears them on unbind; the
 * fragment's ButterKnife.bind and ButterKnife.unbind calls reach this class by its name.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.SlideView;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class AllMasterFragment$$ViewBinder<T extends AllMasterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is not in the inflated layout,
    // and castView does likewise if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.pLst_all, "field 'mPLstAll'");
    target.mPLstAll = (PullRefreshListView) finder.castView(view, R.id.pLst_all, "field 'mPLstAll'");
    view = finder.findRequiredView(source, R.id.sv_all, "field 'mSvAll'");
    target.mSvAll = (SlideView) finder.castView(view, R.id.sv_all, "field 'mSvAll'");
    view = finder.findRequiredView(source, R.id.txt_dialog, "field 'mTxtDialog'");
    target.mTxtDialog = (TextView) finder.castView(view, R.id.txt_dialog, "field 'mTxtDialog'");
  }

  @Override
  public void unbind(T target) {
    // These nulls are what setLView's null checks guard against after onDestroyView.
    target.mPLstAll = null;
    target.mSvAll = null;
    target.mTxtDialog = null;
  }
}
