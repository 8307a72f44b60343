/*
 * Shows the ranking records of one race in a pull-to-refresh list, with a keyword search mode; the
 * race id riId is read from the host activity's intent. isSearch picks the mode for every pull and
 * tap. Pull-down reloads page 1 and pull-up appends the next page. Each mode keeps three lists:
 * the page just fetched, all rows before it, and their combined list shown by the adapter. A page
 * counter moves on only when a full page arrives, so a short last page is fetched again instead of
 * duplicated. Row taps load a detail record into a dialog. Bus events with id 1 replace the whole
 * normal list while keeping the scroll position.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.RacingRecordTypeActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingGuanRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuanSaiLuckyPrizeBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoCommentBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.dialog.RacingInfoDialog;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingService;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.MasterAllPigeonActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RecordAllActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.VideoDeatilActivityFromRacing;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * The fragment is its own pull-refresh and row-click listener; initView registers both on the
 * list.
 */
public class RecordFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener {
    /**
     * Used as the request tag for HomeManager calls; getNetTag returns the same simple class name.
     */
    public static final String TAG = RecordFragment.class.getSimpleName();

    /**
     * Created in initView. Every data change calls setResultInfoBeen with one of the two "Now"
     * lists and then notifyDataSetChanged.
     */
    private RacingGuanRecordAdapter mAdapter;

    /**
     * Race id from the activity's "riId" extra, sent with every request; it is null if the extra
     * was absent.
     */
    private String riId;

    /**
     * Normal mode: Now is the full list on screen, Last the most recently fetched page, and Old
     * every row before that page. Appending rebuilds Now as Old plus Last.
     */
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenNow;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenLast;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Search counterparts of the three lists above. They are filled only from search responses and
     * shown while isSearch is true.
     */
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenSearchNow;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenSearchLast;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenSearchOld;
    /**
     * Lucky-prize data loaded once in initData. setGuanSaiLucky hands it to the adapter after each
     * list load.
     */
    private GuanSaiLuckyPrizeBean mGuanSaiLuckyPrizeBean;

