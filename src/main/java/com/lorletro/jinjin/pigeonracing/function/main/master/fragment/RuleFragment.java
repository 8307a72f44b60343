/*
 * Shows a pull-to-refresh list of notice rows, fetched page by page for the ciId taken from the
 * host activity's intent, and opens NoticeActivity for a tapped row. onActivityCreated builds the
 * state, wires the list and starts an automatic refresh. Pull-down reloads page 1 and pull-up
 * requests pageIndex. Both handlers share three lists: the newest page, the rows from completed
 * full pages, and the rows on screen, which go to the adapter. A tap reads the on-screen list at
 * the same position.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.adapter.NewsAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.news.bean.NewsBeanNew;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 功能描述：规程列表
 */

public class RuleFragment extends Fragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * ButterKnife fills this field in onCreateView and sets it to null in onDestroyView, so it is
     * usable only between those two calls.
     */
    @Bind(R.id.pLst_rule)
    PullRefreshListView mPLstRule;

    /**
     * Read once from the host activity's intent; a missing extra leaves it null, and that null is
     * then sent with every list request.
     */
    private String ciId;

    private HomeLocalManager mHomeLocalManager;
    /**
     * Next page a pull-up asks for. It starts at 1 and pull-down resets it to 1. It advances only
     * after a page with at least pageSize rows, so a short page is requested again on the next
     * pull-up.
     */
    private int pageIndex;
    private NewsAdapterNew mNewsAdapterNew;
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenLast;   //最近获取的一页
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenOld;    //此前已加载的数据
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenNow;    //现在显示的所有数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        // Binding here, before onActivityCreated, makes mPLstRule non-null by the time initView
        // configures it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // init must come before initView, which hands mResultInfoBeenNow to the adapter. ciId must
        // be read before initView starts the automatic refresh, whose request sends it.
        super.onActivityCreated(savedInstanceState);
        init();
        initDataFromIntent();
        initView();
        initData();
    }

    private void initDataFromIntent() {
        ciId = getActivity().getIntent().getStringExtra("ciId");
    }

    private void init() {
        pageIndex = 1;
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    /**
     * Left empty; the first load comes from the automatic refresh started at the end of initView.
     */
    private void initData() {
    }

    private void initView() {
        //初始化下拉刷新
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstRule.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading is on and scroll-to-end loading is off, so more rows load only when the
        // user pulls the footer.
        mPLstRule.setPullLoadEnabled(true);
        mPLstRule.setScrollLoadEnabled(false);
        mPLstRule.setFooterLayout(footerLoadingLayout);
        mPLstRule.setOnRefreshListener(this);
        mPLstRule.getRefreshableView().setOnItemClickListener(this);
        mPLstRule.setEmptyInfo("暂无规程");

        //设置适配器
        mNewsAdapterNew = new NewsAdapterNew(getActivity(), mResultInfoBeenNow);
        mPLstRule.setAdapter(mNewsAdapterNew);

        // Starts a refresh without user input, so no separate first request is made.
        mPLstRule.doAutoPullRefreshing(true, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mPLstRule to null, so nothing may touch the list after this point.
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // Reset before the request; in the callback a full first page moves it to 2 and a short
        // one leaves it at 1.
        pageIndex = 1;
        // The value 12 is also passed by onPullUpToRefresh, so both requests must keep the same
        // value.
        mHomeLocalManager.getNoticeList(getActivity(), 12, ciId, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The rewritten string, not the raw response, is what gets checked and parsed
                // below.
                result = JsonPraserUtil.getInstance().genJsonString(result);    //better json
                // onPullDownRefreshComplete() runs on every outcome, so the header always stops.
                if (JsonUtil.isActiveReturn(result)) {
                    Gson gson = new Gson();
                    NewsBeanNew newsBeanNew = gson.fromJson(result, NewsBeanNew.class);
                    // All three lists are emptied and refilled with page 1, which drops every page
                    // loaded earlier.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();

                    //第一页数据添加到集合中
                    mResultInfoBeenLast.addAll(newsBeanNew.getResult_info());
                    mResultInfoBeenOld.addAll(newsBeanNew.getResult_info());
                    mResultInfoBeenNow.addAll(newsBeanNew.getResult_info());

                    //下次请求刷新页数
                    if (mResultInfoBeenLast.size() >= newsBeanNew.getPageSize()) {
                        // Example with pageSize 10: 10 rows move pageIndex to 2. With 7 rows it
                        // stays 1, so the next pull-up fetches page 1 again and takes the
                        // pageIndex == 1 branch.
                        pageIndex++;
                    }
                    ToastUtils.getInstance(getActivity()).showToast("刷新完成", false);

                    //设置适配器
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                    // More data is switched back on after every active refresh, even when the
                    // first page was short.
                    mPLstRule.setHasMoreData(true);
                }
                mPLstRule.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                mPLstRule.onPullDownRefreshComplete();
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // Sends pageIndex as it stands. It only advances in the callback, so a second pull before
        // a full page arrives asks for the same page.
        mHomeLocalManager.getNoticeList(getActivity(), 12, ciId, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                result = JsonPraserUtil.getInstance().genJsonString(result);    //better json
                // An inactive return leaves every list and pageIndex untouched; only the footer is
                // reset below.
                if (JsonUtil.isActiveReturn(result)) {
                    Gson gson = new Gson();
                    NewsBeanNew newsBeanNew = gson.fromJson(result, NewsBeanNew.class);
                    // pageIndex is still 1 only when no full page has arrived since the last
                    // reset, so this branch replaces everything the same way pull-down does.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();

                        //第一页数据添加到集合中
                        mResultInfoBeenLast.addAll(newsBeanNew.getResult_info());
                        mResultInfoBeenOld.addAll(newsBeanNew.getResult_info());
                        mResultInfoBeenNow.addAll(newsBeanNew.getResult_info());

                        //下次请求刷新页数
                        if (mResultInfoBeenLast.size() >= newsBeanNew.getPageSize()) {
                            pageIndex++;
                        }
                    } else {
                        // Last now points at the parsed page, and Now is rebuilt as Old plus this
                        // page, so a page that is fetched again replaces its earlier copy instead
                        // of being added twice.
                        mResultInfoBeenLast = newsBeanNew.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);

                        Logger.i("刷新页数：" + pageIndex);
                        //下次请求刷新页数
                        if (mResultInfoBeenLast.size() != 0) {
                            // Only a full page is committed to Old and moves pageIndex on. Example
                            // with pageSize 10 and Old at 20 rows: 10 new rows give Now 30, Old 30
                            // and pageIndex 4. 6 rows give Now 26 while Old stays 20 and pageIndex
                            // stays 3, so the next pull replaces those 6. 0 rows leave Now equal
                            // to Old.
                            if (mResultInfoBeenLast.size() >= newsBeanNew.getPageSize()) {
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }

                    //设置适配器
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    // Redraws from Now, the one list that both the adapter and onItemClick read.
                    mNewsAdapterNew.notifyDataSetChanged();
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                }
                // Runs even when the return is inactive, so the footer always stops; onFailed also
                // stops it.
                mPLstRule.setHasMoreData(true);
                mPLstRule.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                mPLstRule.onPullUpRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // The tapped position indexes mResultInfoBeenNow, the same list the adapter was given; the
        // row's id and title go to NoticeActivity in paras.
        paras.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        paras.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        // TrainingFragment sends the same fixed "1" for its rows.
        paras.put("type", "1");
        UIHelper.toActivity(getActivity(), NoticeActivity.class, paras);
    }
}
