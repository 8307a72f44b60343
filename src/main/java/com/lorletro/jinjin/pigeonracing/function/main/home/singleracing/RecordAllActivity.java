/*
 * Shows one pigeon's full race record list and lets the user go on to tip for it. onCreate sets
 * the layout and binds the views, creates the HomeLocalManager, copies the pigeon's details from
 * the launching Intent into fields, writes them into the header text views, then requests the
 * record list. The order matters: initDataFromIntent must run before setInfo and initData, because
 * both read the fields it fills, and init must run before initData, because the request goes
 * through mHomeLocalManager. The reward button opens RewardRecordActivity with this pigeon's ids.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RecordAllAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RecordAllBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.HashMap;

public class RecordAllActivity extends BaseActivity {


    /**
     * Passed as the request tag to getAllBet and also returned from getNetTag, so the request and
     * this screen carry the same tag value.
     */
    public static final String TAG = RecordAllActivity.class.getSimpleName();
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.txt_master)
    TextView mTxtMaster;
    @Bind(R.id.txt_feather_color)
    TextView mTxtFeatherColor;
    @Bind(R.id.txt_loop_no)
    TextView mTxtLoopNo;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.lst_record)
    ListView mLstRecord;
    @Bind(R.id.txt_reward)
    TextView mTxtReward;

    private HomeLocalManager mHomeLocalManager;
    /**
     * All filled from Intent extras in initDataFromIntent; any extra the caller left out stays
     * null.
     */
    private String riid;
    private String rciid;
    private String ranking;
    private String rciloopno;
    private String master;
    private String featherColor;
    private String location;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_record_all);

        // Must follow setting the layout, because binding looks up every annotated id and fails
        // when one is absent.
        ButterKnife.bind(this);

        init();
        initDataFromIntent();
        setInfo();
        initData();

    }

    private void setInfo() {

        // getStringExtra yields null for a missing extra, and TextView shows null text as empty,
        // so a missing detail leaves its label blank instead of failing.
        mTxtFeatherColor.setText(featherColor);
        mTxtMaster.setText(master);
        mTxtLocation.setText(location);
        mTxtLoopNo.setText(rciloopno);

    }

    private void init() {

        mHomeLocalManager = new HomeLocalManager();
    }

    private void initDataFromIntent() {
        riid = getIntent().getStringExtra("riid");
        rciid = getIntent().getStringExtra("rciid");
        ranking = getIntent().getStringExtra("ranking");
        rciloopno = getIntent().getStringExtra("rciloopno");
        master = getIntent().getStringExtra("master");
        featherColor = getIntent().getStringExtra("featherColor");
        location = getIntent().getStringExtra("location");

    }

    private void initData() {
        // Every path below ends in exactly one of onNetWorkSuccess, onNetWorkError or
        // onNetWorkException, closing what onNetWorkBegin opened.
        onNetWorkBegin(1);
        mHomeLocalManager.getAllBet(TAG, riid, rciid, ranking, rciloopno, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw reply is turned into a JSON string first; both the validity check and
                // the Gson parse read that string, not result.
                String json = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("鸽子所有获奖信息：" + json);
                // Only a reply accepted by isActiveReturn is parsed; otherwise the whole JSON
                // string is handed to onNetWorkError.
                if (JsonUtil.isActiveReturn(json)) {
                    onNetWorkSuccess();
                    RecordAllBean recordAllBean = new Gson().fromJson(json, RecordAllBean.class);
                    setRecordAllList(recordAllBean);
                } else {
                    onNetWorkError(json);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void setRecordAllList(RecordAllBean recordAllBean) {
        // A null bean leaves the list without an adapter, so it stays empty; getResult_info is
        // passed to the adapter unchecked.
        if (recordAllBean !=null) {
            RecordAllAdapter recordAllAdapter = new RecordAllAdapter(recordAllBean.getResult_info());
            mLstRecord.setAdapter(recordAllAdapter);
        }
    }

    @OnClick({R.id.lyt_back, R.id.txt_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_reward:
                reward();
                break;
        }
    }

    private void reward() {

        toRewardActivity();

    }

    private void toRewardActivity() {
        // The keys differ from this screen's field names: riid travels as "rid" and rciloopno as
        // "loopno", which are the extras RewardRecordActivity reads. rciid and ranking are not
        // forwarded.
        HashMap<String,String> paras = new HashMap<>();
        paras.put("rid",riid);
        paras.put("loopno",rciloopno);
        UIHelper.toActivity(this,RewardRecordActivity.class,paras);
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