    /**
     * Next normal page to request. It starts at 1 and increments only when a response has at least
     * pageSize rows. It is static, so all instances of this fragment share it, and it is copied
     * into RacingService.pageIndex before each ranking request.
     */
    public static int pageIndex;
    /**
     * Next search page to request. A fresh search sets it to 2 only when the first page comes back
     * full.
     */
    public static int pageIndexSearch;
    //搜索
    private boolean isSearch;
    /**
     * Keyword of the last successful search. Search pull-up pages with it rather than with
     * whatever the edit box holds now.
     */
    private String searchKey;


    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.txt_search_count)
    TextView mTxtSearchCount;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.pLst_racing_center)
    PullRefreshListView mPLstRacingCenter;
    @Bind(R.id.txt_score)
    TextView mTxtScore;

    private HomeManager mHomeManager;
    /**
     * Guards init, so the lists, the page reset and the first automatic refresh happen once per
     * fragment instance even if onActivityCreated runs again.
     */
    public boolean hasInit = false;

    /**
     * Set only from the page-1 response in getFlushRacingList and null before that. It goes to the
     * adapter and to the all-pigeons screen.
     */
    private String MaxRanking;

    /**
     * Ring number of the pigeon whose video button was tapped. It is stored first because
     * toVideoActivcity reads it later, from the permission callback or from onActivityResult.
     */
    private String loopNo;


    /**
     * First visible row, saved by setRefreshRecord so the list can scroll back after its data is
     * replaced.
     */
    private int currentSelectIndex;








    /**
     * True only for the automatic refresh that init starts. onPullDownRefresh skips getBaseInfo
     * for that one pull and then clears the flag, so every later manual pull also reloads the race
     * info.
     */
    public boolean doAuto = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_racing_record, container, false);
        // Fills the @Bind fields; they are null before this and again after onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. riId must be read before init starts the first refresh, and init
        // creates the lists and mHomeManager that initView's adapter and the refresh callbacks
        // use.
        initDataFromIntent();
        init();
        initView();
    }


    /**
     * 加载关赛信息
     */
    private void initData() {
        // Requests the lucky-prize info for riId. On failure it only logs, so
        // mGuanSaiLuckyPrizeBean stays null and setGuanSaiLucky does nothing.
        mHomeManager.getGuaiSaiLuckyPrizeByRiid(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Every response in this class goes through MyDecrypt.DecryptData with the same
                // fixed key pair before any JSON check.
                String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("关赛幸运奖信息：" + result_data);
                // JsonUtil.isActiveReturn gates parsing; a response it rejects leaves the current
                // state unchanged.
                if (JsonUtil.isActiveReturn(result_data)) {
                    mGuanSaiLuckyPrizeBean = new Gson().fromJson(result_data, GuanSaiLuckyPrizeBean.class);
                    setGuanSaiLucky();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e("关赛幸运奖错误信息：" + error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are null after this, which is why the async callbacks check
        // mPLstRacingCenter before touching the list.
        ButterKnife.unbind(this);
    }


    @OnClick({ R.id.img_search, R.id.txt_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                mTxtSearchCount.setVisibility(View.GONE);
                search();
                break;
            case R.id.txt_score:
                //排名榜
                Intent intent = new Intent(getActivity(), RacingRecordTypeActivity.class);
                // riId is always passed. cid, DisplayID and year are added only when the host is
                // one of the two racing-center activities; any other host gets riId alone.
                intent.putExtra("riId", riId);
                Activity activity = getActivity();
                if (activity instanceof RacingCenterActivity) {
                    intent.putExtra("cid", ((RacingCenterActivity) activity).masterCiId);
                    intent.putExtra("DisplayID", ((RacingCenterActivity) activity).DisplayID);
                    intent.putExtra("year", ((RacingCenterActivity) activity).year);
                } else if (activity instanceof RacingCenterActivityLive) {
                    intent.putExtra("cid", ((RacingCenterActivityLive) activity).masterCiId);
                    intent.putExtra("DisplayID", ((RacingCenterActivityLive) activity).DisplayID);
                    intent.putExtra("year", ((RacingCenterActivityLive) activity).year);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 搜索战鸽
     */
    private void search() {
        // Takes a snapshot of the typed text; it becomes searchKey only if the request succeeds.
        final String search = mEdtSearch.getText().toString();
        // An empty box only shows a toast and sends no request.
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容为空", false);
        } else {
            // Always asks for page 1, so a new search starts from the top whatever pageIndexSearch
            // holds.
            mHomeManager.searchRacingRecordComment(search, riId, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e(result_data);
                    if (JsonUtil.isActiveReturn(result_data)) {
                        RacingRecordBean bean = new Gson().fromJson(result_data, RacingRecordBean.class);
                        // All three search lists are replaced by the result, because a new keyword
                        // makes the earlier pages meaningless.
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchOld.clear();
                        mResultInfoBeenSearchNow.addAll(bean.getResult_info());
                        mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                        mResultInfoBeenSearchOld.addAll(bean.getResult_info());
                        // The count comes from the first row's amount. For example, "23" is shown
                        // as "(23)"; an empty amount keeps the label hidden.
                        if (bean.getResult_info() != null && bean.getResult_info().size() > 0) {
                            String count = bean.getResult_info().get(0).getAmount();
                            if (!TextUtils.isEmpty(count)) {
                                mTxtSearchCount.setText("(" + count + ")");
                                mTxtSearchCount.setVisibility(View.VISIBLE);
                            }
                        }
                        searchKey = search;
                        setLViewSearch();
                        // A full first page (rows at least pageSize) means more may exist, so the
                        // next search pull-up asks for page 2.
                        if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                            pageIndexSearch = 2;
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                }
            });
        }
    }

    private void setLViewSearch() {
        // Sets search mode so later pulls, row taps and view rebuilds use the search lists.
        isSearch = true;
        mAdapter.setResultInfoBeen(mResultInfoBeenSearchNow, MaxRanking, 0);
        mAdapter.notifyDataSetChanged();
        if (mPLstRacingCenter != null) {
            // Keeps pull-up loading on, since search mode can go on from pageIndexSearch.
            mPLstRacingCenter.setHasMoreData(true);
        }
    }

    private void init() {
        // Runs once per instance: it creates the six lists and resets both page counters to 1. It
        // then copies pageIndex into RacingService, creates HomeManager, starts an automatic
        // pull-down and loads the lucky-prize info.
        if (!hasInit) {
            mResultInfoBeenOld = new ArrayList<>();
            mResultInfoBeenNow = new ArrayList<>();
            mResultInfoBeenLast = new ArrayList<>();
            mResultInfoBeenSearchNow = new ArrayList<>();
            mResultInfoBeenSearchOld = new ArrayList<>();
            mResultInfoBeenSearchLast = new ArrayList<>();
            currentSelectIndex = 0;
            pageIndex = 1;
            pageIndexSearch = 1;
            RacingService.pageIndex = pageIndex;
            mHomeManager = new HomeManager();
            // The automatic pull reaches onPullDownRefresh, which loads page 1 of the normal list.
            mPLstRacingCenter.doAutoPullRefreshing(true, 100);
            // Marks the pull just started as automatic, so onPullDownRefresh leaves out
            // getBaseInfo for it.
            doAuto = true;
            initData();
            hasInit = true;
        }

    }

    private void initView() {
        // Header and footer use the same indicator style and theme color, so pull-down and pull-up
        // show the same loading animation.
        IndicatorViewHeaderLoadingLayout headLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        mPLstRacingCenter.setHeaderLayout(headLoadingLayout);
        // Loading more happens only by an explicit pull-up, not by scrolling to the end, so
        // onPullUpToRefresh is the only path that appends pages.
        mPLstRacingCenter.setPullLoadEnabled(true);
        mPLstRacingCenter.setScrollLoadEnabled(false);
        mPLstRacingCenter.setFooterLayout(footerLoadingLayout);
        mPLstRacingCenter.setOnRefreshListener(this);
        mPLstRacingCenter.getRefreshableView().setOnItemClickListener(this);

        // Clearing the search box leaves search mode at once and shows the normal list again
        // without a network request. The search lists keep their contents.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mTxtSearchCount.setVisibility(View.GONE);
                    isSearch = false;
                    setLViewOld();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // isSearch is false on first creation, so the adapter normally starts on
        // mResultInfoBeenNow. The search list is used only if the view is rebuilt while searching.
        if (isSearch) {
            mAdapter = new RacingGuanRecordAdapter(getActivity(), MaxRanking, mResultInfoBeenSearchNow);
        } else {
            mAdapter = new RacingGuanRecordAdapter(getActivity(), MaxRanking, mResultInfoBeenNow);
        }
        mPLstRacingCenter.setAdapter(mAdapter);
    }

    private void setLViewOld() {
        // Points the adapter back at the normal list kept from earlier loads, so nothing has to be
        // fetched again.
        mAdapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 0);
        mAdapter.notifyDataSetChanged();
        mPLstRacingCenter.setHasMoreData(true);
    }


    private void initDataFromIntent() {
        // The fragment depends on the host activity having been started with the "riId" extra.
        Intent i = getActivity().getIntent();
        riId = i.getStringExtra("riId");
    }

    /**
     * 刷新数据
     */
    private void getFlushRacingList() {
        // Page 1 reload: it resets the counter and replaces all three normal lists with the
        // response. It stores MaxRanking and sets pageIndex to 2 when the page is full.
        pageIndex = 1;
        String orderBy = "GetRacingCompetitorInfoList";
        // RacingService.pageIndex is kept equal to pageIndex before every ranking request.
        RacingService.pageIndex = pageIndex;
        mHomeManager.getRacingRecordList(TAG, riId, orderBy, "", "", pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("排名信息：" + result_data);
                if (JsonUtil.isActiveReturn(result_data)) {
                    RacingRecordBean bean = new Gson().fromJson(result_data, RacingRecordBean.class);
                    // The only place MaxRanking is set. Later pages and search results reuse this
                    // value.
                    MaxRanking = bean.getMaxRanking();
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();

                    mResultInfoBeenLast.addAll(bean.getResult_info());
                    mResultInfoBeenOld.addAll(bean.getResult_info());
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                    if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                        pageIndex++;
                    }

                    // The view may have been destroyed while the request ran. The adapter and the
                    // toast are touched only while the list view still exists.
                    if (mPLstRacingCenter != null) {
                        ToastUtils.getInstance(getActivity()).showToast("刷新完成", false);
                        mAdapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 0);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Reapplied because the lucky-prize request may have finished before or after
                    // this one.
                    setGuanSaiLucky();
                }
                // Runs even when the response is rejected, so the refresh header never keeps
                // spinning. The failure branch does the same.
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    mPLstRacingCenter.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    mPLstRacingCenter.onPullDownRefreshComplete();
                }
            }
        });
    }

    private void setGuanSaiLucky() {
        // Does nothing until the adapter, the list view and the prize data all exist. Each list
        // load calls it again, because the requests can finish in any order.
        if (mAdapter != null && mPLstRacingCenter != null && mGuanSaiLuckyPrizeBean != null) {
            mAdapter.setGuanSaiLuckyPrizeBean(mGuanSaiLuckyPrizeBean);
        }
    }


    /**
     * 请求更多排名
     */
    public void getFlushMoreacingList() {
        // Appends page pageIndex. With pageSize 20, page 1 leaves Old at 20 rows and pageIndex at
        // 2. A full page 2 makes Now 40 rows, pageIndex 3 and Old those 40. If page 3 then returns
        // 7 rows, Now shows 47 while Old stays 40 and pageIndex stays 3. The next pull-up fetches
        // page 3 again and rebuilds Now as 40 plus that page, with no duplicates.
        String orderBy = "GetRacingCompetitorInfoList";
        RacingService.pageIndex = pageIndex;
        mHomeManager.getRacingRecordList(TAG, riId, orderBy, "", "", pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("排名信息：" + result_data);
                if (JsonUtil.isActiveReturn(result_data)) {
                    RacingRecordBean bean = new Gson().fromJson(result_data, RacingRecordBean.class);
                    // pageIndex is still 1 when the first page came back short, so the response is
                    // handled as a fresh first page.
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
                        mResultInfoBeenLast = bean.getResult_info();
                        mResultInfoBeenNow.clear();
                        // Now is rebuilt from Old plus the new page instead of being appended to,
                        // which is what keeps a refetched short page from appearing twice.
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // An empty page changes neither Old nor the counter.
                        if (mResultInfoBeenLast.size() != 0) {
                            if (mResultInfoBeenLast.size() < bean.getPageSize()) {
                                // A short page clears RacingService.isRefreshRecord. pageIndex
                                // stays the same, so the same page is requested on the next
                                // pull-up.
                                RacingService.isRefreshRecord = false;
                            } else {
                                // Only a full page is folded into Old and moves the counter on.
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }
                    mAdapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 0);
                    mAdapter.notifyDataSetChanged();
                    setGuanSaiLucky();
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                }
                // Finishes the pull-up footer in every outcome, including a rejected response.
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    mPLstRacingCenter.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    mPLstRacingCenter.onPullUpRefreshComplete();
                }
            }
        });
    }

    /**
     * Search version of getFlushMoreacingList. It pages with searchKey and pageIndexSearch, and a
     * short page leaves Old and the counter unchanged, so the next pull-up fetches it again.
     * Unlike the normal path it does not touch RacingService.
     */
    private void getSearchMoreRacingList() {
        String search = searchKey;
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容为空", false);
        } else {
            mHomeManager.searchRacingRecordComment(search, riId, pageIndexSearch + "", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("搜索内容：" + result_data);
                    if (JsonUtil.isActiveReturn(result_data)) {
                        RacingRecordBean bean = new Gson().fromJson(result_data, RacingRecordBean.class);
                        // pageIndexSearch is still 1 when the first search page was short, so the
                        // response replaces the search lists as a fresh start.
                        if (pageIndexSearch == 1) {
                            mResultInfoBeenSearchNow.clear();
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchOld.clear();
                            mResultInfoBeenSearchNow.addAll(bean.getResult_info());
                            mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                            mResultInfoBeenSearchOld.addAll(bean.getResult_info());
                            if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                                pageIndexSearch++;
                            }
                        } else {
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                            mResultInfoBeenSearchNow.clear();
                            // Rebuilt from Old plus the new page, so fetching a short page again
                            // replaces its rows instead of adding them twice.
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchOld);
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchLast);
                            if (mResultInfoBeenSearchLast.size() != 0) {
                                // With pageSize 20, a full page 2 grows Old from 20 to 40 rows and
                                // sets the next page to 3.
                                if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                                    pageIndexSearch++;
                                    mResultInfoBeenSearchOld.clear();
                                    mResultInfoBeenSearchOld.addAll(mResultInfoBeenSearchNow);
                                }
                            }
                        }
                        mAdapter.setResultInfoBeen(mResultInfoBeenSearchNow, MaxRanking, 0);
                        mAdapter.notifyDataSetChanged();
                        // Keeps search mode on, so the next pull and row tap keep using the search
                        // lists.
                        isSearch = true;
                    }
                    // The toast and the footer completion run even when the response is rejected.
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                    if (mPLstRacingCenter != null) {
                        mPLstRacingCenter.setHasMoreData(true);
                        mPLstRacingCenter.onPullUpRefreshComplete();
                    }
                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                    if (mPLstRacingCenter != null) {
                        mPLstRacingCenter.setHasMoreData(true);
                        mPLstRacingCenter.onPullUpRefreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Search-mode pull-down: it runs the search again for the current box text at page 1. It
     * replaces the search lists and searchKey, then finishes the refresh header.
     */
    private void getSearchFlushRacingList() {
        final String search = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容为空", false);
        } else {
            mHomeManager.searchRacingRecordComment(search, riId, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("搜索内容" + result_data);
                    if (JsonUtil.isActiveReturn(result_data)) {
                        RacingRecordBean bean = new Gson().fromJson(result_data, RacingRecordBean.class);
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchOld.clear();
                        mResultInfoBeenSearchNow.addAll(bean.getResult_info());
                        mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                        mResultInfoBeenSearchOld.addAll(bean.getResult_info());
                        searchKey = search;
                        setLViewSearch();
                        // Same rule as search(): a full first page sets the next search page to 2.
                        if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                            pageIndexSearch = 2;
                        }
                    }
                    // Shown for both valid and rejected responses.
                    ToastUtils.getInstance(getActivity()).showToast("刷新完成", false);
                    if (mPLstRacingCenter != null) {
                        mPLstRacingCenter.setHasMoreData(true);
                        mPLstRacingCenter.onPullDownRefreshComplete();
                    }
                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                    if (mPLstRacingCenter != null) {
                        mPLstRacingCenter.setHasMoreData(true);
                        mPLstRacingCenter.onPullDownRefreshComplete();
                    }
                }
            });
        }
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        if (isSearch) {
            getSearchFlushRacingList();
            if (!doAuto) {
                getBaseInfo();
            }
            // Cleared after every pull, so only the first automatic refresh is exempt from
            // getBaseInfo.
            doAuto = false;
        } else {
            getFlushRacingList();
            if (!doAuto) {
                getBaseInfo();
            }
            doAuto = false;
        }
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        if (isSearch) {
            getSearchMoreRacingList();
            getBaseInfo();
        } else {
            getFlushMoreacingList();
            getBaseInfo();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String masterCiId = null;
        Activity activity = getActivity();
        if (activity instanceof RacingCenterActivity) {
            masterCiId = ((RacingCenterActivity) activity).masterCiId;
        } else if (activity instanceof RacingCenterActivityLive) {
            masterCiId = ((RacingCenterActivityLive) activity).masterCiId;
        }
        // masterCiId stays null for any other host activity, so the tap is ignored there.
        if (masterCiId != null) {
            if (isSearch) {
                onNetWorkBegin(1);
                mHomeManager.getRacingRecordComment(TAG, mResultInfoBeenSearchNow.get(position).getRIid(),
                        mResultInfoBeenSearchNow.get(position).getRCIid(),
                        masterCiId,
                        new OkHttpHandler() {
                            @Override
                            public void onSucceed(String result) {
                                String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                                Logger.e("详情信息：" + result_data);
                                if (JsonUtil.isActiveReturn(result_data)) {
                                    onNetWorkSuccess();
                                    final RacingInfoCommentBean bean = new Gson().fromJson(result_data, RacingInfoCommentBean.class);
                                    // The dialog gets the first detail row's isShow flag and the
                                    // tapped row's bet type. Its buttons open the full record,
                                    // start the storage permission check for the video, or open
                                    // all pigeons of the same master.
                                    RacingInfoDialog.getInstance()
                                            .showDialogAllIsVisible(getActivity(),
                                                    bean,
                                                    bean.getResult_info().get(0).getIsShow(),
                                                    mResultInfoBeenSearchNow.get(position).getBetType(),
                                                    new RacingInfoDialog.OnClickAllInfoListener() {
                                                        @Override
                                                        public void onClickAllInfo() {
                                                            // The full-record screen gets its keys only from the
                                                            // first detail row, not from the tapped list row.
                                                            HashMap<String, String> paras = new HashMap<String, String>();
                                                            paras.put("riid", bean.getResult_info().get(0).getRIid());
                                                            paras.put("rciid", bean.getResult_info().get(0).getRCIid());
                                                            paras.put("ranking", bean.getResult_info().get(0).getRanking());
                                                            paras.put("rciloopno", bean.getResult_info().get(0).getRCILoopNo());
                                                            paras.put("master", bean.getResult_info().get(0).getPigeonMaster());
                                                            paras.put("featherColor", bean.getResult_info().get(0).getFeatherColor());
                                                            paras.put("location", bean.getResult_info().get(0).getAddress());
                                                            UIHelper.toActivity(getActivity(), RecordAllActivity.class, paras);
                                                        }

                                                        @Override
                                                        public void onClickVideoListener() {
                                                            // Saved before checkPermission because the video
                                                            // screen is opened later from the permission result.
                                                            loopNo = bean.getResult_info().get(0).getRCILoopNo();
                                                            checkPermission();
                                                        }

                                                        @Override
                                                        public void onClickAllPigeonListener() {
                                                            HashMap<String, String> paras = new HashMap<String, String>();
                                                            paras.put("riid", bean.getResult_info().get(0).getRIid());
                                                            paras.put("pigeonMaster", bean.getResult_info().get(0).getPigeonMaster());
                                                            // MaxRanking is whatever the last page-1 load
                                                            // stored, or null if none has finished.
                                                            paras.put("maxRanking", MaxRanking);
                                                            Activity activity = getActivity();
                                                            if (activity instanceof RacingCenterActivity) {
                                                                // masterCiId is read again from the activity at tap
                                                                // time instead of reusing the value captured for the
                                                                // request.
                                                                paras.put("masterCiId", ((RacingCenterActivity) activity).masterCiId);
                                                            } else if (activity instanceof RacingCenterActivityLive) {
                                                                paras.put("masterCiId", ((RacingCenterActivityLive) activity).masterCiId);
                                                            }
                                                            UIHelper.toActivity(getActivity(), MasterAllPigeonActivity.class, paras);
                                                        }
                                                    });
                                } else {
                                    onNetWorkError(result_data);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                onNetWorkException(error);
                            }
                        });
            } else {
                onNetWorkBegin(1);
                mHomeManager.getRacingRecordComment(TAG, mResultInfoBeenNow.get(position).getRIid(),
                        mResultInfoBeenNow.get(position).getRCIid(),
                        masterCiId,
                        new OkHttpHandler() {
                            @Override
                            public void onSucceed(final String result) {
                                final String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                                Logger.e("详情信息：" + result_data);
                                if (JsonUtil.isActiveReturn(result_data)) {
                                    // Normal mode waits 500 ms on mHandler before showing the
                                    // dialog, while the search branch above shows it at once.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onNetWorkSuccess();
                                            final RacingInfoCommentBean bean = new Gson().fromJson(result_data, RacingInfoCommentBean.class);
                                            RacingInfoDialog.getInstance()
                                                    .showDialogAllIsVisible(getActivity(),
                                                            bean,
                                                            bean.getResult_info().get(0).getIsShow(),
                                                            mResultInfoBeenNow.get(position).getBetType(),
                                                            new RacingInfoDialog.OnClickAllInfoListener() {
                                                                @Override
                                                                public void onClickAllInfo() {
                                                                    HashMap<String, String> paras = new HashMap<String, String>();
                                                                    paras.put("riid", bean.getResult_info().get(0).getRIid());
                                                                    paras.put("rciid", bean.getResult_info().get(0).getRCIid());
                                                                    paras.put("ranking", bean.getResult_info().get(0).getRanking());
                                                                    paras.put("rciloopno", bean.getResult_info().get(0).getRCILoopNo());
                                                                    paras.put("master", bean.getResult_info().get(0).getPigeonMaster());
                                                                    paras.put("featherColor", bean.getResult_info().get(0).getFeatherColor());
                                                                    paras.put("location", bean.getResult_info().get(0).getAddress());
                                                                    UIHelper.toActivity(getActivity(), RecordAllActivity.class, paras);
                                                                }

                                                                @Override
                                                                public void onClickVideoListener() {
                                                                    // Saved before the permission check, as in the
                                                                    // search branch, because toVideoActivcity reads it
                                                                    // after the result comes back.
                                                                    loopNo = bean.getResult_info().get(0).getRCILoopNo();
                                                                    checkPermission();
                                                                }

                                                                @Override
                                                                public void onClickAllPigeonListener() {
                                                                    HashMap<String, String> paras = new HashMap<String, String>();
                                                                    paras.put("riid", bean.getResult_info().get(0).getRIid());
                                                                    paras.put("pigeonMaster", bean.getResult_info().get(0).getPigeonMaster());
                                                                    paras.put("maxRanking", MaxRanking);
                                                                    Activity activity = getActivity();
                                                                    if (activity instanceof RacingCenterActivity) {
                                                                        paras.put("masterCiId", ((RacingCenterActivity) activity).masterCiId);
                                                                    } else if (activity instanceof RacingCenterActivityLive) {
                                                                        paras.put("masterCiId", ((RacingCenterActivityLive) activity).masterCiId);
                                                                    }
                                                                    UIHelper.toActivity(getActivity(), MasterAllPigeonActivity.class, paras);
                                                                }
                                                            });
                                        }
                                    }, 500);
                                } else {
                                    onNetWorkError(result_data);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                onNetWorkException(error);
                            }
                        });
            }
        }
    }


    /**
     * Both callbacks are empty, so a connection event causes no action in this fragment.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * Bound to the looper of the thread that creates the fragment. It only delays the normal-mode
     * detail dialog.
     */
    private Handler mHandler = new Handler();

    /*
    * 以下是视频播放的代码
    *
    * */


    private void checkPermission() {
        // Asks for external storage read and write under request code 1000. AndPermission's
        // rationale dialog is shown when the system asks for one, and the result arrives in
        // listener.
        AndPermission.with(RecordFragment.this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .callback(listener)
                .requestCode(1000)
                .start();
    }


    /**
     * Only request code 1000 is handled. A grant opens the video screen.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case 1000: {
                    toVideoActivcity();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 1000: {
                    // Reacts only when a permission was denied for good. It opens the settings
                    // dialog with request code 400, and onActivityResult handles the return from
                    // it; a plain denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        AndPermission.defaultSettingDialog(getActivity(), 400).show();
                    }
                    break;
                }
            }
        }
    };


    private void toVideoActivcity() {
        // Opens the video screen with the saved loopNo, adding masterCiId when the host is a
        // racing-center activity.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("loopNo", loopNo);
        Activity activity = getActivity();
        if (activity instanceof RacingCenterActivity) {
            paras.put("masterCiId", ((RacingCenterActivity) activity).masterCiId);
        } else if (activity instanceof RacingCenterActivityLive) {
            paras.put("masterCiId", ((RacingCenterActivityLive) activity).masterCiId);
        }
        UIHelper.toActivity(getActivity(), VideoDeatilActivityFromRacing.class, paras);
    }


    @Override
    public Object getNetTag() {
        // Returns the same value as TAG.
        return RecordFragment.class.getSimpleName();
    }


    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        CommonEvent event = (CommonEvent) o;
        switch (event.getId()) {
            case 1:
                if (JsonUtil.isActiveReturn(event.getMsg())) {
                    RacingRecordBean bean = new Gson().fromJson(event.getMsg(), RacingRecordBean.class);
                    setRefreshRecord(bean);
                }
                break;
        }

    }


    /**
     * Replaces the normal list with a complete ranking, splits it into Old and Last at a page
     * boundary, and restores the scroll position. It is ignored in search mode or without a view.
     * With pageSize 20: 60 rows at pageIndex 2 give 60/20 = 3 > 2, so pageIndex becomes 3, Last is
     * rows 40–59 and Old rows 0–39. 40 rows at pageIndex 2 take the second branch: Last rows
     * 20–39, Old rows 0–19. 47 rows at pageIndex 3 take the last branch: Last is the 7 rows 40–46,
     * Old rows 0–39.
     */
    private void setRefreshRecord(RacingRecordBean bean) {
        if (!isSearch) {
            if (mPLstRacingCenter != null) {
                // Saves the first visible row and its pixel offset, so setSelectionFromTop can
                // return the user to the same place after the data swap.
                currentSelectIndex = mPLstRacingCenter.getRefreshableView().getFirstVisiblePosition();
                View v = mPLstRacingCenter.getRefreshableView().getChildAt(0);
                // With no visible child the offset is 0, so the list scrolls back to the top of
                // the saved row.
                int top = (v == null) ? 0 : v.getTop();
                mResultInfoBeenLast.clear();
                mResultInfoBeenOld.clear();
                mResultInfoBeenNow.clear();
                // More whole pages than pageIndex means the list grew past the current page, so
                // the counter moves on and the last full page becomes Last.
                if (bean.getResult_info().size() / bean.getPageSize() > pageIndex) {
                    pageIndex++;
                    mResultInfoBeenLast.addAll(
                            bean.getResult_info().subList(bean.getResult_info().size() - bean.getPageSize(),
                                    bean.getResult_info().size()));
                    mResultInfoBeenOld.addAll(
                            bean.getResult_info().subList(0,
                                    bean.getResult_info().size() - bean.getPageSize()));
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                } else if (bean.getResult_info().size() / bean.getPageSize() == pageIndex &&
                        bean.getResult_info().size() % bean.getPageSize() == 0) {
                    mResultInfoBeenLast.addAll(
                            bean.getResult_info().subList(bean.getResult_info().size() - bean.getPageSize(),
                                    bean.getResult_info().size()));
                    mResultInfoBeenOld.addAll(
                            bean.getResult_info().subList(0,
                                    bean.getResult_info().size() - bean.getPageSize()));
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                } else {
                    mResultInfoBeenLast.addAll(
                            bean.getResult_info().subList(
                                    bean.getResult_info().size() - bean.getResult_info().size() % bean.getPageSize(),
                                    bean.getResult_info().size()));
                    mResultInfoBeenOld.addAll(
                            bean.getResult_info().subList(0,
                                    bean.getResult_info().size() - bean.getResult_info().size() % bean.getPageSize()));
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                }
                if(mAdapter!=null){
                    mAdapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 0);
                    mAdapter.notifyDataSetChanged();
                    if (mPLstRacingCenter != null) {
                        mPLstRacingCenter.setHasMoreData(true);
                        // Restores the saved row and offset, so the update does not jump the user
                        // back to the top.
                        mPLstRacingCenter.getRefreshableView().setSelectionFromTop(currentSelectIndex, top);
                    }
                }
            }
        }
    }

    /**
     * Requests the race info and posts it on PigeonBus as a CommonEvent with id 0 for other
     * listeners. Failures are dropped without a message, and nothing is requested before init has
     * created mHomeManager.
     */
    private void getBaseInfo() {
        if (mHomeManager != null) {
            mHomeManager.getRacingInfo(TAG, riId, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String result_data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("基本信息：" + result_data);
                    if (JsonUtil.isActiveReturn(result_data)) {
                        PigeonBus.getPigeonBus().post(new CommonEvent(0, result_data));
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 400: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.getInstance(getActivity()).showToast("设置权限失败", false);
                    } else {
                        toVideoActivcity();
                    }
                }
                break;
            }
        }
    }
}
