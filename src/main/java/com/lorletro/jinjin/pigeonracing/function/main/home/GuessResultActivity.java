/*
 * Shows the outcome of one guessing round and a paged list of its winning users. onCreate reads
 * the round's details from the launching Intent and prints them into the header views. It then
 * sets up a pull-to-refresh list whose adapter is given one of this activity's lists. A pull down
 * reloads page 1 and a pull up fetches the page at pageIndex, both through
 * HomeLocalManager.getWinningUser. Each response is parsed with Gson and merged into three shared
 * lists. pageIndex only advances when a response fills a whole page, so a short page is fetched
 * again on the next pull up.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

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
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.GuessResultListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessResultListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 竞猜结果
 */
public class GuessResultActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Used both as the tag on this screen's requests and as getNetTag's result, so the two always
     * match.
     */
    public static final String TAG = GuessResultActivity.class.getSimpleName();
    private String bgid;
    private String title;
    private String status;
    private String time;
    private String result;
    private String betAmout;

    /**
     * 1-based number of the next page to request; it is 1 after init and after each pull down, and
     * grows by one only after a full page.
     */
    private int pageIndex;

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_time)
    TextView mTxtTime;
    @Bind(R.id.txt_result)
    TextView mTxtResult;
    @Bind(R.id.pLst_guess_result)
    PullRefreshListView mPLstGuessResult;

    @Bind(R.id.txt_status)
    TextView mTxtStatus;

    private GuessResultListAdapter mGuessResultListAdapter;
    /**
     * Rows kept through the last full page; pull-up results are placed after these.
     */
    private List<GuessResultListBean.ResultInfoBean> mResultInfoBeenOld;
    /**
     * Rows from the most recent response only; its size is compared with the page size to decide
     * whether pageIndex advances.
     */
    private List<GuessResultListBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * Rows handed to the adapter, rebuilt as Old plus Last on each later pull up; this same
     * instance goes to the adapter in init and on every update.
     */
    private List<GuessResultListBean.ResultInfoBean> mResultInfoBeenNew;
    @Bind(R.id.txt_user)
    TextView mTxtUser;
    @Bind(R.id.txt_count)
    TextView mTxtCount;
    @Bind(R.id.txt_tel)
    TextView mTxtTel;
    private HomeLocalManager mHomeLocalManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRootView(R.layout.activity_guess_result);
        // Views must be bound before initDataFromIntent, because setInfo writes into them at once.
        // init must follow the Intent read so the adapter receives betAmout. init must also
        // precede initView, so the adapter exists when it is attached.
        ButterKnife.bind(this);
        initDataFromIntent();
        init();
        initView();
    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);   //设置下拉刷新的样式
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath"); //设置Indicator样式
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);   //设置Indicator颜色

        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(this);   //设置上拉加载的样式
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath"); //设置Indicator样式
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);   //设置Indicator颜色

        mPLstGuessResult.setHeaderLayout(headerLoadingLayout);
        // The next page loads only on an explicit pull up, not when the list is merely scrolled to
        // its end.
        mPLstGuessResult.setPullLoadEnabled(true);
        mPLstGuessResult.setScrollLoadEnabled(false);
        mPLstGuessResult.setFooterLayout(footerLoadingLayout);
        mPLstGuessResult.setOnRefreshListener(this);
        mPLstGuessResult.getRefreshableView().setOnItemClickListener(this);
        mPLstGuessResult.setAdapter(mGuessResultListAdapter);
        // Starts a pull-down refresh automatically, so page 1 is loaded through onPullDownRefresh
        // without any user gesture.
        mPLstGuessResult.doAutoPullRefreshing(true, 100);
    }

    private void init() {
        mHomeLocalManager = new HomeLocalManager();
        pageIndex = 1;
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenNew = new ArrayList<>();
        mGuessResultListAdapter = new GuessResultListAdapter(this, mResultInfoBeenNew, betAmout);
    }

    /**
     * getStringExtra returns null for a missing extra, and setInfo then prints that null into the
     * header texts.
     */
    private void initDataFromIntent() {
        bgid = getIntent().getStringExtra("bgid");
        title = getIntent().getStringExtra("title");
        status = getIntent().getStringExtra("status");
        time = getIntent().getStringExtra("time");
        result = getIntent().getStringExtra("result");
        betAmout = getIntent().getStringExtra("betAmout");

        setInfo();
    }

    private void setInfo() {
        mTxtTime.setText("开奖时间：" + DateUtil.getInstance().genData(time, "MM-dd HH:mm"));
        mTxtTitle.setText(title);
        // The result value is shown only for status "1"; any other value, including "2" or null,
        // shows the not-yet-drawn text.
        if ("1".equals(status)) {
            mTxtResult.setText("开奖结果：" + result);
        } else {
            mTxtResult.setText("开奖结果：暂未开奖");
        }

        // Statuses "1" and "2" both count as drawn here, so with "2" the status line says drawn
        // while the result line above still says not yet drawn.
        if ("1".equals(status) || "2".equals(status)) {
            mTxtStatus.setText("开奖状态：已开奖");
        } else {
            mTxtStatus.setText("开奖状态：未开奖");
        }

    }

    @Override
    public Object getNetTag() {
        return TAG;
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // A pull down always restarts from page 1 and replaces everything loaded so far.
        pageIndex = 1;
        mHomeLocalManager.getWinningUser(TAG, bgid, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String s = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("中奖用户信息：" + s);
                if (JsonUtil.isActiveReturn(s)) {
                    GuessResultListBean guessResultListBean = new Gson().fromJson(s, GuessResultListBean.class);
                    // All three lists are reset to the same first page, so a later pull up builds
                    // on it.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNew.clear();
                    mResultInfoBeenOld.clear();

                    mResultInfoBeenLast.addAll(guessResultListBean.getResult_info());
                    mResultInfoBeenNew.addAll(guessResultListBean.getResult_info());
                    mResultInfoBeenOld.addAll(guessResultListBean.getResult_info());
                    mGuessResultListAdapter.setResultInfoBeen(mResultInfoBeenNew, betAmout);
                    // With a page size of 10, ten rows move pageIndex to 2 for the next pull up.
                    // Seven rows leave it at 1, so the next pull up asks for page 1 again and
                    // replaces the list.
                    if (mResultInfoBeenLast.size() >= guessResultListBean.getPageSize()) {
                        pageIndex++;
                    }
                }
                // The refresh indicator is closed whether or not the response was accepted.
                mPLstGuessResult.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                // The null check covers a callback arriving after the binder's unbind has cleared
                // the list field.
                if (mPLstGuessResult != null) {
                    mPLstGuessResult.onPullDownRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        mHomeLocalManager.getWinningUser(TAG, bgid, pageIndex, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String s = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("中奖用户信息：" + s);
                if (JsonUtil.isActiveReturn(s)) {
                    // Page 1 means nothing has been kept yet, so the response replaces the lists
                    // just as a pull down would.
                    if (pageIndex == 1) {
                        GuessResultListBean guessResultListBean = new Gson().fromJson(s, GuessResultListBean.class);
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNew.clear();
                        mResultInfoBeenOld.clear();

                        mResultInfoBeenLast.addAll(guessResultListBean.getResult_info());
                        mResultInfoBeenNew.addAll(guessResultListBean.getResult_info());
                        mResultInfoBeenOld.addAll(guessResultListBean.getResult_info());
                        mGuessResultListAdapter.setResultInfoBeen(mResultInfoBeenNew, betAmout);
                        if (mResultInfoBeenLast.size() >= guessResultListBean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {
                        GuessResultListBean guessResultListBean = new Gson().fromJson(s, GuessResultListBean.class);
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenLast.addAll(guessResultListBean.getResult_info());
                        mResultInfoBeenNew.clear();
                        // Rebuilding from Old rather than appending to New means a page fetched
                        // again replaces its earlier copy instead of duplicating it.
                        mResultInfoBeenNew.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNew.addAll(mResultInfoBeenLast);
                        mGuessResultListAdapter.setResultInfoBeen(mResultInfoBeenNew, betAmout);
                        // Old holds 20 rows and pageIndex is 3; page 3 returns 4 rows, so 24 are
                        // shown while Old stays at 20 and pageIndex stays 3. The next pull up
                        // fetches page 3 again and shows those 20 plus its fresh rows.
                        if (mResultInfoBeenLast.size() >= guessResultListBean.getPageSize()) {
                            pageIndex++;
                            // keep everything loaded so far for the next page
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNew);
                        }
                    }
                }
                // Closes the load-more indicator even when the response was rejected.
                mPLstGuessResult.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                if (mPLstGuessResult != null) {
                    mPLstGuessResult.onPullUpRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
