/*
 * Butter Knife binder for OtherFragment's five expandable rows (buy, money, pay, service, send)
 * plus the root layout. For each row, bind looks up the arrow image, the clickable row layout, a
 * divider View and the content area, and stores them in the fragment's fields. It also attaches a
 * debouncing click listener to each row layout that calls the fragment's onClick. unbind nulls all
 * 21 fields, so the fragment stops referencing views once its view is destroyed.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

// Generated code from Butter Knife. Do not modify!
public class OtherFragment$$ViewBinder<T extends OtherFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout and puts the quoted
    // description in the message. A renamed layout id therefore fails at bind time rather than on
    // first use.
    view = finder.findRequiredView(source, R.id.img_buy_right, "field 'mImgBuyRight'");
    target.mImgBuyRight = finder.castView(view, R.id.img_buy_right, "field 'mImgBuyRight'");
    // The description names both the field and the onClick method because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.rlt_buy, "field 'mRltBuy' and method 'onClick'");
    target.mRltBuy = finder.castView(view, R.id.rlt_buy, "field 'mRltBuy'");
    // The listener is attached to the same view that was just cast into mRltBuy. The debouncing
    // listener drops clicks that arrive before its posted reset runs, so a quick second tap does
    // not toggle a section again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_buy, "field 'mVBuy'");
    // Divider fields are declared as plain View, so the found view is assigned without castView.
    target.mVBuy = view;
    view = finder.findRequiredView(source, R.id.img_buy, "field 'mImgBuy'");
    // The buy section's content is this ImageView rather than a LinearLayout, which is why the
    // fragment measures this view to size the buy section.
    target.mImgBuy = finder.castView(view, R.id.img_buy, "field 'mImgBuy'");
    // Money, pay, service and send repeat the buy pattern of arrow, clickable row and divider.
    // Their content is a LinearLayout instead.
    view = finder.findRequiredView(source, R.id.img_money_right, "field 'mImgMoneyRight'");
    target.mImgMoneyRight = finder.castView(view, R.id.img_money_right, "field 'mImgMoneyRight'");
    view = finder.findRequiredView(source, R.id.rlt_money, "field 'mRltMoney' and method 'onClick'");
    target.mRltMoney = finder.castView(view, R.id.rlt_money, "field 'mRltMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_money, "field 'mVMoney'");
    target.mVMoney = view;
    view = finder.findRequiredView(source, R.id.lyt_money, "field 'mLytMoney'");
    target.mLytMoney = finder.castView(view, R.id.lyt_money, "field 'mLytMoney'");
    view = finder.findRequiredView(source, R.id.img_pay_right, "field 'mImgPayRight'");
    target.mImgPayRight = finder.castView(view, R.id.img_pay_right, "field 'mImgPayRight'");
    view = finder.findRequiredView(source, R.id.rlt_pay, "field 'mRltPay' and method 'onClick'");
    target.mRltPay = finder.castView(view, R.id.rlt_pay, "field 'mRltPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pay, "field 'mVPay'");
    target.mVPay = view;
    view = finder.findRequiredView(source, R.id.lyt_pay, "field 'mLytPay'");
    target.mLytPay = finder.castView(view, R.id.lyt_pay, "field 'mLytPay'");
    view = finder.findRequiredView(source, R.id.img_service_right, "field 'mImgServiceRight'");
    target.mImgServiceRight = finder.castView(view, R.id.img_service_right, "field 'mImgServiceRight'");
    view = finder.findRequiredView(source, R.id.rlt_service, "field 'mRltService' and method 'onClick'");
    target.mRltService = finder.castView(view, R.id.rlt_service, "field 'mRltService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_service, "field 'mVService'");
    target.mVService = view;
    view = finder.findRequiredView(source, R.id.lyt_service, "field 'mLytService'");
    target.mLytService = finder.castView(view, R.id.lyt_service, "field 'mLytService'");
    view = finder.findRequiredView(source, R.id.img_send_right, "field 'mImgSendRight'");
    target.mImgSendRight = finder.castView(view, R.id.img_send_right, "field 'mImgSendRight'");
    view = finder.findRequiredView(source, R.id.rlt_send, "field 'mRltSend' and method 'onClick'");
    target.mRltSend = finder.castView(view, R.id.rlt_send, "field 'mRltSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_send, "field 'mVSend'");
    target.mVSend = view;
    view = finder.findRequiredView(source, R.id.lyt_send, "field 'mLytSend'");
    target.mLytSend = finder.castView(view, R.id.lyt_send, "field 'mLytSend'");
    view = finder.findRequiredView(source, R.id.lyt_root, "field 'mLytRoot'");
    // The root layout is bound last, and the fragment measures it once to get its starting height.
    target.mLytRoot = finder.castView(view, R.id.lyt_root, "field 'mLytRoot'");
  }

  /**
   * This runs through ButterKnife.unbind in onDestroyView. Afterwards every view field in the
   * fragment reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mImgBuyRight = null;
    target.mRltBuy = null;
    target.mVBuy = null;
    target.mImgBuy = null;
    target.mImgMoneyRight = null;
    target.mRltMoney = null;
    target.mVMoney = null;
    target.mLytMoney = null;
    target.mImgPayRight = null;
    target.mRltPay = null;
    target.mVPay = null;
    target.mLytPay = null;
    target.mImgServiceRight = null;
    target.mRltService = null;
    target.mVService = null;
    target.mLytService = null;
    target.mImgSendRight = null;
    target.mRltSend = null;
    target.mVSend = null;
    target.mLytSend = null;
    target.mLytRoot = null;
  }
}
