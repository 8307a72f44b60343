/*
 * Connects MyStorePromiseActivity's seventeen annotated fields to views in its layout and routes
 * clicks on five of them to the activity's single onClick(View). bind looks up each id, casts the
 * view to the field's type and assigns it. For clickable views it also installs a debouncing
 * listener that passes the tapped view along, so the activity can switch on its id. unbind clears
 * every field, so the activity keeps no view references once unbound.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class MyStorePromiseActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.mine.MyStorePromiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its view is
    // found, before the variable moves on to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed value lets the activity's switch tell the five click
        // sources apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    // The rule text is clickable too; in the activity's switch it leads to the deposit history
    // screen.
    view = finder.findRequiredView(source, R.id.txt_rule, "field 'mTxtRule' and method 'onClick'");
    target.mTxtRule = finder.castView(view, R.id.txt_rule, "field 'mTxtRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_title, "field 'mRltTitle'");
    target.mRltTitle = finder.castView(view, R.id.rlt_title, "field 'mRltTitle'");
    // castView casts to the field's declared type; if the layout element at this id is not a
    // MoneyView, binding fails here with the id and field named.
    view = finder.findRequiredView(source, R.id.mv_money, "field 'mMvMoney'");
    target.mMvMoney = finder.castView(view, R.id.mv_money, "field 'mMvMoney'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'mImgZhifubao'");
    target.mImgZhifubao = finder.castView(view, R.id.img_zhifubao, "field 'mImgZhifubao'");
    view = finder.findRequiredView(source, R.id.txt_zhifubao_title, "field 'mTxtZhifubaoTitle'");
    target.mTxtZhifubaoTitle = finder.castView(view, R.id.txt_zhifubao_title, "field 'mTxtZhifubaoTitle'");
    view = finder.findRequiredView(source, R.id.txt_zhifubao_content, "field 'mTxtZhifubaoContent'");
    target.mTxtZhifubaoContent = finder.castView(view, R.id.txt_zhifubao_content, "field 'mTxtZhifubaoContent'");
    // The Alipay and Weixin rows get the same shared listener pattern; the activity decides which
    // payment path to run.
    view = finder.findRequiredView(source, R.id.lyt_zhifubao, "field 'mLytZhifubao' and method 'onClick'");
    target.mLytZhifubao = finder.castView(view, R.id.lyt_zhifubao, "field 'mLytZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'mImgWeixin'");
    target.mImgWeixin = finder.castView(view, R.id.img_weixin, "field 'mImgWeixin'");
    view = finder.findRequiredView(source, R.id.txt_weixin_title, "field 'mTxtWeixinTitle'");
    target.mTxtWeixinTitle = finder.castView(view, R.id.txt_weixin_title, "field 'mTxtWeixinTitle'");
    view = finder.findRequiredView(source, R.id.txt_weixin_content, "field 'mTxtWeixinContent'");
    target.mTxtWeixinContent = finder.castView(view, R.id.txt_weixin_content, "field 'mTxtWeixinContent'");
    view = finder.findRequiredView(source, R.id.lyt_weixin, "field 'mLytWeixin' and method 'onClick'");
    target.mLytWeixin = finder.castView(view, R.id.lyt_weixin, "field 'mLytWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_money, "field 'mTxtMoney'");
    target.mTxtMoney = finder.castView(view, R.id.txt_money, "field 'mTxtMoney'");
    view = finder.findRequiredView(source, R.id.v_bottom, "field 'mVBottom'");
    // mVBottom is declared as a plain View, so the found view is assigned directly with no cast.
    target.mVBottom = view;
    view = finder.findRequiredView(source, R.id.lyt_help, "field 'mLytHelp' and method 'onClick'");
    target.mLytHelp = finder.castView(view, R.id.lyt_help, "field 'mLytHelp'");
    // The help row is the last of the five click sources and, like the others, forwards the tapped
    // view to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
