/*
 * Searches pigeon status entries by the text typed in the search box (held in loopNo) and shows
 * them in a pull-to-refresh list, loading further pages on pull-up. The intent's "uid" extra picks
 * the request: without it searchMasterPigeonStateList is sent, and with it
 * searcUserPigeonStateList also carries that uid. The search button and pull-down both fetch page
 * 1 and replace every result list, while pull-up fetches page pageIndex and appends it. All three
 * paths share pageIndex and the three result lists, and each accepted response ends in setLView.
 * Tapping a row opens PigeonStateDetailActivity with that row's PDBDID and the intent's ciid.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.PigeonStateListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonStateListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * Acts as its own refresh listener and item click listener, so initView registers this for both.
 */
public class SearchPigeonStateActivity extends BaseActivity implements
        PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * The bound views are filled by the generated ViewBinder when ButterKnife.bind runs in
     * onCreate, and they are null before that and after unbind.
     */
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edv_search)
    EditView mEdvSearch;
    @Bind(R.id.txt_search)
    TextView mTxtSearch;
    @Bind(R.id.plst_search_pigeon_state)
    PullRefreshListView mPlstSearchPigeonState;
    @Bind(R.id.lyt_top_list)
    LinearLayout mLytTopList;

    private MasterLocalManager mMasterLocalManager;

    /**
     * The page number the next pull-up will request. It starts at 1 and only moves on when a
     * response returned at least getPageSize() items, so a short page is requested again on the
     * next pull-up.
     */
    private int pageIndex;
    private List<PigeonStateListBean.ResultInfoBean> mResultInfoBeenLast;  //上次的条目
    private List<PigeonStateListBean.ResultInfoBean> mResultInfoBeenNow;  //我自己需要的条目
    /**
     * Every full page loaded so far. A pull-up builds mResultInfoBeenNow as a copy of this list
     * plus the page just fetched, so when a short page is fetched again it replaces its earlier
     * copy instead of being added twice.
     */
    private List<PigeonStateListBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * ciid is only passed on to the detail screen. uid only chooses which search request is sent.
     * Both come from the intent and may be null.
     */
    private String ciid;
    private String uid;
    /**
     * The search text of the first page shown. Once a full page is loaded, a pull-up asks for the
     * next page of this text, even if the box has been edited since.
     */
    private String searchedLoopNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pigeon_state);
        // Binding must come before initView, which configures mPlstSearchPigeonState. The lists
        // created in init are first used inside network callbacks, which fire only after the user
        // acts.
        ButterKnife.bind(this);
        initDataFromIntent();
        initView();
        init();
    }

    private void initDataFromIntent() {
        // getStringExtra returns null when the extra is absent, and a null uid is exactly what
        // selects the organiser search.
        uid = getIntent().getStringExtra("uid");
        ciid = getIntent().getStringExtra("ciid");
    }

    private void init() {
        // Resets paging and creates the three empty lists that the response handlers clear and
        // refill. The handlers never reassign these fields.
        pageIndex = 1;
        mMasterLocalManager = new MasterLocalManager();
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        mPlstSearchPigeonState.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading is on, but loading on scroll to the bottom is off, so further pages load
        // only when the user pulls up.
        mPlstSearchPigeonState.setPullLoadEnabled(true);
        mPlstSearchPigeonState.setScrollLoadEnabled(false);
        mPlstSearchPigeonState.setFooterLayout(footerLoadingLayout);
        mPlstSearchPigeonState.setOnRefreshListener(this);
        // The click listener goes on the inner ListView returned by getRefreshableView, because
        // that view reports the row positions used in onItemClick.
        mPlstSearchPigeonState.getRefreshableView().setOnItemClickListener(this);
    }

    @OnClick({R.id.lyt_back, R.id.txt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_search:
                search();
                break;
        }
    }

    private void search() {
        String loopNo = mEdvSearch.getText().toString();
        // Only null or zero-length text is rejected. Text made only of spaces is still sent as a
        // search.
        if (TextUtils.isEmpty(loopNo)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
        } else {
            // A search always asks for page "1" and starts the result lists over, whatever page
            // was loaded before.
            if (uid == null) {
                mMasterLocalManager.searchMasterPigeonStateList(this, loopNo, "1", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("搜索主办方鸽子动态：" + info);
                        // When isActiveReturn rejects the response, nothing changes: the lists,
                        // pageIndex and the shown list keep their previous state.
                        if (JsonUtil.isActiveReturn(info)) {
                            PigeonStateListBean bean = new Gson().fromJson(info, PigeonStateListBean.class);
                            // All three lists get the same first page, so a later pull-up appends
                            // to it. For example, 10 items come back, so Last, Now and Old each
                            // hold those 10.
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenLast.addAll(bean.getResult_info());
                            mResultInfoBeenNow.addAll(bean.getResult_info());
                            mResultInfoBeenOld.addAll(bean.getResult_info());
                            // page 1 was loaded, so the next page follows it
                            pageIndex = 1;
                            searchedLoopNo = loopNo;
                            // For example, with pageSize 10 and 10 items returned, pageIndex
                            // becomes 2. With 7 items it stays 1, so the next pull-up takes the
                            // pageIndex == 1 branch and replaces the lists again.
                            if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                pageIndex++;
                            }
                            setLView();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                    }
                });
            } else {
                // The response is handled exactly as in the organiser branch above. Only the
                // request differs, since it also sends uid.
                mMasterLocalManager.searcUserPigeonStateList(this, loopNo, uid, "1", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("搜索个人关注的鸽子动态：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            PigeonStateListBean bean = new Gson().fromJson(info, PigeonStateListBean.class);
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenLast.addAll(bean.getResult_info());
                            mResultInfoBeenNow.addAll(bean.getResult_info());
                            mResultInfoBeenOld.addAll(bean.getResult_info());
                            pageIndex = 1;
                            searchedLoopNo = loopNo;
                            if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                pageIndex++;
                            }
                            setLView();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                    }
                });
            }
        }
    }

    private void setLView() {
        // An empty result hides the lyt_top_list header and shows a toast. Any result shows the
        // header again.
        if (mResultInfoBeenNow.size() == 0) {
            mLytTopList.setVisibility(View.GONE);
            ToastUtils.getInstance(SearchPigeonStateActivity.this).showToast("未搜索到相关信息", false);
        } else {
            mLytTopList.setVisibility(View.VISIBLE);
        }
        // A new adapter over mResultInfoBeenNow is set on every call, so the list always shows the
        // current contents of that field.
        PigeonStateListAdapter adapter = new PigeonStateListAdapter(this, mResultInfoBeenNow);
        mPlstSearchPigeonState.setAdapter(adapter);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        String loopNo = mEdvSearch.getText().toString();
        if (TextUtils.isEmpty(loopNo)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
            mPlstSearchPigeonState.onPullDownRefreshComplete();
        } else {
            if (uid == null) {
                mMasterLocalManager.searchMasterPigeonStateList(this, loopNo, "1", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("搜索主办方鸽子动态：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            PigeonStateListBean bean = new Gson().fromJson(info, PigeonStateListBean.class);
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenLast.addAll(bean.getResult_info());
                            mResultInfoBeenNow.addAll(bean.getResult_info());
                            mResultInfoBeenOld.addAll(bean.getResult_info());
                            pageIndex = 1;
                            searchedLoopNo = loopNo;
                            if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                pageIndex++;
                            }
                            setLView();
                            // Always set to true, so the footer keeps offering a pull-up even
                            // after a short page. That pull-up then requests the same page again.
                            mPlstSearchPigeonState.setHasMoreData(true);
                        }
                        mPlstSearchPigeonState.onPullDownRefreshComplete();
                    }

                    @Override
                    public void onFailed(String error) {
                        mPlstSearchPigeonState.onPullDownRefreshComplete();
                    }
                });
            } else {
                mMasterLocalManager.searcUserPigeonStateList(this, loopNo, uid, "1", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("搜索个人关注的鸽子动态：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            PigeonStateListBean bean = new Gson().fromJson(info, PigeonStateListBean.class);
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenLast.addAll(bean.getResult_info());
                            mResultInfoBeenNow.addAll(bean.getResult_info());
                            mResultInfoBeenOld.addAll(bean.getResult_info());
                            pageIndex = 1;
                            searchedLoopNo = loopNo;
                            if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                pageIndex++;
                            }
                            setLView();
                            mPlstSearchPigeonState.setHasMoreData(true);
                        }
                        mPlstSearchPigeonState.onPullDownRefreshComplete();
                    }

                    @Override
                    public void onFailed(String error) {
                        mPlstSearchPigeonState.onPullDownRefreshComplete();
                    }
                });
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        String loopNo = pageIndex == 1 ? mEdvSearch.getText().toString() : searchedLoopNo;
        if (TextUtils.isEmpty(loopNo)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
            mPlstSearchPigeonState.onPullUpRefreshComplete();
        } else {
            if (uid == null) {
                mMasterLocalManager.searchMasterPigeonStateList(this, loopNo, pageIndex + "", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("主办方鸽子动态：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            PigeonStateListBean bean = new Gson().fromJson(info, PigeonStateListBean.class);
                            // pageIndex is still 1 only when no full page has been loaded yet, so
                            // the response replaces everything, just as a fresh search does.
                            if (pageIndex == 1) {
                                searchedLoopNo = loopNo;
                                mResultInfoBeenNow.clear();
                                mResultInfoBeenLast.clear();
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenLast.addAll(bean.getResult_info());
                                mResultInfoBeenNow.addAll(bean.getResult_info());
                                mResultInfoBeenOld.addAll(bean.getResult_info());
                                if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                    pageIndex++;
                                }
                            } else {
                                // append the new page to the pages already loaded
                                mResultInfoBeenLast.clear();
                                // Last now holds only the page just fetched, and Now is rebuilt as
                                // Old followed by that page.
                                mResultInfoBeenLast.addAll(bean.getResult_info());
                                mResultInfoBeenNow.clear();
                                mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                                mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                                // Only a full page advances pageIndex and is committed into Old.
                                // For example, with pageSize 10 and Old holding 20, a page of 10
                                // gives Now = 30, pageIndex + 1 and Old = 30. A page of 4 gives
                                // Now = 24, while Old stays 20 and pageIndex stays the same. The
                                // size() != 0 test stops an empty page from counting as full when
                                // getPageSize() is 0.
                                if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                    pageIndex++;
                                    mResultInfoBeenOld.clear();
                                    mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                                }
                            }
                            setLView();
                            mPlstSearchPigeonState.setHasMoreData(true);
                        }
                        mPlstSearchPigeonState.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onFailed(String error) {
                        mPlstSearchPigeonState.onPullUpRefreshComplete();
                    }
                });
            } else {
                // Handled the same way as the organiser branch above, with uid added to the
                // request.
                mMasterLocalManager.searcUserPigeonStateList(this, loopNo, uid, pageIndex + "", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("个人关注的鸽子动态：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            PigeonStateListBean bean = new Gson().fromJson(info, PigeonStateListBean.class);
                            if (pageIndex == 1) {
                                searchedLoopNo = loopNo;
                                mResultInfoBeenNow.clear();
                                mResultInfoBeenLast.clear();
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenLast.addAll(bean.getResult_info());
                                mResultInfoBeenNow.addAll(bean.getResult_info());
                                mResultInfoBeenOld.addAll(bean.getResult_info());
                                if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                    pageIndex++;
                                }
                            } else {
                                mResultInfoBeenLast.clear();
                                mResultInfoBeenLast.addAll(bean.getResult_info());
                                mResultInfoBeenNow.clear();
                                mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                                mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                                if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= bean.getPageSize()) {
                                    pageIndex++;
                                    mResultInfoBeenOld.clear();
                                    mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                                }
                            }
                            setLView();
                            mPlstSearchPigeonState.setHasMoreData(true);
                        }
                        mPlstSearchPigeonState.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onFailed(String error) {
                        mPlstSearchPigeonState.onPullUpRefreshComplete();
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", mResultInfoBeenNow.get(position).getPDBDID());
        paras.put("ciid", ciid);
        UIHelper.toActivity(this, PigeonStateDetailActivity.class, paras);
    }
}
