/*
 * Shows a pull-to-refresh, paged list of pigeon state entries. The entries are fetched by ciid
 * when the intent carries one, and by uid otherwise. Pull-down always requests page 1 and replaces
 * everything, while pull-up requests pageIndex and appends that page to what is already shown.
 * Three lists share the paging state: mResultInfoBeenOld holds items from completed full pages,
 * mResultInfoBeenLast holds the latest page, and mResultInfoBeenNow, which the adapter displays,
 * is Old plus Last. onResume triggers a pull-down each time the screen returns, and tapping a row
 * opens the detail screen for that row.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/***
 * 爱鸽动态
 */
public class PigeonStateActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.lyt_search)
    LinearLayout mLytSearch;
    @Bind(R.id.pLst_pigeon_state)
    PullRefreshListView mPLstPigeonState;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;

    /**
     * Created in initView with the same mResultInfoBeenNow instance that setLView hands it again
     * after every load.
     */
    private PigeonStateListAdapter mPigeonStateListAdapter;
    //获取鸽子动态信息
    private MasterLocalManager mMasterLocalManager;
    /**
     * Now is what the list displays, Old is the prefix made of full pages already committed, and
     * Last is the most recently returned page; all three are created in init, so none is null
     * after onCreate.
     */
    private List<PigeonStateListBean.ResultInfoBean> mResultInfoBeenNow, mResultInfoBeenOld, mResultInfoBeenLast;
    /**
     * Next page number to request on pull-up; it advances only after a page comes back at least as
     * large as the server's page size.
     */
    private int pageIndex;
    /**
     * Read once from the intent; a null ciid switches the whole screen to uid-based loading and
     * changes the title and empty text.
     */
    private String ciid,uid;

    /**
     * Order matters: views must be bound before initView uses them, and init must run before
     * initView, because the adapter is built with mResultInfoBeenNow, which is null until init
     * creates it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_state);
        ButterKnife.bind(this);
        initDataFromIntent();
        init();
        initView();
        initData();
    }

    private void initDataFromIntent() {
        // The extra keys differ in case ("ciId" here, "ciid" when opening the detail screen);
        // callers must use "ciId".
        ciid = getIntent().getStringExtra("ciId");
        uid = getIntent().getStringExtra("uid");
    }

    private void initData() {
    }

    /**
     * Configures the pull-to-refresh list with themed indicators for both header and footer, and
     * wires refresh and item-click callbacks back to this activity.
     */
    private void initView() {
        //下拉刷新
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        mPLstPigeonState.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading is on and scroll loading is off, so further pages load only on an
        // explicit pull-up gesture.
        mPLstPigeonState.setPullLoadEnabled(true);
        mPLstPigeonState.setScrollLoadEnabled(false);
        mPLstPigeonState.setFooterLayout(footerLoadingLayout);
        mPLstPigeonState.setOnRefreshListener(this);
        mPLstPigeonState.getRefreshableView().setOnItemClickListener(this);
        // Without ciid the list shows followed pigeons, so the empty message and title below
        // reflect that mode.
        if(ciid==null){
            mPLstPigeonState.setEmptyInfo("暂未关注鸽子");
        }else {
            mPLstPigeonState.setEmptyInfo("暂无爱鸽动态");
        }
        mPigeonStateListAdapter = new PigeonStateListAdapter(this, mResultInfoBeenNow);
        mPLstPigeonState.setAdapter(mPigeonStateListAdapter);
        if(ciid==null){
            mTxtTitle.setText("我的鸽子");
        }else {
            mTxtTitle.setText("爱鸽动态");
        }
    }

    /**
     * Runs on first display too, so the initial load comes from this automatic pull-down after a
     * 100 ms delay rather than from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPLstPigeonState.doAutoPullRefreshing(true, 100L);
    }

    private void init() {
        // Paging starts from page 1, and the lists start empty so the adapter can be built before
        // any data arrives.
        pageIndex = 1;
        mMasterLocalManager = new MasterLocalManager();
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
    }

    @OnClick({R.id.lyt_back, R.id.lyt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_search:
                toSearchActivity();
                break;
        }
    }

    /**
     * Only uid is passed to the search screen, even when this screen is in ciid mode.
     */
    private void toSearchActivity() {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("uid", uid);
        UIHelper.toActivity(this, SearchPigeonStateActivity.class, paras);
    }


    /**
     * 刷新第一页（有ciid时取主办方鸽子动态，否则用个人uid获取关注的鸽子动态）
     *
     * @param refreshView
     */
    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // Both branches request page "1" and handle the reply the same way; only the request and
        // the extra toast in the uid branch differ.
        if (ciid != null) {
            mMasterLocalManager.getMasterPigeonStateList(this, ciid, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("主办方鸽子动态：" + info);
                    // The lists and paging state change only when the reply passes this check; any
                    // other reply leaves them as they were.
                    if (JsonUtil.isActiveReturn(info)) {
                        PigeonStateListBean pigeonStateListBean = new Gson().fromJson(info, PigeonStateListBean.class);
                        // All three lists are reset to exactly page 1, discarding any pages
                        // appended by earlier pull-ups.
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenLast.addAll(pigeonStateListBean.getResult_info());
                        mResultInfoBeenNow.addAll(pigeonStateListBean.getResult_info());
                        mResultInfoBeenOld.addAll(pigeonStateListBean.getResult_info());
                        // With a page size of 10, a full page of 10 moves pageIndex to 2, while 7
                        // items leave it at 1. The next pull-up then re-requests page 1 and takes
                        // the replace branch in onPullUpToRefresh.
                        pageIndex = 1;
                        if (mResultInfoBeenLast.size() >= pigeonStateListBean.getPageSize()) {
                            pageIndex += 1;
                        }
                        setLView();
                        // Re-enables the footer so pull-up works again after a refresh.
                        mPLstPigeonState.setHasMoreData(true);
                    }
                    mPLstPigeonState.onPullDownRefreshComplete();
                }
                @Override
                public void onFailed(String error) {
                    mPLstPigeonState.onPullDownRefreshComplete();
                    ToastUtils.getInstance(PigeonStateActivity.this).showToast("刷新失败", false);
                }
            });
        } else {
            // Same flow as the ciid branch, but keyed by uid, and it also shows a toast once the
            // refresh finishes.
            mMasterLocalManager.getUserPigeonStateList(this, uid, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("个人关注的鸽子动态：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        PigeonStateListBean pigeonStateListBean = new Gson().fromJson(info, PigeonStateListBean.class);
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenLast.addAll(pigeonStateListBean.getResult_info());
                        mResultInfoBeenNow.addAll(pigeonStateListBean.getResult_info());
                        mResultInfoBeenOld.addAll(pigeonStateListBean.getResult_info());
                        pageIndex = 1;
                        if (mResultInfoBeenLast.size() >= pigeonStateListBean.getPageSize()) {
                            pageIndex += 1;
                        }
                        ToastUtils.getInstance(PigeonStateActivity.this).showToast("刷新完成", false);
                        setLView();
                        mPLstPigeonState.setHasMoreData(true);
                    }
                    mPLstPigeonState.onPullDownRefreshComplete();
                }
                @Override
                public void onFailed(String error) {
                    mPLstPigeonState.onPullDownRefreshComplete();
                }
            });
        }

    }

    /**
     * Passes the adapter the shared displayed list and redraws it; every successful load ends
     * here.
     */
    private void setLView() {
        mPigeonStateListAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPigeonStateListAdapter.notifyDataSetChanged();
    }

    /**
     * 加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // Requests page pageIndex and merges it into the displayed list, keeping the list free of
        // duplicates even when a short page is fetched again.
        if (ciid != null) {
            // The page number is sent as a string, the same form as the literal "1" used by
            // pull-down.
            mMasterLocalManager.getMasterPigeonStateList(this, ciid, pageIndex + "", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("主办方鸽子动态：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        PigeonStateListBean pigeonStateListBean = new Gson().fromJson(info, PigeonStateListBean.class);
                        // pageIndex is still 1 only when page 1 never came back full, so the reply
                        // replaces all lists just as a pull-down would.
                        if (pageIndex == 1) {
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenLast.addAll(pigeonStateListBean.getResult_info());
                            mResultInfoBeenNow.addAll(pigeonStateListBean.getResult_info());
                            mResultInfoBeenOld.addAll(pigeonStateListBean.getResult_info());
                            if (mResultInfoBeenLast.size() >= pigeonStateListBean.getPageSize()) {
                                pageIndex += 1;
                            }
                        } else {
                            // Now is rebuilt as Old plus the fresh page. Say Old has 20 items and
                            // page 3 returns 4 with a page size of 10: Now shows 24, but Old stays
                            // at 20 and pageIndex stays at 3. The next pull-up fetches page 3
                            // again and rebuilds from those same 20 without doubling the first 4.
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenLast.addAll(pigeonStateListBean.getResult_info());
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                            mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                            // Only a full page is committed into Old and moves paging forward; an
                            // empty or short page stays provisional.
                            if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= pigeonStateListBean.getPageSize()) {
                                pageIndex += 1;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                        setLView();
                        ToastUtils.getInstance(PigeonStateActivity.this).showToast("加载完成", false);
                        mPLstPigeonState.setHasMoreData(true);
                    }
                    mPLstPigeonState.onPullUpRefreshComplete();
                }

                @Override
                public void onFailed(String error) {
                    mPLstPigeonState.onPullUpRefreshComplete();
                }
            });
        } else {
            // Mirrors the ciid branch with uid as the key, except that no completion toast is
            // shown here.
            mMasterLocalManager.getUserPigeonStateList(this, uid, pageIndex + "", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("个人关注的鸽子动态：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        PigeonStateListBean pigeonStateListBean = new Gson().fromJson(info, PigeonStateListBean.class);
                        if (pageIndex == 1) {
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenLast.addAll(pigeonStateListBean.getResult_info());
                            mResultInfoBeenNow.addAll(pigeonStateListBean.getResult_info());
                            mResultInfoBeenOld.addAll(pigeonStateListBean.getResult_info());
                            if (mResultInfoBeenLast.size() >= pigeonStateListBean.getPageSize()) {
                                pageIndex += 1;
                            }
                        } else {
                            mResultInfoBeenLast.clear();
                            mResultInfoBeenLast.addAll(pigeonStateListBean.getResult_info());
                            mResultInfoBeenNow.clear();
                            mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                            mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                            if (mResultInfoBeenLast.size() != 0 && mResultInfoBeenLast.size() >= pigeonStateListBean.getPageSize()) {
                                pageIndex += 1;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                        setLView();
                        mPLstPigeonState.setHasMoreData(true);
                    }
                    mPLstPigeonState.onPullUpRefreshComplete();
                }

                @Override
                public void onFailed(String error) {
                    mPLstPigeonState.onPullUpRefreshComplete();
                    ToastUtils.getInstance(PigeonStateActivity.this).showToast("加载失败", false);
                }
            });
        }
    }

    /**
     * position indexes mResultInfoBeenNow directly, which matches the rows because the adapter
     * shows that same list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pdbdid", mResultInfoBeenNow.get(position).getPDBDID());
        // In uid mode ciid is null and is passed along as such.
        paras.put("ciid", ciid);
        UIHelper.toActivity(this, PigeonStateDetailActivity.class, paras);
    }
}
