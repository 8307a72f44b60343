/*
 * Shows a paged news list that loads from the server, reloads page 1 on pull-down, loads the next
 * page on pull-up, and opens a notice page when a row is tapped. Each server reply is decrypted
 * and parsed with Gson, then written into three shared lists: the page just received, the items on
 * screen, and a snapshot of the full pages shown before the current one. onActivityCreated runs
 * init, initView and initData in that order. The callbacks need the lists, and the pull handlers
 * need the manager created in initData.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.news.adapter.NewsAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.news.bean.NewsBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.HashMap;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class NewsFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView>,AdapterView.OnItemClickListener {

    @Bind(R.id.pLst_news)
    PullRefreshListView mPLstNews;

    /**
     * Page sent on the next pull-up; starts at 1 and moves on only after a reply with at least 100
     * items, which counts as a full page.
     */
    private int pageIndex;

    private NewsManager mNewsManager;

    private NewsAdapter mNewsAdapter;

    /**
     * Items from the most recent reply only; its size decides whether that page was full.
     */
    private ArrayList<NewsBean.ResultInfoBean> mResultInfoBeenLast;

    /**
     * The list the adapter shows and onItemClick indexes into; pull-up rebuilds it as the old
     * snapshot followed by the latest page.
     */
    private ArrayList<NewsBean.ResultInfoBean> mResultInfoBeenNow;

    /**
     * Full pages held before the page now being loaded, so a short page fetched again replaces its
     * earlier copy.
     */
    private ArrayList<NewsBean.ResultInfoBean> mResultInfoBeenOld;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs first so the lists exist before any reply arrives; initView relies on the
        // views bound in onCreateView.
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex = 1;
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initData() {
        mNewsManager = new NewsManager();
        // If this first request fails, nothing is shown and no adapter exists until a later
        // pull-down builds one through setFlushList.
        mNewsManager.getNoticeList("-1", pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The reply body is decrypted to JSON text before Gson maps it onto NewsBean.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                NewsBean bean = new Gson().fromJson(info, NewsBean.class);
                Logger.e("资讯：" + info);
                // All three lists start from this first page, so a later pull-up builds on it.
                mResultInfoBeenNow.clear();
                mResultInfoBeenLast.clear();
                mResultInfoBeenOld.clear();
                mResultInfoBeenLast.addAll(bean.getResult_info());
                mResultInfoBeenNow.addAll(bean.getResult_info());
                mResultInfoBeenOld.addAll(bean.getResult_info());
                // Example: a first reply of 100 items is full, so the next pull-up asks for page
                // 2; with 40 items pageIndex stays 1.
                if (mResultInfoBeenLast.size() >= 100) {
                    pageIndex = 2;
                }
                setList();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstNews.setHeaderLayout(headerLoadingLayout);
        mPLstNews.setFooterLayout(footerLoadingLayout);
        // 滑动到底部自动加载
        mPLstNews.setScrollLoadEnabled(false);
        // 允许上拉加载
        mPLstNews.setPullLoadEnabled(true);
        mPLstNews.setOnRefreshListener(this);
        // The listener sits on the inner ListView, whose positions onItemClick uses as indexes
        // into mResultInfoBeenNow.
        mPLstNews.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mPLstNews back to null, which setList checks so a reply that arrives after the view
        // is gone changes nothing.
        ButterKnife.unbind(this);
    }

    private void setList() {
        if (mPLstNews == null) {
            return;
        }
        // The adapter wraps mResultInfoBeenNow itself, so later edits to that list appear after
        // notifyDataSetChanged.
        mNewsAdapter = new NewsAdapter(getActivity(), mResultInfoBeenNow);
        mPLstNews.setAdapter(mNewsAdapter);
    }

    private void setFlushList() {
        // There is no adapter yet when the first load failed or has not returned, so one is built
        // instead of notified.
        if (mNewsAdapter == null) {
            setList();
            return;
        }
        mNewsAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // Pull-down reloads page 1 and replaces all three lists, the same way as the first load.
        mNewsManager.getNoticeList("-1", "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                NewsBean bean = new Gson().fromJson(info, NewsBean.class);
                Logger.e("资讯：" + info);
                mResultInfoBeenNow.clear();
                mResultInfoBeenLast.clear();
                mResultInfoBeenOld.clear();
                mResultInfoBeenLast.addAll(bean.getResult_info());
                mResultInfoBeenNow.addAll(bean.getResult_info());
                mResultInfoBeenOld.addAll(bean.getResult_info());
                if (mResultInfoBeenLast.size() >= 100) {
                    pageIndex = 2;
                }
                setFlushList();
                mPLstNews.onPullDownRefreshComplete();
                // Marks more data as available so the footer keeps offering pull-up after a
                // refresh.
                mPLstNews.setHasMoreData(true);
            }

            @Override
            public void onFailed(String error) {
                // The view may already be destroyed when a failed reply comes back.
                if (mPLstNews != null) {
                    mPLstNews.onPullDownRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // Asks for pageIndex, the first page not yet held in full.
        mNewsManager.getNoticeList("-1", pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                NewsBean bean = new Gson().fromJson(info, NewsBean.class);
                Logger.e("资讯：" + info);
                mResultInfoBeenLast.clear();
                mResultInfoBeenLast.addAll(bean.getResult_info());
                // Full page: move to the next page and snapshot everything shown. Example: 100
                // shown and page 2 returns 100, so pageIndex becomes 3, the snapshot holds 100 and
                // the list grows to 200.
                if (mResultInfoBeenLast.size() >= 100) {
                    pageIndex++;
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                }

                // Short page example: 100 shown and page 2 returns 30, so the list becomes the
                // 100-item snapshot plus 30 = 130 and pageIndex stays 2. A later pull-up that
                // finds 45 items gives 145, replacing the 30 rather than adding to them.
                mResultInfoBeenNow.clear();
                mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                mResultInfoBeenNow.addAll(mResultInfoBeenLast);

                setFlushList();
                mPLstNews.onPullUpRefreshComplete();
                mPLstNews.setHasMoreData(true);
            }

            @Override
            public void onFailed(String error) {
                // Ends the footer indicator on failure too, so the list does not stay in its
                // loading state.
                if (mPLstNews != null) {
                    mPLstNews.onPullUpRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the tapped row's notice id and title to NoticeActivity; type "1" makes it show the
        // news title and the share button.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        paras.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        paras.put("type", "1");
        UIHelper.toActivity(getActivity(), NoticeActivity.class, paras);
    }
}
