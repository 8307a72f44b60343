/*
 * Shows a paged ranking list of race results for the ids passed in the intent, fetching pages
 * through HomeManager and parsing each decrypted reply into RacingRecordBean. initData loads page
 * one, a pull-down reloads from page one, a pull-up requests page pageIndex and appends it, and
 * tapping a row fetches that result's detail into a dialog. The adapter shows mResultInfoBeenNow,
 * built from mResultInfoBeenOld, the whole pages already loaded, plus mResultInfoBeenLast, the
 * latest page. pageIndex is copied into the static RacingNService.pageIndex, the service is bound
 * from onResume to onPause, and event id 7 rebuilds the lists from a result list carried by the
 * event.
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
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingNService;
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
 * 排名全场
 */

public class RacingNCenterActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    /**
     * Passed as the tag of every request made here and returned by getNetTag, so this screen's
     * requests share one tag.
     */
    public static final String TAG = RacingNCenterActivity.class.getSimpleName();
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.pLst_racing_center)
    PullRefreshListView mPLstRacingCenter;
    private HomeManager mHomeManager;
    private String riId;
    private String name;
    // 排名全场
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenNow;
    // 上一页排名全场
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenOld;
    // 下一页排名全场
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Number of the next page to request, starting at 1. It advances only when a reply fills a
     * whole page, so after a short page the same page is asked for again on the next pull-up.
     */
    private int pageIndex;
    private RacingRecordAdapter adapter;
    private String DisplayID;
    private String gid;
    private String ngoid;
    /**
     * Total ranking count, set only from the first load in initData and passed to the adapter on
     * every later update.
     */
    private String MaxRanking;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_racing_center_n);
        // Views must be bound before initDataFromIntent writes the title and initView configures
        // the list; init runs first so the lists and manager exist before initData's reply
        // arrives.
        ButterKnife.bind(this);
        init();
        initDataFromIntent();
        initView();
        initData();
    }

    @Override
    public Object getNetTag() {
        return TAG;// 网络请求实例化的类
    }

    private void init() {
        pageIndex = 1;
        // The static copy is reset together with the field so it starts at page 1 for this screen.
        RacingNService.pageIndex = pageIndex;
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
        mTxtTitle.setText(name + "排名详情");
    }

    private void initView() {

        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstRacingCenter.setHeaderLayout(headerLoadingLayout);
        // Extra rows load only on an explicit pull-up; scrolling to the end does not start a load.
        mPLstRacingCenter.setPullLoadEnabled(true);
        mPLstRacingCenter.setScrollLoadEnabled(false);
        mPLstRacingCenter.setFooterLayout(footerLoadingLayout);
        mPLstRacingCenter.setOnRefreshListener(this);
        // Row clicks are set on the inner ListView, and onItemClick uses the click position
        // directly as an index into mResultInfoBeenNow.
        mPLstRacingCenter.getRefreshableView().setOnItemClickListener(this);
    }

    private void initData() {
        // Requests page pageIndex (1 here) of GetGetNPigeonList; on an inactive reply nothing
        // changes and no adapter is set, and a failure only goes to onNetWorkException.
        mHomeManager.getRacingRecordList(TAG, riId, "GetGetNPigeonList", gid, ngoid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Replies are decrypted first; JsonUtil.isActiveReturn is checked on the plain
                // text before it is parsed.
                String str = MyDecrypt.DecryptData(result, "12345678", "12345678");
                if (JsonUtil.isActiveReturn(str)) {
                    // All three lists get the same first page, so a later pull-up appends page two
                    // after mResultInfoBeenOld.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    Logger.e("获取赛事排名：" + str);
                    Gson gson = new Gson();
                    RacingRecordBean mRacingRecordBeen = gson.fromJson(str, RacingRecordBean.class);
                    MaxRanking = mRacingRecordBeen.getMaxRanking();// 总名次
                    mResultInfoBeenLast.addAll(mRacingRecordBeen.getResult_info());
                    mResultInfoBeenOld.addAll(mRacingRecordBeen.getResult_info());
                    mResultInfoBeenNow.addAll(mRacingRecordBeen.getResult_info());
                    // Example: with a page size of 20, 20 rows move pageIndex to 2, while 15 rows
                    // leave it at 1 so a pull-up re-requests page one.
                    if (mResultInfoBeenLast.size() >= mRacingRecordBeen.getPageSize()) {
                        pageIndex++;
                    }
                    RacingNService.pageIndex = pageIndex;
                    // Creates the adapter over mResultInfoBeenNow; later loads reuse it when it
                    // exists.
                    setLView();
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        getFlushRacingList();
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        getFlushMoreacingList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Starts the loading state; the reply ends it through onNetWorkSuccess, onNetWorkError or
        // onNetWorkException.
        onNetWorkBegin(1);
        // The row's GetNRanking and RCIid identify the record; position is final because the
        // callback reads mResultInfoBeenNow again when the reply arrives, against the list as it
        // is then.
        mHomeManager.getRacingRecordCommentCount(TAG, mResultInfoBeenNow.get(position).getGetNRanking(), "", gid,
                mResultInfoBeenNow.get(position).getRCIid(), new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String str = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("取N详情:" + str);
                        if (JsonUtil.isActiveReturn(str)) {
                            onNetWorkSuccess();
                            // The dialog gets the raw decrypted JSON, a title of the name plus the
                            // row's ranking, and DisplayID.
                            RacingInfoDialog.getInstance().showDialog(RacingNCenterActivity.this, str, name + "排名：" + mResultInfoBeenNow.get(position).getGetNRanking(), DisplayID);
                        } else {
                            onNetWorkError(str);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        onNetWorkException(error);
                    }
                });
    }

    /**
     * 和服务器互动完毕后提交下次网络请求事件
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        CommonEvent mCommonEvent = (CommonEvent) event;
        // Only event id 7 is handled; its message is the plain JSON of a ranking list and is
        // parsed only if isActiveReturn accepts it.
        if (mCommonEvent.getId() == 7) {// 刷新成绩评论
            if (JsonUtil.isActiveReturn(mCommonEvent.getMsg())) {
                Gson gson = new Gson();
                RacingRecordBean mRacingRecordBeen = gson.fromJson(mCommonEvent.getMsg(), RacingRecordBean.class);
                setRefreshRecord(mRacingRecordBeen);
            }
        }
    }

    private void setRefreshRecord(RacingRecordBean mRacingRecordBeen) {
        if (mPLstRacingCenter == null)
            return;
        // A page size of zero or less is ignored, which also keeps the divisions and remainders
        // below from dividing by zero.
        if (mRacingRecordBeen.getPageSize() > 0) {
            /*************************** 定位到当前位置Start ***************************/
            int currentSelectIndex = mPLstRacingCenter.getRefreshableView().getFirstVisiblePosition();
            int scrollTop = 0;
            View v = mPLstRacingCenter.getRefreshableView().getChildAt(0);
            if (v == null) {
                scrollTop = 0;
            } else {
                scrollTop = v.getTop();
            }
            /*************************** 定位到当前位置End ***************************/
            mResultInfoBeenLast.clear();
            mResultInfoBeenOld.clear();
            mResultInfoBeenNow.clear();
            // 以pagesize作为总数整除判断
            if ((mRacingRecordBeen.getResult_info().size() / mRacingRecordBeen.getPageSize()) > pageIndex) {// 大于
                pageIndex++;
                mResultInfoBeenLast.addAll(mRacingRecordBeen.getResult_info().subList(mRacingRecordBeen.getResult_info().size() -
                                mRacingRecordBeen.getPageSize(),
                        mRacingRecordBeen.getResult_info().size()));
                mResultInfoBeenOld.addAll(mRacingRecordBeen.getResult_info().subList(0,
                        mRacingRecordBeen.getResult_info().size() - mRacingRecordBeen.getPageSize()));
                mResultInfoBeenNow.addAll(mRacingRecordBeen.getResult_info());
            } else if ((mRacingRecordBeen.getResult_info().size() / mRacingRecordBeen.getPageSize()) == pageIndex
                    && mRacingRecordBeen.getResult_info().size() % mRacingRecordBeen.getPageSize() == 0) {// 相等
                // Exact fit: 40 rows with page size 20 and pageIndex 2 give 40/20 = 2 with no
                // remainder, so rows 20 to 39 become the last page, rows 0 to 19 the old ones, and
                // pageIndex stays.
                mResultInfoBeenLast.addAll(mRacingRecordBeen.getResult_info().subList(mRacingRecordBeen.getResult_info().size() -
                                mRacingRecordBeen.getPageSize(),
                        mRacingRecordBeen.getResult_info().size()));
                mResultInfoBeenOld.addAll(mRacingRecordBeen.getResult_info().subList(0,
                        mRacingRecordBeen.getResult_info().size() - mRacingRecordBeen.getPageSize()));
                mResultInfoBeenNow.addAll(mRacingRecordBeen.getResult_info());
            } else {
                // Otherwise the remainder is the last page: 47 rows with page size 20 and
                // pageIndex 3 give 47 % 20 = 7, so rows 40 to 46 become mResultInfoBeenLast and
                // rows 0 to 39 mResultInfoBeenOld. With no remainder, or an empty list, the last
                // page is empty and every row is old.
                mResultInfoBeenLast.addAll(mRacingRecordBeen.getResult_info().subList(mRacingRecordBeen.getResult_info().size() -
                                mRacingRecordBeen.getResult_info().size() % mRacingRecordBeen.getPageSize(),
                        mRacingRecordBeen.getResult_info().size()));
                mResultInfoBeenOld.addAll(mRacingRecordBeen.getResult_info().subList(0,
                        mRacingRecordBeen.getResult_info().size() - mRacingRecordBeen.getResult_info().size() % mRacingRecordBeen.getPageSize()));
                mResultInfoBeenNow.addAll(mRacingRecordBeen.getResult_info());
            }
            // Without an adapter the lists are rebuilt but the view is not touched.
            if (null != adapter) {
                adapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 1);
                adapter.notifyDataSetChanged();
                /*************************** 定位到当前位置Start ***************************/
                if (mPLstRacingCenter != null) {
                    mPLstRacingCenter.setHasMoreData(true);
                    ListView listview = mPLstRacingCenter.getRefreshableView();
                    // Restores the row and offset captured above so the refresh does not move the
                    // visible part of the list.
                    listview.setSelectionFromTop(currentSelectIndex, scrollTop);
                }
            }
            /*************************** 定位到当前位置End ***************************/
        }
    }

    // ************************加载listView START****************************
    private void setLView() { // 设置listview
        // The adapter is given mResultInfoBeenNow itself, and later updates pass the same list
        // object back through setResultInfoBeen.
        adapter = new RacingRecordAdapter(this, MaxRanking, mResultInfoBeenNow, 1); // 设置适配器
        mPLstRacingCenter.setAdapter(adapter);
        mPLstRacingCenter.setHasMoreData(true);// 告诉PullToRefreshListView可以进行上拉刷新
    }

    // ************************加载listView END****************************

    // 刷新更多
    private void getFlushMoreacingList() {
        // Requests page pageIndex and merges it into the lists; the pull-up indicator is closed
        // after every reply, active or not, and after a failure.
        mHomeManager.getRacingRecordList(TAG, riId, "GetGetNPigeonList", gid, ngoid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String str = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.i(str);
                if (JsonUtil.isActiveReturn(str)) {
                    Gson gson = new Gson();
                    RacingRecordBean mRacingRecordBeen = gson.fromJson(str, RacingRecordBean.class);
                    // pageIndex of 1 means page one came back short or has not loaded, so the
                    // reply replaces all three lists.
                    if (pageIndex == 1) {// 第一页的更多刷新
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(mRacingRecordBeen.getResult_info());
                        mResultInfoBeenOld.addAll(mRacingRecordBeen.getResult_info());// 当前显示在上
                        mResultInfoBeenNow.addAll(mRacingRecordBeen.getResult_info());
                        if (mResultInfoBeenLast.size() >= mRacingRecordBeen.getPageSize()) {// 下一页还有成绩
                            pageIndex++;
                        }
                    } else {// 其它页的
                        // The reply becomes the latest page and the shown list is rebuilt as the
                        // old rows plus it, so re-requesting a short page replaces its earlier
                        // copy instead of duplicating rows.
                        mResultInfoBeenLast = mRacingRecordBeen.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        // An empty reply leaves the shown list equal to the old rows.
                        if (mResultInfoBeenLast.size() != 0) {// 有下一页的成绩
                            // A short page keeps pageIndex and mResultInfoBeenOld unchanged, so
                            // the next pull-up asks for the same page again.
                            if (mResultInfoBeenLast.size() < mRacingRecordBeen.getPageSize()) {// 下拉后，下一页的成绩不足一页数据
                                RacingService.isRefreshRecord = false;// 提前停止刷新更多广播
                            } else {
                                // Example with page size 20: old rows 0 to 39 and pageIndex 3, a
                                // reply of 20 rows gives 60 shown rows, pageIndex 4, and all 60
                                // become the old rows for the next append.
                                pageIndex++;
                                RacingNService.pageIndex = pageIndex;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);// 当前显示在上面
                            }
                        }
                    }
                    // Copied again here so the page-one branch also publishes its advance.
                    RacingNService.pageIndex = pageIndex;
                    if (adapter == null) {
                        setLView();
                    } else {
                        adapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 1);
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.getInstance(RacingNCenterActivity.this).showToast("加载完成", false);
                }
                // These run even when the reply is inactive, so the pull-up indicator is closed
                // either way.
                mPLstRacingCenter.setHasMoreData(true);
                mPLstRacingCenter.onPullUpRefreshComplete();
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

    // 刷新
    private void getFlushRacingList() {
        // Resets to page one before the request, so the reply replaces all three lists just as in
        // initData; MaxRanking is not re-read here.
        pageIndex = 1;
        mHomeManager.getRacingRecordList(TAG, riId, "GetGetNPigeonList", gid, ngoid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String str = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.i(str);
                if (JsonUtil.isActiveReturn(str)) {
                    Gson gson = new Gson();
                    RacingRecordBean mRacingRecordBeen = gson.fromJson(str, RacingRecordBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(mRacingRecordBeen.getResult_info());
                    mResultInfoBeenOld.addAll(mRacingRecordBeen.getResult_info());
                    mResultInfoBeenNow.addAll(mRacingRecordBeen.getResult_info());
                    if (mResultInfoBeenLast.size() >= mRacingRecordBeen.getPageSize()) {
                        pageIndex++;
                    }
                    RacingNService.pageIndex = pageIndex;
                    ToastUtils.getInstance(RacingNCenterActivity.this).showToast("刷新完成", false);
                    if (adapter == null) {
                        setLView();
                    } else {
                        adapter.setResultInfoBeen(mResultInfoBeenNow, MaxRanking, 1);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Closes the pull-down indicator whatever the reply, and keeps pull-up available.
                mPLstRacingCenter.setHasMoreData(true);
                mPLstRacingCenter.onPullDownRefreshComplete();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the static RacingNService.isRefreshRecord to true before binding and passes riId,
        // gid and ngoid so the service gets the same race as this screen; BIND_AUTO_CREATE starts
        // the service if it is not running.
        Intent intent = new Intent(this, RacingNService.class);
        RacingNService.isRefreshRecord = true;
        intent.putExtra("riId", riId);
        intent.putExtra("gid", gid);
        intent.putExtra("ngoid", ngoid);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each onResume binding is paired with this unbind, so the service stays bound only while
        // the screen is resumed.
        unbindService(mConnection);
    }

    /**
     * Both callbacks are empty: the binder is never used, and the connection serves only to bind
     * and unbind the service.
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
