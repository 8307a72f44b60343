/*
 * Shows one entry's ranking list in pages fetched through HomeManager.getRacingRecordList,
 * decrypting each reply and parsing it into a RacingRecordBean. Three lists share the rows: Now is
 * everything shown, Old is the rows before the newest page, and Last is the newest page. Pull-down
 * reloads page one, pull-up appends the page at pageIndex to Old, and events with id 8 rebuild all
 * three lists while keeping the scroll position. Each load copies pageIndex into the static
 * RacingNGet1Service.pageIndex, and that service is bound from onResume to onPause. Tapping a row
 * fetches its details and shows them in a dialog.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.dialog.RacingInfoDialog;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingNGet1Service;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingService;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 排名详情列表，支持下拉刷新和上拉加载
 */
public class RacingNGet1Activity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;

    @Bind(R.id.txt_title)
    TextView mTxtTitle;

    @Bind(R.id.pLst_racing_center)
    PullRefreshListView mPLstRacingCenter;

    /**
     * Request tag returned by getNetTag; it is built from RacingNCenterActivity's simple name, not
     * this class's.
     */
    private HomeManager mHomeManager;
    public final static String TAG = RacingNCenterActivity.class.getSimpleName();

    /**
     * Set once from the intent extras and reused unchanged in every list request, the detail
     * request and the service intent.
     */
    private String riId;
    private String gid;
    private String ngoid;
    private String name;
    /**
     * Taken only from the first successful load in initData; later loads pass this same value on
     * to the adapter.
     */
    private String MaxRanking;
    private String DisplayID;
    /**
     * Number of the next page to request; it only moves past a page once that page comes back
     * full.
     */
    private int pageIndex;

    /**
     * Newest page only; in the later-page branch of getFlushMoreacingList it is replaced by the
     * parsed bean's own list rather than filled by copying.
     */
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Every row on screen; the adapter is handed this list, and onItemClick indexes it by list
     * position.
     */
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Rows before the newest page; pull-up builds Now as Old plus the new page, so Old must only
     * grow once a full page arrives.
     */
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenOld;

    /**
     * Null until the first successful load; the refresh paths create it through setLView when it
     * is still null.
     */
    private RacingRecordAdapter adapter;

    @Override
    public Object getNetTag() {
        return TAG;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_racing_center_n_1);
        // Must come after setRootView and before initDataFromIntent, which writes to the bound
        // title view.
        ButterKnife.bind(this);
        init();
        initDataFromIntent();
        initView();
        initData();
    }

    /**
     * Creates the three lists and starts paging at 1; it must run before any callback can clear or
     * fill the lists.
     */
    private void init() {
        pageIndex = 1;
        RacingNGet1Service.pageIndex = pageIndex;

        mHomeManager = new HomeManager();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();

    }

    private void initDataFromIntent() {
        riId = getIntent().getStringExtra("riId");
        name = getIntent().getStringExtra("name");
        gid = getIntent().getStringExtra("gid");
        ngoid = getIntent().getStringExtra("ngoid");
        DisplayID = getIntent().getStringExtra("DisplayID");
        // Title is the entry name followed by a fixed suffix; a missing "name" extra shows as
        // "null" in the title.
        mTxtTitle.setText(name + "排名详情");
    }

    /**
     * Both loading indicators share one style and the theme colour; pull-up loading is on, but
     * loading on scroll is off, so more rows come only from a pull-up gesture.
     */
    private void initView() {

        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        mPLstRacingCenter.setHeaderLayout(headerLoadingLayout);
        mPLstRacingCenter.setPullLoadEnabled(true);
        mPLstRacingCenter.setScrollLoadEnabled(false);
        mPLstRacingCenter.setFooterLayout(footerLoadingLayout);
        mPLstRacingCenter.setOnRefreshListener(this);
        mPLstRacingCenter.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * First load of page one; on a reply that JsonUtil rejects nothing happens, so no adapter
     * exists until a later refresh succeeds.
     */
    private void initData() {
        mHomeManager.getRacingRecordList(TAG, riId, "GetNGetOnePigeonList", gid, ngoid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String msg) {
                String decryptMsg = MyDecrypt.DecryptData(msg, "12345678", "12345678");
                if (JsonUtil.isActiveReturn(decryptMsg)) {
                    // The three lists are cleared before filling, so this page alone is shown even
                    // if other loads already ran.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    Logger.e("获取赛事排名：" + decryptMsg);
                    final RacingRecordBean bean = new Gson().fromJson(decryptMsg, RacingRecordBean.class);

                    MaxRanking = bean.getMaxRanking();
                    mResultInfoBeenLast.addAll(bean.getResult_info());
                    mResultInfoBeenOld.addAll(bean.getResult_info());
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                    // A full page moves pageIndex to 2 so the next pull-up asks for page two; a
                    // short page leaves it at 1, which makes the next pull-up take the page-one
                    // branch and reload instead of appending.
                    if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                        pageIndex++;
                    }
                    RacingNGet1Service.pageIndex = pageIndex;

                    // setLView always makes a new adapter here, even if a refresh has already
                    // created one.
                    setLView();
                }
            }

            @Override
            public void onFailed(String msg) {
                onNetWorkException(msg);
            }
        });

    }

    /**
     * Called through the view binder's debounced listener on the back row.
     */
    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }


    /**
     * Pull-down always restarts from page one.
     */
    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        getFlushRacingList();
    }

    /**
     * Pull-up asks for the page at the current pageIndex.
     */
    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        getFlushMoreacingList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Starts the base activity's network state; each reply branch below ends it with success,
        // error or exception.
        onNetWorkBegin(1);
        // position is used directly as an index into mResultInfoBeenNow, which is the list the
        // adapter shows.
        mHomeManager.getRacingRecordCommentCount1(TAG, ngoid, mResultInfoBeenNow.get(position).getRCIid(), new OkHttpHandler() {
            @Override
            public void onSucceed(String msg) {
                String decryptMsg = MyDecrypt.DecryptData(msg, "12345678", "12345678");
                Logger.e("详情信息：" + decryptMsg);
                if (JsonUtil.isActiveReturn(decryptMsg)) {
                    onNetWorkSuccess();
                    // The dialog title joins the entry name, a fixed label and the tapped row's
                    // ranking; the decrypted reply text is passed as is.
                    RacingInfoDialog.getInstance().showDialog(RacingNGet1Activity.this, decryptMsg, name + "排名：" + mResultInfoBeenNow.get(position).getNGetOneRanking(), DisplayID, true);
                } else {
                    onNetWorkError(decryptMsg);
                }
            }

            @Override
            public void onFailed(String msg) {
                onNetWorkException(msg);
            }
        });
    }


    /**
     * Every event is cast to CommonEvent, so an event of any other type would throw a
     * ClassCastException here.
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        CommonEvent mEvent = (CommonEvent) event;
        if (mEvent.getId() == 8) {
            if (JsonUtil.isActiveReturn(mEvent.getMsg())) {
                // Unlike the HTTP replies, the event's message is parsed as JSON directly, with no
                // decryption step.
                RacingRecordBean bean = new Gson().fromJson(mEvent.getMsg(), RacingRecordBean.class);
                setRefreshRecord(bean);
            }
        }
    }

    private void setRefreshRecord(RacingRecordBean bean) {
        // A positive page size is required because the split below divides by it; a null list view
        // skips the whole update.
        if (mPLstRacingCenter != null && bean.getPageSize() > 0) {
            // The first visible row and its top offset are saved before the lists change, so the
            // same spot can be restored after the adapter reloads.
            int currentSelectIndex = mPLstRacingCenter.getRefreshableView().getFirstVisiblePosition();
            View v = mPLstRacingCenter.getRefreshableView().getChildAt(0);
            int top = 0;
            if (v == null) {
                top = 0;
            } else {
                top = v.getTop();
            }
            mResultInfoBeenLast.clear();
            mResultInfoBeenOld.clear();
            mResultInfoBeenNow.clear();

            // Whole pages in the bean are compared with pageIndex; e.g. page size 20, 60 rows,
            // pageIndex 2: 60/20 = 3 > 2, so pageIndex becomes 3, Last is rows 40 to 59 and Old is
            // rows 0 to 39.
            if (bean.getResult_info().size() / bean.getPageSize() > pageIndex) {

                pageIndex++;

                mResultInfoBeenLast.addAll(bean.getResult_info().subList(bean.getResult_info().size() - bean.getPageSize(), bean.getResult_info().size()));
                mResultInfoBeenOld.addAll(bean.getResult_info().subList(0, bean.getResult_info().size() - bean.getPageSize()));
                mResultInfoBeenNow.addAll(bean.getResult_info());

            } else if (bean.getResult_info().size() / bean.getPageSize() == pageIndex && bean.getResult_info().size() % bean.getPageSize() == 0) {

                // Exactly pageIndex full pages: e.g. 40 rows, size 20, pageIndex 2 gives Last rows
                // 20 to 39 and Old rows 0 to 19, with pageIndex unchanged.
                mResultInfoBeenLast.addAll(bean.getResult_info().subList(bean.getResult_info().size() - bean.getPageSize(), bean.getResult_info().size()));
                mResultInfoBeenOld.addAll(bean.getResult_info().subList(0, bean.getResult_info().size() - bean.getPageSize()));
                mResultInfoBeenNow.addAll(bean.getResult_info());
            } else {
                // The leftover partial page becomes Last; e.g. 45 rows, size 20 gives Last rows 40
                // to 44 and Old rows 0 to 39; with no remainder, Last is empty and Old holds every
                // row.
                mResultInfoBeenLast.addAll(bean.getResult_info().subList(bean.getResult_info().size() - bean.getResult_info().size() % bean.getPageSize(), bean.getResult_info().size()));
                mResultInfoBeenOld.addAll(bean.getResult_info().subList(0, bean.getResult_info().size() - bean.getResult_info().size() % bean.getPageSize()));
                mResultInfoBeenNow.addAll(bean.getResult_info());
            }

            // Without an adapter the lists are still rebuilt, but nothing is shown until a later
            // load calls setLView.
            if (adapter != null) {
                adapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 2);
                adapter.notifyDataSetChanged();
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    // Puts the saved first row back at its old pixel offset, so the list does not
                    // jump to the top after notifyDataSetChanged.
                    mPLstRacingCenter.getRefreshableView().setSelectionFromTop(currentSelectIndex, top);
                }
            }

        }
    }


    /**
     * Binds a new adapter to Now, so later changes to Now show after notifyDataSetChanged without
     * a new adapter.
     */
    private void setLView() {
        adapter = new RacingRecordAdapter(RacingNGet1Activity.this, MaxRanking, mResultInfoBeenNow, 2);
        mPLstRacingCenter.setAdapter(adapter);
        mPLstRacingCenter.setHasMoreData(true);
    }

    /**
     * Loads the page at pageIndex; while pageIndex is still 1 this acts like a full reload instead
     * of an append.
     */
    private void getFlushMoreacingList() {
        mHomeManager.getRacingRecordList(TAG, riId, "GetNGetOnePigeonList", gid, ngoid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String msg) {
                String decryptMsg = MyDecrypt.DecryptData(msg, "12345678", "12345678");
                Logger.i(decryptMsg);
                if (JsonUtil.isActiveReturn(decryptMsg)) {

                    final RacingRecordBean bean = new Gson().fromJson(decryptMsg, RacingRecordBean.class);
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(bean.getResult_info());
                        mResultInfoBeenOld.addAll(bean.getResult_info());
                        mResultInfoBeenNow.addAll(bean.getResult_info());
                        if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {

                        // Now is rebuilt as Old plus this page, so a page fetched again replaces
                        // its earlier rows instead of adding them twice.
                        mResultInfoBeenLast = bean.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        // An empty page leaves pageIndex and Old as they are; Now then holds only
                        // the Old rows.
                        if (mResultInfoBeenLast.size() != 0) {

                            // A short page keeps pageIndex and Old, so the next pull-up fetches
                            // the same page again; e.g. size 20, Old 40 rows, 7 rows back gives
                            // Now 47, and 10 rows next time gives 50, not 57.
                            if (mResultInfoBeenLast.size() < bean.getPageSize()) {
                                RacingService.isRefreshRecord = false;
                            } else {
                                // A full page is committed: pageIndex moves on and Old takes all
                                // of Now, so the next page is added after these rows.
                                pageIndex++;
                                RacingNGet1Service.pageIndex = pageIndex;

                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }
                    // The static copy is updated even when pageIndex did not change.
                    RacingNGet1Service.pageIndex = pageIndex;

                    if (adapter == null) {
                        setLView();
                    } else {
                        adapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 2);
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.getInstance(RacingNGet1Activity.this).showToast("加载完成", false);
                }
                // Runs for a rejected reply too, so the footer indicator always stops after a
                // reply.
                mPLstRacingCenter.setHasMoreData(true);
                mPLstRacingCenter.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String msg) {
                onNetWorkException(msg);

                // The failure path checks the list view for null before stopping the footer.
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    mPLstRacingCenter.onPullUpRefreshComplete();
                }
            }
        });

    }

    private void getFlushRacingList() {
        // pageIndex is reset before the request is built, so page 1 is always the one sent.
        pageIndex = 1;
        mHomeManager.getRacingRecordList(TAG, riId, "GetNGetOnePigeonList", gid, ngoid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String msg) {
                String decryptMsg = MyDecrypt.DecryptData(msg, "12345678", "12345678");
                Logger.i(decryptMsg);
                if (JsonUtil.isActiveReturn(decryptMsg)) {

                    final RacingRecordBean bean = new Gson().fromJson(decryptMsg, RacingRecordBean.class);

                    // A successful pull-down drops all loaded pages and starts the three lists
                    // again from page one.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(bean.getResult_info());
                    mResultInfoBeenOld.addAll(bean.getResult_info());
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                    // As in initData, only a full first page lets the next pull-up ask for page
                    // two.
                    if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                        pageIndex++;
                    }
                    ToastUtils.getInstance(RacingNGet1Activity.this).showToast("刷新完成", false);
                    if (adapter == null) {
                        setLView();
                    } else {
                        adapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 2);
                        adapter.notifyDataSetChanged();
                    }

                }
                // Set even when the reply is rejected, so after a failed pull-down the static copy
                // holds 1.
                RacingNGet1Service.pageIndex = pageIndex;
                mPLstRacingCenter.setHasMoreData(true);
                mPLstRacingCenter.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the lists stay as they were, but pageIndex is already 1, so the next
                // pull-up takes the reload branch.
                onNetWorkException(msg);

                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    mPLstRacingCenter.onPullDownRefreshComplete();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service gets the same three ids the list requests use, and its static refresh flag
        // is set to true before each bind.
        Intent intent = new Intent(this, RacingNGet1Service.class);
        RacingNGet1Service.isRefreshRecord = true;
        intent.putExtra("riId", riId);
        intent.putExtra("gid", gid);
        intent.putExtra("ngoid", ngoid);
        // BIND_AUTO_CREATE starts the service if needed; this binding and the unbind in onPause
        // form a pair on each resume and pause.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the bind in onResume, so the service is only bound while the activity is in the
        // foreground.
        unbindService(mConnection);
    }

    /**
     * Both callbacks are empty, so the binding holds no reference to the service.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
