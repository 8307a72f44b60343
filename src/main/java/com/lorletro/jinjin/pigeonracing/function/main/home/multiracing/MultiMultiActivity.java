/*
 * Shows a paged ranking list for the mfsid extra passed in the intent, with pull-down refresh and
 * pull-up loading. The list's refresh callbacks call getRefreshList and getMoreList. Each asks
 * HomeAddManager for one page, decrypts the response with MyDecrypt, parses it with Gson and
 * refills the adapter's list. Three lists carry state between callbacks: Old holds committed full
 * pages, Last the latest page and Now what the adapter shows, while pageIndex is the next page to
 * request. onCreate must read the intent and create the lists before initView builds the adapter
 * and starts the first refresh.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.multiracing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeAddManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingMultiMultiRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingMultiMultiBean;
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
 * 多关排名列表，支持下拉刷新与上拉加载
 */
public class MultiMultiActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    /**
     * Used both as the request tag passed to HomeAddManager and as the value getNetTag returns.
     */
    public static final String TAG = MultiMultiActivity.class.getSimpleName();
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;

    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.pLst_racing_center)
    PullRefreshListView mPLstRacingSingleMulti;

    private HomeAddManager mHomeAddManager;
    /**
     * One-based number of the page getMoreList requests next; it advances only after a full page
     * arrives.
     */
    private int pageIndex;
    private String mfsid;
    private String name;
    /**
     * Pages committed so far; getMoreList rebuilds the shown list as these plus the newest page.
     */
    private List<RacingMultiMultiBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Most recent page received; its size compared with pageSize decides whether paging advances.
     */
    private List<RacingMultiMultiBean.ResultInfoBean> mResultInfoBeenLast;
    private List<RacingMultiMultiBean.ResultInfoBean> mResultInfoBeenNow;
    private RacingMultiMultiRecordAdapter mRacingSingleMultiRecordAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_multi_multi);
        ButterKnife.bind(this);
        pageIndex = 1;

        // Order matters here. name must be read before initView sets the title, and the lists must
        // exist before initView passes mResultInfoBeenNow to the adapter.
        initDataFromIntent();
        init();
        initView();
    }

    private void initView() {
        if (name != null) {
            mTxtTitle.setText(name);
        } else
            mTxtTitle.setText("排名详情");
        IndicatorViewHeaderLoadingLayout headerLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLayout.setIndicatorStyle("BallTrianglePath");
        headerLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLayout.setIndicatorStyle("BallTrianglePath");
        footerLayout.setIndicatorColor(R.color.app_theme_color);

        mPLstRacingSingleMulti.setHeaderLayout(headerLayout);
        // Pull-up loading is on but loading on scroll is off, so further pages arrive only through
        // onPullUpToRefresh.
        mPLstRacingSingleMulti.setPullLoadEnabled(true);
        mPLstRacingSingleMulti.setScrollLoadEnabled(false);
        mPLstRacingSingleMulti.setFooterLayout(footerLayout);
        mPLstRacingSingleMulti.setOnRefreshListener(this);
        mPLstRacingSingleMulti.getRefreshableView().setOnItemClickListener(this);
        // Starts the first load as an automatic pull-down refresh, which reaches getRefreshList
        // through the listener set above.
        mPLstRacingSingleMulti.doAutoPullRefreshing(true, 100);
        mRacingSingleMultiRecordAdapter = new RacingMultiMultiRecordAdapter(this, mResultInfoBeenNow);
        mPLstRacingSingleMulti.setAdapter(mRacingSingleMultiRecordAdapter);
    }

    private void init() {
        mHomeAddManager = new HomeAddManager();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initDataFromIntent() {
        mfsid = getIntent().getStringExtra("mfsid");
        name = getIntent().getStringExtra("name");
    }

    @OnClick(R.id.lyt_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        getRefreshList();
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        getMoreList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }

    /**
     * 刷新
     */
    private void getRefreshList() {
        // Always asks for page 1 whatever pageIndex holds, then resets all three lists to that
        // page.
        mHomeAddManager.getRacingMultiMultiRecordInfo(TAG, mfsid, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String response) {
                String reposonseDecrypt = MyDecrypt.DecryptData(response, "12345678", "12345678");
                Logger.e("多关单羽排名：" + reposonseDecrypt);
                // When a response fails isActiveReturn, the lists stay as they were, but the
                // indicator below is still finished.
                if (JsonUtil.isActiveReturn(reposonseDecrypt)) {
                    RacingMultiMultiBean multiBean = new Gson().fromJson(reposonseDecrypt, RacingMultiMultiBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();

                    mResultInfoBeenLast.addAll(multiBean.getResult_info());
                    mResultInfoBeenOld.addAll(multiBean.getResult_info());
                    mResultInfoBeenNow.addAll(multiBean.getResult_info());

                    // Example with pageSize 20: a first page of 20 rows sets pageIndex to 2. A
                    // page of 15 leaves it at 1, so the next pull-up requests page 1 again.
                    pageIndex = 1;
                    if (mResultInfoBeenLast.size() >= multiBean.getPageSize()) {
                        pageIndex++;
                    }
                    ToastUtils.getInstance(MultiMultiActivity.this).showToast("刷新完成", false);
                    mRacingSingleMultiRecordAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    mRacingSingleMultiRecordAdapter.notifyDataSetChanged();
                }
                // Runs after every success, whether or not the response parsed, so the header
                // indicator always stops.
                mPLstRacingSingleMulti.setHasMoreData(true);
                mPLstRacingSingleMulti.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                // The field can be null here because the binder's unbind clears it, so a late
                // failure callback checks it first.
                if (mPLstRacingSingleMulti != null) {
                    mPLstRacingSingleMulti.setHasMoreData(true);
                    mPLstRacingSingleMulti.onPullDownRefreshComplete();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void getMoreList() {
        mHomeAddManager.getRacingMultiMultiRecordInfo(TAG, mfsid, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String response) {
                String reposonseDecrypt = MyDecrypt.DecryptData(response, "12345678", "12345678");
                if (JsonUtil.isActiveReturn(reposonseDecrypt)) {
                    RacingMultiMultiBean multiBean = new Gson().fromJson(reposonseDecrypt, RacingMultiMultiBean.class);
                    // This branch is reached when the last refresh returned a short page and
                    // pageIndex stayed 1. It then acts like a refresh and replaces all lists.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();

                        mResultInfoBeenLast.addAll(multiBean.getResult_info());
                        mResultInfoBeenOld.addAll(multiBean.getResult_info());
                        mResultInfoBeenNow.addAll(multiBean.getResult_info());

                        if (mResultInfoBeenLast.size() >= multiBean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {
                        // Last now refers to the parsed page itself, and Now is rebuilt as the
                        // committed pages followed by this page.
                        mResultInfoBeenLast = multiBean.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        if (mResultInfoBeenLast.size() != 0) {
                            // A short page is shown but not committed, and Old and pageIndex stay
                            // put. The next pull-up fetches the same page again, and Now is
                            // rebuilt without duplicates. Example: Old holds 20 rows and page 2
                            // returns 7 with pageSize 20. Now shows 27, and the next load asks for
                            // page 2 again. An empty page only resets Now to Old.
                            if (mResultInfoBeenLast.size() < multiBean.getPageSize()) {
                                RacingService.isRefreshRecord = false;
                            } else {
                                // A full page advances paging, publishes the new index to
                                // RacingService.pageIndex, and commits Now into Old.
                                pageIndex++;
                                RacingService.pageIndex = pageIndex;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }
                    mRacingSingleMultiRecordAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    mRacingSingleMultiRecordAdapter.notifyDataSetChanged();
                    ToastUtils.getInstance(MultiMultiActivity.this).showToast("加载完成", false);

                }
                // As in the refresh path, the footer indicator is finished whether or not the
                // response parsed.
                mPLstRacingSingleMulti.setHasMoreData(true);
                mPLstRacingSingleMulti.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                if (mPLstRacingSingleMulti != null) {
                    mPLstRacingSingleMulti.setHasMoreData(true);
                    mPLstRacingSingleMulti.onPullUpRefreshComplete();
                }
            }
        });
    }
}
