/*
 * Connects MessageSysFragment's two view fields to the inflated layout. bind looks up lst_msg and
 * txt_info in the source and casts them to the field types, failing if either is missing. unbind
 * clears both fields, so the fragment holds no views after onDestroyView.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class MessageSysFragment$$ViewBinder<T extends MessageSysFragment> implements ButterKnife.ViewBinder<T> {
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
