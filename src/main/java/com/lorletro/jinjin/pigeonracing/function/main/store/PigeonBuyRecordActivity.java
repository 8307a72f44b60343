/*
 * Shows the bid records for one pigeon in a PullRefreshListView. onCreate binds the views, creates
 * the StoreManager, the shared record list and a BuyRecordAdapter2 built on that list, reads apid,
 * startTime and endTime from the launching Intent, turns off pull and scroll loading, and then
 * requests the records for apid. A successful response is parsed with Gson and copied into the
 * shared list, which is handed to the adapter together with the two times; a failure is only
 * logged.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.BuyRecordAdapter2;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonBuyRecordBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 信鸽交易记录
 */
public class PigeonBuyRecordActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.pLst_record)
    PullRefreshListView mPLstRecord;

    private StoreManager mStoreManager;
    private BuyRecordAdapter2 mBuyRecordAdapter;

    private String apid;
    private String startTime;
    private String endTime;

    private List<PigeonBuyRecordBean.ResultInfoBean> mResultInfoBeen;

    public static final String TAG = "PigeonBuyRecordActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_buy_record);
        // Fills the @Bind fields; it must run before init and initView, which both use
        // mPLstRecord.
        ButterKnife.bind(this);
        init();
        // Runs before initData because the request sends apid; a missing extra leaves it null.
        initDataFronIntent();
        initView();
        initData();
    }

    /**
     * 获取本条信鸽竞拍记录
     */
    private void initData() {
        mStoreManager.getStoreGoodsBuyRecord(this, apid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String resultString = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "竞拍记录信息：" + resultString);
                PigeonBuyRecordBean pigeonBuyRecordBean = new Gson().fromJson(resultString, PigeonBuyRecordBean.class);
                // Clears and refills the same list instance the adapter was built with, so the
                // adapter's reference stays valid; a null result_info would make addAll throw.
                mResultInfoBeen.clear();
                mResultInfoBeen.addAll(pigeonBuyRecordBean.getResult_info());
                setRecordList();
            }

            @Override
            public void onFailed(String error) {
                // On failure the list keeps its current contents, which are empty on the first
                // load.
                Logger.e(TAG, "竞拍记录错误信息：" + error);
            }
        });
    }

    private void setRecordList() {
        mBuyRecordAdapter.setResultInfoBeen(mResultInfoBeen, startTime, endTime);
    }

    private void initView() {
        mPLstRecord.setScrollLoadEnabled(false);
        mPLstRecord.setPullLoadEnabled(false);
        mPLstRecord.setHeaderLayout(null);
    }

    private void init() {
        mStoreManager = new StoreManager();
        mResultInfoBeen = new ArrayList<>();
        mBuyRecordAdapter = new BuyRecordAdapter2(mResultInfoBeen);
        mPLstRecord.setAdapter(mBuyRecordAdapter);
    }

    private void initDataFronIntent() {
        apid = getIntent().getStringExtra("apid");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        // The back area closes this screen; the click is wired up in the view binder.
        finish();
    }
}
