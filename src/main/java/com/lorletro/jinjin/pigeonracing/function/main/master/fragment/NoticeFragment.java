/*
 * Shows a paged list of notices for the ciId extra taken from the host activity's intent.
 * Pull-down reloads page one, and pull-up fetches the page in pageIndex. Both handlers call
 * HomeLocalManager.getNoticeList, parse the reply with Gson and push the merged rows to the
 * adapter. Three lists hold the shared state: Old holds the rows from pages that came back full,
 * Last holds the latest page, and Now holds what is displayed. pageIndex only moves on when a page
 * returns at least pageSize rows. Tapping a row opens NoticeActivity for that row.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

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
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 公告列表
 **/
public class NoticeFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener
{
    /**
     * The tag passed with every getNoticeList request, and also the value returned by getNetTag.
     */
    public static final String TAG = NoticeFragment.class.getSimpleName();

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * which is why the failure callbacks check it for null.
     */
    @Bind(R.id.pLst_rule)
    PullRefreshListView mPLstNotice;

    private NewsAdapterNew mNewsAdapterNew;
    private HomeLocalManager mHomeLocalManager;
    /**
     * The page the next pull-up requests; it starts at 1 and is reset to 1 by pull-down.
     */
    private int pageIndex;
    private String ciId;
    /**
     * Rows of the most recently fetched page; on later pages this is the response list itself, not
     * a copy.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Rows from pages that came back full; each pull-up appends the new page after these.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenOld;
    /**
     * The list the adapter shows and that onItemClick indexes into.
     */
    private List<NewsBeanNew.ResultInfoBean> mResultInfoBeenNow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // init must run first because initView hands mResultInfoBeenNow to the adapter, and ciId
        // is read before initView starts the automatic refresh that sends it.
        init();
        initDataFromIntent();
        initView();
    }

    private void initDataFromIntent()
    {
        // getStringExtra yields null when the extra is absent, and that null is then sent with the
        // requests.
        ciId = getActivity().getIntent().getStringExtra("ciId");
    }

    private void init()
    {
        pageIndex = 1;
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initView()
    {
        //加载动画
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        final IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        mPLstNotice.setHeaderLayout(headerLoadingLayout);
        // Pulling past the end loads more, while scrolling to the bottom does not, so a further
        // page is fetched only by an explicit pull-up.
        mPLstNotice.setPullLoadEnabled(true);
        mPLstNotice.setScrollLoadEnabled(false);
        mPLstNotice.setFooterLayout(footerLoadingLayout);
        mPLstNotice.setOnRefreshListener(this);
        mPLstNotice.getRefreshableView().setOnItemClickListener(this);
        // Starts a pull-down refresh without a user gesture, so page one is loaded through
        // onPullDownRefresh.
        mPLstNotice.doAutoPullRefreshing(true, 100);
        mPLstNotice.setEmptyInfo("暂无公告");
        // The adapter gets the same list object that the handlers clear and refill.
        mNewsAdapterNew = new NewsAdapterNew(getActivity(), mResultInfoBeenNow);
        mPLstNotice.setAdapter(mNewsAdapterNew);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView)
    {
        // Reset so that the pull-up after a reload continues from page one's result.
        pageIndex = 1;
        // Always asks for page 1, whatever pageIndex holds.
        mHomeLocalManager.getNoticeList(TAG, 11, ciId, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result)
            {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("新闻：" + info);
                // On a reply that does not pass this check, the existing rows stay on screen
                // unchanged.
                if (JsonUtil.isActiveReturn(info))
                {
                    NewsBeanNew bean = new Gson().fromJson(info, NewsBeanNew.class);

                    // All three lists restart from page one, and Old becomes the base that later
                    // pages are appended to.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(bean.getResult_info());
                    mResultInfoBeenOld.addAll(bean.getResult_info());
                    mResultInfoBeenNow.addAll(bean.getResult_info());

                    // For example, with pageSize 10 and 10 rows, pageIndex becomes 2. With 7 rows
                    // it stays 1, so the next pull-up takes the pageIndex == 1 branch and reloads
                    // page one.
                    if (mResultInfoBeenLast.size() >= bean.getPageSize())
                    {
                        pageIndex++;
                    }

                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                }
                // Always re-enabled, so the footer still allows pull-up after a short page.
                mPLstNotice.setHasMoreData(true);
                mPLstNotice.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error)
            {
                onNetWorkException(error);
                if (mPLstNotice != null)
                {
                    mPLstNotice.setHasMoreData(true);
                    mPLstNotice.onPullDownRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView)
    {
        mHomeLocalManager.getNoticeList(TAG, 11, ciId, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result)
            {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                if (JsonUtil.isActiveReturn(info))
                {
                    NewsBeanNew bean = new Gson().fromJson(info, NewsBeanNew.class);

                    // pageIndex is still 1 when page one never came back full, so this pull-up
                    // replaces everything just as pull-down does.
                    if (pageIndex == 1)
                    {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(bean.getResult_info());
                        mResultInfoBeenOld.addAll(bean.getResult_info());
                        mResultInfoBeenNow.addAll(bean.getResult_info());

                        if (mResultInfoBeenLast.size() >= bean.getPageSize())
                        {
                            pageIndex++;
                        }
                    } else
                    {
                        mResultInfoBeenLast = bean.getResult_info();

                        // Now is rebuilt as Old plus the latest page, and Old is left unchanged
                        // for now. Re-pulling the same short page therefore replaces its rows
                        // instead of duplicating them.
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);

                        // Only a full page is committed into Old and moves pageIndex on. For
                        // example, Old holds 20 rows and pageIndex is 3, and page 3 returns 4
                        // rows: 24 are shown and Old stays at 20. Pulling page 3 again with 6 rows
                        // then shows 26, not 30. The non-zero check stops an empty page from
                        // counting as full when pageSize is 0.
                        if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= bean.getPageSize())
                        {
                            pageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                    }

                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    // The toast appears only when the reply passed isActiveReturn.
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                }
                // Like the refresh handler this runs even when isActiveReturn fails, so the
                // footer never stays stuck in its loading state.
                mPLstNotice.setHasMoreData(true);
                mPLstNotice.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String error)
            {
                // The error is reported first, and the footer is finished only while the view is
                // still bound.
                onNetWorkException(error);
                if (mPLstNotice != null)
                {
                    mPLstNotice.setHasMoreData(true);
                    mPLstNotice.onPullUpRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        HashMap<String, String> paras = new HashMap<>();
        // position is used directly as an index into mResultInfoBeenNow, the list the adapter
        // displays.
        paras.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        paras.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        paras.put("type", "1");
        // noticeId, title and type are passed to NoticeActivity through UIHelper.
        UIHelper.toActivity(getActivity(), NoticeActivity.class, paras);
    }

    @Override
    public Object getNetTag()
    {
        return TAG;
    }
}
