/*
 * Shows news items in a pull-to-refresh list, fetched page by page through
 * HomeLocalManager.getNoticeList, and opens NoticeActivity when an item is tapped.
 * onActivityCreated builds the fragment's state, then wires the list and starts an automatic
 * pull-down refresh. Pull-down reloads page 1, and pull-up fetches the page held in pageIndex.
 * Three lists work together: the latest page, the items committed from full pages, and the
 * displayed list, which is the committed items plus the latest page. The network callbacks test
 * mPLstRule for null because onDestroyView unbinds it while a request may still be pending.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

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
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.adapter.NewsAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.news.bean.NewsBeanNew;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * The fragment is both the refresh listener and the item click listener, so initView registers
 * this one instance on the list for both roles.
 */
public class NewsFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.pLst_rule)
    PullRefreshListView mPLstRule;
    /**
     * The page returned by the latest pull, before it is merged into the displayed list.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenLast;
    /**
     * This list is never reassigned after init, only cleared and refilled. The list given to the
     * adapter in initView and the one later passed to setResultInfoBeen are therefore the same
     * object.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Holds the items of every page that came back full. A short page is kept out, so the next
     * pull-up can fetch that page again without showing its items twice.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenOld;
    private NewsAdapterNew mNewsAdapterNew;
    private HomeLocalManager mHomeLocalManager;
    /**
     * The page the next pull-up asks for. Pull-down resets it to 1, and it moves on only when a
     * page returns at least pageSize items.
     */
    private int pageIndex;
    /**
     * Passed as the first argument of both getNoticeList calls here.
     */
    public static final String TAG = NewsFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        // The binding must happen here, because initView dereferences mPLstRule right after
        // onActivityCreated starts.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init has to run first. initView hands mResultInfoBeenNow to the adapter, and the refresh
        // it triggers uses mHomeLocalManager.
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex = 1;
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
        // With scroll loading off, the next page is requested only by the pull-up gesture, not by
        // scrolling to the end of the list.
        mPLstRule.setScrollLoadEnabled(false);
        mPLstRule.setFooterLayout(indicatorViewFooterLoadingLayout);
        mPLstRule.setOnRefreshListener(this);
        mPLstRule.getRefreshableView().setOnItemClickListener(this);
        mPLstRule.setEmptyInfo("暂无新闻");


        mNewsAdapterNew = new NewsAdapterNew(getActivity(), mResultInfoBeenNow);
        mPLstRule.setAdapter(mNewsAdapterNew);
        // Starts a pull-down refresh without any user input. Since initData is empty, this is how
        // the first page is loaded.
        mPLstRule.doAutoPullRefreshing(true, 100);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mPLstRule to null. Callbacks that arrive later see this and skip the
        // view.
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // pageIndex is reset before the request, so a following pull-up moves to page 2 only if
        // this page comes back full.
        pageIndex = 1;
        mHomeLocalManager.getNoticeList(TAG, 14, "-1", 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw response is first passed through genJsonString. It is parsed into
                // NewsBeanNew only if isActiveReturn accepts it; otherwise all three lists keep
                // their contents.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                if (JsonUtil.isActiveReturn(info)) {
                    NewsBeanNew newsBean = new Gson().fromJson(info, NewsBeanNew.class);
                    // All three lists are replaced by page 1, which drops every page loaded
                    // before.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(newsBean.getResult_info());
                    mResultInfoBeenOld.addAll(newsBean.getResult_info());
                    mResultInfoBeenNow.addAll(newsBean.getResult_info());
                    // Example: with pageSize 10, getting 10 items moves pageIndex to 2. Getting 7
                    // leaves it at 1, so the next pull-up asks for page 1 again.
                    if (mResultInfoBeenLast.size() >= newsBean.getPageSize()) {
                        pageIndex++;
                    }
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                }
                // This runs for accepted and rejected responses alike. hasMoreData is reset to
                // true every time, so the footer never stays in an end state; the end of the data
                // shows only as pageIndex not advancing.
                if (mPLstRule != null) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure the lists and pageIndex are left as they were, and only the header
                // loading state is finished.
                if (mPLstRule != null) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullDownRefreshComplete();
                }
            }
        });

    }


    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        mHomeLocalManager.getNoticeList(TAG, 14, "-1", pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {


                String info = JsonPraserUtil.getInstance().genJsonString(result);
                if (JsonUtil.isActiveReturn(info)) {
                    NewsBeanNew newsBean = new Gson().fromJson(info, NewsBeanNew.class);


                    // pageIndex is still 1 here when no pull-down page came back full. In that
                    // case the result replaces the lists exactly as a pull-down would.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(newsBean.getResult_info());
                        mResultInfoBeenOld.addAll(newsBean.getResult_info());
                        mResultInfoBeenNow.addAll(newsBean.getResult_info());
                        if (mResultInfoBeenLast.size() >= newsBean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {
                        // The displayed list is rebuilt as the committed items plus this page,
                        // rather than appended to. This keeps a short page that was fetched before
                        // from appearing twice.
                        mResultInfoBeenLast = newsBean.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // Only a non-empty, full page is committed and moves pageIndex on.
                        // Example: pageSize 10, 20 items committed, pageIndex 3. Four items come
                        // back: 24 are shown and the index stays 3. A later pull returns 10: 30
                        // are shown, all 30 are committed, and the index becomes 4.
                        if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= newsBean.getPageSize()) {
                            pageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                    }
                    // The same list object goes back to the adapter, and notifyDataSetChanged then
                    // redraws the rows.
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                }
                if (mPLstRule != null) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullUpRefreshComplete();
                }

            }

            @Override
            public void onFailed(String error) {
                if (mPLstRule != null) {
                    mPLstRule.setHasMoreData(true);
                    mPLstRule.onPullUpRefreshComplete();
                }
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = new HashMap<>();
        // position is used directly as an index into mResultInfoBeenNow. The item's NID and title,
        // plus type "1", go to NoticeActivity through UIHelper as string extras.
        map.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        map.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        map.put("type", "1");
        UIHelper.toActivity(getActivity(), NoticeActivity.class, map);

    }

    @Override
    public Object getNetTag() {
        return NewsFragment.class.getSimpleName();
    }
}
