/*
 * Connects MessgaeMineFragment's list and placeholder fields to the views lst_msg and txt_info in
 * the source. bind fails if either view is missing or of the wrong type. unbind nulls both fields
 * so the fragment keeps no view references after its view is destroyed.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class MessgaeMineFragment$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.message.fragment.MessgaeMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lst_msg, "field 'mLstMsg'");
    target.mLstMsg = finder.castView(view, R.id.lst_msg, "field 'mLstMsg'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  @Override
  public void unbind(T target) {
    target.mLstMsg = null;
    target.mTxtInfo = null;
  }
}
