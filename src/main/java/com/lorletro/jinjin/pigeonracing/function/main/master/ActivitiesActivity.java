/*
 * Shows the list of pigeon-collection activities for the id passed in the intent under "ciId", and
 * opens a detail screen when one is tapped. onCreate runs setup in a fixed order: the manager is
 * created and ciId is read before initData uses both for the request. On success the response is
 * parsed with Gson into PigeonCollectionActivityBean, and its result list is stored in
 * mResultInfoBeen. That list backs both the adapter and the item-click handler, so a clicked
 * position indexes the same list the rows were built from. Each tap forwards the item's GPAID and
 * its start and end times to ActivityDetailActivity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.ActivityAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonCollectionActivityBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * Serves as the refresh listener of the pull list and as the click listener of its inner ListView;
 * initView registers both.
 */
public class ActivitiesActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.pLst_activity)
    PullRefreshListView mPLstActivity;

    private MasterLocalManager mMasterLocalManager;
    /**
     * Read from the launching intent and passed as is to the list request; it is null when the
     * extra is missing.
     */
    private String ciId;
    /**
     * Set only in the success callback, so it stays null until the first response arrives; the
     * adapter and onItemClick both read it.
     */
    private List<PigeonCollectionActivityBean.ResultInfoBean> mResultInfoBeen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_activities);
        // The layout must be set first, because bind looks up every @Bind id in it.
        ButterKnife.bind(this);

        init();
        initDataFromIntent();
        initView();
        initData();
    }

    private void initData() {
        // The activity is passed as the first argument, the same object handed to cancelCall in
        // onDestroy.
        mMasterLocalManager.getPigeonCollectionActivityList(this, ciId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw response goes through genJsonString first, and only that output is
                // logged and parsed.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("收鸽活动列表信息：" + info);

                PigeonCollectionActivityBean bean = new Gson().fromJson(info, PigeonCollectionActivityBean.class);

                // Replaces any earlier list; setActivityList then builds a new adapter rather than
                // updating the old one.
                mResultInfoBeen = bean.getResult_info();
                setActivityList();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void setActivityList() {
        ActivityAdapter adapter = new ActivityAdapter(this, mResultInfoBeen);
        mPLstActivity.setAdapter(adapter);
    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
    }

    private void initDataFromIntent() {
        ciId = getIntent().getStringExtra("ciId");
    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");

        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");

        // With no header or footer and with pull-up and scroll loading off, the list holds only
        // the rows from the single request in initData.
        mPLstActivity.setHeaderLayout(null);
        mPLstActivity.setPullLoadEnabled(false);
        mPLstActivity.setScrollLoadEnabled(false);
        mPLstActivity.setFooterLayout(null);
        mPLstActivity.setOnRefreshListener(this);
        // The click listener is set on the inner ListView from getRefreshableView, so the position
        // it receives is that ListView's own position.
        mPLstActivity.getRefreshableView().setOnItemClickListener(this);
        mPLstActivity.setNoDiver();
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // The keys gpaid, dateStart and dateEnd match the extras ActivityDetailActivity reads from
        // its intent.
        paras.put("gpaid", mResultInfoBeen.get(position).getGPAID());
        paras.put("dateStart", mResultInfoBeen.get(position).getActivityStartTime());
        paras.put("dateEnd", mResultInfoBeen.get(position).getActivityEndTime());
        UIHelper.toActivity(this, ActivityDetailActivity.class, paras);
    }

    private String genStateString(String dateStart, String dateEnd) {
        String longTimeStart = dateStart.replace("/Date(", "").replace(")/", "");
        String longTimeEnd = dateEnd.replace("/Date(", "").replace(")/", "");
        return Long.parseLong(longTimeStart) > System.currentTimeMillis() ? "未开始" : Long.parseLong(longTimeEnd) > System.currentTimeMillis() ? "进行中" : "已结束";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to cancelCall, the same object used when the list request was made.
        OkHttpUtil.getInstance().cancelCall(this);
    }
}
