/*
 * Runs the same paging scheme as RuleFragment, but requests with the value 13 and shows its own
 * empty text. Rows are loaded for the ciId from the host activity's intent, pull-down reloads page
 * 1, pull-up fetches pageIndex, and a tap opens NoticeActivity. Three lists hold the newest page,
 * the rows from committed full pages, and the rows on screen. Only the on-screen list goes to the
 * adapter, and onItemClick reads it.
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
 * 功能描述：训放记录
 */

public class TrainingFragment extends Fragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Bound to pLst_rule because this fragment inflates the same fragment_rule layout as
     * RuleFragment; usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.pLst_rule)
    PullRefreshListView mPLstTraining;

    /**
     * Null when the intent has no "ciId" extra; whatever value it holds is sent with every
     * request.
     */
    private String ciId;

    private HomeLocalManager mHomeLocalManager;
    /**
     * Page for the next pull-up. It is reset to 1 by pull-down and increased only when a returned
     * page holds at least pageSize rows.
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
        // Must happen here so mPLstTraining exists when initView runs from onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: lists and the manager first, then ciId, then the view setup, whose
        // automatic refresh relies on both.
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
     * Intentionally does nothing; initView's automatic refresh performs the first load.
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
        mPLstTraining.setHeaderLayout(headerLoadingLayout);
        // Footer loading responds only to an explicit pull; reaching the end of the list by
        // scrolling does not load more.
        mPLstTraining.setPullLoadEnabled(true);
        mPLstTraining.setScrollLoadEnabled(false);
        mPLstTraining.setFooterLayout(footerLoadingLayout);
        mPLstTraining.setOnRefreshListener(this);
        mPLstTraining.getRefreshableView().setOnItemClickListener(this);
        mPLstTraining.setEmptyInfo("暂无训放记录");

        //设置适配器
        mNewsAdapterNew = new NewsAdapterNew(getActivity(), mResultInfoBeenNow);
        mPLstTraining.setAdapter(mNewsAdapterNew);

        // Kicks off the first load as soon as the list is configured.
        mPLstTraining.doAutoPullRefreshing(true, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this mPLstTraining is null, so no code may use the list afterwards.
        ButterKnife.unbind(this);
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // Pull-down always restarts paging at page 1, whatever pageIndex had reached.
        pageIndex = 1;
        // The value 13 must match the one in onPullUpToRefresh so both handlers page through the
        // same list.
        mHomeLocalManager.getNoticeList(getActivity(), 13, ciId, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Checking and parsing below use this rewritten string.
                result = JsonPraserUtil.getInstance().genJsonString(result);    //better json
                // The header refresh is completed whether or not this check passes, and when the
                // request fails.
                if (JsonUtil.isActiveReturn(result)) {
                    Gson gson = new Gson();
                    NewsBeanNew newsBeanNew = gson.fromJson(result, NewsBeanNew.class);
                    // Clearing all three lists means a pull-down discards every earlier page, not
                    // just the first.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();

                    //第一页数据添加到集合中
                    mResultInfoBeenLast.addAll(newsBeanNew.getResult_info());
                    mResultInfoBeenOld.addAll(newsBeanNew.getResult_info());
                    mResultInfoBeenNow.addAll(newsBeanNew.getResult_info());

                    //下次请求刷新页数
                    if (mResultInfoBeenLast.size() >= newsBeanNew.getPageSize()) {
                        // With pageSize 10, a first page of 10 rows sets pageIndex to 2. A page of
                        // 4 keeps it at 1, so the next pull-up reloads page 1.
                        pageIndex++;
                    }

                    ToastUtils.getInstance(getActivity()).showToast("刷新完成", false);

                    //设置适配器
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    mNewsAdapterNew.notifyDataSetChanged();
                    // Pull-up is re-enabled after each active refresh, including a short first
                    // page.
                    mPLstTraining.setHasMoreData(true);
                }
                mPLstTraining.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                mPLstTraining.onPullDownRefreshComplete();
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // pageIndex is read at request time and changed only in the callback, so repeated pulls
        // before a full page arrives request the same page.
        mHomeLocalManager.getNoticeList(getActivity(), 13, ciId, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                result = JsonPraserUtil.getInstance().genJsonString(result);    //better json
                // When this check fails, lists, adapter and pageIndex stay as they were.
                if (JsonUtil.isActiveReturn(result)) {
                    Gson gson = new Gson();
                    NewsBeanNew newsBeanNew = gson.fromJson(result, NewsBeanNew.class);
                    // Reached when the first page was shorter than pageSize, so pageIndex never
                    // left 1; the reload then replaces all rows as pull-down does.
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
                        // Now is rebuilt from Old, which never includes a partial page, plus the
                        // fresh page, so refetching a short page does not duplicate rows.
                        mResultInfoBeenLast = newsBeanNew.getResult_info();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);

                        Logger.i("刷新页数：" + pageIndex);
                        //下次请求刷新页数
                        if (mResultInfoBeenLast.size() != 0) {
                            // Example with pageSize 10 and 10 rows in Old, pageIndex 2: a full
                            // page gives Now and Old 20 rows and pageIndex 3. 3 rows give Now 13
                            // but keep Old at 10 and pageIndex at 2. An empty page leaves Now
                            // equal to Old.
                            if (mResultInfoBeenLast.size() >= newsBeanNew.getPageSize()) {
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }

                    //设置适配器
                    mNewsAdapterNew.setResultInfoBeen(mResultInfoBeenNow);
                    // The adapter redraws from mResultInfoBeenNow, the list onItemClick also
                    // indexes.
                    mNewsAdapterNew.notifyDataSetChanged();
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                }
                // Runs for inactive returns too, so the footer stops; onFailed stops it as well.
                mPLstTraining.setHasMoreData(true);
                mPLstTraining.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                mPLstTraining.onPullUpRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // Uses the tapped position directly as an index into mResultInfoBeenNow to get the id and
        // title sent to NoticeActivity.
        paras.put("noticeId", mResultInfoBeenNow.get(position).getNID());
        paras.put("title", mResultInfoBeenNow.get(position).getNoticeTittle());
        // The type is the fixed "1" here, the same value RuleFragment sends.
        paras.put("type", "1");
        UIHelper.toActivity(getActivity(), NoticeActivity.class, paras);
    }
}
