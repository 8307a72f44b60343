/*
 * Binds the three views that the fragment's annotated fields name, looking each up by id in the
 * source and casting it to the field's type. Bind fails if any view is missing, and unbind nulls
 * the same three fields so the fragment drops its view references.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class ChunMasterFragment$$ViewBinder<T extends ChunMasterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pLst_all, "field 'mPLstAll'");
    target.mPLstAll = finder.castView(view, R.id.pLst_all, "field 'mPLstAll'");
    view = finder.findRequiredView(source, R.id.sv_all, "field 'mSvAll'");
    target.mSvAll = finder.castView(view, R.id.sv_all, "field 'mSvAll'");
    view = finder.findRequiredView(source, R.id.txt_dialog, "field 'mTxtDialog'");
    target.mTxtDialog = finder.castView(view, R.id.txt_dialog, "field 'mTxtDialog'");
  }

  @Override
  public void unbind(T target) {
    target.mPLstAll = null;
    target.mSvAll = null;
    target.mTxtDialog = null;
  }
}
