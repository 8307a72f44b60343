/*
 * Connects StoreCenterFragment's annotated fields and its click handler to the inflated layout.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. unbind clears those same eight fields. The fragment calls bind through ButterKnife.bind
 * in onCreateView and unbind in onDestroyView, so the fields are non-null only between those two
 * calls. Clicks on txt_multi, txt_add and lyt_bid all go to the single target.onClick, which
 * branches on the view id.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class StoreCenterFragment$$ViewBinder<T extends StoreCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only describes the binding, for the error ButterKnife raises when this id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
    target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
    view = finder.findRequiredView(source, R.id.txt_multi, "field 'mTxtMulti' and method 'onClick'");
    target.mTxtMulti = finder.castView(view, R.id.txt_multi, "field 'mTxtMulti'");
    // The debouncing listener ignores a click that comes in before the previous one has been let
    // through on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_money, "field 'mTxtMoney'");
    target.mTxtMoney = finder.castView(view, R.id.txt_money, "field 'mTxtMoney'");
    view = finder.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onClick'");
    target.mTxtAdd = finder.castView(view, R.id.txt_add, "field 'mTxtAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_price_add, "field 'mTxtPriceAdd'");
    target.mTxtPriceAdd = finder.castView(view, R.id.txt_price_add, "field 'mTxtPriceAdd'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.lst_record, "field 'mLstRecord'");
    target.mLstRecord = finder.castView(view, R.id.lst_record, "field 'mLstRecord'");
    // lyt_bid has no field, so it only gets a click listener, and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.lyt_bid, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mTxtMulti = null;
    target.mTxtMoney = null;
    target.mTxtAdd = null;
    target.mTxtPriceAdd = null;
    target.mTxtInfo = null;
    target.mLstRecord = null;
  }
}
