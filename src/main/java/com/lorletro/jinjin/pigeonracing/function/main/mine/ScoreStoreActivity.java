/*
 * Shows the bean store as a grid filled from MineLocalManager.getScoreStore, with the user's
 * balance in a header label. The label first reflects login state (the "uidnew2" uid in SPUtil)
 * and the "score" extra. onResume then replaces it with the stored "userscore2" value when that
 * value is non-empty. A user with no uid who taps the label or a grid cell is sent to
 * Login1Activity. A logged-in user who taps a cell only gets a "not yet open" toast.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.ScoreStoreAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.ScoreStoreBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

public class ScoreStoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_score)
    TextView mTxtScore;
    @Bind(R.id.grd_score_store)
    GridView mGrdScoreStore;

    /**
     * Balance from the "score" extra, set to an empty string when the extra is absent.
     */
    private String score;
    private MineLocalManager mMineLocalManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_score_store);
        ButterKnife.bind(this);
        // initDataFromIntent must run before setInfo, which prints score.
        initDataFromIntent();
        setInfo();
        init();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return, e.g. from login, so a non-empty
        // "userscore2" overrides what setInfo wrote; an empty one leaves the label as it is.
        super.onResume();
        String mySccore = SPUtil.getInstance(this).getInfo("userscore2");
        if(!TextUtils.isEmpty(mySccore)){
            mTxtScore.setText("我的鸽豆：" + mySccore);
        }
    }

    private void initView() {

        mGrdScoreStore.setOnItemClickListener(this);

    }

    private void init() {
        mMineLocalManager = new MineLocalManager();
    }

    private void initData() {
        // Fetches the catalogue once; a valid reply sets a new adapter on the grid, and a failure
        // leaves the grid empty.
        mMineLocalManager.getScoreStore(this, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String error = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("鸽豆商城：" + error);
                if (JsonUtil.isActiveReturn(error)) {
                    ScoreStoreBean scoreStore = new Gson().fromJson(error, ScoreStoreBean.class);
                    setListInfo(scoreStore);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void setListInfo(ScoreStoreBean scoreStore) {
        ScoreStoreAdapter scoreStoreAdapter = new ScoreStoreAdapter(this, scoreStore.getResult_info());
        mGrdScoreStore.setAdapter(scoreStoreAdapter);
    }

    private void setInfo() {

        // Without a uid the label turns into a login prompt, which onClick then treats as a link
        // to the login screen.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            mTxtScore.setText("暂未登录，去登录");
        } else {
            mTxtScore.setText("我的鸽豆：" + score);
        }
    }

    private void initDataFromIntent() {
        score = getIntent().getStringExtra("score");
        score = score == null ? "" : score;
    }

    @OnClick({R.id.lyt_back, R.id.txt_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_score://去登录
                toLoginActivity();
                break;
        }
    }

    /**
     * 前往登录界面
     */
    private void toLoginActivity() {
        // Only opens login, with request code 1, when no uid is stored; a logged-in user tapping
        // the label gets no response.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(this, Login1Activity.class);
            startActivityForResult(intent, 1);
            ToastUtils.getInstance(this).showToast("请先登录", false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The uid is read again on every tap, so a login completed after onCreate is noticed here.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(this, Login1Activity.class);
            startActivityForResult(intent, 1);
            ToastUtils.getInstance(this).showToast("请先登录", false);
        } else {
            //已登录
            ToastUtils.getInstance(this).showToast("暂未开通兑换功能，敬请期待", false);
        }
    }
}
