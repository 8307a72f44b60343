/*
 * Connects the detail screen's layout views to the activity's fields and its click handler, then
 * disconnects them again. bind looks up each view by resource ID inside source, casts it to the
 * field's declared type and stores it on target. Six of those views (img_clock, txt_clock,
 * lyt_record, txt_multi, txt_add, lyt_buy) also get a click listener that forwards to
 * target.onClick. unbind clears the same fields in the same order, so the target must not touch
 * them after unbind until bind runs again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * The generic bound lets bind assign the activity's package-private view fields directly, without
 * reflection, for the activity or any subclass of it.
 */
public class PigeonStoreDetailActivityNew1$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.store.PigeonStoreDetailActivityNew1>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below must be set before the next
        // findRequiredView call replaces it.
        View view;
        // The description string is used only in the failure message. It names the target field so
        // a layout mismatch points straight at the field that lacks its view.
        view = finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'");
        // castView casts to the field's declared type. A layout whose view has a different class
        // fails here and reports the same field name.
        target.mVideoPlayer = finder.castView(view, R.id.videoPlayer, "field 'mVideoPlayer'");
        view = finder.findRequiredView(source, R.id.txt_date, "field 'mTxtDate'");
        target.mTxtDate = finder.castView(view, R.id.txt_date, "field 'mTxtDate'");
        // The description mentions both the field and 'onClick' because this view also drives the
        // click handler. A missing view is therefore reported against both.
        view = finder.findRequiredView(source, R.id.img_clock, "field 'mImgClock' and method 'onClick'");
        target.mImgClock = finder.castView(view, R.id.img_clock, "field 'mImgClock'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first
        // one's dispatch has been re-enabled on the main thread, so a rapid double tap calls
        // onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view itself is passed on, so target.onClick tells the sources apart
                // by view.getId().
                target.onClick(p0);
            }
        });
        // Same pattern as img_clock. The activity's onClick has no case for this ID, so a click
        // here reaches the handler and does nothing.
        view = finder.findRequiredView(source, R.id.txt_clock, "field 'mTxtClock' and method 'onClick'");
        target.mTxtClock = finder.castView(view, R.id.txt_clock, "field 'mTxtClock'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_state, "field 'mLytState'");
        target.mLytState = finder.castView(view, R.id.lyt_state, "field 'mLytState'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
        target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
        target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
        view = finder.findRequiredView(source, R.id.txt_price_start, "field 'mTxtPriceStart'");
        target.mTxtPriceStart = finder.castView(view, R.id.txt_price_start, "field 'mTxtPriceStart'");
        view = finder.findRequiredView(source, R.id.txt_focus, "field 'mTxtFocus'");
        target.mTxtFocus = finder.castView(view, R.id.txt_focus, "field 'mTxtFocus'");
        view = finder.findRequiredView(source, R.id.txt_info_price_period, "field 'mTxtInfoPricePeriod'");
        target.mTxtInfoPricePeriod = finder.castView(view, R.id.txt_info_price_period, "field 'mTxtInfoPricePeriod'");
        view = finder.findRequiredView(source, R.id.txt_info_start_time, "field 'mTxtInfoStartTime'");
        target.mTxtInfoStartTime = finder.castView(view, R.id.txt_info_start_time, "field 'mTxtInfoStartTime'");
        view = finder.findRequiredView(source, R.id.txt_info_end_time, "field 'mTxtInfoEndTime'");
        target.mTxtInfoEndTime = finder.castView(view, R.id.txt_info_end_time, "field 'mTxtInfoEndTime'");
        view = finder.findRequiredView(source, R.id.txt_record_count, "field 'mTxtRecordCount'");
        target.mTxtRecordCount = finder.castView(view, R.id.txt_record_count, "field 'mTxtRecordCount'");
        // The whole record row is clickable, not just its text. The handler opens the full bid
        // history from here.
        view = finder.findRequiredView(source, R.id.lyt_record, "field 'mLytRecord' and method 'onClick'");
        target.mLytRecord = finder.castView(view, R.id.lyt_record, "field 'mLytRecord'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The list and the empty-state text bound next are shown alternately by the activity,
        // depending on whether any bid records exist.
        view = finder.findRequiredView(source, R.id.lst_record, "field 'mLstRecord'");
        target.mLstRecord = finder.castView(view, R.id.lst_record, "field 'mLstRecord'");
        view = finder.findRequiredView(source, R.id.txt_record, "field 'mTxtRecord'");
        target.mTxtRecord = finder.castView(view, R.id.txt_record, "field 'mTxtRecord'");
        // mVPromise is declared as a plain View, so no cast is needed and the looked-up view is
        // assigned as is.
        view = finder.findRequiredView(source, R.id.v_promise, "field 'mVPromise'");
        target.mVPromise = view;
        view = finder.findRequiredView(source, R.id.sv_promise, "field 'mSvPromise'");
        target.mSvPromise = finder.castView(view, R.id.sv_promise, "field 'mSvPromise'");
        view = finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
        target.mTxtLoopNo = finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
        view = finder.findRequiredView(source, R.id.txt_feed_color, "field 'mTxtFeedColor'");
        target.mTxtFeedColor = finder.castView(view, R.id.txt_feed_color, "field 'mTxtFeedColor'");
        view = finder.findRequiredView(source, R.id.txt_eyes, "field 'mTxtEyes'");
        target.mTxtEyes = finder.castView(view, R.id.txt_eyes, "field 'mTxtEyes'");
        view = finder.findRequiredView(source, R.id.txt_year, "field 'mTxtYear'");
        target.mTxtYear = finder.castView(view, R.id.txt_year, "field 'mTxtYear'");
        view = finder.findRequiredView(source, R.id.txt_type, "field 'mTxtType'");
        target.mTxtType = finder.castView(view, R.id.txt_type, "field 'mTxtType'");
        view = finder.findRequiredView(source, R.id.txt_provider, "field 'mTxtProvider'");
        target.mTxtProvider = finder.castView(view, R.id.txt_provider, "field 'mTxtProvider'");
        view = finder.findRequiredView(source, R.id.txt_birth, "field 'mTxtBirth'");
        target.mTxtBirth = finder.castView(view, R.id.txt_birth, "field 'mTxtBirth'");
        view = finder.findRequiredView(source, R.id.txt_blood, "field 'mTxtBlood'");
        target.mTxtBlood = finder.castView(view, R.id.txt_blood, "field 'mTxtBlood'");
        view = finder.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex'");
        target.mTxtSex = finder.castView(view, R.id.txt_sex, "field 'mTxtSex'");
        view = finder.findRequiredView(source, R.id.txt_order, "field 'mTxtOrder'");
        target.mTxtOrder = finder.castView(view, R.id.txt_order, "field 'mTxtOrder'");
        view = finder.findRequiredView(source, R.id.lst_pigeon_info, "field 'mLstPigeonInfo'");
        target.mLstPigeonInfo = finder.castView(view, R.id.lst_pigeon_info, "field 'mLstPigeonInfo'");
        // The WebView is configured in the activity's initView, which runs after bind, so it must
        // be bound by then.
        view = finder.findRequiredView(source, R.id.wv_pigeon, "field 'mWvPigeon'");
        target.mWvPigeon = finder.castView(view, R.id.wv_pigeon, "field 'mWvPigeon'");
        view = finder.findRequiredView(source, R.id.grd_pigeon_other, "field 'mGrdPigeonOther'");
        target.mGrdPigeonOther = finder.castView(view, R.id.grd_pigeon_other, "field 'mGrdPigeonOther'");
        view = finder.findRequiredView(source, R.id.sv_pigeon, "field 'mSvPigeon'");
        target.mSvPigeon = finder.castView(view, R.id.sv_pigeon, "field 'mSvPigeon'");
        view = finder.findRequiredView(source, R.id.txt_1, "field 'mTxt1'");
        target.mTxt1 = finder.castView(view, R.id.txt_1, "field 'mTxt1'");
        // txt_multi and txt_add step the bid amount down and up. Both route through the same
        // onClick and are told apart by ID.
        view = finder.findRequiredView(source, R.id.txt_multi, "field 'mTxtMulti' and method 'onClick'");
        target.mTxtMulti = finder.castView(view, R.id.txt_multi, "field 'mTxtMulti'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_money, "field 'mTxtMoney'");
        target.mTxtMoney = finder.castView(view, R.id.txt_money, "field 'mTxtMoney'");
        // Same forwarding listener as txt_multi. Each view gets its own listener instance, and
        // each instance keeps its own debounce state.
        view = finder.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onClick'");
        target.mTxtAdd = finder.castView(view, R.id.txt_add, "field 'mTxtAdd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_2, "field 'mLyt2'");
        target.mLyt2 = finder.castView(view, R.id.lyt_2, "field 'mLyt2'");
        view = finder.findRequiredView(source, R.id.txt_promise, "field 'mTxtPromise'");
        target.mTxtPromise = finder.castView(view, R.id.txt_promise, "field 'mTxtPromise'");
        view = finder.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy'");
        target.mTxtBuy = finder.castView(view, R.id.txt_buy, "field 'mTxtBuy'");
        // The bid action is attached to the lyt_buy container rather than to txt_buy1 inside it,
        // so taps anywhere in the bottom bar's buy area count.
        view = finder.findRequiredView(source, R.id.lyt_buy, "field 'mLytBuy' and method 'onClick'");
        target.mLytBuy = finder.castView(view, R.id.lyt_buy, "field 'mLytBuy'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_bottom, "field 'mLytBottom'");
        target.mLytBottom = finder.castView(view, R.id.lyt_bottom, "field 'mLytBottom'");
        view = finder.findRequiredView(source, R.id.txt_buy1, "field 'mTxtBuy1'");
        target.mTxtBuy1 = finder.castView(view, R.id.txt_buy1, "field 'mTxtBuy1'");
        view = finder.findRequiredView(source, R.id.lyt_other_pigeon, "field 'mLytOtherPigeon'");
        target.mLytOtherPigeon = finder.castView(view, R.id.lyt_other_pigeon, "field 'mLytOtherPigeon'");
        // Like mVPromise, this field is a plain View and needs no cast. The activity hides or
        // shows it together with the other-pigeon grid.
        view = finder.findRequiredView(source, R.id.v_other_pigeon, "field 'mVOtherPigeon'");
        target.mVOtherPigeon = view;
        // The toolbar is bound last. The activity's initToolBar runs right after bind and needs it
        // non-null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        // Each field reset to null here matches one assignment in bind. A field added to one
        // method needs the matching line in the other.
        target.mVideoPlayer = null;
        target.mTxtDate = null;
        target.mImgClock = null;
        target.mTxtClock = null;
        target.mLytState = null;
        target.mTxtName = null;
        target.mTxtPrice = null;
        target.mTxtPriceStart = null;
        target.mTxtFocus = null;
        target.mTxtInfoPricePeriod = null;
        target.mTxtInfoStartTime = null;
        target.mTxtInfoEndTime = null;
        target.mTxtRecordCount = null;
        target.mLytRecord = null;
        target.mLstRecord = null;
        target.mTxtRecord = null;
        // The plain View fields are cleared the same way as the cast ones.
        target.mVPromise = null;
        target.mSvPromise = null;
        target.mTxtLoopNo = null;
        target.mTxtFeedColor = null;
        target.mTxtEyes = null;
        target.mTxtYear = null;
        target.mTxtType = null;
        target.mTxtProvider = null;
        target.mTxtBirth = null;
        target.mTxtBlood = null;
        target.mTxtSex = null;
        target.mTxtOrder = null;
        target.mLstPigeonInfo = null;
        target.mWvPigeon = null;
        target.mGrdPigeonOther = null;
        target.mSvPigeon = null;
        target.mTxt1 = null;
        target.mTxtMulti = null;
        target.mTxtMoney = null;
        target.mTxtAdd = null;
        target.mLyt2 = null;
        target.mTxtPromise = null;
        target.mTxtBuy = null;
        target.mLytBuy = null;
        target.mLytBottom = null;
        target.mTxtBuy1 = null;
        target.mLytOtherPigeon = null;
        target.mVOtherPigeon = null;
        // After this line every bound field on target is null. Code that runs later and reads
        // them, such as setDataInfo's guard on mTxtLoopNo, has to check for null first.
        target.mToolbar = null;
    }
}
