/*
 * Shows five expandable sections and keeps a running pixel height for the whole panel, which it
 * reports as event id 15 on PigeonBus. The starting height is measured once from the root layout
 * after binding. Each tap on a section row toggles that section's divider and content visibility,
 * swaps its arrow image, and adds or subtracts the section's height. After every tap, and whenever
 * event id 18 arrives, the current height is posted as a string. One boolean per section records
 * whether that section is open.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;

public class OtherFragment extends BaseFragment {
	@Bind(R.id.img_buy_right)
	ImageView mImgBuyRight;
	@Bind(R.id.rlt_buy)
		RelativeLayout mRltBuy;
	@Bind(R.id.v_buy)
	View mVBuy;
	@Bind(R.id.img_buy)
	ImageView mImgBuy;
	@Bind(R.id.img_money_right)
	ImageView mImgMoneyRight;
	@Bind(R.id.rlt_money)
	RelativeLayout mRltMoney;
	@Bind(R.id.v_money)
	View mVMoney;
	@Bind(R.id.lyt_money)
	LinearLayout mLytMoney;
	@Bind(R.id.img_pay_right)
	ImageView mImgPayRight;
	@Bind(R.id.rlt_pay)
	RelativeLayout mRltPay;
	@Bind(R.id.v_pay)
	View mVPay;
	@Bind(R.id.lyt_pay)
	LinearLayout mLytPay;
	@Bind(R.id.img_service_right)
	ImageView mImgServiceRight;
	@Bind(R.id.rlt_service)
	RelativeLayout mRltService;
	@Bind(R.id.v_service)
	View mVService;
	@Bind(R.id.lyt_service)
	LinearLayout mLytService;
	@Bind(R.id.img_send_right)
	ImageView mImgSendRight;
	@Bind(R.id.rlt_send)
	RelativeLayout mRltSend;
	@Bind(R.id.v_send)
	View mVSend;
	@Bind(R.id.lyt_send)
	LinearLayout mLytSend;
	@Bind(R.id.lyt_root)
	LinearLayout mLytRoot;

	/**
	 * All five flags start false, so the first tap on a row opens its section and the next one
	 * closes it.
	 */
	private boolean isBuy,isMoney,isPay,isService,isSend;

	/**
	 * Holds mImgBuy's measured height from the last time the buy section opened. Closing subtracts
	 * this stored value, so the total returns exactly to what it was before opening.
	 */
	private int buyHeight=0;
	/**
	 * Running total in pixels. init sets it, and after that only the five toggle methods change
	 * it.
	 */
	private int height;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pigeon_other, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	private void init() {
		// measure(0,0) passes UNSPECIFIED specs, so the root reports its natural height under the
		// visibilities the layout starts with. This runs from onActivityCreated, after
		// onCreateView has bound the views.
		mLytRoot.measure(0,0);
		height=mLytRoot.getMeasuredHeight();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * The generated binder connects all five rows to this method. The toggle runs before the post,
	 * so the event carries the height after the change.
	 */
	@OnClick({R.id.rlt_buy, R.id.rlt_money, R.id.rlt_pay, R.id.rlt_service, R.id.rlt_send})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rlt_buy:
				buy();
				break;
			case R.id.rlt_money:
				money();
				break;
			case R.id.rlt_pay:
				pay();
				break;
			case R.id.rlt_service:
				service();
				break;
			case R.id.rlt_send:
				send();
				break;
		}
		// Report the new total height after a section was toggled
		PigeonBus.getPigeonBus().post(new CommonEvent(15, height+""));
	}

	/**
	 * Opening adds 200.5dp converted to pixels and truncated, and closing subtracts the same
	 * amount, so an open and close cancel exactly. At density 3.0, 200.5dp is 601.5 px and
	 * contributes 601.
	 */
	private void send() {
		if (!isSend){
			Glide.with(this).load(R.mipmap.right_up).into(mImgSendRight);
			mVSend.setVisibility(View.VISIBLE);
			mLytSend.setVisibility(View.VISIBLE);
			height=height+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isSend=true;
		}else {
			Glide.with(this).load(R.mipmap.right_down).into(mImgSendRight);
			mVSend.setVisibility(View.GONE);
			mLytSend.setVisibility(View.GONE);
			height=height- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isSend=false;
		}
	}

	/**
	 * Uses the same fixed 200.5dp step as send, applied with the service section's own flag and
	 * views.
	 */
	private void service() {
		if (!isService){
			Glide.with(this).load(R.mipmap.right_up).into(mImgServiceRight);
			mVService.setVisibility(View.VISIBLE);
			mLytService.setVisibility(View.VISIBLE);
			height=height+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isService=true;
		}else {
			Glide.with(this).load(R.mipmap.right_down).into(mImgServiceRight);
			mVService.setVisibility(View.GONE);
			mLytService.setVisibility(View.GONE);
			height=height- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isService=false;
		}
	}

	/**
	 * Uses the same fixed 200.5dp step for the pay section, so its height change does not depend
	 * on its content.
	 */
	private void pay() {
		if (!isPay){
			Glide.with(this).load(R.mipmap.right_up).into(mImgPayRight);
			mVPay.setVisibility(View.VISIBLE);
			mLytPay.setVisibility(View.VISIBLE);
			height=height+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isPay=true;
		}else {
			Glide.with(this).load(R.mipmap.right_down).into(mImgPayRight);
			mVPay.setVisibility(View.GONE);
			mLytPay.setVisibility(View.GONE);
			height=height- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isPay=false;
		}
	}

	/**
	 * Uses the same fixed 200.5dp step for the money section, tracked with isMoney.
	 */
	private void money() {
		if (!isMoney) {
			Glide.with(this).load(R.mipmap.right_up).into(mImgMoneyRight);
			mVMoney.setVisibility(View.VISIBLE);
			mLytMoney.setVisibility(View.VISIBLE);
			height=height+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isMoney=true;
		}else {
			Glide.with(this).load(R.mipmap.right_down).into(mImgMoneyRight);
			mVMoney.setVisibility(View.GONE);
			mLytMoney.setVisibility(View.GONE);
			height=height- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200.5f, getResources().getDisplayMetrics());
			isMoney=false;
		}
	}

	private void buy() {
		if (!isBuy) {
			Glide.with(this).load(R.mipmap.right_up).into(mImgBuyRight);
			mVBuy.setVisibility(View.VISIBLE);
			mImgBuy.setVisibility(View.VISIBLE);
			// The image is measured with UNSPECIFIED specs right after it becomes visible, because
			// the total needs its natural height rather than a fixed step.
			mImgBuy.measure(0,0);
			buyHeight=mImgBuy.getMeasuredHeight();
			// Each dp value is converted and truncated on its own. At density 3.0, 0.5dp gives 1
			// px and 20dp gives 60 px, so opening adds 61 plus buyHeight.
			height=height+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0.5f, getResources().getDisplayMetrics());
			height=height+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20f, getResources().getDisplayMetrics());
			height=height + buyHeight;
			isBuy=true;
		}else {
			Glide.with(this).load(R.mipmap.right_down).into(mImgBuyRight);
			mVBuy.setVisibility(View.GONE);
			mImgBuy.setVisibility(View.GONE);
			// Subtracts the same three amounts and reuses the stored buyHeight instead of
			// measuring again.
			height=height- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0.5f, getResources().getDisplayMetrics());
			height=height- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20f, getResources().getDisplayMetrics());
			height=height - buyHeight;
			isBuy=false;
		}
	}

	@Override
	public void onEventMainThread(Object o) {
		// Expects a CommonEvent and handles only id 18. It replies with the current height and
		// leaves every section unchanged.
		CommonEvent event=(CommonEvent)o;
		if (event.getId()==18){
			PigeonBus.getPigeonBus().post(new CommonEvent(15, height + ""));
		}
	}

}
