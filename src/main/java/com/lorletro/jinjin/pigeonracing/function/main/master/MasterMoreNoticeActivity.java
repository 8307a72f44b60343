/*
 * Shows a club's notices in a pull-to-refresh list with paged loading. The club id comes from the
 * "ciId" intent extra, and the first page is fetched on create only when that id is non-empty. A
 * pull down reloads page 1, and a pull up asks for page pageIndex. Every response is passed
 * through MyDecrypt.DecryptData, checked with JsonUtil.isActiveReturn and parsed by Gson into
 * MasterNoticeBean, then the three item lists are rebuilt before the adapter is created or told to
 * refresh. Tapping a row opens NoticeActivity with that row's notice id and type "1".
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.MasterNoticeAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterNoticeBean;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class MasterMoreNoticeActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener{

    @Bind(R.id.img_back)
    ImageView mImgBack;

    @Bind(R.id.pLst_notice)
    PullRefreshListView mPLstNotice;

    private MasterManager mMasterManager;

    private MasterNoticeBean mMasterNoticeBean;
    private MasterNoticeAdapter mMasterNoticeAdapter;

    /**
     * Items of the most recent response page only.
     */
    private List<MasterNoticeBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * The list shown by the adapter; after a pull up it is the items in mResultInfoBeenOld
     * followed by the latest page.
     */
    private List<MasterNoticeBean.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Items from pages that came back full. A short last page is kept out of it, so the next pull
     * up refetches that page and replaces it instead of appending it twice.
     */
    private List<MasterNoticeBean.ResultInfoBean> mResultInfoBeenOld;

    private String ciid;
    /**
     * Next page to request; it starts at 1 and only moves on when a response holds at least
     * getPageSize() items.
     */
    private int pageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRootView(R.layout.activity_master_notice);
        // Binding must happen before initView, which uses mPLstNotice.
        ButterKnife.bind(this);

        initDataFromIntent();//初始化从前面的界面获取的数据
        // init creates the manager and the lists that initData and the callbacks use, so it must
        // run before initData.
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex = 1;
        mMasterManager = new MasterManager();

        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initDataFromIntent() {
        ciid = getIntent().getStringExtra("ciId");
    }

    private void initData() {
        // Without a club id no request is made and the list stays empty.
        if(!TextUtils.isEmpty(ciid)){
            getListInfo();
        }
    }

    private void getListInfo() {
        mMasterManager.getMasterNoticeList(ciid, "" + pageIndex,new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result1 = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("公告：" + result1);
                if(JsonUtil.isActiveReturn(result1)) {
                    mMasterNoticeBean = new Gson().fromJson(result1, MasterNoticeBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.addAll(mMasterNoticeBean.getResult_info());
                    mResultInfoBeenNow.addAll(mMasterNoticeBean.getResult_info());
                    mResultInfoBeenOld.addAll(mMasterNoticeBean.getResult_info());
                    // A full first page means more may exist, so the next pull up asks for page 2;
                    // a short page leaves pageIndex at 1.
                    if(mResultInfoBeenLast.size() >= mMasterNoticeBean.getPageSize()) {
                        pageIndex = 2;
                    }
                    // setRacing builds a new adapter each time it is called.
                    setRacing();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void getListInfoRefresh() {
        // Always requests page 1 and replaces all three lists, whatever pageIndex was.
        mMasterManager.getMasterNoticeList(ciid, "1",new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result1 = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + result1);
                if(JsonUtil.isActiveReturn(result1)) {
                    mMasterNoticeBean = new Gson().fromJson(result1, MasterNoticeBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.addAll(mMasterNoticeBean.getResult_info());
                    mResultInfoBeenNow.addAll(mMasterNoticeBean.getResult_info());
                    mResultInfoBeenOld.addAll(mMasterNoticeBean.getResult_info());
                    if(mResultInfoBeenLast.size() >= mMasterNoticeBean.getPageSize()) {
                        pageIndex = 2;
                    }
                    setRacingRefresh();
                }
            }

            @Override
            public void onFailed(String error) {
                // The refresh indicator is closed before the error is reported.
                mPLstNotice.onPullDownRefreshComplete();
                onNetWorkException(error);
            }
        });
    }

    private void getListInfoMore() {
        mMasterManager.getMasterNoticeList(ciid, "" + pageIndex,new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result1 = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + result1);
                if(JsonUtil.isActiveReturn(result1)) {
                    mMasterNoticeBean = new Gson().fromJson(result1, MasterNoticeBean.class);
                    mResultInfoBeenLast.clear();
                    // mResultInfoBeenLast now holds only the page just fetched.
                    mResultInfoBeenLast.addAll(mMasterNoticeBean.getResult_info());
                    // pageIndex is still 1 when the first load or a refresh returned a short page,
                    // so this reload of page 1 replaces the lists instead of appending to them.
                    if(pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(mMasterNoticeBean.getResult_info());
                        mResultInfoBeenOld.addAll(mMasterNoticeBean.getResult_info());
                        mResultInfoBeenNow.addAll(mMasterNoticeBean.getResult_info());
                        if(mResultInfoBeenLast.size() >= mMasterNoticeBean.getPageSize()) {
                            pageIndex ++;
                        }
                    } else {
                        // Example with a page size of 10: Old holds 20 items and page 3 returns 4,
                        // so Now becomes 24 while pageIndex stays 3 and Old stays 20. The next
                        // pull up fetches page 3 again, and Now is rebuilt as 20 plus that page
                        // rather than 28.
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // An empty page shows a toast and leaves Now equal to Old; setRacingMore
                        // then marks the list as having no more data.
                        if(mResultInfoBeenLast.size() == 0) {
                            ToastUtils.getInstance(MasterMoreNoticeActivity.this).showToast("没有更多数据", false);
                        } else if(mResultInfoBeenLast.size() >= mMasterNoticeBean.getPageSize()) {
                            pageIndex ++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                    }
                    setRacingMore();
                }
            }

            @Override
            public void onFailed(String error) {
                mPLstNotice.onPullUpRefreshComplete();
                onNetWorkException(error);
            }
        });
    }

    private void setRacing() {
        // Creates the adapter over mResultInfoBeenNow and attaches it, replacing any adapter set
        // before.
        mMasterNoticeAdapter = new MasterNoticeAdapter(this, mResultInfoBeenNow);
        mPLstNotice.setAdapter(mMasterNoticeAdapter);
    }

    private void setRacingRefresh() {
        // A refresh or pull up can finish before any adapter exists, for example when the first
        // load was skipped; then a new one is built.
        if (mMasterNoticeAdapter == null) {
            setRacing();
        } else {
            mMasterNoticeAdapter.setResultInfoBeen(mResultInfoBeenNow);
            mMasterNoticeAdapter.notifyDataSetChanged();
        }
        // After a successful refresh the list is marked as having more data, whatever this page
        // held.
        mPLstNotice.setHasMoreData(true);
        mPLstNotice.onPullDownRefreshComplete();
    }

    private void setRacingMore() {
        if (mMasterNoticeAdapter == null) {
            setRacing();
        } else {
            mMasterNoticeAdapter.setResultInfoBeen(mResultInfoBeenNow);
            mMasterNoticeAdapter.notifyDataSetChanged();
        }
        // More data is offered as long as the latest page was non-empty, so a short but non-empty
        // page still allows another pull up.
        mPLstNotice.setHasMoreData(!mResultInfoBeenLast.isEmpty());
        mPLstNotice.onPullUpRefreshComplete();
    }

    private void initView() {
        //上拉下拉控件

        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");

        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");

        mPLstNotice.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading is on while loading on scroll is off, so a further page is requested
        // only by an explicit pull up.
        mPLstNotice.setPullLoadEnabled(true);
        mPLstNotice.setScrollLoadEnabled(false);
        mPLstNotice.setFooterLayout(footerLoadingLayout);
        mPLstNotice.setOnRefreshListener(this);

        mPLstNotice.getRefreshableView().setOnItemClickListener(this);
    }

    //返回按钮监听
    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }


    //下拉刷新
    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        getListInfoRefresh();
    }

    //上拉加载更多
    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        getListInfoMore();
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // position indexes mResultInfoBeenNow directly, the same list the adapter shows.
        paras.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        paras.put("type", "1");
        UIHelper.toActivity(this, NoticeActivity.class, paras);
    }
}
