/*
 * Shows a pull-to-refresh list of pigeon collection records for the riId passed in the intent, and
 * lets the user search within them. Each request goes through HomeManager, and its callback
 * decrypts the response, checks it with JsonUtil.isActiveReturn and parses it with Gson. The
 * result is then merged into one of two list triples: the normal one (Now, Old, Last) or the
 * search one. Now is what the shared adapter shows. Old holds every row up to the last full page,
 * and Last holds only the most recent page. The isSearch flag, set from the search box and from
 * search results, decides which triple and which page counter the pull gestures use.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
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

public class PigeonCollectionActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView> {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.pLst_pigeon_collection)
    PullRefreshListView mPLstPigeonCollection;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.txt_search_count)
    TextView mTxtSearchCount;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_toast)
    TextView mTxtToast;
    private HomeManager mHomeManager;
    private PigeonCollectionAdapter mPigeonCollectionAdapter;
    private String riId;
    /**
     * The list the adapter shows in normal mode; after a later page loads it is rebuilt as Old
     * followed by Last.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenNow;    //数据
    /**
     * The base that the next page is appended to; it only grows when a page comes back full, so a
     * short page is never baked in twice.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Holds only the latest page; its size compared with the server's page size decides whether
     * the page counter advances.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * The search triple has the same Now, Old and Last roles as the normal one, but for results of
     * the typed search text.
     */
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenSearchNow;    //数据
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenSearchOld;
    private List<RacingPigeonCollectionBean.ResultInfoBean> mResultInfoBeenSearchLast;
    /**
     * Routes both pull gestures to the search or the normal methods; typing text or getting a
     * search result sets it, and clearing the box resets it.
     */
    private boolean isSearch;
    /**
     * The next page number to request; it stays on a page that came back short, so the next
     * pull-up fetches that page again and replaces it.
     */
    private int pageIndex;
    private int pageIndexSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_collection);
        // Views must be bound before initView configures the list and the search box.
        ButterKnife.bind(this);
        // riId is read before initData, because the first request sends it.
        initDataFromIntent();
        initView();
        initData();
        // setLView creates mPigeonCollectionAdapter, which setLViewOld, setLViewSearch and the
        // text watcher all use without a null check.
        setLView();
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // A pull-down reloads page one of whichever mode is active.
        if (isSearch) {
            getSearchFlushPigeonList();
        } else {
            getFlushPigeonList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        if (isSearch) {
            getSearchMorePigeonList();
        } else {
            getFlushMorePigeonList();
        }
    }

    /**
     * 获取集鸽搜索也上拉加载数据
     */
    private void getSearchMorePigeonList() {
        // The search text is read at pull time, so editing the box without tapping search still
        // changes what the next page queries.
        String search = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
        } else {
            mHomeManager.searchRacingPigeonCollections(search, riId, pageIndexSearch + "", new OkHttpHandler() {
                @Override
                public void onSucceed(String json) {
                    // Each handler decrypts the raw response first; the validity check and Gson
                    // parsing both work on the decrypted text.
                    json = MyDecrypt.DecryptData(json, "12345678", "12345678");
                    if (JsonUtil.isActiveReturn(json)) {
                        RacingPigeonCollectionBean fromJson = new Gson().fromJson(json, RacingPigeonCollectionBean.class);
                        // On page one nothing has been kept yet, so all three search lists are
                        // simply replaced by this page.
                        if (pageIndexSearch == 1) {
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchNow.clear();
                            mResultInfoBeenSearchOld.clear();
                            mResultInfoBeenSearchLast.addAll(fromJson.getResult_info());
                            mResultInfoBeenSearchNow.addAll(fromJson.getResult_info());
                            mResultInfoBeenSearchOld.addAll(fromJson.getResult_info());
                            // The counter moves to 2 only when page one was full; otherwise the
                            // next pull-up asks for page one again.
                            if (mResultInfoBeenSearchLast.size() >= fromJson.getPageSize()) {
                                pageIndexSearch = 2;// 如果当前页数达到上限，则页数++，oldList清除，并加入当前页
                            }
                            //没有超过界限，当前页还用第一页
                        } else {
                            // Example with page size 10: Old holds 10 rows and page 2 returns 4,
                            // so Last is 4 and Now is 14; Old stays 10 and the counter stays 2.
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchLast.addAll(fromJson.getResult_info());//添加当前页面
                            mResultInfoBeenSearchNow.clear();
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchOld);
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchLast);
                            // An empty page leaves Now equal to Old, so the list looks the same
                            // and only the toast changes.
                            if (mResultInfoBeenSearchLast.size() == 0) {
                                ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("没有更多数据", false);
                            } else if (mResultInfoBeenSearchLast.size() >= fromJson.getPageSize()) {
                                pageIndexSearch++;// 如果当前页数达到上限，则页数++，oldList清除，并加入当前页
                                mResultInfoBeenSearchOld.clear();//将当前页数据放入oldList
                                mResultInfoBeenSearchOld.addAll(mResultInfoBeenSearchNow);
                            }
                        }
                        setLViewSearch();
                    }
                    // The toast and the completion calls run even when isActiveReturn rejects the
                    // response, so the footer indicator always stops.
                    ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("加载完成", false);
                    mPLstPigeonCollection.setHasMoreData(true);
                    mPLstPigeonCollection.onPullUpRefreshComplete();
                }

                @Override
                public void onFailed(String error) {
                    // On failure the footer still completes, so the list does not stay in its
                    // loading state.
                    ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("加载失败", false);
                    mPLstPigeonCollection.onPullUpRefreshComplete();
                }
            });
        }
    }

    /**
     * 获取集鸽搜索的下拉刷新的数据
     */
    private void getSearchFlushPigeonList() {
        String search = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
        } else {
            // A pull-down in search mode always requests page "1" and rebuilds the search lists
            // from that page.
            mHomeManager.searchRacingPigeonCollections(search, riId, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String json) {
                    json = MyDecrypt.DecryptData(json, "12345678", "12345678");
                    Logger.e("集鸽搜索：" + json);
                    if (JsonUtil.isActiveReturn(json)) {
                        RacingPigeonCollectionBean fromJson = new Gson().fromJson(json, RacingPigeonCollectionBean.class);
                        // All three search lists restart from this first page, which drops any
                        // pages loaded earlier.
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchOld.clear();
                        mResultInfoBeenSearchNow.addAll(fromJson.getResult_info());
                        mResultInfoBeenSearchLast.addAll(fromJson.getResult_info());//添加当前页面
                        mResultInfoBeenSearchOld.addAll(fromJson.getResult_info());//刚开始时候为1，old=now，到下次刷新时设置为old=last
                        // A full first page lets the next pull-up ask for page 2.
                        if (mResultInfoBeenSearchLast.size() >= fromJson.getPageSize()) {
                            pageIndexSearch = 2;// 如果当前页数达到上限，则页数++
                        }
                        //没有超过界限，当前页还用第一页
                        setLViewSearch();
                    }
                    ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("刷新完成", false);
                    // The pull-down indicator is finished here, whatever isActiveReturn returned.
                    mPLstPigeonCollection.setHasMoreData(true);
                    mPLstPigeonCollection.onPullDownRefreshComplete();

                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        // All lists are created before the request starts, so the callbacks and setLView never see
        // a null list.
        mHomeManager = new HomeManager();
        pageIndex = 1;
        pageIndexSearch = 1;
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenSearchNow = new ArrayList<>();
        mResultInfoBeenSearchOld = new ArrayList<>();
        mResultInfoBeenSearchLast = new ArrayList<>();
        // The first argument is an empty string here, where the search methods pass the typed
        // text.
        mHomeManager.getRacingPigeonCollections("", riId, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String json) {
                json = MyDecrypt.DecryptData(json, "12345678", "12345678");
                Logger.e("集鸽数据" + json);
                if (JsonUtil.isActiveReturn(json)) {
                    RacingPigeonCollectionBean fromJson = new Gson().fromJson(json, RacingPigeonCollectionBean.class);
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenLast.addAll(fromJson.getResult_info());
                    mResultInfoBeenNow.addAll(fromJson.getResult_info());
                    mResultInfoBeenOld.addAll(fromJson.getResult_info());
                    // The same rule as everywhere: a page at least as long as getPageSize moves
                    // the counter to the next page.
                    if (mResultInfoBeenLast.size() >= fromJson.getPageSize()) {
                        pageIndex = 2;// 如果当前页数达到上限，则页数++，oldList清除，并加入当前页
                    }
                    //没有超过界限，当前页还用第一页
                    setLView();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 取出意图信息
     */
    private void initDataFromIntent() {
        // getStringExtra returns null when the extra is missing, and that null is then passed to
        // every request.
        riId = getIntent().getStringExtra("riId");
    }

    /**
     * 设置listView的适配器
     */
    private void setLView() {
        // A new adapter is built over the Now list each time this runs; the other set methods only
        // swap its list and notify it.
        mPigeonCollectionAdapter = new PigeonCollectionAdapter(this, mResultInfoBeenNow);
        mPLstPigeonCollection.setAdapter(mPigeonCollectionAdapter);
        // An empty list hides the list view and shows mTxtToast in its place.
        if (mResultInfoBeenNow.size() == 0) {
            mTxtToast.setVisibility(View.VISIBLE);
            mPLstPigeonCollection.setVisibility(View.GONE);
        } else {
            mTxtToast.setVisibility(View.GONE);
            mPLstPigeonCollection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置为原来的集鸽界面
     */
    private void setLViewOld() {
        // Switches the shared adapter back to the normal list when the search box is cleared; the
        // normal lists were kept, so nothing is fetched again.
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
        mPLstPigeonCollection.setHasMoreData(true);
    }

    /**
     * 设置刷新后的listView
     */
    private void setLViewFlush() {
        // After the normal-mode pull-down this shows the new list, ends the header indicator and
        // toggles the empty placeholder the same way setLView does.
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
        mPLstPigeonCollection.setHasMoreData(true);
        mPLstPigeonCollection.onPullDownRefreshComplete();
        if (mResultInfoBeenNow.size() == 0) {
            mTxtToast.setVisibility(View.VISIBLE);
            mPLstPigeonCollection.setVisibility(View.GONE);
        } else {
            mTxtToast.setVisibility(View.GONE);
            mPLstPigeonCollection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置为搜索后的集鸽界面
     */
    private void setLViewSearch() {
        // Showing search results also turns on search mode, so later pulls page through the search
        // lists.
        isSearch = true;
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenSearchNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
    }

    /**
     * 设置加载更多后的listView
     */
    private void setLViewMore() {
        // Used after a normal pull-up; it ends the footer indicator but leaves the empty
        // placeholder as it was.
        mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonCollectionAdapter.notifyDataSetChanged();
        mPLstPigeonCollection.setHasMoreData(true);
        mPLstPigeonCollection.onPullUpRefreshComplete();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The header and footer get the same indicator colour and style, so pulling down and
        // pulling up show the same animation.
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        mPLstPigeonCollection.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading is on and automatic loading at the bottom is off, so later pages load
        // only when the user pulls up.
        mPLstPigeonCollection.setPullLoadEnabled(true);
        mPLstPigeonCollection.setScrollLoadEnabled(false);
        mPLstPigeonCollection.setFooterLayout(footerLoadingLayout);
        mPLstPigeonCollection.setOnRefreshListener(this);
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box returns to the normal list at once and hides the result count.
                if (TextUtils.isEmpty(s)) {
                    isSearch = false;
                    setLViewOld();
                    mTxtSearchCount.setVisibility(View.GONE);
                } else {
                    // Typing alone sets search mode, so pulls use the search endpoint even before
                    // the search icon is tapped.
                    isSearch = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 刷新赛鸽列表展示
     */
    private void getFlushPigeonList() {
        // A pull-down always restarts the normal mode from page one.
        pageIndex = 1;
        mHomeManager.getRacingPigeonCollections("", riId, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String json) {
                json = MyDecrypt.DecryptData(json, "12345678", "12345678");
                Logger.i(json);
                if (JsonUtil.isActiveReturn(json)) {
                    RacingPigeonCollectionBean fromJson = new Gson().fromJson(json, RacingPigeonCollectionBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenLast.addAll(fromJson.getResult_info());    //添加当前页面
                    mResultInfoBeenOld.addAll(fromJson.getResult_info());    //刚开始时候为1，old=now，到下次刷新时设置为old=last
                    mResultInfoBeenNow.addAll(fromJson.getResult_info());
                    if (mResultInfoBeenLast.size() >= fromJson.getPageSize()) {
                        // Here pageIndex was just set to 1, so a full page moves it to 2.
                        pageIndex++;// 如果当前页数达到上限，则页数++
                    }
                    ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("刷新完成", false);
                    // The adapter is pointed at the normal list again before setLViewFlush
                    // notifies it and ends the pull-down.
                    mPigeonCollectionAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    setLViewFlush();
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("刷新失败", false);
                mPLstPigeonCollection.onPullDownRefreshComplete();
            }
        });
    }

    /**
     * 获取集鸽的上拉刷新的数据
     */
    public void getFlushMorePigeonList() {
        // Requests the page held in pageIndex, which is the page after the last full one.
        mHomeManager.getRacingPigeonCollections("", riId, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String json) {
                json = MyDecrypt.DecryptData(json, "12345678", "12345678");
                Logger.i(json);
                if (JsonUtil.isActiveReturn(json)) {
                    RacingPigeonCollectionBean fromJson = new Gson().fromJson(json, RacingPigeonCollectionBean.class);
                    // pageIndex is still 1 when page one was short, so this reload replaces all
                    // three lists instead of appending.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenLast.addAll(fromJson.getResult_info());
                        mResultInfoBeenNow.addAll(fromJson.getResult_info());
                        mResultInfoBeenOld.addAll(fromJson.getResult_info());
                        if (mResultInfoBeenLast.size() >= fromJson.getPageSize()) {
                            pageIndex = 2;// 如果当前页数达到上限，则页数++，oldList清除，并加入当前页
                            //没有超过界限，当前页还用第一页
                        }
                        setLViewMore();
                    } else {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenLast.addAll(fromJson.getResult_info());
                        //添加当前页面
                        mResultInfoBeenNow.clear();
                        // Now is rebuilt from the kept rows plus the new page, so refetching a
                        // short page replaces its rows instead of repeating them.
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // Old advances only on a non-empty full page; an empty or short page
                        // leaves the counter and Old unchanged.
                        if (mResultInfoBeenLast.size() != 0) {
                            if (mResultInfoBeenLast.size() >= fromJson.getPageSize()) {
                                pageIndex++;// 如果当前页数达到上限，则页数++，oldList清除，并加入当前页
                                mResultInfoBeenOld.clear();//将当前页数据放入oldList
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                        setLViewMore();
                    }
                    ToastUtils.getInstance(PigeonCollectionActivity.this).showToast("加载完成", false);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @OnClick({R.id.lyt_back, R.id.img_search})
    public void onClick(View view) {
        // Both ids are also wired in the view binder, and each id is handled by one case.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.img_search:
                search();
                break;
        }
    }

    /**
     * 发出搜索的请求
     */
    private void search() {
        // An empty search box shows a toast and sends no request.
        String search = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
        } else {
            mHomeManager.searchRacingPigeonCollections(search, riId, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String json) {
                    json = MyDecrypt.DecryptData(json, "12345678", "12345678");
                    Logger.e("集鸽搜索：" + json);
                    if (JsonUtil.isActiveReturn(json)) {
                        RacingPigeonCollectionBean fromJson = new Gson().fromJson(json, RacingPigeonCollectionBean.class);
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchOld.clear();
                        //当搜索页返回时，清空搜索内容。
                        mResultInfoBeenSearchNow.addAll(fromJson.getResult_info());
                        // A new search replaces all three search lists with its first page,
                        // dropping any pages of an earlier search.
                        mResultInfoBeenSearchLast.addAll(fromJson.getResult_info());    //mResultInfoBeenSearchLast作为上次页，应该为搜索所有的内容
                        mResultInfoBeenSearchOld.addAll(fromJson.getResult_info());    //刚开始时候为1，old=now，到下次刷新时设置为old=last
                        if (mResultInfoBeenSearchLast.size() >= fromJson.getPageSize()) {
                            pageIndexSearch = 2;// 如果当前页数达到上限，可以加载了，则页数++，now等于当前页
                        }
                        //没有超过界限，当前页还用第一页
                        setLViewSearch();    //加载搜索后的内容
                        // The count label shows the amount field of the first result in
                        // parentheses, and it is hidden when nothing matched.
                        if (fromJson.getResult_info().size() > 0) {
                            mTxtSearchCount.setVisibility(View.VISIBLE);
                            mTxtSearchCount.setText("(" + fromJson.getResult_info().get(0).getAmount() + ")");
                        } else {
                            mTxtSearchCount.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }
}
