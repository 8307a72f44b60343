/*
 * Connects MyPigeonMoneyActivity's bound fields and click handler to the inflated layout. bind
 * looks up each id in source, casts the view to the field's type and stores it on target; unbind
 * clears the same fields. The five clickable ids (lyt_back, txt_rule, lyt_zhifubao, lyt_weixin,
 * lyt_help) each get a listener that forwards to target.onClick, so they must match the cases in
 * that switch. bind has to run before the activity touches any view field, which is why
 * ButterKnife.bind follows setRootView in onCreate.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.MoneyView;

public class MyPigeonMoneyActivity$$ViewBinder<T extends MyPigeonMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and its description string names
   * the field, and the method if any, in the error. A layout without one of these ids therefore
   * fails at bind time, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and onClick because this one view feeds both.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener ignores a second click that arrives while an earlier one is
        // still being handled in the same frame. A quick double tap on a pay row therefore calls
        // onClick once.
        @Override public void doClick(
          View p0
        ) {
          // Passes the clicked view so onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    // txt_rule is both a field and a click source; its click reaches toPromiseListActivity through
    // onClick.
    view = finder.findRequiredView(source, R.id.txt_rule, "field 'mTxtRule' and method 'onClick'");
    target.mTxtRule = finder.castView(view, R.id.txt_rule, "field 'mTxtRule'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlt_title, "field 'mRltTitle'");
    target.mRltTitle = finder.castView(view, R.id.rlt_title, "field 'mRltTitle'");
    view = finder.findRequiredView(source, R.id.mv_money, "field 'mMvMoney'");
    target.mMvMoney = finder.castView(view, R.id.mv_money, "field 'mMvMoney'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'mImgZhifubao'");
    target.mImgZhifubao = finder.castView(view, R.id.img_zhifubao, "field 'mImgZhifubao'");
    view = finder.findRequiredView(source, R.id.txt_zhifubao_title, "field 'mTxtZhifubaoTitle'");
    target.mTxtZhifubaoTitle = finder.castView(view, R.id.txt_zhifubao_title, "field 'mTxtZhifubaoTitle'");
    view = finder.findRequiredView(source, R.id.txt_zhifubao_content, "field 'mTxtZhifubaoContent'");
    target.mTxtZhifubaoContent = finder.castView(view, R.id.txt_zhifubao_content, "field 'mTxtZhifubaoContent'");
    // The Alipay row's click goes to onClick, which calls payByAliPay.
    view = finder.findRequiredView(source, R.id.lyt_zhifubao, "field 'mLytZhifubao' and method 'onClick'");
    target.mLytZhifubao = finder.castView(view, R.id.lyt_zhifubao, "field 'mLytZhifubao'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'mImgWeixin'");
    target.mImgWeixin = finder.castView(view, R.id.img_weixin, "field 'mImgWeixin'");
    view = finder.findRequiredView(source, R.id.txt_weixin_title, "field 'mTxtWeixinTitle'");
    target.mTxtWeixinTitle = finder.castView(view, R.id.txt_weixin_title, "field 'mTxtWeixinTitle'");
    view = finder.findRequiredView(source, R.id.txt_weixin_content, "field 'mTxtWeixinContent'");
    target.mTxtWeixinContent = finder.castView(view, R.id.txt_weixin_content, "field 'mTxtWeixinContent'");
    // The WeChat row's click goes to onClick, which calls payByWx.
    view = finder.findRequiredView(source, R.id.lyt_weixin, "field 'mLytWeixin' and method 'onClick'");
    target.mLytWeixin = finder.castView(view, R.id.lyt_weixin, "field 'mLytWeixin'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_money, "field 'mTxtMoney'");
    target.mTxtMoney = finder.castView(view, R.id.txt_money, "field 'mTxtMoney'");
    // v_bottom is stored without castView because the field is a plain View; setPayMethod toggles
    // its visibility.
    view = finder.findRequiredView(source, R.id.v_bottom, "field 'mVBottom'");
    target.mVBottom = view;
    view = finder.findRequiredView(source, R.id.lyt_help, "field 'mLytHelp' and method 'onClick'");
    target.mLytHelp = finder.castView(view, R.id.lyt_help, "field 'mLytHelp'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtTitle = null;
    target.mTxtRule = null;
    target.mRltTitle = null;
    target.mMvMoney = null;
    target.mImgZhifubao = null;
    target.mTxtZhifubaoTitle = null;
    target.mTxtZhifubaoContent = null;
    target.mLytZhifubao = null;
    target.mImgWeixin = null;
    target.mTxtWeixinTitle = null;
    target.mTxtWeixinContent = null;
    target.mLytWeixin = null;
    target.mTxtMoney = null;
    target.mVBottom = null;
    target.mLytHelp = null;
  }
}
