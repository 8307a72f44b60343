/*
 * Shows the user's bean balance (鸽豆), today's share count, a sign-in button, a rules dialog and a
 * paged pull-to-refresh list of balance log rows. Starting values come from the "score" intent
 * extra and the uid stored under "uidnew2" in SPUtil. Every network call goes through
 * MineLocalManager, and each reply follows the same path: JsonPraserUtil unwraps it,
 * JsonUtil.isActiveReturn checks it, and Gson parses it. Pull-down reloads page 1 and pull-up
 * fetches the page held in PageIndex. Three lists together decide which rows the adapter shows.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.ScoreAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.ScoreLogBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.ShareAmountBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ScoreRuleDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.SignDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * Registers itself as the list's item-click listener and refresh listener, so the
 * PullRefreshListView drives the two pull callbacks below.
 */
public class ScoreActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_1)
    TextView mTxt1;
    @Bind(R.id.txt_score)
    TextView mTxtScore;
    @Bind(R.id.txt_2)
    TextView mTxt2;
    @Bind(R.id.txt_sign_in)
    TextView mTxtSignIn;
    @Bind(R.id.txt_score_rule)
    TextView mTxtScoreRule;
    @Bind(R.id.pLst_score)
    PullRefreshListView mPLstScore;

    /**
     * Balance passed in by the caller as the "score" extra; if the extra is absent this is null
     * and the label reads "我的鸽豆：null".
     */
    private String score;//我的鸽豆
    private MineLocalManager mMineLocalManager;
    /**
     * While true, tapping sign-in only shows a toast; init sets it true and a successful commit
     * sets it true again.
     */
    private boolean isSignIn;//是否已签到
    private ScoreAdapter mScoreAdapter;
    /**
     * The list the adapter was built with and receives again on every load, so it always holds
     * what is on screen.
     */
    private List<ScoreLogBean.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Rows from pages that came back full; pull-up appends the newest page to this prefix, so a
     * short page is replaced, not duplicated, when it is fetched again.
     */
    private List<ScoreLogBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Rows of the most recent reply only; its size compared with getPageSize() decides whether
     * PageIndex moves on.
     */
    private List<ScoreLogBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Page number sent with the next log request, starting at 1; it only advances when a reply
     * fills a whole page.
     */
    private int PageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_score);
        // Binding must happen before initDataFromIntent, which writes to mTxtScore.
        ButterKnife.bind(this);
        initDataFromIntent();
        // init must run before initView because the adapter is built with mResultInfoBeenNow,
        // which would otherwise still be null.
        init();
        initView();
        initData();
    }

    /**
     * 获取分享次数
     */
    private void initData() {
        // Asks the server for the stored uid's share count and, on a valid reply, shows the first
        // result's column1 against a fixed limit of 3, e.g. "每日分享：(2/3)"; a failed call leaves the
        // label unchanged.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        mMineLocalManager.getShareAmount(this, uid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String error = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("分享次数--->" + error);
                if (JsonUtil.isActiveReturn(error)) {
                    ShareAmountBean shareAmountBean = new Gson().fromJson(error, ShareAmountBean.class);
                    mTxt1.setText("每日分享：(" + shareAmountBean.getResult_info().get(0).getColumn1() + "/3)");
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Creates the manager and three empty lists and starts paging at page 1; isSignIn starts as
     * false.
     */
    private void init() {
        mMineLocalManager = new MineLocalManager();
        isSignIn = false;
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        PageIndex = 1;
    }

    /**
     * Runs before init, so it may only touch views, not the manager or lists.
     */
    private void initDataFromIntent() {
        score = getIntent().getStringExtra("score");
        mTxtScore.setText("我的鸽豆：" + score);
    }

    private void initView() {
        //下拉刷新控件
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        // Header and footer use the same indicator style and theme colour.
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstScore.setHeaderLayout(headerLoadingLayout);
        // Pull-up paging is on and scroll-triggered loading is off, so more rows load only on an
        // explicit pull at the bottom.
        mPLstScore.setPullLoadEnabled(true);
        mPLstScore.setScrollLoadEnabled(false);
        mPLstScore.setFooterLayout(footerLoadingLayout);
        mPLstScore.getRefreshableView().setOnItemClickListener(this);
        // The adapter keeps this list reference; the later setResultInfoBeen calls pass the same
        // list back after it has been refilled.
        mScoreAdapter = new ScoreAdapter(this, mResultInfoBeenNow);
        mPLstScore.setAdapter(mScoreAdapter);
        mPLstScore.setOnRefreshListener(this);

        // Starts a pull-down refresh right after setup, with a delay of 100, so page 1 loads
        // through onPullDownRefresh without a user gesture.
        mPLstScore.doAutoPullRefreshing(true, 100);
    }

    /**
     * Receives clicks from the back row, the sign-in text and the rule text, as wired up by the
     * view binder.
     */
    @OnClick({R.id.lyt_back, R.id.txt_sign_in, R.id.txt_score_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_sign_in://签到
                sign();
                break;
            case R.id.txt_score_rule://鸽豆规则
                showRuleDialog();
                break;
        }
    }

    private void showRuleDialog() {
        ScoreRuleDialog.getInstance().showScoreDialog(this);
    }

    /**
     * While isSignIn is true, this only shows the "already signed" toast. Otherwise it commits 10
     * beans with reason "签到奖励鸽豆" and type "1". On a valid reply it shows the dialog, greys the
     * button and sets isSignIn so that a second tap is refused. It then refreshes the list so the
     * new entry and balance appear. A failed call changes nothing.
     */
    private void sign() {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (isSignIn) {//已签到
            ToastUtils.getInstance(this).showToast("已经签到，请明天再来", false);
        } else {
            mMineLocalManager.commitScore(uid, "签到奖励鸽豆", "10", "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String error = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("签到结果：" + error);
                    if (JsonUtil.isActiveReturn(error)) {
                        SignDialog.getInstance().showSignDialog(ScoreActivity.this, "签到成功\n+10鸽豆");
                        isSignIn = true;
                        mTxtSignIn.setBackgroundResource(R.drawable.back_sign_gray);
                        mTxtSignIn.setText("签到成功");
                        // Reloads from page 1 so the sign-in entry shows at once.
                        mPLstScore.doAutoPullRefreshing(true, 100);
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    /**
     * Taps on log rows do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> pullRefreshBase) {
        // Reset before the request so the reply rebuilds the list from the first page.
        PageIndex = 1;
        //获得鸽豆流水
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        mMineLocalManager.getScoreLog(this, uid, PageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String error = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("鸽豆流水--->" + error);
                if (JsonUtil.isActiveReturn(error)) {
                    ScoreLogBean scoreLogBean = new Gson().fromJson(error, ScoreLogBean.class);
                    // The three lists are cleared only after a valid reply; with an invalid one
                    // the rows already shown stay.
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.clear();

                    // The first row's integral1 carries the current balance; an empty value is
                    // shown as "0".
                    if (scoreLogBean.getResult_info().size() > 0) {
                        String score = scoreLogBean.getResult_info().get(0).getIntegral1();
                        mTxtScore.setText("鸽豆：" + (TextUtils.isEmpty(score) ? "0" : score));
                    }

                    mResultInfoBeenNow.addAll(scoreLogBean.getResult_info());
                    mResultInfoBeenOld.addAll(scoreLogBean.getResult_info());
                    mResultInfoBeenLast.addAll(scoreLogBean.getResult_info());

                    // Example with page size 10: a reply of 10 rows moves PageIndex to 2; a reply
                    // of 7 rows leaves it at 1, so the next pull-up asks for page 1 again.
                    if (mResultInfoBeenLast.size() >= scoreLogBean.getPageSize()) {
                        PageIndex++;
                    }
                }
                // Runs for invalid replies too, so the refresh indicator closes once any reply
                // arrives.
                mScoreAdapter.setResultInfoBeen(mResultInfoBeenNow);
                mPLstScore.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                mPLstScore.onPullDownRefreshComplete();
            }
        });

    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> pullRefreshBase) {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        mMineLocalManager.getScoreLog(this, uid, PageIndex + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String error = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("鸽豆流水--->" + error);
                if (JsonUtil.isActiveReturn(error)) {
                    // PageIndex still 1 means no full page has loaded yet, so the reply is handled
                    // like a fresh load and replaces all three lists.
                    if (PageIndex == 1) {
                        ScoreLogBean scoreLogBean = new Gson().fromJson(error, ScoreLogBean.class);
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNow.addAll(scoreLogBean.getResult_info());
                        mResultInfoBeenOld.addAll(scoreLogBean.getResult_info());
                        mResultInfoBeenLast.addAll(scoreLogBean.getResult_info());
                        mScoreAdapter.setResultInfoBeen(mResultInfoBeenNow);
                        if (mResultInfoBeenLast.size() >= scoreLogBean.getPageSize()) {
                            PageIndex++;
                        }

                        if (scoreLogBean.getResult_info().size() > 0) {
                            String score = scoreLogBean.getResult_info().get(0).getIntegral1();
                            mTxtScore.setText("我的鸽豆：" + (TextUtils.isEmpty(score) ? "0" : score));
                        }

                    } else {
                        // For a later page, shown rows = Old (all full pages) + this reply.
                        // Example with page size 10: Old holds 10 and page 2 returns 4, so 14 rows
                        // show, PageIndex stays 2 and Old keeps 10. The next pull fetches page 2
                        // again with 6 rows, giving 10 + 6 = 16 rows, not 20.
                        ScoreLogBean scoreLogBean = new Gson().fromJson(error, ScoreLogBean.class);
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenLast.addAll(scoreLogBean.getResult_info());
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        mScoreAdapter.setResultInfoBeen(mResultInfoBeenNow);
                        // Only a full page is folded into Old and moves PageIndex on; a short page
                        // stays outside Old so a later fetch can replace it.
                        if (mResultInfoBeenLast.size() >= scoreLogBean.getPageSize()) {
                            PageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }

                        // The balance label follows the first row shown, which holds the current balance.
                        if (mResultInfoBeenNow.size() > 0) {
                            String score = mResultInfoBeenNow.get(0).getIntegral1();
                            mTxtScore.setText("我的鸽豆：" + (TextUtils.isEmpty(score) ? "0" : score));
                        }
                    }
                }
                // Runs for invalid replies too, so the footer indicator always closes once a reply
                // arrives.
                mScoreAdapter.setResultInfoBeen(mResultInfoBeenNow);
                mPLstScore.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                mPLstScore.onPullUpRefreshComplete();
            }
        });
    }
}
