/*
 * Shows one auction pigeon's detail page. It reads the auction id and time window from the
 * launching Intent, asks StoreManager for the base info and the bid record list, and renders
 * prices, auction state, banner images and a three-tab pager. The two requests run in parallel and
 * may finish in either order, so both callbacks call setRecordList, which waits until base info
 * exists. The bid stepper's fields (bid, nowBid, addPrice, isAlreadyBid) are seeded by setBaseInfo
 * and changed by the add/minus buttons and the bid reply. The page talks to other components over
 * PigeonBus, posting events 16 to 19 and resizing the pager on event 15.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyStorePromiseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.BuyRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.PigeonTabAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.BidFailedBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.BidSuccessBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.CheckPromiseErrorBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonBaseInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonBuyRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.fragment.DataFragment;
import com.lorletro.jinjin.pigeonracing.function.main.store.fragment.InfoFragment;
import com.lorletro.jinjin.pigeonracing.function.main.store.fragment.OtherFragment;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.FlyBanner;
import com.lorletro.jinjin.pigeonracing.widget.InnerListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拍卖鸽详情
 */
public class PigeonStoreDetailActivity extends BaseActivity {

    /**
     * Tag passed to Logger in the request callbacks.
     */
    public static final String TAG = "PigeonStoreDetailActivity";

