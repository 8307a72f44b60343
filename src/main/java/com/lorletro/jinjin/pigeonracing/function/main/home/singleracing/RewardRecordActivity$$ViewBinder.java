/*
 * Links RewardRecordActivity's annotated fields to its layout, including the MoneyViewPigeon
 * amount picker. Each id is looked up in source with findRequiredView, which fails on a missing
 * view. The view is then cast to its field's type. lyt_back and txt_reward also get a
 * DebouncingOnClickListener forwarding to target.onClick, so rapid repeated taps on reward cause
 * one onClick call. unbind sets the seven bound fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.MoneyViewPigeon;

public class RewardRecordActivity$$ViewBinder<T extends RewardRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_rule, "field 'mTxtRule'");
    target.mTxtRule = finder.castView(view, R.id.txt_rule, "field 'mTxtRule'");
    view = finder.findRequiredView(source, R.id.rlt_title, "field 'mRltTitle'");
    target.mRltTitle = finder.castView(view, R.id.rlt_title, "field 'mRltTitle'");
    // mv_money is cast to MoneyViewPigeon, so the layout must place that view type under this id
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.mv_money, "field 'mMvMoney'");
    target.mMvMoney = finder.castView(view, R.id.mv_money, "field 'mMvMoney'");
    view = finder.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'onClick'");
    target.mTxtReward = finder.castView(view, R.id.txt_reward, "field 'mTxtReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same seven fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtTitle = null;
    target.mTxtRule = null;
    target.mRltTitle = null;
    target.mMvMoney = null;
    target.mTxtReward = null;
  }
}
