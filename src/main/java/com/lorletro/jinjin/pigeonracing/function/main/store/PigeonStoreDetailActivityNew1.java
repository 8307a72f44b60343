/*
 * Shows one auction pigeon's detail page and lets the user adjust and submit a bid. onCreate binds
 * the views, builds the record and other-pigeon adapters, reads apid, atid and the two times from
 * the intent, and sets up the WebView. initData then sends three requests: base info, bid records,
 * and the pigeons sharing the same atid. The base-info callback derives the current price, the
 * suggested next bid and a status code from the auction times. The bid-record text and buy-button
 * label depend on that status. While the activity is resumed, a Timer re-runs initDataRefresh
 * every 5 seconds, and onPause cancels it. Bids go through buy(), which picks the margin check
 * (reBidNow) or a confirmed submission (bidNow) from the current time state; the isBidReturn flag
 * blocks overlapping submissions.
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity1;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.PhotoPreviewActivityTransparent;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyStorePromiseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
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
import com.lorletro.jinjin.pigeonracing.function.main.store.dialog.BidOklDialog;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.InnerGridView;
import com.lorletro.jinjin.pigeonracing.widget.InnerListView;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;
import com.lorletro.jinjin.pigeonracing.widget.TimeDownViewWhite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the item-click listener for both the other-pigeon grid and the photo list.
 * onItemClick tells them apart by the parent's ID.
 */
public class PigeonStoreDetailActivityNew1 extends BaseActivity1 implements AdapterView.OnItemClickListener {
    @Bind(R.id.videoPlayer)
    MyJCVideoPlayer mVideoPlayer;
    @Bind(R.id.txt_date)
    TimeDownViewWhite mTxtDate;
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
    @Bind(R.id.txt_buy1)
    TextView mTxtBuy1;
    @Bind(R.id.lyt_other_pigeon)
    LinearLayout mLytOtherPigeon;
    @Bind(R.id.v_other_pigeon)
    View mVOtherPigeon;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Used as the log tag for the request logs below.
     */
    public static final String TAG = "PigeonStoreDetailActivity";