    @Bind(R.id.txt_form)
    TextView mTxtForm;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_share)
    TextView mTxtShare;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.fly_pigeon)
    FlyBanner mFlyPigeon;
    @Bind(R.id.txt_date)
    TextView mTxtDate;
    @Bind(R.id.img_clock)
    ImageView mImgClock;
    @Bind(R.id.txt_clock)
    TextView mTxtClock;
    @Bind(R.id.lyt_state)
    LinearLayout mLytState;
    @Bind(R.id.lyt_buy)
    LinearLayout mLytBuy;
    @Bind(R.id.txt_name)
    TextView mTxtName;
    @Bind(R.id.txt_price)
    TextView mTxtPrice;
    @Bind(R.id.txt_price_start)
    TextView mTxtPriceStart;
    @Bind(R.id.txt_focus)
    TextView mTxtFocus;
    @Bind(R.id.txt_record_count)
    TextView mTxtRecordCount;
    @Bind(R.id.lst_record)
    InnerListView mLstRecord;
    @Bind(R.id.sv_pigeon)
    ScrollView mSvPigeon;
    @Bind(R.id.txt_info_no)
    TextView mTxtInfoNo;
    @Bind(R.id.txt_info_name)
    TextView mTxtInfoName;
    @Bind(R.id.txt_info_price_start)
    TextView mTxtInfoPriceStart;
    @Bind(R.id.txt_info_price)
    TextView mTxtInfoPrice;
    @Bind(R.id.txt_info_price_add)
    TextView mTxtInfoPriceAdd;
    @Bind(R.id.txt_info_price_count)
    TextView mTxtInfoPriceCount;
    @Bind(R.id.txt_info_price_promise)
    TextView mTxtInfoPricePromise;
    @Bind(R.id.txt_info_price_period)
    TextView mTxtInfoPricePeriod;
    @Bind(R.id.txt_info_start_time)
    TextView mTxtInfoStartTime;
    @Bind(R.id.txt_info_end_time)
    TextView mTxtInfoEndTime;
    @Bind(R.id.tab_pigeon)
    TabLayout mTabPigeon;
    @Bind(R.id.vp_pigeon)
    ViewPager mVpPigeon;
    @Bind(R.id.txt_buy)
    TextView mTxtBuy;
    @Bind(R.id.txt_record)
    TextView mTxtRecord;
    @Bind(R.id.lyt_record)
    LinearLayout mLytRecord;
    @Bind(R.id.v_promise)
    View mVPromise;
    @Bind(R.id.sv_promise)
    HorizontalScrollView mSvPromise;
    @Bind(R.id.txt_1)
    TextView mTxt1;
    @Bind(R.id.txt_multi)
    TextView mTxtMulti;
    @Bind(R.id.txt_money)
    TextView mTxtMoney;
    @Bind(R.id.txt_add)
    TextView mTxtAdd;
    @Bind(R.id.lyt_2)
    LinearLayout mLyt2;
    @Bind(R.id.txt_promise)
    TextView mTxtPromise;
    @Bind(R.id.lyt_bottom)
    LinearLayout mLytBottom;

    /**
     * Auction id taken from the Intent extra "apid". It is sent with every StoreManager request
     * and forwarded to the record screen.
     */
    private String apid;
    /**
     * One list instance is handed to the adapter constructor and later to setResultInfoBeen. The
     * callbacks refill it in place with clear and addAll, so that reference is never replaced.
     */
    private List<PigeonBuyRecordBean.ResultInfoBean> mResultInfoBeen;
    private BuyRecordAdapter mBuyRecordAdapter;
    /**
     * Starts as the Intent's "startTime" and is overwritten with the server's start time in
     * setBaseInfo. From then on buy() and record() use the server value.
     */
    private String startTime;
    private String endTime;
    private PigeonBaseInfoBean mPigeonBaseInfoBean;
    /**
     * Bid increment from the server. It is the step used by add(), multi() and the next-bid
     * calculation.
     */
    private int addPrice;
    /**
     * Amount shown in mTxtMoney and sent by bid(). It is recomputed on every setBaseInfo, which
     * drops any manual stepping.
     */
    private int bid;
    /**
     * True when the server's nowBid is neither null nor "0", meaning someone has already bid.
     */
    private boolean isAlreadyBid;
    /**
     * Current highest price as an int. When nobody has bid yet it holds the starting price
     * instead.
     */
    private int nowBid;
    private int startPrice;
    private StoreManager mStoreManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_store_detail);

        // Must run before init(), because init() already uses the bound mLstRecord.
        ButterKnife.bind(this);

        init();
        // Reads apid before initData() sends it in the first requests.
        initDataFromIntent();
        initView();
        initData();
    }

    /**
     * 从Intent中获取其他页面传递过来的数据
     */
    private void initDataFromIntent() {
        apid = getIntent().getStringExtra("apid");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
    }

    /**
     * 初始化
     */
    private void init() {
        mStoreManager = new StoreManager();

        //初始化数据
        mResultInfoBeen = new ArrayList<>();
        mBuyRecordAdapter = new BuyRecordAdapter(mResultInfoBeen);
        mLstRecord.setAdapter(mBuyRecordAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Base-info request. The response is unwrapped by genJsonString and parsed with Gson into
        // mPigeonBaseInfoBean.
        mStoreManager.getStoreGoodsBaseInfo(PigeonStoreDetailActivity.this, apid, "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "拍卖鸽基本信息：" + info);
                mPigeonBaseInfoBean = new Gson().fromJson(info, PigeonBaseInfoBean.class);
                // setBaseInfo runs first so that setRecordList's null guard passes. If the record
                // reply arrived earlier, its waiting list is shown now.
                setBaseInfo();
                setRecordList();
            }

            @Override
            public void onFailed(String error) {
                // On failure the page keeps its layout defaults, and mPigeonBaseInfoBean stays
                // null, which blocks the record list and record().
                Logger.e(TAG, "拍卖鸽错误基本信息：" + error);
            }
        });

        // Record request in parallel with the base info. Its result is only shown once base info
        // is present.
        mStoreManager.getStoreGoodsBuyRecord(PigeonStoreDetailActivity.this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "竞拍记录信息：" + info);
                PigeonBuyRecordBean bean = new Gson().fromJson(info, PigeonBuyRecordBean.class);
                mResultInfoBeen.clear();
                mResultInfoBeen.addAll(bean.getResult_info());
                setRecordList();
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "竞拍记录错误信息：" + error);
            }
        });
    }

    /**
     * 初始化记录信息
     */
    private void initRecord() {
        // Refreshes only the bid records. The MoneyError branch of bid() uses it after correcting
        // the price locally.
        mStoreManager.getStoreGoodsBuyRecord(PigeonStoreDetailActivity.this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "竞拍记录信息：" + info);
                PigeonBuyRecordBean bean = new Gson().fromJson(info, PigeonBuyRecordBean.class);
                mResultInfoBeen.clear();
                mResultInfoBeen.addAll(bean.getResult_info());
                setRecordList();
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "竞拍记录错误信息：" + error);
            }
        });
    }

    /**
     * 设置记录信息
     */
    private void setRecordList() {
        // Until base info has loaded, records are kept in the list but nothing is displayed.
        if (mPigeonBaseInfoBean != null) {
            // Shows the count in brackets, e.g. three records give "(3条)".
            mTxtRecordCount.setText("(" + mResultInfoBeen.size() + "条)");
            if (mResultInfoBeen.size() > 0) {
                mLstRecord.setVisibility(View.VISIBLE);
                mTxtRecord.setVisibility(View.GONE);
                // Both branches give the adapter the list and the current times, so the adapter
                // stays in step even when the list is empty.
                mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
            } else {
                mLstRecord.setVisibility(View.GONE);
                mTxtRecord.setVisibility(View.VISIBLE);
                mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
            }
        }
    }

    /**
     * 设置基本信息
     */
    private void setBaseInfo() {
        // Only the first element of result_info is read throughout this method, so the response
        // must contain at least one element.
        String nowBidString = mPigeonBaseInfoBean.getResult_info().get(0).getNowBid();
        // The "0" comparison is written literal-first, so a null value reaches the null check
        // instead of throwing. Either case means no bid yet, and the starting price is shown in
        // its place.
        if ("0".equals(nowBidString) || nowBidString == null) {
            isAlreadyBid = false;
            nowBidString = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "";
        } else {
            isAlreadyBid = true;
        }
        // Parses genPriceNormal's result as an int, so that result must be a plain integer string
        // or parseInt throws.
        nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(nowBidString));
        startPrice = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice();
        addPrice = mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement();
        if (isAlreadyBid) {
            // With a bid already placed, the next offer is one step above it, e.g. nowBid 500 and
            // addPrice 50 give 550. Without one, the first offer equals the starting price, e.g.
            // 500.
            bid = nowBid + addPrice;
        } else {
            bid = startPrice;
        }
        // Publishes the main body text under event id 19 for whichever subscriber handles that id.
        PigeonBus.getPigeonBus().post(new CommonEvent(19, mPigeonBaseInfoBean.getResult_info().get(0).getMainBody()));
        mTxtName.setText(mPigeonBaseInfoBean.getResult_info().get(0).getAP_Name());
        mTxtPriceStart.setText("起拍价：" + StorePriceUtil.getInstance().genPrice("" + mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice()) + " (RMB)");
        mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(nowBidString));
        mTxtFocus.setText("关注：" + mPigeonBaseInfoBean.getResult_info().get(0).getBrowseAmount() + "次");

        mTxtInfoName.setText(mPigeonBaseInfoBean.getResult_info().get(0).getAP_Name());
        mTxtInfoPriceStart.setText("￥" + StorePriceUtil.getInstance().genPrice("" + mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice()));
        mTxtInfoPrice.setText("￥" + StorePriceUtil.getInstance().genPrice(nowBidString));
        mTxtInfoPriceAdd.setText("￥" + StorePriceUtil.getInstance().genPrice("" + mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement()));
        mTxtInfoPriceCount.setText(mPigeonBaseInfoBean.getResult_info().get(0).getBidAmount() + "次");
        mTxtInfoPricePromise.setText("￥" + StorePriceUtil.getInstance().genPrice("" + mPigeonBaseInfoBean.getResult_info().get(0).getMarginQuota()));
        mTxtInfoPricePeriod.setText(mPigeonBaseInfoBean.getResult_info().get(0).getAuctionExtensionValue() + "分/次");
        mTxtInfoStartTime.setText(StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime()));
        mTxtInfoEndTime.setText(StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime()));

        mTxtBuy.setText("保证金￥" + StorePriceUtil.getInstance().genPrice("" + mPigeonBaseInfoBean.getResult_info().get(0).getMarginQuota()));
        mTxtPromise.setText("加价幅度￥" + StorePriceUtil.getInstance().genPriceNormal("" + mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement()));

        // Shows the raw integer, not a genPrice-formatted value, because the stepper edits this
        // number directly.
        mTxtMoney.setText(bid + "");

        // Replaces the Intent times with the server times, so later state checks and the record
        // adapter use server data.
        startTime = mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime();
        endTime = mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime();
        // genState yields 0 to 3. For 0 it only logs, leaving the date text and colors as they
        // were. States 1 and 2 share one color and state 3 uses another.
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                mTxtDate.setText("未开始 " + StoreTimeUtil.getInstance().genTime(startTime) + " 开始");
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                break;
            case 2:
                mTxtDate.setText("正在进行 " + StoreTimeUtil.getInstance().genTime(endTime) + " 结束");
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                break;
            case 3:
                mTxtDate.setText("已结束 " + StoreTimeUtil.getInstance().genTime(endTime) + " 结束");
                mLytState.setBackgroundColor(Color.parseColor("#757575"));
                mLytBuy.setBackgroundColor(Color.parseColor("#757575"));
                break;
            default:
                break;
        }

        //添加轮播图片
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath2())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath2());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath3())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath3());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath4())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath4());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath5())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath5());
        }
        // With no images the banner is never given a list.
        if (urls.size() > 0) {
            mFlyPigeon.setImagesUrlNoAutoPlay(urls);
        }

        //是否提供选鸽顾问
        if ("1".equals(mPigeonBaseInfoBean.getResult_info().get(0).getIsPigeonAssistant())) {
            mSvPromise.setVisibility(View.VISIBLE);
            mVPromise.setVisibility(View.VISIBLE);
        } else {
            mSvPromise.setVisibility(View.GONE);
            mVPromise.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The fragment order must match the tab titles below, because the pager and the tabs are
        // paired by index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InfoFragment());
        fragments.add(new DataFragment());
        fragments.add(new OtherFragment());
        PigeonTabAdapter adapter = new PigeonTabAdapter(getSupportFragmentManager(), fragments);
        mVpPigeon.setAdapter(adapter);

        //滚动模式，固定模式，注意设置顺序，必须放在新建Tab的前边
        mTabPigeon.setTabMode(TabLayout.MODE_FIXED);
        //填充模式，等比例
        mTabPigeon.setTabGravity(TabLayout.GRAVITY_FILL);

        //设置缓存
        mVpPigeon.setOffscreenPageLimit(2);

        //设置Tab
        mTabPigeon.addTab(mTabPigeon.newTab().setText("拍鸽描述"));
        mTabPigeon.addTab(mTabPigeon.newTab().setText("拍鸽参数"));
        mTabPigeon.addTab(mTabPigeon.newTab().setText("帮助及保障"));
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the titles are set
        // again just below.
        mTabPigeon.setupWithViewPager(mVpPigeon);

        //更新Tab名字
        mTabPigeon.getTabAt(0).setText("拍鸽描述");
        mTabPigeon.getTabAt(1).setText("拍鸽参数");
        mTabPigeon.getTabAt(2).setText("帮助及保障");

        //add OnPageChangeListener
        mVpPigeon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Announces the newly selected page as event id 16, 17 or 18 for indices 0, 1 and
                // 2. Other indices post nothing.
                switch (position) {
                    case 0:
                        PigeonBus.getPigeonBus().post(new CommonEvent(16, "切换Tab"));
                        break;
                    case 1:
                        PigeonBus.getPigeonBus().post(new CommonEvent(17, "切换Tab"));
                        break;
                    case 2:
                        PigeonBus.getPigeonBus().post(new CommonEvent(18, "切换Tab"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Scrolls the outer ScrollView back to the top after the pager has been attached.
        mSvPigeon.smoothScrollTo(0, 0);
    }

    @OnClick({R.id.lyt_back, R.id.img_clock, R.id.txt_clock, R.id.lyt_record, R.id.txt_multi, R.id.txt_add, R.id.lyt_buy})
    public void onClick(View view) {
        // img_clock and txt_clock share one handler. Each id maps to exactly one action.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.img_clock:
            case R.id.txt_clock:
                clock();
                break;
            case R.id.lyt_record:
                record();
                break;
            case R.id.txt_multi:
                multi();
                break;
            case R.id.txt_add:
                add();
                break;
            case R.id.lyt_buy:
                buy();
                break;
            default:
                break;
        }
    }

    /**
     * 加按钮
     */
    private void add() {
        // There is no upper bound: 550 with a step of 50 becomes 600, then 650, and so on.
        bid += addPrice;
        mTxtMoney.setText(bid + "");
    }

    /**
     * 减按钮
     */
    private void multi() {
        // The floor depends on whether someone has bid. With a bid, the floor is nowBid +
        // addPrice: with nowBid 500 and step 50, 600 goes to 550, then a toast. Without a bid, the
        // floor is nowBid, which holds the starting price.
        if (isAlreadyBid) {
            if (bid > nowBid + addPrice) {
                bid -= addPrice;
                mTxtMoney.setText(bid + "");
            } else {
                ToastUtils.getInstance(this).showToast("已是低出价金额", false);
            }
        } else {
            if (bid > nowBid) {
                bid -= addPrice;
                mTxtMoney.setText(bid + "");
            } else {
                ToastUtils.getInstance(this).showToast("已是低出价金额", false);
            }
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // The cast assumes every event delivered here is a CommonEvent.
        CommonEvent commonEvent = (CommonEvent) event;
        if (commonEvent.getId() == 15) {
            // For id 15 the message is a pixel height as an integer string. It is clamped to at
            // least 300dp; at density 2 the floor is 600px, so "450" becomes 600 and "900" stays
            // 900.
            int height = Integer.parseInt(commonEvent.getMsg());
            ViewGroup.LayoutParams layoutParams = mVpPigeon.getLayoutParams();
            if (height > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics())) {
                layoutParams.height = height;
                if (mVpPigeon != null) {
                    mVpPigeon.setLayoutParams(layoutParams);
                }
            } else {
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
                if (mVpPigeon != null) {
                    mVpPigeon.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 竟拍记录按钮
     */
    private void record() {
        // Opens the full record screen only after base info has loaded and at least one record
        // exists. It forwards apid and the server times.
        if (mPigeonBaseInfoBean != null) {
            if (mResultInfoBeen.size() > 0) {
                HashMap<String, String> paras = new HashMap<>();
                paras.put("apid", apid);
                paras.put("startTime", startTime);
                paras.put("endTime", endTime);
                UIHelper.toActivity(PigeonStoreDetailActivity.this, PigeonBuyRecordActivity.class, paras);
            } else {
                ToastUtils.getInstance(this).showToast("暂无记录", false);
            }
        }
    }

    /**
     * 定时按钮
     */
    private void clock() {
    }

    /**
     * 竟拍按钮
     */
    private void buy() {
        // Uses the times set by setBaseInfo. Before base info loads they are still the Intent
        // values.
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                // The user id is read from SPUtil key "uidnew2", and an empty value sends the user
                // to login.
                String uid = SPUtil.getInstance(this).getInfo("uidnew2");
                if (TextUtils.isEmpty(uid)) {
                    UIHelper.toActivity(this, Login1Activity.class);
                    ToastUtils.getInstance(this).showToast("请先登录", false);
                } else {
                    // Before the start, the margin check decides the message. A positive reply
                    // only says bidding has not started. Any other reply is parsed as an error
                    // whose user margin is passed as "promiseMoney" to the margin top-up screen.
                    mStoreManager.checkPromise(this, apid, uid, new OkHttpHandler() {
                        @Override
                        public void onSucceed(String result) {
                            String info = JsonPraserUtil.getInstance().genJsonString(result);
                            Logger.e("验证保证金额：" + info);
                            if (JsonUtil.isActiveReturn(info)) {
                                ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("拍卖未开始，不能出价", false);
                            } else {
                                CheckPromiseErrorBean bean = new Gson().fromJson(info, CheckPromiseErrorBean.class);
                                HashMap<String, String> paras = new HashMap<>();
                                paras.put("promiseMoney", StorePriceUtil.getInstance().genPriceNormal(bean.getResult_info().get(0).getUserMarginQuota()));
                                ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("保证金不足，请先充值", false);
                                UIHelper.toActivity(PigeonStoreDetailActivity.this, MyStorePromiseActivity.class, paras);
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            // A request failure shows the same "not started" toast as a positive
                            // reply.
                            ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("拍卖未开始，不能出价", false);
                        }
                    });
                }
                break;
            case 2:
                // Only while the auction is running does a click place a real bid.
                bid();
                break;
            case 3:
                ToastUtils.getInstance(this).showToast("拍卖已结束，不能出价", false);
                break;
            default:
                break;
        }
    }

    /**
     * 出价
     */
    private void bid() {
        // Repeats the login check because bid() sends the uid with the amount.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            UIHelper.toActivity(this, Login1Activity.class);
            ToastUtils.getInstance(this).showToast("请先登录", false);
        } else {
            // Sends the current bid as a string. The reply is unwrapped and either treated as
            // success or parsed as a BidFailedBean with an error code.
            mStoreManager.bid(PigeonStoreDetailActivity.this, apid, uid, "" + bid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e(TAG, "出价竞拍信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("竞价成功", false);
                        //更新最高出价
                        BidSuccessBean bean = new Gson().fromJson(info, BidSuccessBean.class);
                        // Reloads base info and records, and setBaseInfo then recomputes bid from
                        // the new highest price.
                        initData();
                    } else {
                        BidFailedBean bean = new Gson().fromJson(info, BidFailedBean.class);
                        String errCode = bean.getResult_info().get(0).getError();
                        // An invalid auction closes the page after the toast.
                        if ("AuctionPigeonInfoFail".equals(errCode)) {
                            ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("拍卖鸽信息错误", false);
                            PigeonStoreDetailActivity.this.finish();
                        } else if ("ParameterError".equals(errCode)) {
                            //参数错误时不做处理
                        } else if ("MoneyError".equals(errCode)) {
                            ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("当前价已过时，请重新提交", false);
                            //重新初始化价格
                            initData();
                            String money = bean.getResult_info().get(0).getBidAmount();
                            nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(money));
                            bid = nowBid + addPrice;
                            mTxtMoney.setText(bid + "");
                            mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(money));
                            mTxtInfoPrice.setText("￥" + StorePriceUtil.getInstance().genPrice(money));
                            isAlreadyBid = true;
                            initRecord();
                        } else if ("UserMarginuUnder".equals(errCode)) {
                            ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("保证金不足，请先充值", false);
                            HashMap<String, String> paras = new HashMap<>();
                            paras.put("promiseMoney", StorePriceUtil.getInstance().genPriceNormal(bean.getResult_info().get(0).getUserMarginQuota()));
                            UIHelper.toActivity(PigeonStoreDetailActivity.this, MyStorePromiseActivity.class, paras);
                        } else if ("UIDSame".equals(errCode)) {
                            ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("您已经领先 不需要再次出价", false);
                        } else {
                            // Any unlisted error code reloads the page data after the toast.
                            ToastUtils.getInstance(PigeonStoreDetailActivity.this).showToast("服务信息错误，请重新提交", false);
                            initData();
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    // A transport failure only logs, and the displayed price and bid stay
                    // unchanged.
                    Logger.e(TAG, "出价错误竞拍信息：" + error);
                }
            });
        }
    }
}
