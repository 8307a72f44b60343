/*
 * Implements ButterKnife's ViewBinder for PigeonStoreDetailActivity. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. For the
 * seven clickable ids it also attaches a listener that forwards to the activity's onClick. unbind
 * clears every bound field. The activity's ButterKnife.bind(this) call runs bind, so these fields
 * are null until then, and a missing id makes the lookup fail with the quoted field description.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since only the
 * inherited fields are touched.
 */
public class PigeonStoreDetailActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.store.PigeonStoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_form, "field 'mTxtForm'");
    target.mTxtForm = finder.castView(view, R.id.txt_form, "field 'mTxtForm'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and onClick, so a lookup failure for this id reports
    // that the click handler needs it too.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // A DebouncingOnClickListener drops rapid repeated clicks before doClick runs, and then
    // forwards the view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which branches on view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_share, "field 'mTxtShare'");
    target.mTxtShare = finder.castView(view, R.id.txt_share, "field 'mTxtShare'");
    view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare'");
    target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
    view = finder.findRequiredView(source, R.id.rlt_root, "field 'mRltRoot'");
    target.mRltRoot = finder.castView(view, R.id.rlt_root, "field 'mRltRoot'");
    view = finder.findRequiredView(source, R.id.fly_pigeon, "field 'mFlyPigeon'");
    target.mFlyPigeon = finder.castView(view, R.id.fly_pigeon, "field 'mFlyPigeon'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txt_date, "field 'mTxtDate'");
    // The clock icon and the clock text below get separate listeners, but both reach the same case
    // in onClick.
    view = finder.findRequiredView(source, R.id.img_clock, "field 'mImgClock' and method 'onClick'");
    target.mImgClock = finder.castView(view, R.id.img_clock, "field 'mImgClock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_clock, "field 'mTxtClock' and method 'onClick'");
    target.mTxtClock = finder.castView(view, R.id.txt_clock, "field 'mTxtClock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_state, "field 'mLytState'");
    target.mLytState = finder.castView(view, R.id.lyt_state, "field 'mLytState'");
    // The buy layout is clickable, so bid and margin-check requests start from this listener.
    view = finder.findRequiredView(source, R.id.lyt_buy, "field 'mLytBuy' and method 'onClick'");
    target.mLytBuy = finder.castView(view, R.id.lyt_buy, "field 'mLytBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
    target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
    view = finder.findRequiredView(source, R.id.txt_price_start, "field 'mTxtPriceStart'");
    target.mTxtPriceStart = finder.castView(view, R.id.txt_price_start, "field 'mTxtPriceStart'");
    view = finder.findRequiredView(source, R.id.txt_focus, "field 'mTxtFocus'");
    target.mTxtFocus = finder.castView(view, R.id.txt_focus, "field 'mTxtFocus'");
    view = finder.findRequiredView(source, R.id.txt_record_count, "field 'mTxtRecordCount'");
    target.mTxtRecordCount = finder.castView(view, R.id.txt_record_count, "field 'mTxtRecordCount'");
    // The cast must match InnerListView, the declared field type, or castView fails for this id.
    view = finder.findRequiredView(source, R.id.lst_record, "field 'mLstRecord'");
    target.mLstRecord = finder.castView(view, R.id.lst_record, "field 'mLstRecord'");
    view = finder.findRequiredView(source, R.id.sv_pigeon, "field 'mSvPigeon'");
    target.mSvPigeon = finder.castView(view, R.id.sv_pigeon, "field 'mSvPigeon'");
    view = finder.findRequiredView(source, R.id.txt_info_no, "field 'mTxtInfoNo'");
    target.mTxtInfoNo = finder.castView(view, R.id.txt_info_no, "field 'mTxtInfoNo'");
    view = finder.findRequiredView(source, R.id.txt_info_name, "field 'mTxtInfoName'");
    target.mTxtInfoName = finder.castView(view, R.id.txt_info_name, "field 'mTxtInfoName'");
    view = finder.findRequiredView(source, R.id.txt_info_price_start, "field 'mTxtInfoPriceStart'");
    target.mTxtInfoPriceStart = finder.castView(view, R.id.txt_info_price_start, "field 'mTxtInfoPriceStart'");
    view = finder.findRequiredView(source, R.id.txt_info_price, "field 'mTxtInfoPrice'");
    target.mTxtInfoPrice = finder.castView(view, R.id.txt_info_price, "field 'mTxtInfoPrice'");
    view = finder.findRequiredView(source, R.id.txt_info_price_add, "field 'mTxtInfoPriceAdd'");
    target.mTxtInfoPriceAdd = finder.castView(view, R.id.txt_info_price_add, "field 'mTxtInfoPriceAdd'");
    view = finder.findRequiredView(source, R.id.txt_info_price_count, "field 'mTxtInfoPriceCount'");
    target.mTxtInfoPriceCount = finder.castView(view, R.id.txt_info_price_count, "field 'mTxtInfoPriceCount'");
    view = finder.findRequiredView(source, R.id.txt_info_price_promise, "field 'mTxtInfoPricePromise'");
    target.mTxtInfoPricePromise = finder.castView(view, R.id.txt_info_price_promise, "field 'mTxtInfoPricePromise'");
    view = finder.findRequiredView(source, R.id.txt_info_price_period, "field 'mTxtInfoPricePeriod'");
    target.mTxtInfoPricePeriod = finder.castView(view, R.id.txt_info_price_period, "field 'mTxtInfoPricePeriod'");
    view = finder.findRequiredView(source, R.id.txt_info_start_time, "field 'mTxtInfoStartTime'");
    target.mTxtInfoStartTime = finder.castView(view, R.id.txt_info_start_time, "field 'mTxtInfoStartTime'");
    view = finder.findRequiredView(source, R.id.txt_info_end_time, "field 'mTxtInfoEndTime'");
    target.mTxtInfoEndTime = finder.castView(view, R.id.txt_info_end_time, "field 'mTxtInfoEndTime'");
    view = finder.findRequiredView(source, R.id.tab_pigeon, "field 'mTabPigeon'");
    target.mTabPigeon = finder.castView(view, R.id.tab_pigeon, "field 'mTabPigeon'");
    // The pager is bound like any other view. Its adapter and tabs are only attached later in the
    // activity's initView.
    view = finder.findRequiredView(source, R.id.vp_pigeon, "field 'mVpPigeon'");
    target.mVpPigeon = finder.castView(view, R.id.vp_pigeon, "field 'mVpPigeon'");
    view = finder.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy'");
    target.mTxtBuy = finder.castView(view, R.id.txt_buy, "field 'mTxtBuy'");
    view = finder.findRequiredView(source, R.id.txt_record, "field 'mTxtRecord'");
    target.mTxtRecord = finder.castView(view, R.id.txt_record, "field 'mTxtRecord'");
    // The record layout's click opens the full record list when records exist.
    view = finder.findRequiredView(source, R.id.lyt_record, "field 'mLytRecord' and method 'onClick'");
    target.mLytRecord = finder.castView(view, R.id.lyt_record, "field 'mLytRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_promise, "field 'mVPromise'");
    // The field is declared as a plain View, so the found view is stored without castView.
    target.mVPromise = view;
    view = finder.findRequiredView(source, R.id.sv_promise, "field 'mSvPromise'");
    target.mSvPromise = finder.castView(view, R.id.sv_promise, "field 'mSvPromise'");
    view = finder.findRequiredView(source, R.id.txt_1, "field 'mTxt1'");
    target.mTxt1 = finder.castView(view, R.id.txt_1, "field 'mTxt1'");
    // The minus control forwards to onClick, which runs multi() and enforces the lower bid limit.
    view = finder.findRequiredView(source, R.id.txt_multi, "field 'mTxtMulti' and method 'onClick'");
    target.mTxtMulti = finder.castView(view, R.id.txt_multi, "field 'mTxtMulti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_money, "field 'mTxtMoney'");
    target.mTxtMoney = finder.castView(view, R.id.txt_money, "field 'mTxtMoney'");
    // The plus control forwards to onClick, which runs add() with no upper limit.
    view = finder.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onClick'");
    target.mTxtAdd = finder.castView(view, R.id.txt_add, "field 'mTxtAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_2, "field 'mLyt2'");
    target.mLyt2 = finder.castView(view, R.id.lyt_2, "field 'mLyt2'");
    view = finder.findRequiredView(source, R.id.txt_promise, "field 'mTxtPromise'");
    target.mTxtPromise = finder.castView(view, R.id.txt_promise, "field 'mTxtPromise'");
    view = finder.findRequiredView(source, R.id.lyt_bottom, "field 'mLytBottom'");
    target.mLytBottom = finder.castView(view, R.id.lyt_bottom, "field 'mLytBottom'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order they were bound, which keeps the two methods easy to
    // check against each other.
    target.mTxtForm = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtShare = null;
    target.mLytShare = null;
    target.mRltRoot = null;
    target.mFlyPigeon = null;
    target.mTxtDate = null;
    target.mImgClock = null;
    target.mTxtClock = null;
    target.mLytState = null;
    target.mLytBuy = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mTxtPriceStart = null;
    target.mTxtFocus = null;
    target.mTxtRecordCount = null;
    target.mLstRecord = null;
    target.mSvPigeon = null;
    target.mTxtInfoNo = null;
    target.mTxtInfoName = null;
    target.mTxtInfoPriceStart = null;
    target.mTxtInfoPrice = null;
    target.mTxtInfoPriceAdd = null;
    target.mTxtInfoPriceCount = null;
    target.mTxtInfoPricePromise = null;
    target.mTxtInfoPricePeriod = null;
    target.mTxtInfoStartTime = null;
    target.mTxtInfoEndTime = null;
    target.mTabPigeon = null;
    target.mVpPigeon = null;
    target.mTxtBuy = null;
    target.mTxtRecord = null;
    target.mLytRecord = null;
    target.mVPromise = null;
    target.mSvPromise = null;
    target.mTxt1 = null;
    target.mTxtMulti = null;
    target.mTxtMoney = null;
    target.mTxtAdd = null;
    target.mLyt2 = null;
    target.mTxtPromise = null;
    target.mLytBottom = null;
  }
}
