/*
 * Shows a paged, pull-to-refresh ranking list for the entry whose ssid arrives in the intent, and
 * opens a detail dialog when a row is tapped. onCreate reads the intent extras, creates the
 * manager and three row lists, then configures the list, whose automatic pull-down leads to
 * getRefreshList for page one; pulling up calls getMoreList with pageIndex. Each reply is
 * decrypted, checked with JsonUtil.isActiveReturn and parsed with Gson. The displayed rows are
 * kept as the rows confirmed so far (Old) plus the latest page (Last), combined in Now, and
 * pageIndex advances only when a page comes back full.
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
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingSingleMultiRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.MultiSingleCommentBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingSingleMultiRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.dialog.RacingMultiSingleInfoDialog;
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
 * 类描述:多关单羽排名
 */
public class MultiSingleActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Passed as the request tag for both list requests and returned by getNetTag, so those
     * requests and this screen share one tag.
     */
    public static final String TAG = MultiSingleActivity.class.getSimpleName();

    /***
     * UI
     */
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.pLst_racing_center)
    PullRefreshListView mPLstRacingSingleMulti;

    /***
     * 工具
     */
    private HomeAddManager mHomeAddManager;

    /***
     * Adapter
     */
    private RacingSingleMultiRecordAdapter mRacingSingleMultiRecordAdapter;

    /***
     * Bean
     */
    private List<RacingSingleMultiRecordBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Rows from the most recent page; past page one, getMoreList replaces this reference with the
     * bean's list instead of refilling it.
     */
    private List<RacingSingleMultiRecordBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * The list the adapter shows and onItemClick indexes, so a tapped position maps to the row on
     * screen.
     */
    private List<RacingSingleMultiRecordBean.ResultInfoBean> mResultInfoBeenNow;

    /***
     * 数据
     */
    private String ssid;//多关单羽id
    private String name;//多关名字
    /**
     * Next page a pull-up asks for; starts at 1 and rises by one only after a full page arrives.
     */
    private int pageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_multi_single);

        ButterKnife.bind(this);
        pageIndex = 1;
        initDataFromIntent();
        // init must run before initView, because initView builds the adapter around
        // mResultInfoBeenNow, which init creates.
        init();
        initView();
    }

    private void initView() {
        // Falls back to a fixed title when the intent carries no name extra.
        if (name != null) {
            mTxtTitle.setText(name);
        } else {
            mTxtTitle.setText("排名详情");
        }

        // 设置加载下拉刷新更多动画
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstRacingSingleMulti.setHeaderLayout(headerLoadingLayout);
        mPLstRacingSingleMulti.setPullLoadEnabled(true);
        // More pages load only by pulling up past the end, not by scrolling to it.
        mPLstRacingSingleMulti.setScrollLoadEnabled(false);
        mPLstRacingSingleMulti.setFooterLayout(footerLoadingLayout);
        mPLstRacingSingleMulti.setOnRefreshListener(this);
        mPLstRacingSingleMulti.getRefreshableView().setOnItemClickListener(this);
        // Starts a pull-down automatically, with a delay of 100, so the first page is fetched
        // through onPullDownRefresh and getRefreshList without user action.
        mPLstRacingSingleMulti.doAutoPullRefreshing(true, 100);

        // 设置排名
        mRacingSingleMultiRecordAdapter = new RacingSingleMultiRecordAdapter(this, mResultInfoBeenNow);
        mPLstRacingSingleMulti.setAdapter(mRacingSingleMultiRecordAdapter);
    }



    private void init() {
        mHomeAddManager = new HomeAddManager();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initDataFromIntent() {
        ssid = getIntent().getStringExtra("ssid");
        name = getIntent().getStringExtra("name");
    }

    /**
     * Only the back layout is handled; it closes the screen.
     */
    @OnClick({R.id.lyt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back://返回
                finish();
                break;
        }
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // 下拉刷新最新数据
        getRefreshList();
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // 上拉加载更多
        getMoreList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // 拉开多关单羽详情对话框
        onNetWorkBegin(1);
        // Fetches detail for the tapped row's SSBDID; onNetWorkBegin is paired with
        // onNetWorkSuccess, onNetWorkError or onNetWorkException in the callbacks below.
        mHomeAddManager.getRacingMultiSingleRecordInfoComment(mResultInfoBeenNow.get(position).getSSBDID(), new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("多关单羽详情：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    MultiSingleCommentBean bean= new Gson().fromJson(info,MultiSingleCommentBean.class);
                    // The rank shown is the zero-based position plus one as text, e.g. the third
                    // row, position 2, shows "3".
                    RacingMultiSingleInfoDialog.getInstance().showDialog(MultiSingleActivity.this, bean, (position+1)+"");
                } else {
                    // An inactive reply is reported with the decrypted text rather than shown in a
                    // dialog.
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    /**
     * 比赛结果排名
     */
    private void getRefreshList() {//加载第一页
        mHomeAddManager.getRacingMultiSingleRecordInfo(TAG, ssid, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("多关单羽排名：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    RacingSingleMultiRecordBean bean = new Gson().fromJson(info, RacingSingleMultiRecordBean.class);
                    mResultInfoBeenLast.clear();//最后一页
                    mResultInfoBeenOld.clear();//先前的数据
                    mResultInfoBeenNow.clear();//当前的数据

                    mResultInfoBeenLast.addAll(bean.getResult_info());
                    mResultInfoBeenOld.addAll(bean.getResult_info());
                    mResultInfoBeenNow.addAll(bean.getResult_info());

                    pageIndex = 1;
                    if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                        pageIndex++;
                    }

                    ToastUtils.getInstance(MultiSingleActivity.this).showToast("刷新完成", false);
                    mRacingSingleMultiRecordAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    mRacingSingleMultiRecordAdapter.notifyDataSetChanged();
                }

                // Runs whether or not the reply was active, so the header animation always ends
                // once a reply arrives.
                mPLstRacingSingleMulti.setHasMoreData(true);
                mPLstRacingSingleMulti.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                // On failure the list is checked for null before its refresh state is ended.
                if (mPLstRacingSingleMulti != null) {
                    mPLstRacingSingleMulti.setHasMoreData(true);
                    mPLstRacingSingleMulti.onPullDownRefreshComplete();
                }
            }
        });
    }

    private void getMoreList() {
        mHomeAddManager.getRacingMultiSingleRecordInfo(TAG, ssid, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                if (JsonUtil.isActiveReturn(info)) {
                    RacingSingleMultiRecordBean bean = new Gson().fromJson(info, RacingSingleMultiRecordBean.class);
                    // Same reset as getRefreshList, used when no full page has been confirmed yet.
                    if(pageIndex==1){
                        mResultInfoBeenLast.clear();//最后一页
                        mResultInfoBeenOld.clear();//先前的数据
                        mResultInfoBeenNow.clear();//当前的数据

                        mResultInfoBeenLast.addAll(bean.getResult_info());
                        mResultInfoBeenOld.addAll(bean.getResult_info());
                        mResultInfoBeenNow.addAll(bean.getResult_info());

                        if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                            pageIndex++;
                        }

                    }else {
                        // Now is rebuilt as Old plus the new page instead of appended to. Example:
                        // Old holds 40 rows from two full pages of 20 and page 3 returns 7. Now
                        // becomes 47, 7 is under 20, so pageIndex stays 3 and Old stays 40. A
                        // later pull-up fetches page 3 again and rebuilds Now from 40 rows, so the
                        // 7 are not added twice.
                        mResultInfoBeenLast = bean.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        // An empty page leaves Now equal to Old and pageIndex unchanged.
                        if (mResultInfoBeenLast.size() == 0) {
                            // 如果此时返回的最后一页数据为0，说明已经加载完毕
                        } else if (mResultInfoBeenLast.size() < bean.getPageSize()) {
                            RacingService.isRefreshRecord = false;
                        } else {
                            // A full page advances pageIndex, copies it to
                            // RacingService.pageIndex, and folds Now into Old so the next page is
                            // added after these rows.
                            pageIndex++;
                            RacingService. pageIndex=pageIndex;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);//复制
                        }
                    }

                    // The adapter is repointed at Now and refreshed only for active replies.
                    mRacingSingleMultiRecordAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    mRacingSingleMultiRecordAdapter.notifyDataSetChanged();
                    ToastUtils.getInstance(MultiSingleActivity.this).showToast("加载完成", false);
                }

                // The footer is released after every reply, active or not, and more data stays
                // allowed.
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

    /**
     * Returns the same TAG the list requests were sent with.
     */
    @Override
    public Object getNetTag() {
        return TAG;
    }
}
