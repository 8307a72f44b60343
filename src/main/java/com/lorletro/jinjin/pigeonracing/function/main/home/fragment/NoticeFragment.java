/*
 * Lists notices in a pull-to-refresh list, loaded page by page with
 * HomeLocalManager.getNoticeList, and opens NoticeActivity for a tapped notice. It extends the
 * plain support Fragment and passes the hosting activity, not a string, as the first argument of
 * getNoticeList. Pull-down reloads page 1; pull-up fetches pageIndex and merges it through the
 * latest-page, committed and displayed lists. Accepted responses and a failed pull-down show a
 * toast. Each callback checks mPLstRule for null, since onDestroyView unbinds it while a request
 * may still be running.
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
 * Serves as its own refresh and item click listener. initView registers this instance for both on
 * the list and on its inner ListView.
 */
public class NoticeFragment extends Fragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreateView and set to null again by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.pLst_rule)
    PullRefreshListView mPLstRule;
    /**
     * The page from the most recent pull-up or pull-down, before it is merged into the display.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenLast;
    /**
     * The list the adapter shows. It is only cleared and refilled, never replaced, so the adapter
     * and onItemClick always read the same object.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenNow;
    /**
     * The items from pages that came back full. A short page stays out of it, so fetching that
     * page again does not duplicate rows.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenOld;
    private NewsAdapterNew mNewsAdapterNew;
    private HomeLocalManager mHomeLocalManager;
    /**
     * The next page for pull-up to request. It starts at 1, pull-down resets it, and it grows only
     * after a full page.
     */
    private int pageIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        // mPLstRule must be bound before onActivityCreated calls initView, which uses it at once.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists and manager must exist before initView gives mResultInfoBeenNow to the adapter
        // and triggers the first refresh.
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex=1;
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initData() {

    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout indicatorViewHeaderLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        indicatorViewHeaderLoadingLayout.setIndicatorStyle("BallTrianglePath");
        indicatorViewHeaderLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        IndicatorViewFooterLoadingLayout indicatorViewFooterLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        indicatorViewFooterLoadingLayout.setIndicatorStyle("BallTrianglePath");
        indicatorViewFooterLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        mPLstRule.setHeaderLayout(indicatorViewHeaderLoadingLayout);
        mPLstRule.setPullLoadEnabled(true);
        // Loading more happens only on the pull-up gesture; reaching the bottom by scrolling does
        // not start it.
        mPLstRule.setScrollLoadEnabled(false);
        mPLstRule.setFooterLayout(indicatorViewFooterLoadingLayout);
        mPLstRule.setOnRefreshListener(this);
        mPLstRule.getRefreshableView().setOnItemClickListener(this);
        mPLstRule.setEmptyInfo("暂无公告");


        mNewsAdapterNew = new NewsAdapterNew(getActivity(), mResultInfoBeenNow);
        mPLstRule.setAdapter(mNewsAdapterNew);
        // Triggers a pull-down refresh on its own. This loads the first page, since initData does
        // nothing.
        mPLstRule.doAutoPullRefreshing(true, 100);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind mPLstRule is null, and the callbacks test for that before using the view.
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // Resetting the page before the call means pull-up continues from page 2 only if this page
        // is full.
        pageIndex = 1;
        mHomeLocalManager.getNoticeList(getActivity(), 11,"-1", 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                // The result from genJsonString is parsed only when isActiveReturn accepts it. A
                // rejected response changes no list and shows no toast, but the spinner is still
                // finished below.
                if (JsonUtil.isActiveReturn(info)) {
                    NewsBeanNew newsBean = new Gson().fromJson(info, NewsBeanNew.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(newsBean.getResult_info());
                    mResultInfoBeenOld.addAll(newsBean.getResult_info());
                    mResultInfoBeenNow.addAll(newsBean.getResult_info());
                    // Example: pageSize 10 with 10 items moves pageIndex to 2. With 6 items
                    // pageIndex stays 1, and the next pull-up fetches page 1 again.
                    if (mResultInfoBeenLast.size()>=newsBean.getPageSize()){
                        pageIndex++;
                    }
                    ToastUtils.getInstance(getActivity()).showToast("刷新完成",false);
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                }
                // hasMoreData is forced to true on every completed pull-down. The footer never
                // stays at an end state; the end of the data shows only as pageIndex not
                // advancing.
                if (mPLstRule != null) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullDownRefreshComplete();
                }
            }

            // On failure the header spinner is completed and a toast is shown.
            @Override
            public void onFailed(String error) {
                // Unlike the success path, this leaves hasMoreData as it was. The toast sits
                // inside the null check, so it is skipped once the view is unbound.
                if (mPLstRule != null) {
                    ToastUtils.getInstance(getActivity()).showToast("刷新失败",false);
                    mPLstRule.onPullDownRefreshComplete();
                }
            }
        });

    }


    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        mHomeLocalManager.getNoticeList(getActivity(), 11,"-1", pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {


                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    if (JsonUtil.isActiveReturn(info)) {
                        NewsBeanNew newsBean = new Gson().fromJson(info, NewsBeanNew.class);

                        // The index is still 1 when no pull-down has produced a full page yet.
                        // Then this result replaces all three lists, just like a pull-down.
                        if (pageIndex==1){
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenLast.addAll(newsBean.getResult_info());
                            mResultInfoBeenOld.addAll(newsBean.getResult_info());
                            mResultInfoBeenNow.addAll(newsBean.getResult_info());
                            if (mResultInfoBeenLast.size()>=newsBean.getPageSize()){
                                pageIndex++;
                            }
                        }else {
                            // The new page is joined onto the committed items rather than onto the
                            // displayed list. A short page shown earlier is thereby replaced
                            // instead of repeated.
                            mResultInfoBeenLast = newsBean.getResult_info();
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                            mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                            Logger.i("刷新页数："+pageIndex);
                            // A page is committed only when it is non-empty and full. Example:
                            // pageSize 10, 10 committed, pageIndex 2. Three items come back: 13
                            // are shown and the index stays 2. A later pull returns 10: 20 are
                            // shown and committed, and the index becomes 3.
                            if (mResultInfoBeenLast.size()!=0&&mResultInfoBeenLast.size()>=newsBean.getPageSize()){
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                        mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                        mNewsAdapterNew.notifyDataSetChanged();
                        // This toast appears only for accepted responses, after the adapter has
                        // been notified.
                        ToastUtils.getInstance(getActivity()).showToast("加载完成",false);
                    }
                if (mPLstRule != null) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullUpRefreshComplete();
                }

            }

            // On failure the footer loading state is completed.
            @Override
            public void onFailed(String error) {
                // The lists and pageIndex are left unchanged, so the next pull-up asks for the
                // same page again.
                if (mPLstRule != null) {
                    mPLstRule.onPullUpRefreshComplete();
                }
            }
        });

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = new HashMap<>();
        // position is read directly from mResultInfoBeenNow, the adapter's list. The NID, the
        // title and type "1" go to NoticeActivity as string extras through UIHelper.
        map.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        map.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        map.put("type","1");
        UIHelper.toActivity(getActivity(), NoticeActivity.class, map);

    }


}
