/*
 * Shows a paged list of notices in a pull-to-refresh list and opens NoticeActivity for a tapped
 * row. After the activity is created it builds the state, configures the list and starts an
 * automatic pull-down, which reloads page 1. Pull-up requests the page held in pageIndex and
 * appends it to the rows already shown. Three lists share the data: Now backs the adapter, Old
 * holds rows from pages that came back full, and Last holds the newest fetched page. When the view
 * is destroyed, OkHttpUtil is asked to cancel calls for this fragment, and callbacks check the
 * list field for null before touching it.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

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
 * 用途：     规程
 */
public class RuleFragment extends Fragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    /**
     * Built over mResultInfoBeenNow, so that list decides which rows are shown and what each click
     * position points to.
     */
    private NewsAdapterNew mNewsAdapterNew;
    private HomeLocalManager mHomeLocalManager;
    /* 新闻数据 */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Holds only rows from pages that came back full, so a pull-up can rebuild Now as Old plus the
     * latest page.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Cleared and refilled in place rather than replaced, so it stays the same object the adapter
     * was created with.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenNow;

    /**
     * Next page a pull-up will request. It starts at 1 and advances only when a page returns at
     * least pageSize rows, so a short page is requested again on the next pull-up.
     */
    private int pageIndex;
    //规程
    @Bind(R.id.pLst_rule)
    PullRefreshListView mPLstRule;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before initView, because initView builds the adapter on
        // mResultInfoBeenNow, which init creates.
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex = 1;
        mHomeLocalManager = new HomeLocalManager();
        /* 新闻数据 */
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initData() {

    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        mPLstRule.setHeaderLayout(headerLoadingLayout);
        mPLstRule.setPullLoadEnabled(true);
        mPLstRule.setScrollLoadEnabled(false);
        mPLstRule.setFooterLayout(footerLoadingLayout);
        mPLstRule.setOnRefreshListener(this);
        mPLstRule.getRefreshableView().setOnItemClickListener(this);
        mPLstRule.setEmptyInfo("暂无规程");
        mNewsAdapterNew = new NewsAdapterNew(getActivity(), mResultInfoBeenNow);
        mPLstRule.setAdapter(mNewsAdapterNew);
        // Starts a refresh as soon as the list is shown, so the first page loads without the user
        // pulling; the listener registered above handles it.
        mPLstRule.doAutoPullRefreshing(true, 100);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Callbacks that still arrive after this point find mPLstRule null and skip the list
        // updates.
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        // Always asks for page 1, whatever pageIndex held. With pageSize 10, a first page of 10
        // rows moves pageIndex to 2; a page of 6 leaves it at 1.
        mHomeLocalManager.getNoticeList(getActivity(), 12, "-1", 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                if (JsonUtil.isActiveReturn(info)) {
                    NewsBeanNew bean = new Gson().fromJson(info, NewsBeanNew.class);
                    // All three lists restart from the first page, dropping anything earlier
                    // pull-ups appended.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(bean.getResult_info());
                    mResultInfoBeenOld.addAll(bean.getResult_info());
                    mResultInfoBeenNow.addAll(bean.getResult_info());
                    if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                        pageIndex++;
                    }
                    ToastUtils.getInstance(getActivity()).showToast("刷新完成", false);
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                }
                // ButterKnife.unbind sets mPLstRule to null in onDestroyView, so a late response
                // must not use it.
                if (mPLstRule != null) {
                    // Set to true on every successful response, even when the page came back
                    // short.
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                if (mPLstRule != null) {
                    mPLstRule.onPullDownRefreshComplete();
                    ToastUtils.getInstance(getActivity()).showToast("刷新失败", false);
                }
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        mHomeLocalManager.getNoticeList(getActivity(), 12, "-1", pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                if (JsonUtil.isActiveReturn(info)) {
                    NewsBeanNew bean = new Gson().fromJson(info, NewsBeanNew.class);
                    // pageIndex is still 1 when the first page was short, so that page is loaded
                    // again and replaces everything rather than being appended.
                    if (pageIndex == 1) {//初始化页加载
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(bean.getResult_info());
                        mResultInfoBeenOld.addAll(bean.getResult_info());
                        mResultInfoBeenNow.addAll(bean.getResult_info());
                        if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {//加载
                        // Reassigned to the response's own list here, whereas the page-1 branch
                        // copies into the existing list.
                        mResultInfoBeenLast = bean.getResult_info();
                        mResultInfoBeenNow.clear();
                        // Now becomes Old plus the new page, so fetching an incomplete page again
                        // replaces its earlier copy instead of duplicating it. Example with
                        // pageSize 10: Old has 20 rows, page 3 returns 4, and Now shows 24. Page 3
                        // is fetched again and returns 7, so Now shows 27, not 31.
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // An empty or short page leaves pageIndex and Old unchanged, so the same
                        // page is asked for on the next pull-up.
                        if (mResultInfoBeenLast.size() != 0) {
                            if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                }
                // The completion call is made even when JsonUtil rejects the reply, so the loading
                // footer is always dismissed.
                if (null != mPLstRule) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                if (null != mPLstRule) {
                    mPLstRule.onPullUpRefreshComplete();
                    ToastUtils.getInstance(getActivity()).showToast("加载失败", false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // The position indexes mResultInfoBeenNow directly, the same list the adapter was given.
        // The notice id, the title and a fixed type of "1" go to NoticeActivity as string
        // parameters.
        paras.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        paras.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        paras.put("type", "1");
        UIHelper.toActivity(getActivity(), NoticeActivity.class, paras);
    }
}
