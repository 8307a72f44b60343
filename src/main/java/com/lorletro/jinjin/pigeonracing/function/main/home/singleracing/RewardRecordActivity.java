/*
 * Lets the user tip pigeon coins for one pigeon's record. It reads rid and loopno from the Intent
 * and offers fixed amounts in a MoneyViewPigeon, whose listener keeps the latest choice in money.
 * Tapping reward sends the tip through PayManager, but only when a user id is stored and money is
 * positive. In the reply, the code of the first result_info entry picks the outcome: "1" is a low
 * balance and opens MyPigeonMoneyActivity, "2" is success and saves the new balance, and anything
 * else is reported as failure.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RewardRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyPigeonMoneyActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.function.main.pay.PayManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.MoneyViewPigeon;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.ReChargeMoney;

import java.util.ArrayList;

public class RewardRecordActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_rule)
    TextView mTxtRule;
    @Bind(R.id.rlt_title)
    RelativeLayout mRltTitle;
    @Bind(R.id.mv_money)
    MoneyViewPigeon mMvMoney;
    @Bind(R.id.txt_reward)
    TextView mTxtReward;
    private String rid;
    private String loopno;
    /**
     * Chosen amount in whole coins; starts at 100 and is replaced whenever the money view reports
     * a change.
     */
    private int money;
    private PayManager mPayManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_record);
        ButterKnife.bind(this);


        initDataFromIntent();
        init();
        initView();
    }

    private void initDataFromIntent() {
        rid = getIntent().getStringExtra("rid");
        loopno = getIntent().getStringExtra("loopno");
    }

    private void init() {
        // 100 matches the first amount built in initView, so it is the value sent if the listener
        // never fires.
        money = 100;
        mPayManager = new PayManager();
    }

    private void initView() {
        ArrayList<ReChargeMoney> moneys = new ArrayList<>();
        moneys.add(new ReChargeMoney(100, 0));
        moneys.add(new ReChargeMoney(300, 0));
        moneys.add(new ReChargeMoney(500, 0));
        moneys.add(new ReChargeMoney(1000, 0));
        moneys.add(new ReChargeMoney(2000, 0));
        mMvMoney.setMoney(moneys);
        mMvMoney.setOnMoneyChangeListener(new MoneyViewPigeon.OnMoneyChangeListener() {
            @Override
            public void onMoneyChange(float itemMoney) {
                // The float is truncated toward zero, e.g. 300.0 becomes 300 and 299.9 would
                // become 299.
                money = (int) itemMoney;
            }
        });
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
        // A null or empty value under "uidnew2" counts as not logged in; TextUtils.isEmpty covers
        // both.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            // After a successful login only a toast is shown; the tip is not sent, so the user
            // must tap reward again.
            LoginDialog.getInstance().showLoginDialog(this, new LoginDialog.OnLoginFinishListener() {
                @Override
                public void onLoginFinish() {
                    ToastUtils.getInstance(RewardRecordActivity.this).showToast("登录成功", false);
                }
            });
        } else if (money <= 0) {
            ToastUtils.getInstance(this).showToast("请输入打赏金额", false);
        } else {
            // The amount goes out as a decimal string, e.g. money 500 becomes "500", alongside the
            // rid and loopno taken from the Intent.
            mPayManager.reward(this, "1", uid, "" + money, rid, loopno, "", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String json = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("打赏结果：" + json);
                    if (JsonUtil.isActiveReturn(json)){
                        RewardRecordBean rewardRecordBean = new Gson().fromJson(json, RewardRecordBean.class);
                        // Checked left to right so each step is only reached when the previous one
                        // is non-null and the list is non-empty; any gap shows the same failure
                        // toast as an unknown code.
                        if (rewardRecordBean == null || rewardRecordBean.getResult_info() == null || rewardRecordBean.getResult_info().size() == 0 || rewardRecordBean.getResult_info().get(0) == null) {
                            ToastUtils.getInstance(RewardRecordActivity.this).showToast("打赏失败1", false);
                        } else {
                            // The constant is placed first in equals, so a null code falls through
                            // to the final failure branch instead of throwing.
                            if ("1".equals(rewardRecordBean.getResult_info().get(0).getCode())) {
                                ToastUtils.getInstance(RewardRecordActivity.this).showToast("鸽币余额不足，请先充值", false);
                                UIHelper.toActivity(RewardRecordActivity.this,MyPigeonMoneyActivity.class);
                            } else if ("2".equals(rewardRecordBean.getResult_info().get(0).getCode())) {
                                ToastUtils.getInstance(RewardRecordActivity.this).showToast("打赏成功,谢谢您对赛鸽助手APP的支持", false);
                                // Saves the balance returned by the server under
                                // "userpigeonmoney2", where it is kept for later reads.
                                SPUtil.getInstance(RewardRecordActivity.this).setInfo("userpigeonmoney2",rewardRecordBean.getResult_info().get(0).getPigeonMoney());
                            } else if ("3".equals(rewardRecordBean.getResult_info().get(0).getCode())) {
                                ToastUtils.getInstance(RewardRecordActivity.this).showToast("打赏失败", false);
                            } else {
                                ToastUtils.getInstance(RewardRecordActivity.this).showToast("打赏失败1", false);
                            }
                        }
                    }else{
                        // A reply rejected by isActiveReturn is not parsed at all.
                        ToastUtils.getInstance(RewardRecordActivity.this).showToast("打赏失败1", false);
                    }




                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                }
            });
        }
    }
}
