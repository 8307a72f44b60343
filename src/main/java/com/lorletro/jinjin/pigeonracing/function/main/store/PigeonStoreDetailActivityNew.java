/*
 * Shows one auctioned pigeon and lets a signed-in user bid on it. onCreate binds the views, reads
 * the pigeon id, session id and times from the intent, sets up the adapters, video player and
 * WebView, and then initData sends three requests: base info, bid records, and the other pigeons
 * in the same session. The base-info callback fills in prices, auction state, media and the HTML
 * description. It also sets status, nowBid, addPrice, isAlreadyBid and bid, which the plus and
 * minus buttons, the record list and the bid button read afterwards. A bid goes through buy(),
 * which checks the auction state again from startTime and endTime, and then through bid(), which
 * posts the amount and reloads or corrects the local price according to the server's error code.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.master.PhotoPreviewActivityTransparent;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyStorePromiseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity1;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.BuyRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.InfoAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.PigeonListAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.BidFailedBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.BidSuccessBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.CheckPromiseErrorBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonBaseInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonBuyRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreGoodsListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.InnerGridView;
import com.lorletro.jinjin.pigeonracing.widget.InnerListView;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own item-click listener for both the other-pigeon grid and the image list,
 * and onItemClick tells them apart by the parent's id.
 */
public class PigeonStoreDetailActivityNew extends BaseActivity implements AdapterView.OnItemClickListener {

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

    @Bind(R.id.videoPlayer)
    MyJCVideoPlayer mVideoPlayer;
    @Bind(R.id.txt_date)
    TextView mTxtDate;
    @Bind(R.id.img_clock)
    ImageView mImgClock;
    @Bind(R.id.txt_clock)
    TextView mTxtClock;
    @Bind(R.id.lyt_state)
    LinearLayout mLytState;

    @Bind(R.id.txt_name)
    TextView mTxtName;
    @Bind(R.id.txt_price)
    TextView mTxtPrice;
    @Bind(R.id.txt_price_start)
    TextView mTxtPriceStart;
    @Bind(R.id.txt_focus)
    TextView mTxtFocus;
    @Bind(R.id.txt_info_price_period)
    TextView mTxtInfoPricePeriod;
    @Bind(R.id.txt_info_start_time)
    TextView mTxtInfoStartTime;
    @Bind(R.id.txt_info_end_time)
    TextView mTxtInfoEndTime;

    @Bind(R.id.txt_record_count)
    TextView mTxtRecordCount;
    @Bind(R.id.lyt_record)
    LinearLayout mLytRecord;
    @Bind(R.id.lst_record)
    InnerListView mLstRecord;
    @Bind(R.id.txt_record)
    TextView mTxtRecord;

    /**
     * The pigeon id used in every request. It is also matched against the session list so this
     * pigeon is left out of the "other pigeons" grid.
     */
    private String apid;
    /**
     * The session id. It fetches the sibling list and is passed unchanged to any sibling detail
     * page opened from the grid.
     */
    private String atid;
    /**
     * These start as the intent values and are replaced by the server's auction times in
     * setBaseInfo. The record adapter, the record screen and the state check in buy() then read
     * the replaced values.
     */
    private String startTime;
    private String endTime;
    @Bind(R.id.v_promise)
    View mVPromise;
    @Bind(R.id.sv_promise)
    HorizontalScrollView mSvPromise;
    @Bind(R.id.txt_loop_no)
    TextView mTxtLoopNo;
    @Bind(R.id.txt_feed_color)
    TextView mTxtFeedColor;
    @Bind(R.id.txt_eyes)
    TextView mTxtEyes;
    @Bind(R.id.txt_year)
    TextView mTxtYear;
    @Bind(R.id.txt_type)
    TextView mTxtType;
    @Bind(R.id.txt_provider)
    TextView mTxtProvider;
    @Bind(R.id.txt_birth)
    TextView mTxtBirth;
    @Bind(R.id.txt_blood)
    TextView mTxtBlood;
    @Bind(R.id.txt_sex)
    TextView mTxtSex;
    @Bind(R.id.txt_order)
    TextView mTxtOrder;
    @Bind(R.id.lst_pigeon_info)
    InnerListView mLstPigeonInfo;
    @Bind(R.id.wv_pigeon)
    WebView mWvPigeon;
    @Bind(R.id.grd_pigeon_other)
    InnerGridView mGrdPigeonOther;
    private PigeonBaseInfoBean mPigeonBaseInfoBean;
    private StoreManager mStoreManager;
    private List<PigeonBuyRecordBean.ResultInfoBean> mResultInfoBeen;
    private BuyRecordAdapter mBuyRecordAdapter;

