/*
 * Shows a pull-to-refresh list of races for the id passed in the launching intent, and opens the
 * racing center for a tapped race. onCreate reads the id, creates the manager and three lists,
 * configures the list and attaches an adapter over mResultInfoBeenNow. A pull-down calls
 * getListInfoRefresh and a pull-up calls getListInfoMore; each fetches a page through
 * MasterManager, decrypts and parses it, rebuilds the lists, updates the adapter and then ends the
 * list's refresh state. pageIndex is shared between the two: a refresh sets it to 2 after a full
 * first page, and load-more advances it only after a full page.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.MasterRacingAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterRacingBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class MasterMoreRacingActivity extends BaseActivity
        implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.pLst_racing)
    PullRefreshListView mPLstRacing;

    private MasterManager mMasterManager;
    private MasterRacingBean mMasterRacingBean;
    /**
     * Items of the page received most recently.
     */
    private List<MasterRacingBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Items from pages that came back full; each load-more appends the newest page to this base.
     */
    private List<MasterRacingBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * The list the adapter displays, rebuilt as mResultInfoBeenOld followed by
     * mResultInfoBeenLast.
     */
    private List<MasterRacingBean.ResultInfoBean> mResultInfoBeenNow;
    private MasterRacingAdapter mMasterRacingAdapter;

    /**
     * Page number the next pull-up requests; starts at 1 and moves forward only after a page at
     * least getPageSize() long arrives.
     */
    private int pageIndex;
    /**
     * Value of the "ciId" intent extra, sent with every list request; it is null when the extra is
     * missing.
     */
    private String ciid;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_master_racing);
        ButterKnife.bind(this);
        // Order matters: ciid is read before any request, and init creates the lists before
        // initView, whose setRacing hands mResultInfoBeenNow to the adapter.
        initDataFromIntent();
        init();
        initView();
        initData();
    }

    private void init() {
        pageIndex = 1;
        mMasterManager = new MasterManager();

        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initDataFromIntent() {
        ciid = getIntent().getStringExtra("ciId");
    }

    private void initData() {
        if (TextUtils.isEmpty(ciid)) {

        }
    }

    private void getListInfo() {
        // Loads page pageIndex with the shorter request form, then replaces the adapter through
        // setRacing.
        mMasterManager.getMasterRacingList(ciid, pageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The response is decrypted before parsing, and JsonUtil.isActiveReturn gates the
                // parse, so a rejected response leaves the lists unchanged.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    mMasterRacingBean = new Gson().fromJson(info, MasterRacingBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info());
                    mResultInfoBeenNow.addAll(mMasterRacingBean.getResult_info());
                    mResultInfoBeenOld.addAll(mMasterRacingBean.getResult_info());
                    // A full first page means more may follow, so the next pull-up asks for page
                    // 2; a short page leaves pageIndex as it was.
                    if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                        pageIndex = 2;
                    }
                    setRacing();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Always requests page 1 with a size argument of "100", which discards whatever pages were
     * loaded before.
     */
    private void getListInfoRefresh() {
        mMasterManager.getMasterRacingList("", ciid, "1", "100", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    mMasterRacingBean = new Gson().fromJson(info, MasterRacingBean.class);
                    // All three lists restart from this single page, so Old already matches what
                    // is shown when the next load-more appends to it.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info());
                    mResultInfoBeenNow.addAll(mMasterRacingBean.getResult_info());
                    mResultInfoBeenOld.addAll(mMasterRacingBean.getResult_info());
                    if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                        pageIndex = 2;
                    }
                    setRacingRefresh();
                }
            }

            @Override
            public void onFailed(String error) {
                // Only ends the pull-down state; the list keeps the data it already had.
                mPLstRacing.onPullDownRefreshComplete();
            }
        });
    }

    /**
     * Example with getPageSize() 100: a refresh returning 100 items sets pageIndex to 2. A pull-up
     * returning 40 shows 140 items but keeps Old at 100 and pageIndex at 2. The next pull-up
     * re-fetches page 2 and, if it now has 45 items, shows 145 rather than 185.
     */
    private void getListInfoMore() {
        mMasterManager.getMasterRacingList("", ciid, pageIndex + "", "100", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    mMasterRacingBean = new Gson().fromJson(info, MasterRacingBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info());
                    // While pageIndex is still 1 (no full page yet), this page replaces the whole
                    // list, as a refresh would.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info());
                        mResultInfoBeenOld.addAll(mMasterRacingBean.getResult_info());
                        mResultInfoBeenNow.addAll(mMasterRacingBean.getResult_info());
                        if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {
                        // Now is rebuilt from the committed pages plus the latest one instead of
                        // being appended to, so re-fetching a partial page cannot duplicate items.
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // An empty page shows a toast and leaves paging untouched; Now then equals
                        // Old.
                        if (mResultInfoBeenLast.size() == 0) {
                            ToastUtils.getInstance(MasterMoreRacingActivity.this)
                                    .showToast("没有更多数据", false);
                        } else {
                            // Only a full page is committed into Old and advances pageIndex. A
                            // partial page stays out of Old, so a later pull-up can replace it.
                            if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }
                    setRacingMore();
                }
            }

            @Override
            public void onFailed(String error) {
                // Ends the pull-up state before passing the error to the base activity's
                // onNetWorkException.
                mPLstRacing.onPullUpRefreshComplete();
                onNetWorkException(error);
            }
        });
    }

    /**
     * Builds a new adapter over mResultInfoBeenNow and sets it on the list, replacing any earlier
     * adapter.
     */
    private void setRacing() {
        mMasterRacingAdapter = new MasterRacingAdapter(this, mResultInfoBeenNow);
        mPLstRacing.setAdapter(mMasterRacingAdapter);
    }

    /**
     * Reuses the existing adapter when there is one by handing it the list again and notifying it,
     * then marks more data as available and ends the pull-down.
     */
    private void setRacingRefresh() {
        if (mMasterRacingAdapter == null) {
            setRacing();
        } else {
            mMasterRacingAdapter.setRacings(mResultInfoBeenNow);
            mMasterRacingAdapter.notifyDataSetChanged();
        }

        mPLstRacing.setHasMoreData(true);
        mPLstRacing.onPullDownRefreshComplete();
    }

    private void setRacingMore() {
        if (mMasterRacingAdapter == null) {
            setRacing();
        } else {
            mMasterRacingAdapter.setRacings(mResultInfoBeenNow);
            mMasterRacingAdapter.notifyDataSetChanged();
        }

        mPLstRacing.setHasMoreData(true);
        mPLstRacing.onPullUpRefreshComplete();
    }

    /**
     * Pull-up loading is enabled while load-on-scroll is disabled, so further pages load only on
     * an explicit pull; this activity receives both refresh and item-click callbacks.
     */
    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout =
                new IndicatorViewHeaderLoadingLayout(this);
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");

        IndicatorViewFooterLoadingLayout footerLoadingLayout =
                new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");

        mPLstRacing.setHeaderLayout(headerLoadingLayout);
        mPLstRacing.setPullLoadEnabled(true);
        mPLstRacing.setScrollLoadEnabled(false);
        mPLstRacing.setFooterLayout(footerLoadingLayout);
        mPLstRacing.setOnRefreshListener(this);
        mPLstRacing.getRefreshableView().setOnItemClickListener(this);
        // An automatic pull-down is requested here; neither onCreate nor initData issues a list
        // request directly.
        mPLstRacing.doAutoPullRefreshing(true, 100L);
        mPLstRacing.setEmptyInfo("暂无赛事");

        // Attaches an adapter over the still-empty mResultInfoBeenNow, so later loads update this
        // adapter instead of creating one.
        setRacing();
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        getListInfoRefresh();
    }

    @Override public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        getListInfoMore();
    }

    /**
     * The click position indexes mResultInfoBeenNow directly, and the chosen race's fields go to
     * RacingCenterActivity as string extras through UIHelper.toActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // the adapter shows mResultInfoBeenNow, which holds all loaded pages
        paras.put("riId", mResultInfoBeenNow.get(position).getRIid());
        // An empty or null logo path falls back to getURL().
        if(!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath())) {
            paras.put("pic", mResultInfoBeenNow.get(position).getLogoPath());
        }else {
            paras.put("pic", mResultInfoBeenNow.get(position).getURL());
        }
        paras.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
        paras.put("isLastPosition", "yes");

        UIHelper.toActivity(this, RacingCenterActivity.class, paras);
    }
}
