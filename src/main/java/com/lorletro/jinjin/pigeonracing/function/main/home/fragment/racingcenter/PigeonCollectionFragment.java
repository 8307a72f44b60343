/*
 * Shows a paged, pull-to-refresh list of pigeon collection records for the riId taken from the
 * host activity's intent, with a search box that switches to a separate paged result set.
 * Pull-down and pull-up gestures are routed to the normal or search loaders by isSearch, which the
 * text watcher and setLViewSearch set. Each loader sends a request through HomeManager, decrypts
 * the reply, gates it with JsonUtil.isActiveReturn and parses it with Gson. It then updates three
 * lists per mode: Last for the latest page, Old for the accepted base, and Now for what the
 * adapter shows.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.PigeonCollectionAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingPigeonCollectionBean;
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

public class PigeonCollectionFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView> {
    public static final String TAG = PigeonCollectionFragment.class.getSimpleName();

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.txt_search_count)
    TextView mTxtSearchCount;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    /**
     * 集鸽信息
     */
    @Bind(R.id.pLst_pigeon_collection)
    PullRefreshListView mPLstPigeonCollection;
    private HomeManager mHomeManager;
    private PigeonCollectionAdapter mPigeonCollectionAdapter;
    /**
     * Rows the adapter shows in normal mode. Load-more rebuilds it as Old followed by Last.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Only the page from the most recent normal request; its size decides whether the page index
     * advances.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Base that the next page is appended to. It grows only when a full page arrives. With
     * pageSize 10, a 4-row page 2 gives Now = 10 + 4 while Old stays at 10, so the next pull-up
     * refetches page 2 without duplicating those 4 rows.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Search-mode counterparts of Now, Old and Last, kept separate so clearing the search box
     * restores the normal list without a refetch.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenSearchNow;
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenSearchOld;
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenSearchLast;
    /**
     * Next normal page to request. It starts at 1 and advances only after a full page.
     */
    private int pageIndex;
    /**
     * Next search page for load-more. A new search sets it to 2 when its first page is full.
     */
    private int pageIndexSearch;
    /**
     * Read from the activity intent extra "riId" and sent with every normal and search request.
     */
    private String riId;
    /**
     * Chooses which loader the pull gestures call. The text watcher sets it from whether the box
     * is empty, and setLViewSearch sets it true.
     */
    private boolean isSearch;
    /**
     * Guards init so the lists, manager and page counters survive a second onActivityCreated on
     * the same instance, and the automatic first load runs once.
     */
    public boolean hasInit = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pigeon_collection, container, false);
        // Binding must come before init and initView, which both use the bound list view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // riId has to be read before init starts the first request. init has to create the lists
        // before initView hands mResultInfoBeenNow to the adapter, which would otherwise get null.
        initDataFromIntent();
        init();
        initView();
    }

    private void init() {
        if (!hasInit) {

            mHomeManager = new HomeManager();
            pageIndex = 1;
            pageIndexSearch = 1;
            mResultInfoBeenNow = new ArrayList<>();
            mResultInfoBeenLast = new ArrayList<>();
            mResultInfoBeenOld = new ArrayList<>();
            mResultInfoBeenSearchNow = new ArrayList<>();
            mResultInfoBeenSearchOld = new ArrayList<>();
            mResultInfoBeenSearchLast = new ArrayList<>();
            // Starts a pull-down load without a user gesture, which reaches onPullDownRefresh and
            // fills the list the first time.
            mPLstPigeonCollection.doAutoPullRefreshing(true,100L);
            hasInit = true;
        }
    }

    private void initDataFromIntent() {
        riId = getActivity().getIntent().getStringExtra("riId");
    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout=new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        IndicatorViewFooterLoadingLayout footerLoadingLayout=new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        mPLstPigeonCollection.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading calls onPullUpToRefresh. Scroll loading is off, so more rows load only
        // on a pull, not on reaching the bottom.
        mPLstPigeonCollection.setPullLoadEnabled(true);
        mPLstPigeonCollection.setEmptyInfo("暂未上传集鸽数据");
        mPLstPigeonCollection.setScrollLoadEnabled(false);
        mPLstPigeonCollection.setFooterLayout(footerLoadingLayout);
        // With the fragment as listener, both gestures end up in onPullDownRefresh or
        // onPullUpToRefresh.
        mPLstPigeonCollection.setOnRefreshListener(this);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box leaves search mode, puts the normal list back and hides the
                // count. Typing only flags search mode; results change only on an icon click or a
                // pull.
                if (TextUtils.isEmpty(s)) {
                    isSearch = false;
                    setLViewOld();
                    mTxtSearchCount.setVisibility(View.GONE);
                } else {
                    isSearch = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On first creation isSearch is false. When the view is recreated while searching, the
        // adapter starts on the search list instead.
        if(isSearch){
            mPigeonCollectionAdapter = new PigeonCollectionAdapter(getActivity(), mResultInfoBeenSearchNow);
        }else {
            mPigeonCollectionAdapter = new PigeonCollectionAdapter(getActivity(), mResultInfoBeenNow);
        }

        mPLstPigeonCollection.setAdapter(mPigeonCollectionAdapter);
    }

    /**
     * 搜索无值是显示原值
     */
    private void setLViewOld() {
        // Swaps the adapter back to the normal rows without a request; the search lists stay as
        // they are.
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
        mPLstPigeonCollection.setHasMoreData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 下拉刷新监听
     * @param refreshView
     */
    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // The pull-down reloads whichever mode is active, so a pull during a search re-runs that
        // search from page 1.
        if (isSearch) {
            getSearchFlushPigeonList();
        } else {
            getFlushPigeonList();
        }
    }

    /**
     * 刷新集鸽信息
     */
    private void getFlushPigeonList() {
        // A refresh always restarts at page 1. On success, a full page moves pageIndex to 2. With
        // pageSize 20, 20 rows give 2, while 7 rows leave it at 1 so a pull-up refetches page 1.
        pageIndex = 1;
        mHomeManager.getRacingPigeonCollections(TAG, riId, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw reply is decrypted with MyDecrypt and the two constant arguments before
                // it can be logged or parsed as JSON.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.i(info);
                // When isActiveReturn rejects the reply, the lists are left untouched and only the
                // refresh indicator is stopped.
                if (JsonUtil.isActiveReturn(info)) {
                    RacingPigeonCollectionBean bean = new Gson().fromJson(info, RacingPigeonCollectionBean.class);
                    // All three lists are reset so a following load-more appends to this fresh
                    // first page, not to stale rows.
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
                    mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    setLViewFlush();
                } else if (mPLstPigeonCollection != null) {
                    mPLstPigeonCollection.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                if (mPLstPigeonCollection != null) {
                    // Keeping hasMoreData true after a failure leaves pull-up enabled so the user
                    // can retry.
                    mPLstPigeonCollection.setHasMoreData(true);
                    mPLstPigeonCollection.onPullDownRefreshComplete();
                }
            }
        });
    }

    /**
     * Pushes the normal rows to the adapter and ends the pull-down indicator.
     */
    private void setLViewFlush() {
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
        mPLstPigeonCollection.setHasMoreData(true);
        mPLstPigeonCollection.onPullDownRefreshComplete();
    }

    private void getSearchFlushPigeonList() {
        // An empty box only shows a toast and sends no request.
        String search = mEdtSearch.getText().toString();

        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容为空", false);
        } else {
            // A search pull-down always asks for page 1 and replaces all three search lists with
            // it.
            mHomeManager.searchRacingPigeonCollections(search, riId, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("集鸽搜索：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        RacingPigeonCollectionBean bean = new Gson().fromJson(info, RacingPigeonCollectionBean.class);
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchOld.clear();
                        mResultInfoBeenSearchNow.addAll(bean.getResult_info());
                        mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                        mResultInfoBeenSearchOld.addAll(bean.getResult_info());

                        // pageIndexSearch moves to 2 only when the first page came back full.
                        if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                            pageIndexSearch = 2;
                        }

                        setLViewSearch();
                    }
                    // The toast and indicator completion run whether or not isActiveReturn
                    // accepted the reply.
                    ToastUtils.getInstance(getActivity()).showToast("刷新完成", false);
                    mPLstPigeonCollection.setHasMoreData(true);
                    mPLstPigeonCollection.onPullDownRefreshComplete();
                }

                @Override
                public void onFailed(String error) {
                    if (mPLstPigeonCollection != null) {
                        mPLstPigeonCollection.setHasMoreData(true);
                        mPLstPigeonCollection.onPullDownRefreshComplete();
                    }
                }
            });
        }
    }


    /**
     * 上拉加载
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // Load-more follows the same mode switch as pull-down.
        if (isSearch) {
            getSearchMorePigeonList();
        } else {
            getFlushMorePigeonList();
        }
    }

    /**
     * Requests page pageIndex and merges it into the normal lists, then ends the pull-up
     * indicator.
     */
    public void getFlushMorePigeonList() {
        mHomeManager.getRacingPigeonCollections(TAG, riId, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.i(info);
                if (JsonUtil.isActiveReturn(info)) {
                    RacingPigeonCollectionBean bean = new Gson().fromJson(info, RacingPigeonCollectionBean.class);

                    // pageIndex is still 1 when no full first page has arrived yet, so this reply
                    // replaces the lists rather than being appended.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenLast.addAll(bean.getResult_info());
                        mResultInfoBeenNow.addAll(bean.getResult_info());
                        mResultInfoBeenOld.addAll(bean.getResult_info());

                        if (mResultInfoBeenLast.size() >= bean.getPageSize()) {
                            pageIndex = 2;
                        }
                    } else {
                        // Now is rebuilt from Old plus this page, so refetching the same short
                        // page replaces its earlier rows instead of adding them twice.
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenLast.addAll(bean.getResult_info());
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // Only a non-empty full page advances the index and folds Now into Old.
                        // For example, Old 20 plus 20 new rows gives Old 40 and pageIndex 3.
                        if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= bean.getPageSize()) {
                            pageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                    }
                    setLViewMore();
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                } else if (mPLstPigeonCollection != null) {
                    mPLstPigeonCollection.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onFailed(String error) {
                if (mPLstPigeonCollection != null) {
                    mPLstPigeonCollection.setHasMoreData(true);
                    mPLstPigeonCollection.onPullUpRefreshComplete();
                }
            }
        });
    }

            /**
             * Shows the merged normal rows and ends the pull-up indicator, unlike setLViewFlush
             * which ends the pull-down one.
             */
            private void setLViewMore() {
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
        mPLstPigeonCollection.setHasMoreData(true);
        mPLstPigeonCollection.onPullUpRefreshComplete();
    }

    private void getSearchMorePigeonList() {
        String search = mEdtSearch.getText().toString();

        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容为空", false);
        } else {
            // Search load-more asks for pageIndexSearch and merges the reply the same way as
            // normal load-more.
            mHomeManager.searchRacingPigeonCollections(search, riId, pageIndexSearch + "", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    if (JsonUtil.isActiveReturn(info)) {
                        RacingPigeonCollectionBean bean = new Gson().fromJson(info, RacingPigeonCollectionBean.class);
                        // A search whose first page was short leaves pageIndexSearch at 1 and
                        // takes this replace branch.
                        if (pageIndexSearch == 1) {
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchNow.clear();
                            mResultInfoBeenSearchOld.clear();
                            mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                            mResultInfoBeenSearchNow.addAll(bean.getResult_info());
                            mResultInfoBeenSearchOld.addAll(bean.getResult_info());
                            if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                                pageIndexSearch = 2;
                            }
                        } else {
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                            mResultInfoBeenSearchNow.clear();
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchOld);
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchLast);
                            // An empty page shows a toast and changes nothing else. A short
                            // non-empty page is shown but not folded into Old, so the next pull
                            // refetches it.
                            if (mResultInfoBeenSearchLast.size() == 0) {
                                ToastUtils.getInstance(getActivity()).showToast("没有更多数据", false);
                            } else if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                                pageIndexSearch++;
                                mResultInfoBeenSearchOld.clear();
                                mResultInfoBeenSearchOld.addAll(mResultInfoBeenSearchNow);
                            }
                        }
                        // Setting the search rows on the adapter also forces search mode.
                        setLViewSearch();
                    }
                    // The toast and indicator completion run whether or not isActiveReturn
                    // accepted the reply.
                    ToastUtils.getInstance(getActivity()).showToast("加载完成", false);
                    mPLstPigeonCollection.setHasMoreData(true);
                    mPLstPigeonCollection.onPullUpRefreshComplete();
                }

                @Override
                public void onFailed(String error) {
                    if (mPLstPigeonCollection != null) {
                        mPLstPigeonCollection.setHasMoreData(true);
                        mPLstPigeonCollection.onPullUpRefreshComplete();
                    }
                }
            });
        }
    }


    /**
     * Called for taps on the search icon, which the view binder wires through a debouncing
     * listener.
     */
    @OnClick(R.id.img_search)
    public void onClick() {
        search();
    }

    /**
     * 搜索鸽子
     */
    private void search() {
        // Starts a new search at page 1, like the search pull-down, and also updates the result
        // count beside the box.
        String search = mEdtSearch.getText().toString();

        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容为空", false);
        } else {
            mHomeManager.searchRacingPigeonCollections(search, riId, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("集鸽搜索：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        RacingPigeonCollectionBean bean = new Gson().fromJson(info, RacingPigeonCollectionBean.class);
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchOld.clear();
                        mResultInfoBeenSearchNow.addAll(bean.getResult_info());
                        mResultInfoBeenSearchLast.addAll(bean.getResult_info());
                        mResultInfoBeenSearchOld.addAll(bean.getResult_info());
                        if (mResultInfoBeenSearchLast.size() >= bean.getPageSize()) {
                            pageIndexSearch = 2;
                        }

                        setLViewSearch();

                        // The count is read from the first row's amount, not from the number of
                        // rows returned. Amount 35 shows as "(35)"; an empty result hides the
                        // count.
                        if (bean.getResult_info().size() > 0) {
                            mTxtSearchCount.setVisibility(View.VISIBLE);
                            mTxtSearchCount.setText("(" + bean.getResult_info().get(0).getAmount() + ")");
                        } else {
                            mTxtSearchCount.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    // Failures go to BaseFragment.onNetWorkException instead of a refresh
                    // indicator, since no gesture is in progress.
                    onNetWorkException(error);
                }
            });
        }
    }

    /**
     * Sets isSearch so later pulls use the search loaders, then points the adapter at the search
     * rows.
     */
    private void setLViewSearch() {
        isSearch = true;
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenSearchNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
