/*
 * Looks up a pigeon by the ring number typed into the search field, polls while the server is
 * still working, then fetches base info and lists it. search sends one query through the local
 * manager with this activity as the handler. onSucceed branches on the error code of the first
 * result_info entry. "Wait" starts a one-second repeating timer and counts attempts. "NoData",
 * "Error" or ten attempts stop the timer with a toast. Any other code keeps the raw race JSON and
 * requests base info, whose JSON fills the list. The timer and the counter times are shared by
 * search, both callbacks and onDestroy. Tapping a row hands both JSON strings to the race-list
 * screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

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
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.SearchLoopNoAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.SearchLoopNoBaseBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.SearchLoopNoListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SearchLoopNoActivity extends BaseActivity implements OkHttpHandler, AdapterView.OnItemClickListener {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edv_search)
    EditView mEdvSearch;
    @Bind(R.id.txt_search)
    TextView mTxtSearch;
    @Bind(R.id.lst_search)
    ListView mLstSearch;
    /**
     * Sends both the race query and the base-info query; created once in init and reused for every
     * search.
     */
    private MasterLocalManager mMasterLocalManager;
    private String loopNo;
    /**
     * Repeats the query once a second while the server answers Wait; every stop path cancels,
     * purges and nulls it.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Counts Wait replies, and failures during polling, since the last search. A value of 0 also
     * means no poll timer has been started, which is why onSucceed schedules one only on the first
     * Wait.
     */
    private int times;
    /**
     * Raw JSON of the race-result reply, kept unparsed so onItemClick can pass it on.
     */
    private String racingList;
    /**
     * Raw JSON of the base-info reply, set only when that reply passes JsonUtil.isActiveReturn.
     */
    private String racingBase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_search_loop_no);
        // Binding must come before initView, which sets the item listener on the bound list.
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void initView() {
        mLstSearch.setOnItemClickListener(this);
    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                loopNo = mEdvSearch.getText().toString();
                mMasterLocalManager.searchLoopNo(SearchLoopNoActivity.this, loopNo, SearchLoopNoActivity.this);
            }
        };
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
        // Resetting the counter first means the next Wait reply starts a fresh poll timer with a
        // fresh budget of ten attempts.
        times = 0;
        // Stops any poll left from an earlier search so two timers never query at the same time.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        mTimer = new Timer();
        loopNo = mEdvSearch.getText().toString();
        // An empty field shows a toast and sends nothing. Otherwise one query goes out, and any
        // polling is started later by onSucceed.
        if (TextUtils.isEmpty(loopNo)) {
            ToastUtils.getInstance(this).showToast("足环号为空", false);
        } else {
            ToastUtils.getInstance(this).showToast("正在查询中，请稍后...", false);
            mMasterLocalManager.searchLoopNo(this, loopNo, this);
        }
    }

    @Override
    public void onSucceed(String result) {
        // The reply is unwrapped into the JSON string that the checks and Gson read below. Replies
        // that fail JsonUtil.isActiveReturn are dropped without a toast.
        String info = JsonPraserUtil.getInstance().genJsonString(result);
        Logger.e("足环号查询：" + info);
        if (JsonUtil.isActiveReturn(info)) {
            SearchLoopNoListBean bean = new Gson().fromJson(info, SearchLoopNoListBean.class);
            // Example: the first Wait sets times to 1 and starts the timer. After the tenth Wait,
            // times is 10, so the next reply, whatever it holds, ends polling with the not-found
            // toast and resets times to 0.
            if (times >= 10) {
                ToastUtils.getInstance(SearchLoopNoActivity.this).showToast("未查到相关信息", false);
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer.purge();
                    mTimer = null;
                }
                times = 0;
            } else {
                // Only the first result_info entry's error code picks the branch.
                if ("Wait".equals(bean.getResult_info().get(0).getError())) {
                    // The server is still processing: poll once per second
                    if (times == 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer.purge();
                        }
                        // A fresh Timer is needed because a cancelled Timer cannot schedule tasks
                        // again.
                        mTimer = new Timer();
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Each run reads the field again, so text edited during polling
                                // changes the number that is queried.
                                loopNo = mEdvSearch.getText().toString();
                                mMasterLocalManager.searchLoopNo(SearchLoopNoActivity.this, loopNo, SearchLoopNoActivity.this);
                            }
                        };
                        // new Date() as the start time runs the first repeat at once and then
                        // every 1000 ms. Only times == 0 reaches this call, so later Wait replies
                        // just count while this timer keeps querying.
                        mTimer.schedule(mTimerTask, new Date(), 1000);
                    }

                    times++;
                } else if ("NoData".equals(bean.getResult_info().get(0).getError())) {
                    // NoData and Error end the search the same way, with the not-found toast, a
                    // stopped timer and the counter back at 0.
                    ToastUtils.getInstance(SearchLoopNoActivity.this).showToast("未查到相关信息", false);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }
                    times = 0;
                } else if ("Error".equals(bean.getResult_info().get(0).getError())) {
                    ToastUtils.getInstance(SearchLoopNoActivity.this).showToast("未查到相关信息", false);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }
                    times = 0;
                } else {
                    // Any other code means results are ready. Polling stops, the race JSON is
                    // kept, and a second request fetches base info for the same ring number.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }
                    times = 0;
                    racingList = info;
                    mMasterLocalManager.searchLoopNoBaseInfo(SearchLoopNoActivity.this, loopNo, new OkHttpHandler() {
                        @Override
                        public void onSucceed(String result) {
                            String info = JsonPraserUtil.getInstance().genJsonString(result);
                            Logger.e("查询的基础信息：" + info);
                            if (JsonUtil.isActiveReturn(info)) {
                                racingBase = info;
                                SearchLoopNoBaseBean bean = new Gson().fromJson(info, SearchLoopNoBaseBean.class);
                                setBaseListInfo(bean);

                            }
                        }

                        // This handler's onFailed only shows a toast; the timer and counter were
                        // already reset before the request was sent.
                        @Override
                        public void onFailed(String error) {
                            ToastUtils.getInstance(SearchLoopNoActivity.this).showToast("查询失败，请稍后重试", false);
                        }
                    });
                }
            }
        }
    }

    /**
     * A new adapter is set on each call, so a later search's base info replaces the earlier rows.
     */
    private void setBaseListInfo(SearchLoopNoBaseBean bean) {
        SearchLoopNoAdapter adapter = new SearchLoopNoAdapter(this, bean.getResult_info());
        mLstSearch.setAdapter(adapter);
    }

    @Override
    public void onFailed(String error) {
        // The body runs on the UI thread, so the toast and timer changes happen there whichever
        // thread reports the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With times at 0, a failure on a single query stops at once. While polling, each
                // failure adds one, and only the one that reaches 10 stops the search. Example:
                // from times 3, the seventh failure raises it to 10 and ends the search.
                if (times == 0 || ++times >= 10) {
                    ToastUtils.getInstance(SearchLoopNoActivity.this).showToast("查询失败，请稍后重试", false);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }
                    times = 0;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops polling before the activity is destroyed, so no further runs query on behalf of a
        // finished screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The next screen gets the whole stored race and base JSON, whichever row is tapped.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("racingList", racingList);
        paras.put("racingBase", racingBase);
        UIHelper.toActivity(this, SearchLoopNoRacingListActivity.class, paras);
    }
}
