/*
 * Shows a paged, pull-to-refresh list of races loaded from the network, and opens a race screen
 * when a row is tapped. onCreate sets the layout, binds the views, then runs init, initView and
 * initData in that order; initData checks connectivity and loads page 1. Pull-down reloads page 1
 * and pull-up appends page pageIndex, so all three request callbacks share the three result lists
 * and pageIndex. Tapping a row fetches video info for that race and opens either the plain race
 * centre or its live variant, passing values in a string map.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingListBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.racing.SearchRacingActivity;
import com.lorletro.jinjin.pigeonracing.function.main.racing.adapter.RacingListAdapterNew;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.NetWorkUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 类名称：HomeMoreActivity
 * 类描述：更多赛事界面
 */
public class HomeMoreActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Serves two roles: getNetTag returns it, and toRacingCenterActivity passes it as the tag of
     * the video-info request.
     */
    public static final String TAG = HomeMoreActivity.class.getSimpleName();
    @Bind(R.id.lyt_back) LinearLayout mLytBack;
    @Bind(R.id.img_back) ImageView mImgBack;
    @Bind(R.id.pLst_racing) PullRefreshListView mPLstRacing;
    @Bind(R.id.img_search) ImageView mImgSearch;
    @Bind(R.id.lyt_search) LinearLayout mLytSearch;

    private RacingListAdapterNew mRacingAdapter;
    private HomeLocalManager mHomeLocalManager;
    /**
     * The list the adapter shows; row click positions index into it, so it must always match what
     * is on screen.
     */
    private List<RacingListBean.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Holds every page accepted as full so far; a load-more rebuilds mResultInfoBeenNow from it,
     * so a short page that is fetched again is not shown twice.
     */
    private List<RacingListBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Holds only the page from the latest response, and its size decides whether pageIndex moves
     * on.
     */
    private List<RacingListBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * The next page a pull-up requests: 1 until a full first page arrives, then 2, then it rises
     * by one per full appended page.
     */
    private int pageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, whose binder needs every bound id
        // to exist in it.
        setRootView(R.layout.activity_racing);
        ButterKnife.bind(this);
        // init has to run before initData, because the response callbacks clear and fill the lists
        // that init creates.
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex = 1;
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
    }

    private void initData() {
        // When offline, the error view's click calls initData again, so each retry checks
        // connectivity before it requests anything.
        if (!NetWorkUtil.getInstance(this).isNetActive()) {
            ToastUtils.getInstance(this).showToast("网络异常", false);
            mPLstRacing.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.getInstance(HomeMoreActivity.this).showToast("重新加载数据", false);
                    initData();
                }
            });
        } else {
            getRacingFromNet();
        }

    }

    private void getRacingFromNet() {
        // Always asks for page 1 and ignores pageIndex; the list fills through setLView, which
        // builds a new adapter.
        mHomeLocalManager.getRacingList(this, 1, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String response) {
                String jsonString = JsonPraserUtil.getInstance().genJsonString(response);
                Logger.e("获取信息：" + jsonString);
                if (JsonUtil.isActiveReturn(jsonString)) {
                    RacingListBean mListBean = new Gson().fromJson(jsonString, RacingListBean.class);
                    // All three lists are reset to the same first page, so Now, Old and Last start
                    // out equal.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(mListBean.getResult_info());
                    mResultInfoBeenNow.addAll(mListBean.getResult_info());
                    mResultInfoBeenOld.addAll(mListBean.getResult_info());
                    setLView();
                    // With a page size of 10, a reply of 10 items sets pageIndex to 2; a reply of
                    // 7 leaves it unchanged, at 1 on a first load.
                    if (mResultInfoBeenLast.size() >= mListBean.getPageSize()) {
                        pageIndex = 2;
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mPLstRacing.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                });
            }
        });
    }

    // 刷新
    private void getRacingFromNetFlush() {
        // Same page-1 reload as the first load, but it ends in setLViewFresh, which reuses the
        // adapter when one exists.
        mHomeLocalManager.getRacingList(this, 1, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String response) {
                String jsonString = JsonPraserUtil.getInstance().genJsonString(response);
                if (JsonUtil.isActiveReturn(jsonString)) {
                    RacingListBean mListBean = new Gson().fromJson(jsonString, RacingListBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(mListBean.getResult_info());
                    mResultInfoBeenNow.addAll(mListBean.getResult_info());
                    mResultInfoBeenOld.addAll(mListBean.getResult_info());
                    setLViewFresh();
                    if (mResultInfoBeenLast.size() >= mListBean.getPageSize()) {
                        pageIndex = 2;
                    } else {
                        pageIndex = 1;
                    }
                }
                // Runs for any successful response, even one JsonUtil rejects, so the pull-down
                // header always closes once the server answers.
                ToastUtils.getInstance(HomeMoreActivity.this).showToast("刷新完成", false);
                // Re-enables pull-up, since a reload resets paging.
                mPLstRacing.setHasMoreData(true);
                mPLstRacing.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtils.getInstance(HomeMoreActivity.this).showToast("网络异常", false);
                mPLstRacing.onPullDownRefreshComplete();
            }
        });
    }

    // 加载更多
    private void getRacingFromNetMore() {
        // Requests the page pageIndex points at; when it is still 1, no full page has arrived yet.
        mHomeLocalManager.getRacingList(this, 1, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String response) {
                String jsonString = JsonPraserUtil.getInstance().genJsonString(response);
                if (JsonUtil.isActiveReturn(jsonString)) {
                    RacingListBean mListBean = new Gson().fromJson(jsonString, RacingListBean.class);
                    // With no full page yet, the reply is handled exactly like a reload and
                    // replaces all three lists.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(mListBean.getResult_info());
                        mResultInfoBeenNow.addAll(mListBean.getResult_info());
                        mResultInfoBeenOld.addAll(mListBean.getResult_info());
                        setLViewFresh();
                        if (mResultInfoBeenLast.size() >= mListBean.getPageSize()) {
                            pageIndex = 2;
                        }
                    } else {
                        // Example: Old holds 20 rows, pageIndex is 3 and the reply has 4 rows. Now
                        // becomes Old plus those 4, so 24 rows, while Old and pageIndex stay the
                        // same. The next pull-up asks for page 3 again and rebuilds from the 20,
                        // so the 4 rows are replaced, not doubled.
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenLast.addAll(mListBean.getResult_info());
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        setLViewFresh();
                        // An empty page never advances, even if the page size were 0. A full reply
                        // of 10 with a page size of 10 moves pageIndex from 3 to 4 and makes Old
                        // the new 30-row Now.
                        if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= mListBean.getPageSize()) {
                            pageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                    }
                }
                // Like the reload callback, this finishes the footer on every successful response
                // and keeps pull-up enabled.
                ToastUtils.getInstance(HomeMoreActivity.this).showToast("加载完成", false);
                Logger.e(jsonString);
                mPLstRacing.setHasMoreData(true);
                mPLstRacing.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtils.getInstance(HomeMoreActivity.this).showToast("网络异常", false);
                mPLstRacing.onPullUpRefreshComplete();
            }
        });
    }

    private void initView() {
        // The header and footer use the same indicator style and theme colour, so pulling down and
        // pulling up look alike.
        IndicatorViewHeaderLoadingLayout indicatorViewHeaderLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        indicatorViewHeaderLoadingLayout.setIndicatorStyle("BallTrianglePath");
        indicatorViewHeaderLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout indicatorViewFooterLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        indicatorViewFooterLoadingLayout.setIndicatorStyle("BallTrianglePath");
        indicatorViewFooterLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstRacing.setHeaderLayout(indicatorViewHeaderLoadingLayout);
        mPLstRacing.setPullLoadEnabled(true);
        // With scroll loading off, more pages load only on an explicit pull-up gesture, never just
        // because the list reached its end.
        mPLstRacing.setScrollLoadEnabled(false);
        mPLstRacing.setFooterLayout(indicatorViewFooterLoadingLayout);
        mPLstRacing.setOnRefreshListener(this);
        // Row taps start out routed to this activity's onItemClick; both setLView methods later
        // replace this with an equivalent listener.
        mPLstRacing.getRefreshableView().setOnItemClickListener(this);
    }

    // 刷新
    private void setLViewFresh() {
        // An empty result returns at once only while no adapter exists, so none is created for
        // it; an existing adapter is told that its rows are gone.
        if (mPLstRacing == null || (mResultInfoBeenNow.size() == 0 && mRacingAdapter == null)) {
            return;
        }
        // the first load may have produced no adapter yet
        if (mRacingAdapter == null) {
            mRacingAdapter = new RacingListAdapterNew(this, mResultInfoBeenNow);
            mPLstRacing.setAdapter(mRacingAdapter);
        }
        // Passes the same mResultInfoBeenNow object that the callbacks keep editing, so the notify
        // call below only has to redraw it.
        mRacingAdapter.setRacings(mResultInfoBeenNow);
        mPLstRacing.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toRacingCenterActivity(position);
            }
        });
        mRacingAdapter.notifyDataSetChanged();
    }

    // 初始加载
    private void setLView() {
        if (mPLstRacing == null || mResultInfoBeenNow.size() == 0) {
            return;
        }
        // Unlike setLViewFresh, this always replaces the adapter, which also resets the list's
        // scroll position.
        mRacingAdapter = new RacingListAdapterNew(this, mResultInfoBeenNow);
        mPLstRacing.setAdapter(mRacingAdapter);
        mPLstRacing.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toRacingCenterActivity(position);
            }
        });
        mRacingAdapter.notifyDataSetChanged();
        // Also ends any pull-up still running, because an initial load can finish while the footer
        // is active.
        mPLstRacing.onPullUpRefreshComplete();
    }

    /**
     * Reached through the debounced listeners that the view binder attaches to the back and search
     * layouts.
     */
    @OnClick({R.id.lyt_back, R.id.lyt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_search:
                UIHelper.toActivity(this, SearchRacingActivity.class);
                break;
        }
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // A pull-down always reloads page 1 and resets paging through getRacingFromNetFlush.
        getRacingFromNetFlush();
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // A pull-up requests page pageIndex and, when it is not 1, appends to the accumulated
        // rows.
        getRacingFromNetMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        toRacingCenterActivity(position);
    }

    /**
     * position indexes mResultInfoBeenNow, so it must match the rows the adapter currently shows.
     */
    private void toRacingCenterActivity(final int position) {
        // Every path below ends in exactly one of onNetWorkSuccess, onNetWorkError or
        // onNetWorkException, which pairs with this begin call.
        onNetWorkBegin(1);
        // The reply reads the rows as they were when the row was tapped.
        final List<RacingListBean.ResultInfoBean> mResultInfoBeenNow = new ArrayList<>(this.mResultInfoBeenNow);
        // The race id is turned into a string with + "", because the request takes it as text.
        mHomeLocalManager.getVideoInfoByRid(TAG, mResultInfoBeenNow.get(position).getRIid() + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String response) {
                String jsonString = JsonPraserUtil.getInstance().genJsonString(response);
                Logger.e("赛事相关的直播信息:" + jsonString);
                if (JsonUtil.isActiveReturn(jsonString)) {
                    onNetWorkSuccess();
                    //开启相应的直播RacingCenterActivityLive
                    LiveListBean liveInfoBean = new Gson().fromJson(jsonString, LiveListBean.class);
                    HashMap<String, String> racingMap = new HashMap<>();
                    if (mResultInfoBeenNow != null) {
                        // The plain race screen opens when there is no video info, or when the
                        // first entry's RID is empty or "0". Otherwise the live screen opens, with
                        // extras taken only from the first entry.
                        if (liveInfoBean.getResult_info() == null || liveInfoBean.getResult_info().size() == 0) {
                            racingMap.put("riId", mResultInfoBeenNow.get(position).getRIid() + "");
                            // The logo path is preferred for pic; an empty one falls back to the
                            // item's URL.
                            if (!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath())) {
                                racingMap.put("pic", mResultInfoBeenNow.get(position).getLogoPath());
                            } else {
                                racingMap.put("pic", mResultInfoBeenNow.get(position).getURL());
                            }
                            racingMap.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
                            racingMap.put("HXGroupID", mResultInfoBeenNow.get(position).getHX_GroupID());
                            UIHelper.toActivity(HomeMoreActivity.this, RacingCenterActivity.class, racingMap);
                        } else if (TextUtils.isEmpty(liveInfoBean.getResult_info().get(0).getRID()) || "0".equals(liveInfoBean.getResult_info().get(0).getRID())) {
                            racingMap.put("riId", mResultInfoBeenNow.get(position).getRIid() + "");
                            if (!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath())) {
                                racingMap.put("pic", mResultInfoBeenNow.get(position).getLogoPath());
                            } else {
                                racingMap.put("pic", mResultInfoBeenNow.get(position).getURL());
                            }
                            racingMap.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
                            racingMap.put("HXGroupID", mResultInfoBeenNow.get(position).getHX_GroupID());
                            UIHelper.toActivity(HomeMoreActivity.this, RacingCenterActivity.class, racingMap);
                        } else {
                            //直播相关信息
                            racingMap.put("riId", mResultInfoBeenNow.get(position).getRIid() + "");
                            if (!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath())) {
                                racingMap.put("pic", mResultInfoBeenNow.get(position).getLogoPath());
                            } else {
                                racingMap.put("pic", mResultInfoBeenNow.get(position).getURL());
                            }
                            racingMap.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
                            racingMap.put("HXGroupID", mResultInfoBeenNow.get(position).getHX_GroupID());
                            racingMap.put("roomId", liveInfoBean.getResult_info().get(0).getChatroomID());
                            racingMap.put("pullUrl", liveInfoBean.getResult_info().get(0).getRtmpPullUrl());
                            // The map holds only strings, so the status is converted to text like
                            // the race id.
                            racingMap.put("status", liveInfoBean.getResult_info().get(0).getStatus() + "");
                            UIHelper.toActivity(HomeMoreActivity.this, RacingCenterActivityLive.class, racingMap);
                        }
                    }

                } else {
                    // A reply that JsonUtil rejects is handed as the whole JSON string to the base
                    // class's error handler.
                    onNetWorkError(jsonString);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                onNetWorkException(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