    /**
     * Set first from the intent extras. setBaseInfo and setBaseInfoRefresh then overwrite them
     * with the server's auction times, which buy(), record() and the record adapter use from then
     * on.
     */
    private String startTime, endTime;
    private StoreManager mStoreManager;
    /**
     * The field's Timer from init is replaced in onResume before it is ever scheduled. The working
     * refresh timer is always the one created there.
     */
    private Timer mTimer;
    private BuyRecordAdapter mBuyRecordAdapter;
    /**
     * The adapter holds this same list instance, so callbacks clear and refill it rather than
     * assigning a new list.
     */
    private List<PigeonBuyRecordBean.ResultInfoBean> mResultInfoBeen;//拍卖下的竞价记录
    /**
     * After setPigeonList this list no longer contains the current pigeon. onItemClick indexes it
     * by grid position, which works because the grid's adapter shows the same list.
     */
    private List<StoreGoodsListBean.ResultInfoBean> mPigeonListResultInfoBeen;//同专场下的拍卖鸽列表
    /**
     * Null until the first base-info response arrives. setRecordList and record() return early
     * while it is null.
     */
    private PigeonBaseInfoBean mPigeonBaseInfoBean;
    /**
     * bid is the amount shown in mTxtMoney and submitted. nowBid is the current price, startPrice
     * the opening price and addPrice the step. Example: nowBid 1000 and addPrice 100 with an
     * existing bid give bid 1100; with no bid yet, bid equals startPrice.
     */
    private int bid, nowBid, startPrice, addPrice;
    /**
     * apid identifies this pigeon in every request. atid selects the list of sibling pigeons and
     * is passed on when one of them is opened.
     */
    private String apid, atid;
    /**
     * Holds up to nine image URLs in ImagePath2..ImagePath10 order. A tapped row's position
     * indexes this list in the preview screen.
     */
    private List<String> urls;//拍卖鸽子图片列表
    /**
     * Maps from genState as 1→0, 2→1 and 3→2, and genState 0 gives -1. At -1, setRecordList leaves
     * the button label unchanged.
     */
    private int status = -1;
    /**
     * True when the server reported a non-zero current bid. It decides whether the next bid is
     * nowBid+addPrice or startPrice, and sets the lower limit in multi().
     */
    private boolean isAlreadyBid;
    private PigeonListAdapterNew mPigeonListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order below matters. bind must come before init, which uses mLstRecord and
        // mVideoPlayer. init must come before initData, whose callbacks fill the lists and
        // adapters. initDataFromIntent must come before initData, whose requests need apid and
        // atid.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pigeon_store_detail_new1);
        ButterKnife.bind(this);
        initToolBar();
        //初始化
        init();
        initDataFromIntent();
        initView();
        initData();
    }

    /**
     * The title is cleared so the toolbar shows only the back arrow and the menu. The arrow closes
     * the screen.
     */
    private void initToolBar() {
        mToolbar.setTitle("");
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(mToolbar);
        //左侧按钮监听事件
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu_store items, including help, appear in the toolbar.
        getMenuInflater().inflate(R.menu.menu_store, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item has an action. Every selection is reported as handled.
        switch (item.getItemId()) {
            case R.id.help:
                help();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Opens the notice screen with a fixed notice ID and a title for the detail-page help.
     */
    private void help() {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("noticeId","2476");
        paras.put("title", "赛鸽详情帮助");
        UIHelper.toActivity(this, NoticeActivity1.class, paras);
    }

    /**
     * Any missing extra comes back as null. onItemClick supplies all four keys when it opens a
     * sibling pigeon.
     */
    private void initDataFromIntent() {
        apid = getIntent().getStringExtra("apid");
        atid = getIntent().getStringExtra("atid");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
    }

    /**
     * Creates the lists and hands them to their adapters before any request runs, so callbacks can
     * fill them in place.
     */
    private void init() {
        mTimer = new Timer();
        urls = new ArrayList<>();
        mStoreManager = new StoreManager();
        //拍卖下的竞价记录
        mResultInfoBeen = new ArrayList<>();
        mBuyRecordAdapter = new BuyRecordAdapter(mResultInfoBeen);
        //同专场下的拍卖鸽列表
        mPigeonListResultInfoBeen = new ArrayList<>();
        mPigeonListAdapter = new PigeonListAdapterNew(mPigeonListResultInfoBeen);
        mLstRecord.setAdapter(mBuyRecordAdapter);
        mGrdPigeonOther.setAdapter(mPigeonListAdapter);
        //隐藏顶部title和状态
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);
    }

    //出价请求是否已返回，未返回时不允许再次出价
    private boolean isBidReturn = true;

    /**
     * A lighter version of initData used by the 5-second timer. It re-fetches base info and bid
     * records only, and calls setBaseInfoRefresh, which skips the video, images and HTML body. The
     * pigeon's attributes and the sibling list are not reloaded.
     */
    private void initDataRefresh() {
        //鸽子基本信息
        mStoreManager.getStoreGoodsBaseInfo(this, apid, "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "拍卖鸽基本信息：" + info);
                // When isActiveReturn rejects the base-info response, the page shows a toast
                // saying the pigeon has been taken off sale and closes itself.
                if (JsonUtil.isActiveReturn(info)) {
                    mPigeonBaseInfoBean = new Gson().fromJson(info, PigeonBaseInfoBean.class);
                    setBaseInfoRefresh();
                    // setRecordList runs here as well because the record request may have finished
                    // first. Until base info exists, that earlier call returned without updating
                    // the view.
                    setRecordList();
                } else {
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("拍卖鸽已下架", false);
                    finish();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "拍卖鸽错误基本信息：" + error);
            }
        });

        //竞拍记录(刷新)
        mStoreManager.getStoreGoodsBuyRecord(this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "竞拍记录信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    PigeonBuyRecordBean bean = new Gson().fromJson(info, PigeonBuyRecordBean.class);
                    // Clearing and refilling the same list keeps the adapter's reference valid.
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

    }

    /**
     * Full load, also re-run after a successful bid and after some bid errors. The three requests
     * are independent, and their callbacks may arrive in any order.
     */
    private void initData() {
        //鸽子基本信息
        mStoreManager.getStoreGoodsBaseInfo(this, apid, "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "拍卖鸽基本信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    mPigeonBaseInfoBean = new Gson().fromJson(info, PigeonBaseInfoBean.class);
                    setBaseInfo();
                    setRecordList();
                    // The pigeon's fixed attributes are filled only on this full load, not on the
                    // timed refresh.
                    setDataInfo();
                } else {
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("拍卖鸽已下架", false);
                    finish();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "拍卖鸽错误基本信息：" + error);
            }
        });

        //竞拍记录
        mStoreManager.getStoreGoodsBuyRecord(this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "竞拍记录信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    PigeonBuyRecordBean bean = new Gson().fromJson(info, PigeonBuyRecordBean.class);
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

        //根据专场尋找鸽子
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

    //设置鸽子專場
    private void setPigeonList() {
        // Compares each item's APID, turned into a string, with apid. If several match, the last
        // index wins and only that one is removed.
        int position = -1;
        for (int i = 0; i < mPigeonListResultInfoBeen.size(); i++) {
            if (apid.equals(mPigeonListResultInfoBeen.get(i).getAPID() + "")) {
                position = i;
            }
        }
        if (position != -1) {
            mPigeonListResultInfoBeen.remove(position);
        }
        // The heading, divider and grid are hidden together when no other pigeon remains, for
        // example when the list held only the current one.
        if (mPigeonListResultInfoBeen.size() > 0) {
            mLytOtherPigeon.setVisibility(View.VISIBLE);
            mVOtherPigeon.setVisibility(View.VISIBLE);
            mGrdPigeonOther.setVisibility(View.VISIBLE);
            mPigeonListAdapter.setResultInfoBeen(mPigeonListResultInfoBeen);
        } else {
            mLytOtherPigeon.setVisibility(View.GONE);
            mVOtherPigeon.setVisibility(View.GONE);
            mGrdPigeonOther.setVisibility(View.GONE);
        }
    }

    /**
     * The guard returns when the bound view has been cleared, as it is after the binder's unbind.
     * Every value comes from the first element of result_info.
     */
    private void setDataInfo() {
        if (mTxtLoopNo == null) {
            return;
        }
        mTxtLoopNo.setText(mPigeonBaseInfoBean.getResult_info().get(0).getLoopNumber());//鸽號
        String sexTemp = mPigeonBaseInfoBean.getResult_info().get(0).getSex();
        String sexResult = "";
        // Sex code "1" shows male (雄) and "2" shows female (雌). Any other value, including null,
        // leaves the field blank.
        if ("1".equals(sexTemp)) {
            sexResult = "雄";
        }
        if ("2".equals(sexTemp)) {
            sexResult = "雌";
        }
        mTxtSex.setText(sexResult);//性别
        mTxtFeedColor.setText(mPigeonBaseInfoBean.getResult_info().get(0).getFeatherColor());//羽色
        mTxtEyes.setText(mPigeonBaseInfoBean.getResult_info().get(0).getEyeSand());//眼砂
        mTxtType.setText(mPigeonBaseInfoBean.getResult_info().get(0).getPT_Type());//鸽类
        // Only the year part of BirthYear is shown, formatted with "yyyy" and followed by the year
        // character.
        mTxtYear.setText(StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getBirthYear(), "yyyy") + "年");//生年
        mTxtBlood.setText(mPigeonBaseInfoBean.getResult_info().get(0).getLineage());//血统
        mTxtProvider.setText(mPigeonBaseInfoBean.getResult_info().get(0).getProvider());//提供者
        mTxtBirth.setText(mPigeonBaseInfoBean.getResult_info().get(0).getFosterer());//育种者
        mTxtOrder.setText(mPigeonBaseInfoBean.getResult_info().get(0).getIntroduction());//赠送
    }

    /**
     * Called after a MoneyError bid response. Unlike the other record requests, it parses the
     * response without checking isActiveReturn first.
     */
    private void initRecord() {
        //竞拍记录
        mStoreManager.getStoreGoodsBuyRecord(this, apid, new OkHttpHandler() {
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

    //设置竞拍记录列表
    private void setRecordList() {
        // Returns until base info has loaded, because the button label depends on status, which
        // setBaseInfo sets.
        if (mPigeonBaseInfoBean == null) {
            return;
        }
        // Shows the record count, for example "(3条)" for three records.
        mTxtRecordCount.setText("(" + mResultInfoBeen.size() + "条)");
        //设置列表
        if (mResultInfoBeen.size() > 0) {
            mLstRecord.setVisibility(View.VISIBLE);
            mTxtRecord.setVisibility(View.GONE);
            switch (status) {
                case 0:
                    //开始
                    mTxtBuy1.setText("出价");
                    break;
                case 1:
                    //进行中
                    mTxtBuy1.setText("出价");
                    break;
                case 2:
                    //结束
                    mTxtBuy1.setText("已成交");
                    break;
            }
            // The adapter also gets the current start and end times, which setBaseInfo may have
            // replaced with server values.
            mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
        } else {
            mLstRecord.setVisibility(View.GONE);
            mTxtRecord.setVisibility(View.VISIBLE);
            switch (status) {
                case 0:
                    //开始
                    mTxtBuy1.setText("出价");
                    break;
                case 1:
                    //进行中
                    mTxtBuy1.setText("出价");
                    break;
                case 2:
                    //结束
                    mTxtBuy1.setText("已流拍");
                    break;
            }
            mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
        }
    }

    /**
     * Runs every 5 seconds from the timer. It recomputes bid from server data, so any amount the
     * user set with add or multi is reset on each refresh.
     */
    private void setBaseInfoRefresh() {
        //判断是否有人竞拍
        String nowBidTemp = mPigeonBaseInfoBean.getResult_info().get(0).getNowBid();
        // A current bid of "0" or null means nobody has bid yet. The starting price is then shown
        // as the latest price and used as the base.
        if ("0".equals(nowBidTemp) || nowBidTemp == null) {
            isAlreadyBid = false;
            nowBidTemp = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "";
        } else {
            isAlreadyBid = true;
        }
        // Integer.parseInt throws if genPriceNormal returns anything but a plain integer string.
        nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(nowBidTemp));
        startPrice = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice();
        addPrice = mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement();
        // Example: nowBid 1000 and addPrice 100 with an existing bid give bid 1100. With no bid
        // yet and startPrice 800, bid is 800.
        if (isAlreadyBid) {
            bid = nowBid + addPrice;
        } else {
            bid = startPrice;
        }
        // Posts event code 19 with the pigeon's HTML body on the app bus.
        PigeonBus.getPigeonBus().post(new CommonEvent(19, mPigeonBaseInfoBean.getResult_info().get(0).getMainBody()));
        //label
        mTxtName.setText(mPigeonBaseInfoBean.getResult_info().get(0).getAP_Name());//名称
        mTxtPriceStart.setText("起拍价：" + StorePriceUtil.getInstance().genPrice(mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "") + " (RMB)");//起拍价
        mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(nowBidTemp));//最新价
        //关注次数
        int countBrowse = mPigeonBaseInfoBean.getResult_info().get(0).getBrowseAmount();
        String countBrowseString;
        // Browse count in three bands. 9999 shows as "9999". 12345 becomes 1.2345 and is formatted
        // "0.0" to "1.2W". 123456 uses integer division to give "12W".
        if (countBrowse < 10000) {//不到1w次
            countBrowseString = countBrowse + "";
        } else if (countBrowse < 100000) {//不到10w次
            double countBrowseFloat = countBrowse / 10000.0;
            countBrowseString = DecimalFormatUtil.getInstance().format("0.0", countBrowseFloat) + "W";
        } else {
            countBrowseString = countBrowse / 10000 + "W";
        }
        mTxtFocus.setText("关注：" + countBrowseString + "次");
        mTxtInfoPricePeriod.setText("延时周期：" + mPigeonBaseInfoBean.getResult_info().get(0).getAuctionExtensionValue() + "分/次");//延时周期
        mTxtInfoStartTime.setText("开始时间：" + StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime()));
        mTxtInfoEndTime.setText("结束时间：" + StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime()));//结束时间
        mTxtBuy.setText("保证金￥" + StorePriceUtil.getInstance().genPrice(mPigeonBaseInfoBean.getResult_info().get(0).getMarginQuota() + ""));
        mTxtPromise.setText("加价幅度￥" + StorePriceUtil.getInstance().genPriceNormal(mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement() + ""));
        mTxtMoney.setText(bid + "");//价格
        startTime = mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime();
        endTime = mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime();
        // Hands the auction times to the countdown view in the header.
        mTxtDate.setStartAndEndTime(startTime, endTime);
        // genState 0 is logged as missing times and leaves the colours unchanged. States 1 and 2
        // show the active colour, the bid label and the margin text. State 3 greys both bars,
        // shows the ended label and hides the margin text.
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                //异常
                Logger.e("数据异常：开始或者结束时间为null");
                status = -1;
                break;
            case 1:
                //开始
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                mTxtBuy1.setText("出价");
                status = 0;
                mTxtBuy.setVisibility(View.VISIBLE);
                break;
            case 2:
                //进行中
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                mTxtBuy1.setText("出价");
                status = 1;
                mTxtBuy.setVisibility(View.VISIBLE);
                break;
            case 3:
                //结束
                mLytState.setBackgroundColor(Color.parseColor("#757575"));
                mLytBuy.setBackgroundColor(Color.parseColor("#757575"));
                mTxtBuy1.setText("已结束");
                status = 2;
                mTxtBuy.setVisibility(View.GONE);
                break;
        }
    }

    //添加主要信息
    private void setBaseInfo() {
        //判断是否有人竞拍
        String nowBidTemp = mPigeonBaseInfoBean.getResult_info().get(0).getNowBid();
        // Same no-bid fallback as in setBaseInfoRefresh: a "0" or null current bid falls back to
        // the starting price.
        if ("0".equals(nowBidTemp) || nowBidTemp == null) {
            isAlreadyBid = false;
            nowBidTemp = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "";
        } else {
            isAlreadyBid = true;
        }
        nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(nowBidTemp));
        startPrice = mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice();
        addPrice = mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement();
        if (isAlreadyBid) {
            bid = nowBid + addPrice;
        } else {
            bid = startPrice;
        }
        PigeonBus.getPigeonBus().post(new CommonEvent(19, mPigeonBaseInfoBean.getResult_info().get(0).getMainBody()));
        //label
        mTxtName.setText(mPigeonBaseInfoBean.getResult_info().get(0).getAP_Name());//名称
        mTxtPriceStart.setText("起拍价：" + StorePriceUtil.getInstance().genPrice(mPigeonBaseInfoBean.getResult_info().get(0).getStartingPrice() + "") + " (RMB)");//起拍价
        mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(nowBidTemp));//最新价
        //关注次数
        int countBrowse = mPigeonBaseInfoBean.getResult_info().get(0).getBrowseAmount();
        String countBrowseString;
        // From 10000 up there is one band: 12345 shows "1.2万" and 123456 shows "12.3万", with one
        // decimal place in both.
        if (countBrowse < 10000) {//不到1w次
            countBrowseString = countBrowse + "";
        } else {
            double countBrowseFloat = countBrowse / 10000.0;
            countBrowseString = DecimalFormatUtil.getInstance().format("0.0", countBrowseFloat) + "万";
        }
        mTxtFocus.setText("关注：" + countBrowseString);
        mTxtInfoPricePeriod.setText("延时周期：" + mPigeonBaseInfoBean.getResult_info().get(0).getAuctionExtensionValue() + "分/次");//延时周期
        mTxtInfoStartTime.setText("开始时间：" + StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime()));
        mTxtInfoEndTime.setText("结束时间：" + StoreTimeUtil.getInstance().genTime(mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime()));//结束时间
        mTxtBuy.setText("保证金￥" + StorePriceUtil.getInstance().genPrice(mPigeonBaseInfoBean.getResult_info().get(0).getMarginQuota() + ""));
        mTxtPromise.setText("加价幅度￥" + StorePriceUtil.getInstance().genPriceNormal(mPigeonBaseInfoBean.getResult_info().get(0).getBidIncrement() + ""));
        mTxtMoney.setText(bid + "");//价格
        startTime = mPigeonBaseInfoBean.getResult_info().get(0).getStartAuctionTime();
        endTime = mPigeonBaseInfoBean.getResult_info().get(0).getEndAuctionTime();
        mTxtDate.setStartAndEndTime(startTime, endTime);
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                //异常
                Logger.e("数据异常：开始或者结束时间为null");
                status = -1;
                break;
            case 1:
                //开始
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                mTxtBuy1.setText("出价");
                status = 0;
                mTxtBuy.setVisibility(View.VISIBLE);
                break;
            case 2:
                //进行中
                mLytState.setBackgroundColor(Color.parseColor("#f78f14"));
                mLytBuy.setBackgroundColor(Color.parseColor("#f78f14"));
                mTxtBuy1.setText("出价");
                status = 1;
                mTxtBuy.setVisibility(View.VISIBLE);
                break;
            case 3:
                //结束
                mLytState.setBackgroundColor(Color.parseColor("#757575"));
                mLytBuy.setBackgroundColor(Color.parseColor("#757575"));
                mTxtBuy1.setText("已结束");
                status = 2;
                mTxtBuy.setVisibility(View.GONE);
                break;
        }
        //视频
        if (!TextUtils.isEmpty(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath())) {
            mVideoPlayer.setUp(mPigeonBaseInfoBean.getResult_info().get(0).getImagePath(), 0, "");
            //在后台线程取视频首帧作为封面
            final String path = mPigeonBaseInfoBean.getResult_info().get(0).getImagePath();
            // MediaMetadataRetriever may fetch the remote video, so it runs off the main thread.
            // Only the setImageBitmap call is posted back with runOnUiThread, because views may
            // only be touched on the main thread.
            new Thread(new Runnable() {
                public void run() {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        HashMap<String, String> header = new HashMap<>(); // http的头信息，此处为空
                        media.setDataSource(path, header);
                        // getFrameAtTime() with no argument returns a representative frame. A
                        // failure here is caught and only logged, leaving the thumbnail empty.
                        final Bitmap bitmap = media.getFrameAtTime();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        Logger.e("设置视频源抛出异常，无法加载缩略图");
                    } finally {
                        // release runs in finally so the retriever's native resources are freed
                        // whether or not the frame was read. A failure during release is also only
                        // logged.
                        try {
                            media.release();
                        } catch (Exception e) {
                            Logger.e("释放出现问题");
                        }
                    }
                }
            }).start();
        }
        //图片信息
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
        // A new adapter is created on each full load, with the refilled urls list.
        mLstPigeonInfo.setAdapter(new InfoAdapter(urls));
        //描述
        String info = "<html><body>" + mPigeonBaseInfoBean.getResult_info().get(0).getMainBody() + "</body></html>";
        info = info.replaceAll("&", "");
        info = info.replaceAll("quot;", "\"");
        info = info.replaceAll("lt;", "<");
        info = info.replaceAll("gt;", ">");
        Logger.e("html：" + info);
        //开始加载html
        mWvPigeon.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
    }

    /**
     * Sets up the description WebView once, before any HTML is loaded. It then scrolls the page to
     * the top and registers both item-click sources.
     */
    private void initView() {
        //WebView
        //支持js脚本
        mWvPigeon.getSettings().setJavaScriptEnabled(true);
        //设置不可以访问文件
        mWvPigeon.getSettings().setAllowFileAccess(false);
        // Wide viewport together with overview mode fits the loaded page to the view's width. The
        // single-column layout reflows text to that width.
        mWvPigeon.getSettings().setUseWideViewPort(true);
        mWvPigeon.getSettings().setLoadWithOverviewMode(true);
        mWvPigeon.getSettings().setSupportZoom(false);//不支持缩放
        mWvPigeon.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWvPigeon.setVerticalScrollBarEnabled(false); //垂直不显示
        mWvPigeon.setVerticalScrollbarOverlay(false);
        mWvPigeon.setHorizontalScrollBarEnabled(false);//水平不显示
        mWvPigeon.setHorizontalScrollbarOverlay(false);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the WebView cache.
        mWvPigeon.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 消除缓存
        mWvPigeon.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvPigeon.getSettings().setLoadWithOverviewMode(true);
        // Links that start a download are handed to MyWebViewDownLoadListener, which opens them
        // through an ACTION_VIEW intent.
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
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps tapped links inside this WebView instead of
                // handing them to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // smoothScrollTo(0, 0) resets the outer scroll view to the top of the page.
        mSvPigeon.smoothScrollTo(0, 0);
        mGrdPigeonOther.setOnItemClickListener(this);
        mLstPigeonInfo.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.grd_pigeon_other) {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("apid", mPigeonListResultInfoBeen.get(position).getAPID() + "");
            paras.put("atid", atid);
            paras.put("startTime", mPigeonListResultInfoBeen.get(position).getStartAuctionTime() + "");
            paras.put("endTime", mPigeonListResultInfoBeen.get(position).getEndAuctionTime() + "");
            UIHelper.toActivity(this, PigeonStoreDetailActivityNew1.class, paras);
        } else if (parent.getId() == R.id.lst_pigeon_info) {
            Intent intent = new Intent(this, PhotoPreviewActivityTransparent.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("urls", (Serializable) urls);
            intent.putExtras(bundle);
            startActivity(intent);
            // Plays activity_in for the entering preview and no animation for this screen.
            overridePendingTransition(R.anim.activity_in, 0);
        }
    }

    /**
     * Any download link the description triggers is passed to whichever app handles ACTION_VIEW
     * for its URI. If no app can handle it, the error is only logged.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.e("No activity for " + url);
            }
        }
    }

    @OnClick({R.id.img_clock, R.id.txt_clock, R.id.lyt_record, R.id.txt_multi, R.id.txt_add, R.id.lyt_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_record://记录
                record();
                break;
            case R.id.txt_multi://减
                multi();
                break;
            case R.id.txt_add://加
                add();
                break;
            case R.id.lyt_buy://出价
                buy();
                break;
        }
    }

    /**
     * Raises the bid by one step with no upper limit. Example: 1100 + 100 = 1200.
     */
    private void add() {
        bid += addPrice;
        mTxtMoney.setText(bid + "");
    }

    /**
     * Lowers the bid by one step, but never below the minimum allowed bid. With an existing bid
     * the minimum is nowBid+addPrice: for nowBid 1000 and addPrice 100, 1200 becomes 1100, and at
     * 1100 a toast says the amount is already the lowest. With no bid yet, the minimum is nowBid,
     * which equals the starting price.
     */
    private void multi() {
        if (isAlreadyBid) {
            if (bid > (nowBid + addPrice)) {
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
     * Opens the full bid-history screen only after base info has loaded and at least one record
     * exists. Otherwise it shows a no-records toast.
     */
    private void record() {
        if (mPigeonBaseInfoBean == null) {
            return;
        }
        //竞拍记录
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

    private void buy() {
        // The state is recomputed from the current time, not taken from the status field. A tap
        // right after the start time therefore already takes the running path.
        int state = StoreTimeUtil.getInstance().genState(startTime, endTime);
        switch (state) {
            case 0:
                //异常
                Logger.e("数据异常：开始或者结束时间为null");
                break;
            case 1:
                //开始
                //校验登录
                final String uid = SPUtil.getInstance(this).getInfo("uidnew2");
                //未登录
                if (TextUtils.isEmpty(uid)) {
                    LoginDialog.getInstance().showLoginDialog(this, new LoginDialog.OnLoginFinishListener() {
                        @Override
                        public void onLoginFinish() {

                        }
                    });
                    ToastUtils.getInstance(this).showToast("请先登录", false);
                } else {
                    // Inside onClickOk, bid is the field, read when OK is pressed. A timed refresh
                    // between showing the dialog and confirming can change the amount that is
                    // passed on.
                    BidOklDialog.getInstance().showStoreOkDialog(this, "确认出价" + bid + "竞拍？", new BidOklDialog.OnClickOkListener() {
                        @Override
                        public void onClickOk() {
                            reBidNow(uid, bid);
                        }
                    });
                }
                break;
            case 2:
                //进行中
                bid();
                break;
            case 3:
                //结束
                break;
        }
    }

    /**
     * Checks the user's margin but never submits a bid. An accepted check, or a failed request,
     * shows a toast saying the auction has not started. A rejected check opens the margin top-up
     * screen with the required amount from the error response.
     */
    private void reBidNow(String uid, final int bid) {
        mStoreManager.checkPromise(this, apid, uid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("验证保证金额：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("拍卖未开始，不能出价", false);
                } else {
                    CheckPromiseErrorBean bean = new Gson().fromJson(info, CheckPromiseErrorBean.class);
                    HashMap<String, String> paras = new HashMap<>();
                    paras.put("promiseMoney", StorePriceUtil.getInstance().genPriceNormal(bean.getResult_info().get(0).getUserMarginQuota()));
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("保证金不足，请先充值", false);
                    UIHelper.toActivity(PigeonStoreDetailActivityNew1.this, MyStorePromiseActivity.class, paras);
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("拍卖未开始，不能出价", false);
            }
        });
    }

    /**
     * Same login check as in buy(). It also refuses to open a new confirmation while a bid request
     * is still pending.
     */
    private void bid() {
        //校验登录
        final String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        //未登录
        if (TextUtils.isEmpty(uid)) {
            LoginDialog.getInstance().showLoginDialog(this, new LoginDialog.OnLoginFinishListener() {
                @Override
                public void onLoginFinish() {

                }
            });
            ToastUtils.getInstance(this).showToast("请先登录", false);
        } else {
            if (!isBidReturn) {
                ToastUtils.getInstance(this).showToast("正在出价中，请稍后...", false);
                return;
            }
            BidOklDialog.getInstance().showStoreOkDialog(this, "确认出价" + bid + "竞拍？", new BidOklDialog.OnClickOkListener() {
                @Override
                public void onClickOk() {
                    bidNow(uid, bid);
                }
            });
        }
    }

    /**
     * The local Timer here is a separate Timer from the refresh-timer field, so onPause does not
     * cancel it. It fires once after 40000 ms and re-enables bidding even if no response ever
     * comes back.
     */
    private void bidNow(String uid, int bid) {
        isBidReturn = false;
        //40秒后无论是否返回都允许再次出价
        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                isBidReturn = true;
            }
        }, 1000 * 40);
        mStoreManager.bid(this, apid, uid, bid + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                // The flag is reset before anything else, so a later exception in parsing cannot
                // leave bidding locked until the 40-second timer fires.
                isBidReturn = true;
                Logger.e(TAG, "出价竞拍信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    //成功
                    ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("竞价成功", false);
                    BidSuccessBean bean = new Gson().fromJson(info, BidSuccessBean.class);
                    // A successful bid triggers a full reload, which recomputes bid from the new
                    // current price.
                    initData();
                } else {
                    BidFailedBean bean = new Gson().fromJson(info, BidFailedBean.class);
                    String errCode = bean.getResult_info().get(0).getError();
                    if ("AuctionPigeonInfoFail".equals(errCode)) {
                        ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("拍卖鸽信息错误", false);
                        finish();
                    } else if ("ParameterError".equals(errCode)) {
                        //参数错误时不做处理
                    } else if ("MoneyError".equals(errCode)) {
                        ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("当前价已过时，请重新提交", false);
                        initData();
                        //设置最新价格
                        String money = bean.getResult_info().get(0).getBidAmount();
                        nowBid = Integer.parseInt(StorePriceUtil.getInstance().genPriceNormal(money));
                        PigeonStoreDetailActivityNew1.this.bid = nowBid + addPrice;
                        mTxtMoney.setText((nowBid + addPrice) + "");//价格
                        mTxtPrice.setText(StorePriceUtil.getInstance().genPrice(money));//最新价
                        isAlreadyBid = true;
                        //刷新竞拍记录
                        initRecord();
                    } else if ("UserMarginuUnder".equals(errCode)) {
                        ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("保证金不足，请先充值", false);
                        HashMap<String, String> paras = new HashMap<>();
                        paras.put("promiseMoney", StorePriceUtil.getInstance().genPriceNormal(bean.getResult_info().get(0).getUserMarginQuota()));
                        UIHelper.toActivity(PigeonStoreDetailActivityNew1.this, MyStorePromiseActivity.class, paras);
                    } else if ("UIDSame".equals(errCode)) {
                        ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("您已经领先 不需要再次出价", false);
                    } else {
                        ToastUtils.getInstance(PigeonStoreDetailActivityNew1.this).showToast("服务信息错误，请重新提交", false);
                        initData();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                // A network failure only re-enables bidding and logs the error. The user sees no
                // message.
                isBidReturn = true;
                Logger.e(TAG, "出价错误竞拍信息：" + error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, for example by leaving full screen, it
        // returns true and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // A new refresh Timer is made on every resume, because onPause cancels the previous one
        // and a cancelled Timer cannot be scheduled again. The first run starts immediately (new
        // Date()) and then repeats every 5000 ms on the Timer's own thread, which is where
        // initDataRefresh issues its requests.
        super.onResume();
        //定时刷新（5S）
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                initDataRefresh();
            }
        }, new Date(), 5000);
    }

    @Override
    protected void onPause() {
        // Must stay paired with onResume: the refresh timer is cancelled, purged and cleared here,
        // and recreated there. Reloading the WebView and releasing all videos stops any media
        // still playing while the screen is hidden.
        super.onPause();
        //web
        mWvPigeon.reload();
        //停止定时器
        mTimer.cancel();
        mTimer.purge();
        mTimer = null;
        //视频播放
        JZVideoPlayer.releaseAllVideos();
    }

}