    private List<StoreGoodsListBean.ResultInfoBean> mPigeonListResultInfoBeen;
    private PigeonListAdapterNew mPigeonListAdapter;

    @Bind(R.id.sv_pigeon)
    ScrollView mSvPigeon;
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
    @Bind(R.id.txt_buy)
    TextView mTxtBuy;
    @Bind(R.id.lyt_buy)
    LinearLayout mLytBuy;
    @Bind(R.id.lyt_bottom)
    LinearLayout mLytBottom;
    @Bind(R.id.lyt_help)
    LinearLayout mLytHelp;
    @Bind(R.id.txt_buy1)
    TextView mTxtBuy1;
    @Bind(R.id.lyt_other_pigeon)
    LinearLayout mLytOtherPigeon;
    @Bind(R.id.v_other_pigeon)
    View mVOtherPigeon;

    /**
     * 0，未开始
     * 1,正在进行
     * 2.已结束
     */
    private int status = -1;
    /**
     * Image URLs for the picture list and the photo preview. The same list instance is passed to
     * both the adapter and the preview intent, so it is cleared and refilled, never replaced.
     */
    private List<String> urls;
    /**
     * The current highest price as an integer. It is the floor that multi() checks against.
     */
    private int nowBid;
    /**
     * Read from base info but never used in the price arithmetic below.
     */
    private int startPrice;
    /**
     * The bid increment. add() and multi() step by this amount, and after a bid exists the next
     * offer is nowBid plus this.
     */
    private int addPrice;
    /**
     * True when the server reports a non-zero current price, meaning someone has already bid. It
     * decides both the initial offer and the lowest value multi() allows.
     */
    private boolean isAlreadyBid;
    /**
     * The amount the user is about to offer, shown in the money text and sent by bid(). Example:
     * when the current price is 500 and the increment is 50, it starts at 550.
     */
    private int bid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order below matters. Views must be bound before init() touches the adapters and the
        // player, and the intent ids must be read before initData() sends requests that use them.
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_store_detail_new);
        ButterKnife.bind(this);

        init();
        initDataFromIntent();
        initView();
        initData();
    }

    private void initDataFromIntent() {
        apid = getIntent().getStringExtra("apid");
        atid = getIntent().getStringExtra("atid");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
    }


    /**
     * 初始化方法1
     */
    private void init() {
        // Each adapter keeps a reference to its backing list, which is why the callbacks later
        // clear and addAll on the same list instead of assigning a new one.
        urls = new ArrayList<>();
        mStoreManager = new StoreManager();
        mResultInfoBeen = new ArrayList<>();
        mBuyRecordAdapter = new BuyRecordAdapter(mResultInfoBeen);
        mPigeonListResultInfoBeen = new ArrayList<>();
        mPigeonListAdapter = new PigeonListAdapterNew(mPigeonListResultInfoBeen);

        mLstRecord.setAdapter(mBuyRecordAdapter);
        mGrdPigeonOther.setAdapter(mPigeonListAdapter);


        // Hides the player's title, back button and battery/time strip, and keeps the fullscreen
        // button's space while hiding it, so only the inline player controls show.
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        mVideoPlayer.backButton.setVisibility(View.GONE);
        mVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);
    }

    /**
     * 请求网络数据的方法
     */
    private void initData() {
        // The three requests are independent. Each callback updates only its own part of the
        // screen, and the record list is written so it renders correctly in either arrival order.
        mStoreManager.getStoreGoodsBaseInfo(this, apid, "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                final String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "拍卖鸽基本信息：" + info);
                // An inactive reply means the pigeon can no longer be shown, so the page tells the
                // user and closes instead of leaving empty fields.
                if (JsonUtil.isActiveReturn(info)) {
                    mPigeonBaseInfoBean = new Gson().fromJson(info, PigeonBaseInfoBean.class);
                    // setBaseInfo runs first because it sets status and the auction times that
                    // setRecordList and the record adapter read.
                    setBaseInfo();
                    setRecordList();
                    setDataInfo();
                } else {
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("拍卖鸽已下架", false);
                    finish();
                }
            }

            @Override
            public void onFailed(String error) {
                // A transport failure is only logged, and the page keeps its layout defaults.
                Logger.e(TAG, "拍卖鸽错误基本信息：" + error);
            }
        });
        // If this reply comes before base info, setRecordList does nothing because the bean is
        // still null. The base-info callback later calls setRecordList again with the records that
        // have already been stored.
        mStoreManager.getStoreGoodsBuyRecord(this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                final String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "竞拍记录信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    PigeonBuyRecordBean bean = new Gson().fromJson(info, PigeonBuyRecordBean.class);
                    // Clears before adding so a reload through initData after a bid replaces the
                    // records instead of adding duplicates.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setRecordList();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "竞拍记录错误信息：" + error);
            }
        });
        // The result feeds the "other pigeons" grid. setPigeonList removes the current pigeon from
        // it.
        mStoreManager.getStoreGoodsList(this, atid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场鸽子列表信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    StoreGoodsListBean bean = new Gson().fromJson(info, StoreGoodsListBean.class);
                    mPigeonListResultInfoBeen.clear();
                    mPigeonListResultInfoBeen.addAll(bean.getResult_info());
                    setPigeonList();

                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误鸽子列表信息：" + error);
            }
        });
    }

    /**
     * Looks for the current pigeon in the session list by comparing apid with each item's APID as
     * a string, and removes it. The grid is then shown only if other pigeons remain. Example: for
     * a session of 4 that includes this pigeon, 3 remain and the section becomes visible. For a
     * session containing only this pigeon, 0 remain and all three views are hidden.
     */
    private void setPigeonList() {
        int position = -1;
        for (int i = 0; i < mPigeonListResultInfoBeen.size(); i++) {
            if (apid.equals(mPigeonListResultInfoBeen.get(i).getAPID() + "")) {
                // The loop keeps the last matching index, so only one entry is removed even if the
                // APID appears more than once.
                position = i;
            }
        }
        if (position != -1) {
            mPigeonListResultInfoBeen.remove(position);
        }
        if (mPigeonListResultInfoBeen.size() > 0) {
            mLytOtherPigeon.setVisibility(View.VISIBLE);
            mVOtherPigeon.setVisibility(View.VISIBLE);
            mGrdPigeonOther.setVisibility(View.VISIBLE);
            // The adapter receives the already trimmed list, so a grid position maps to the same
            // index in mPigeonListResultInfoBeen, which onItemClick relies on.
            mPigeonListAdapter.setResultInfoBeen(mPigeonListResultInfoBeen);
        } else {
            mLytOtherPigeon.setVisibility(View.GONE);
            mVOtherPigeon.setVisibility(View.GONE);
            mGrdPigeonOther.setVisibility(View.GONE);
        }
    }

    private void setDataInfo() {
        // If the bound views have already been nulled by unbind, a late callback skips the whole
        // block instead of writing to null views.
        if (mTxtLoopNo!=null) {
            mTxtLoopNo.setText(mPigeonBaseInfoBean.getResult_info().get(0).getLoopNumber());
            String sex = mPigeonBaseInfoBean.getResult_info().get(0).getSex();
            String sexResult = "";
            // Sex code "1" gives the male label and "2" the female label. Any other value,
            // including null, leaves the text empty.
            if ("1".equals(sex)) {
                sexResult = "雄";
            }
            if ("2".equals(sex)) {
                sexResult = "雌";
            }
            mTxtSex.setText(sexResult);
            mTxtFeedColor.setText(mPigeonBaseInfoBean.getResult_info().get(0).getFeatherColor());
            mTxtEyes.setText(mPigeonBaseInfoBean.getResult_info().get(0).getEyeSand());
            mTxtType.setText(mPigeonBaseInfoBean.getResult_info().get(0).getPT_Type());
            // Formats the birth year with the "yyyy" pattern and adds the year suffix.
            mTxtYear.setText(StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getBirthYear(), "yyyy") + "年");
            mTxtBlood.setText(mPigeonBaseInfoBean.getResult_info().get(0).getLineage());
            mTxtProvider.setText(mPigeonBaseInfoBean.getResult_info().get(0).getProvider());
            mTxtBirth.setText(mPigeonBaseInfoBean.getResult_info().get(0).getFosterer());
            mTxtOrder.setText(mPigeonBaseInfoBean.getResult_info().get(0).getIntroduction());
        }
    }

    /**
     * 初始化竞拍记录的方法
     */
    private void initRecord() {
        // Reloads only the bid records. Unlike the record callback in initData, it parses the
        // reply without checking whether it is active.
        mStoreManager.getStoreGoodsBuyRecord(this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                final String info = JsonPraserUtil.getInstance().genJsonString(result);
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
     * 设置竞拍记录
     */
    private void setRecordList() {
        // Nothing is drawn until base info exists, because the button label depends on status and
        // the adapter needs the auction times that setBaseInfo stores.
        if (mPigeonBaseInfoBean != null) {
            // Shows the record count in parentheses, for example "(3条)" for three records.
            mTxtRecordCount.setText("(" + mResultInfoBeen.size() + "条)");
            if (mResultInfoBeen.size() > 0) {
                mLstRecord.setVisibility(View.VISIBLE);
                mTxtRecord.setVisibility(View.GONE);
                // The bid-button label depends on status. For not started or in progress it reads
                // as a bid label. For an ended auction it shows the sold label when records exist,
                // and the unsold label in the else branch below. A status of -1 leaves the label
                // unchanged.
                switch (status) {
                    case 0:
                        mTxtBuy1.setText("出价");
                        break;
                    case 1:
                        mTxtBuy1.setText("出价");
                        break;
                    case 2:
                        mTxtBuy1.setText("已成交");
                        break;
                }
                // The adapter gets the times so each record row can be rendered against this
                // auction's window.
                mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
            } else {
                mLstRecord.setVisibility(View.GONE);
                mTxtRecord.setVisibility(View.VISIBLE);
                switch (status) {
                    case 0:
                        mTxtBuy1.setText("出价");
                        break;
                    case 1:
                        mTxtBuy1.setText("出价");
                        break;
                    case 2:
                        mTxtBuy1.setText("已流拍");
                        break;
                }
                mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
            }
        }
    }

    /**
     * 设置基本信息
     */
    private void setBaseInfo() {
        // Everything below reads the first element of result_info, so base info must contain at
        // least one item.
        String nowBidString = mPigeonBaseInfoBean.getResult_info().get(0).getNowBid();
        // A null or "0" current price means nobody has bid yet. The starting price is then used
        // both for the price label and for nowBid.
        if (!"0".equals(nowBidString) && nowBidString != null) {
            isAlreadyBid = true;
        } else {
            isAlreadyBid = false;
            nowBidString = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "";
        }
        nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(nowBidString));
        startPrice = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice();
        addPrice = mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement();
        // The first offer is one increment above the current price once bids exist, otherwise the
        // starting price. Example: current price 800 and increment 100 give 900. With no bids and
        // a starting price of 300, the offer is 300.
        if (isAlreadyBid) {
            bid = nowBid + addPrice;
        } else {
            bid = startPrice;
        }

        // Posts the description body on the app-wide bus as event code 19, for any subscriber
        // outside this page.
        PigeonBus.getPigeonBus().post(new CommonEvent(19, mPigeonBaseInfoBean.getResult_info().get(0).getMainBody()));

        mTxtName.setText(mPigeonBaseInfoBean.getResult_info().get(0).getAP_Name());
        mTxtPriceStart.setText("起拍价：" + StorePriceUtil.getInstance().genPrice(mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "") + " (RMB)");
        mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(nowBidString));
        // Caps the displayed view count. For example, 1500 views shows as 999+, while 999 shows in
        // full.
        if (mPigeonBaseInfoBean.getResult_info().get(0).getBrowseAmount() > 999) {
            mTxtFocus.setText("关注：999+" + "次");
        } else {
            mTxtFocus.setText("关注：" + mPigeonBaseInfoBean.getResult_info().get(0).getBrowseAmount() + "次");
        }
        mTxtInfoPricePeriod.setText("延时周期：" + mPigeonBaseInfoBean.getResult_info().get(0).getAuctionExtensionValue() + "分/次");
        mTxtInfoStartTime.setText("开始时间：" + StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime()));
        mTxtInfoEndTime.setText("结束时间：" + StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime()));
        mTxtBuy.setText("保证金￥" + StorePriceUtil.getInstance().genPrice(mPigeonBaseInfoBean.getResult_info().get(0).getMarginQuota() + ""));
        mTxtPromise.setText("加价幅度￥" + StorePriceUtil.getInstance().genPriceNormal(mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement() + ""));
        mTxtMoney.setText(bid + "");
        // The server's times replace the intent values, so the state check here and the one in
        // buy() both use the authoritative window.
        startTime = mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime();
        endTime = mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime();
        // Maps the time-state code to status: 1 (not started) gives 0, 2 (in progress) gives 1, 3
        // (ended) gives 2. Code 0, logged as a missing time, gives -1. Only the ended case greys
        // out the bar and the button and hides the deposit label.
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                status = -1;
                break;
            case 1:
                mTxtDate.setText("未开始 " + StoreTimeUtil.getInstance().genTime(startTime) + " 开始");
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                mTxtBuy1.setText("出价");
                status = 0;
                mTxtBuy.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTxtDate.setText("正在进行 " + StoreTimeUtil.getInstance().genTime(endTime) + " 结束");
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                mTxtBuy1.setText("出价");
                status = 1;
                mTxtBuy.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTxtDate.setText("已结束 " + StoreTimeUtil.getInstance().genTime(endTime) + " 结束");
                mLytState.setBackgroundColor(Color.parseColor("#757575"));
                mLytBuy.setBackgroundColor(Color.parseColor("#757575"));
                mTxtBuy1.setText("已结束");
                status = 2;
                mTxtBuy.setVisibility(View.GONE);
                break;
        }

        // The first image path is treated as a video. The player is pointed at it, and a thumbnail
        // frame is extracted in the background.
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath())) {
            mVideoPlayer.setUp(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath(), 0, "");
            final String path = mPigeonBaseInfoBean.getResult_info().get(0).getImagePath();

            // MediaMetadataRetriever can block while it reads a remote source, so it runs off the
            // main thread. The resulting bitmap is handed back through runOnUiThread, because
            // views may only be touched on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        // The empty header map selects the overload that accepts a URL, so network
                        // paths can be read.
                        media.setDataSource(path, new HashMap());
                        final Bitmap bitmap = media.getFrameAtTime();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        Logger.e("设置视频源抛出异常，无法加载缩略图");
                    } finally {
                        // The retriever is released in finally whether or not extraction worked,
                        // and a failure to release is only logged.
                        try {
                            media.release();
                        } catch (Exception e) {
                            Logger.e("释放出现问题");
                        }
                    }
                }
            }).start();
        }

        // Cleared first so a reload through initData does not duplicate images. Paths two to ten
        // are added in order, and empty ones are skipped, so preview positions match the list
        // rows.
        urls.clear();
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
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath6())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath6());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath7())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath7());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath8())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath8());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath9())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath9());
        }
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath10())) {
            urls.add(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath10());
        }
        InfoAdapter adapter = new InfoAdapter(urls);
        mLstPigeonInfo.setAdapter(adapter);

        // Wraps the escaped description in a minimal HTML page for the WebView.
        String info = "<html>" +
                "<body>" +
                mPigeonBaseInfoBean.getResult_info().get(0).getMainBody() +
                "</body>" +
                "</html>";
        // Turns entity-escaped markup back into tags. Every '&' is removed first, then the
        // remaining entity names are replaced. Example: "&lt;p&gt;" becomes "lt;pgt;" and then
        // "<p>".
        info = info.replaceAll("&", "");
        info = info.replaceAll("quot;", "\"");
        info = info.replaceAll("lt;", "<");
        info = info.replaceAll("gt;", ">");
        Logger.e("html：" + info);
        // With a null base URL, the description is loaded as inline data with no origin to resolve
        // relative links against.
        mWvPigeon.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);

        // The promise strip and its divider appear only when the server flag is exactly "1".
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
        //使用WebSettings的setJavaScriptEnabled()方法去启用JavaScript
        mWvPigeon.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled for the description HTML, while file-scheme access is turned off.
        mWvPigeon.getSettings().setAllowFileAccess(false);

        mWvPigeon.getSettings().setUseWideViewPort(true);// 关键点
        mWvPigeon.getSettings().setLoadWithOverviewMode(true);
        mWvPigeon.getSettings().setSupportZoom(false);
        mWvPigeon.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvPigeon.setVerticalScrollBarEnabled(false); //垂直不显示
        mWvPigeon.setVerticalScrollbarOverlay(false);
        mWvPigeon.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWvPigeon.setHorizontalScrollbarOverlay(false);


        // 不使用缓存
        mWvPigeon.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 详细的设置类是 WebSettings，通过 WebSettings 可以设置缓存、密码、UA 选择等各种设置。
        // 典型常用设置：自适应屏幕大小
        mWvPigeon.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕 WEBVIEW自适应内容大小
        mWvPigeon.getSettings().setLoadWithOverviewMode(true);//true 自适应屏幕
        // Downloads started from the description are handed to an external viewer through
        // MyWebViewDownLoadListener.
        mWvPigeon.setDownloadListener(new MyWebViewDownLoadListener());
        mWvPigeon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        mWvPigeon.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Links tapped in the description load inside this WebView. Returning true stops the
            // system from opening another app for them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // Starts the outer scroll view at the top.
        mSvPigeon.smoothScrollTo(0, 0);

        mGrdPigeonOther.setOnItemClickListener(this);
        mLstPigeonInfo.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped sibling pigeon as a new instance of this same activity, passing its own
        // id and times together with the current session id.
        if (parent.getId() == R.id.grd_pigeon_other) {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("apid", mPigeonListResultInfoBeen.get(position).getAPID() + "");
            paras.put("atid", atid);
            paras.put("startTime", mPigeonListResultInfoBeen.get(position).getStartAuctionTime() + "");
            paras.put("endTime", mPigeonListResultInfoBeen.get(position).getEndAuctionTime() + "");
            UIHelper.toActivity(this, PigeonStoreDetailActivityNew.class, paras);
        } else if (parent.getId() == R.id.lst_pigeon_info) {
            // Opens the photo preview at the tapped index. urls was created as an ArrayList, so
            // the cast to Serializable holds.
            Intent intent = new Intent(this, PhotoPreviewActivityTransparent.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("urls", (Serializable) urls);
            intent.putExtras(bundle);
            startActivity(intent);
            // Uses the app's entry animation for the preview and no exit animation for this page.
            overridePendingTransition(R.anim.activity_in, 0);
        }
    }

    /**
     * Handles every debounced click routed from the binder and dispatches on the view id.
     */
    @OnClick({R.id.lyt_back, R.id.img_clock, R.id.txt_clock, R.id.lyt_help, R.id.lyt_record, R.id.txt_multi, R.id.txt_add, R.id.lyt_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_help:
                // The help row opens the notice screen with a fixed notice id and title.
                HashMap<String, String> paras2 = new HashMap<>();
                paras2.put("noticeId", "2476");
                paras2.put("title", "赛鸽详情帮助");
                UIHelper.toActivity(this, NoticeActivity1.class, paras2);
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
        }
    }

    /**
     * 加钱的方法
     */
    private void add() {
        // Raises the offer by one increment, with no upper limit on the client side.
        bid += addPrice;
        mTxtMoney.setText(bid + "");
    }

    /**
     * 减钱的方法
     */
    private void multi() {
        // Lowers the offer by one increment but never below the allowed minimum. With existing
        // bids the check keeps the offer above nowBid plus one increment. Example: nowBid 500,
        // increment 50, bid 600 becomes 550, and at 550 the request is refused. Without bids the
        // check compares against nowBid alone.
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

    /**
     * 点击查看竞拍记录的方法
     */
    private void record() {
        // Opens the full record screen only after base info has loaded and at least one record
        // exists. Otherwise it shows a "no records" toast.
        if (mPigeonBaseInfoBean != null) {
            if (mResultInfoBeen.size() > 0) {
                HashMap<String, String> paras = new HashMap<>();
                paras.put("apid", apid);
                paras.put("startTime", startTime);
                paras.put("endTime", endTime);
                UIHelper.toActivity(this, PigeonBuyRecordActivity.class, paras);
            } else {
                ToastUtils.getInstance(this).showToast("暂无记录", false);
            }
        }
    }

    /**
     * 点击出价的方法
     */
    private void buy() {
        // Checks the state again at click time from the stored times, so an auction that has
        // started or ended since the page loaded is handled by its current state.
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                // The stored user id marks a signed-in session. An empty value sends the user to
                // login instead of making a request.
                String uid = SPUtil.getInstance(PigeonStoreDetailActivityNew.this).getInfo("uidnew2");
                if (TextUtils.isEmpty(uid)) {
                    UIHelper.toActivity(PigeonStoreDetailActivityNew.this, Login1Activity.class);
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("请先登录", false);
                } else {
                    // Before the auction starts, a bid attempt only triggers a deposit check.
                    mStoreManager.checkPromise(this, apid, uid, new OkHttpHandler() {
                        @Override
                        public void onSucceed(String result) {
                            String info = JsonPraserUtil.getInstance().genJsonString(result);
                            Logger.e("验证保证金额：" + info);
                            // An active reply means the deposit is enough, so the user is only
                            // told that bidding is not open yet.
                            if (JsonUtil.isActiveReturn(info)) {
                                ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("拍卖未开始，不能出价", false);
                            } else {
                                // Otherwise the reply carries the user's current deposit, which is
                                // formatted and passed to the deposit screen.
                                CheckPromiseErrorBean bean = new Gson().fromJson(info, CheckPromiseErrorBean.class);
                                HashMap<String, String> paras = new HashMap<>();
                                paras.put("promiseMoney", StorePriceUtil.getInstance().genPriceNormal(bean.getResult_info().get(0).getUserMarginQuota()));
                                ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("保证金不足，请先充值", false);
                                UIHelper.toActivity(PigeonStoreDetailActivityNew.this, MyStorePromiseActivity.class, paras);
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("拍卖未开始，不能出价", false);
                        }
                    });
                }
                break;
            // Only an in-progress auction sends a real bid. An ended auction (state 3) and missing
            // times (state 0, which is only logged) do nothing.
            case 2:
                bid();
                break;
        }
    }

    /**
     * 网络出价
     */
    private void bid() {
        String uid = SPUtil.getInstance(PigeonStoreDetailActivityNew.this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            UIHelper.toActivity(PigeonStoreDetailActivityNew.this, Login1Activity.class);
            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("请先登录", false);
        } else {
            // The offer is sent as a string taken from the current value of bid, which the plus
            // and minus controls may have changed.
            mStoreManager.bid(this, apid, uid, bid + "", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e(TAG, "出价竞拍信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("竞价成功", false);
                        BidSuccessBean bean = new Gson().fromJson(info, BidSuccessBean.class);
                        // A successful bid reloads base info, records and siblings, which
                        // recomputes nowBid, isAlreadyBid and the next offer in setBaseInfo.
                        initData();
                    } else {
                        BidFailedBean bean = new Gson().fromJson(info, BidFailedBean.class);
                        String errCode = bean.getResult_info().get(0).getError();
                        // The error code in the first result item selects the reaction. An invalid
                        // pigeon closes the page.
                        if ("AuctionPigeonInfoFail".equals(errCode)) {
                            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("拍卖鸽信息错误", false);
                            finish();
                        } else if ("ParameterError".equals(errCode)) {

                        } else if ("MoneyError".equals(errCode)) {
                            // The price changed under the user. The reply's bid amount becomes the
                            // new nowBid and the offer moves one increment above it, so the screen
                            // is correct before the reload's setBaseInfo overwrites these values
                            // again. Example: a returned price of 700 with an increment of 50
                            // gives an offer of 750.
                            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("当前价已过时，请重新提交", false);

                            initData();
                            String money = bean.getResult_info().get(0).getBidAmount();
                            nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(money));
                            bid = nowBid + addPrice;
                            mTxtMoney.setText(bid + "");
                            mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(money));
                            isAlreadyBid = true;
                            // Refreshes only the record list, so the newer bid shows alongside the
                            // corrected price.
                            initRecord();
                        } else if ("UserMarginuUnder".equals(errCode)) {
                            // The deposit is too low, so the user's current deposit is passed to
                            // the deposit screen, the same as in the pre-start check.
                            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("保证金不足，请先充值", false);
                            HashMap<String, String> paras = new HashMap<>();
                            paras.put("promiseMoney", StorePriceUtil.getInstance().genPriceNormal(bean.getResult_info().get(0).getUserMarginQuota()));
                            UIHelper.toActivity(PigeonStoreDetailActivityNew.this, MyStorePromiseActivity.class, paras);
                        } else if ("UIDSame".equals(errCode)) {
                            // The user already holds the highest bid, so nothing is reloaded.
                            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("您已经领先 不需要再次出价", false);
                        } else {
                            // Any unrecognised code is shown as a generic server error and
                            // triggers a full reload to resync the screen.
                            ToastUtils.getInstance(PigeonStoreDetailActivityNew.this).showToast("服务信息错误，请重新提交", false);
                            initData();
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    Logger.e(TAG, "出价错误竞拍信息：" + error);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle Back first. The activity finishes only when the player does
        // not consume the press.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page reloads the description and releases all video players, so nothing
        // keeps playing in the background.
        mWvPigeon.reload();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * webview下载监听
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Passes the download URL to any app that can view it. If no app can handle it, the
            // failure is only logged instead of crashing the page.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.e("No activity for " + url);
            }
        }
    }
}
