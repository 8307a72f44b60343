/*
 * Shows one betting round: it reads the round's details from the launching Intent, fills in the
 * title, result, status, prize pool, deadline and per-bet group line, then fetches the bet group
 * rules and hands them to the GuessSelectView. onCreate's order matters: the Intent fields must be
 * read before setInfo and initData use them, and init must create the manager and list before
 * initData's request. The select view reports confirmations and cost changes through one listener.
 * A confirmation with status 0 goes through a login check and a commit dialog, then sends a bet
 * request; any accepted response reloads the rules so the pool total is recalculated. Login is
 * judged only by whether the stored "uidnew2" value is empty.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessResultBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessRuleListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.dialog.GuessCommitDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyPigeonMoneyActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.GuessSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuessActivity extends BaseActivity {

    public static final String TAG = GuessActivity.class.getSimpleName();

    @Bind(R.id.img_back)
    ImageView mImgBack;

    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;

    @Bind(R.id.txt_title)
    TextView mTxtTitle;

    @Bind(R.id.txt_result)
    TextView mTxtResult;

    @Bind(R.id.txt_status)
    TextView mTxtStatus;

    @Bind(R.id.txt_total)
    TextView mTxtTotal;

    @Bind(R.id.txt_time)
    TextView mTxtTime;

    @Bind(R.id.txt_detail)
    TextView mTxtDetail;

    @Bind(R.id.txt_mine)
    TextView mTxtMine;

    @Bind(R.id.txt_ok)
    TextView mTxtOk;

    @Bind(R.id.gsv_guess)
    GuessSelectView mGsvGuess;

    @Bind(R.id.txt_group)
    TextView mTxtGroup;

    /**
     * Round details copied from Intent extras in initDataFromIntent; each is null if the launcher
     * left that extra out. betAmout is the per-bet price as a decimal string and goes through
     * Double.parseDouble in setList, setInfo and guess, so those paths need it to hold a number.
     */
    private String bgid;
    private String status;
    private String title;
    private String time;
    private String total;
    private String result;
    private String betAmout;

    private HomeLocalManager mHomeLocalManager;

    /**
     * Rule rows from the latest successful getBetGroupRule response; the list is cleared before
     * refilling so repeated loads after each bet don't stack duplicate rows.
     */
    private List<GuessRuleListBean.ResultInfoBean> mResultInfoBeen;

    /**
     * Handed to LoginDialog by toGuessMine; it only logs, so after logging in the user has to tap
     * "mine" again to open the list.
     */
    private LoginDialog.OnLoginFinishListener mOnLoginFinishListener=new LoginDialog.OnLoginFinishListener() {
        @Override
        public void onLoginFinish() {
            Logger.e("登陆完成回调");
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_guess);
        ButterKnife.bind(this);

        initDataFromIntent();
        init();
        initView();
        setInfo();
        initData();
    }

    private void initView() {
        // The view's v_status decides what a confirm does: 0 places the bet, 1 shows the
        // not-enough-coins toast, 2 shows the closed toast. setInfo and costChange are what set
        // this status on the view.
        mGsvGuess.setOnSelectOkListener(new GuessSelectView.OnSelectOkListener() {
            @Override
            public void onSelectOk(String selectId, int times, int v_status) {
                switch (v_status) {
                    case 0:
                        guess(selectId, times);
                        break;
                    case 1:
                        ToastUtils.getInstance(GuessActivity.this).showToast("鸽币不足", false);
                        break;
                    case 2:
                        ToastUtils.getInstance(GuessActivity.this).showToast("已经截止", false);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onCostChange(String selectId, int times, int v_status) {
                switch (v_status) {
                    case 0:
                    case 1:
                        costChange(selectId, times);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A logged-in user's view is reset to status 0, which clears a status 1 and lets the next
     * confirm place the bet; for example a view at 1 becomes 0 here. A user who isn't logged in is
     * sent to the login screen instead, and the status is left unchanged.
     */
    private void costChange(String selectId, int times) {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.getInstance(this).showToast("请先登录", false);
            UIHelper.toActivity(this, Login1Activity.class);
        } else {
            mGsvGuess.setV_status(0);
        }
    }

    private void init() {
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeen = new ArrayList<>();
    }

    private void initData() {

        // Every path of the callback below ends this with exactly one of onNetWorkSuccess,
        // onNetWorkError or onNetWorkException.
        onNetWorkBegin(1);

        mHomeLocalManager.getBetGroupRule(TAG, bgid, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("下注的组别列表信息：" + info);
                // Only an active response is parsed as GuessRuleListBean; anything else is passed
                // as raw text to onNetWorkError and the current list is kept.
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    GuessRuleListBean bean = new Gson().fromJson(info, GuessRuleListBean.class);
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());

                    setList();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });

    }

    /**
     * The pool is the per-bet price times the view's total, formatted with pattern "0". For
     * example, betAmout "10" and getTotal 35 give 350. This replaces the "all" value from the
     * Intent that setInfo showed first.
     */
    private void setList() {
        mGsvGuess.setGuessList(mResultInfoBeen);
        double totalAmout = mGsvGuess.getTotal();

        total = DecimalFormatUtil.getInstance().format("0", Double.parseDouble(betAmout) * totalAmout);
        mTxtTotal.setText("总奖池：" + total + "鸽币");
    }

    /**
     * Status "1" alone shows the draw result, while "1" or "2" labels the round drawn and locks
     * the view at status 2. For any other status, the view is locked the same way once
     * DateUtil.isAboveNowTime returns true for the deadline. For example, status "0" with that
     * check true gives status 2 and the closed label, and with it false gives status 0.
     */
    private void setInfo() {
        //竞猜标题
        mTxtTitle.setText(title);
        //竞猜结果
        if("1".equals(status)) {
            mTxtResult.setText("开奖结果：" + result);
        } else {
            mTxtResult.setText("开奖结果：暂未开奖");
        }

        //竞猜状态
        if ("1".equals(status) || "2".equals(status)) {
            mTxtStatus.setText("开奖状态：已开奖");
            mGsvGuess.setV_status(2);
        } else {
            if (DateUtil.getInstance().isAboveNowTime(time)) {
                mGsvGuess.setV_status(2);
                mTxtStatus.setText("开奖状态：已截止");
            } else {
                mGsvGuess.setV_status(0);
                mTxtStatus.setText("开奖状态：未开奖");
            }
        }
        //总奖池
        mTxtTotal.setText("总奖池：" + total + "鸽币");
        //截止时间
        mTxtTime.setText("截止时间：" + DateUtil.getInstance().genData(time, "MM-dd HH:mm"));

        //组别
        if (!TextUtils.isEmpty(betAmout)){
            mTxtGroup.setText("组别："+DecimalFormatUtil.getInstance().format("0",Double.valueOf(Double.parseDouble(betAmout)))+"gb/注");
        }
    }

    private void initDataFromIntent() {
        bgid = getIntent().getStringExtra("bgid");
        title = getIntent().getStringExtra("title");
        status = getIntent().getStringExtra("status");
        time = getIntent().getStringExtra("time");
        total = getIntent().getStringExtra("all");
        result = getIntent().getStringExtra("result");
        betAmout = getIntent().getStringExtra("betAmout");
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }

    /**
     * Back closes the screen, while detail and mine open other screens. txt_ok falls through to
     * default here, because bets are placed from the select view's listener instead.
     */
    @OnClick({R.id.lyt_back, R.id.txt_detail, R.id.txt_mine, R.id.txt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_detail:
                toGuessDetail();
                break;
            case R.id.txt_mine:
                toGuessMine();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike guess and costChange, a missing login here opens the login dialog rather than the
     * login activity. A logged-in user gets MyGuessActivity, scoped to this round by bgid.
     */
    private void toGuessMine() {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.getInstance(this).showToast("请先登录", false);
            LoginDialog.getInstance().showLoginDialog(this,mOnLoginFinishListener);
        } else {
            HashMap<String,String> paras=new HashMap<>();
            paras.put("bgid",bgid);
            UIHelper.toActivity(this, MyGuessActivity.class,paras);
        }
    }

    /**
     * Forwards the same round extras this screen received, except "all", so GuessResultActivity
     * can show the same round.
     */
    private void toGuessDetail() {

        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("title", title);
        parmas.put("bgid", bgid);
        parmas.put("status", status);
        parmas.put("time", time);
        parmas.put("result", result);
        parmas.put("betAmout",betAmout);

        UIHelper.toActivity(this, GuessResultActivity.class, parmas);

    }


    /**
     * Nothing is sent until the user confirms the dialog. The cost shown is price times times; for
     * example, betAmout "10" and times 3 show 30. The request sends the selected id, the uid, the
     * price formatted with "0", and the raw times.
     */
    private void guess(final String selectId, final int times) {
        final String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.getInstance(this).showToast("请先登录", false);
            UIHelper.toActivity(this, Login1Activity.class);

        } else {
            if (TextUtils.isEmpty(selectId)) {
                ToastUtils.getInstance(this).showToast("未进行任何下注", false);
            } else {
                double totalAmount=Double.parseDouble(betAmout) * times;
                SPUtil.getInstance(this).getInfo("userpigeonmoney2");

                String message="本次竞猜消耗"+DecimalFormatUtil.getInstance().format("0",totalAmount)+"鸽币，确定竞猜？";
                GuessCommitDialog.getInstance().showCommitDialog(this,message, new GuessCommitDialog.OnSelectCommitListener() {
                    @Override
                    public void onSelectCommit() {
                        onNetWorkBegin(1);
                        mHomeLocalManager.commitBet(GuessActivity.this, selectId, uid, DecimalFormatUtil.getInstance().format("0",Double.parseDouble(betAmout)), times, new OkHttpHandler() {
                            @Override
                            public void onSucceed(String result) {
                                String info = JsonPraserUtil.getInstance().genJsonString(result);
                                Logger.e("提交下注结果：" + info);
                                if (JsonUtil.isActiveReturn(info)) {
                                    onNetWorkSuccess();
                                    GuessResultBean bean = new Gson().fromJson(info, GuessResultBean.class);
                                    // The first result entry is read only after checking that it
                                    // exists. Only "Success" and "IntegralInadequate" produce a
                                    // message; any other return string is silent. On
                                    // "IntegralInadequate", the returned pigeon-money balance is
                                    // stored under "userpigeonmoney2" and the recharge screen
                                    // opens.
                                    if (bean != null && bean.getResult_info() != null && bean.getResult_info().size() != 0 && bean.getResult_info().get(0) != null) {

                                        if ("Success".equals(bean.getResult_info().get(0).getReturnStr())) {
                                            ToastUtils.getInstance(GuessActivity.this).showToast("下注成功，进入我的竞猜查看", false);
                                        } else if ("IntegralInadequate".equals(bean.getResult_info().get(0).getReturnStr())) {
                                            ToastUtils.getInstance(GuessActivity.this).showToast("余额不足，请先充值", false);
                                            SPUtil.getInstance(GuessActivity.this).setInfo("userpigeonmoney2", bean.getResult_info().get(0).getPigeonMoney());
                                            UIHelper.toActivity(GuessActivity.this, MyPigeonMoneyActivity.class);
                                        }
                                    } else {
                                        ToastUtils.getInstance(GuessActivity.this).showToast("下注失败", false);
                                    }
                                    // Reloads after any active response, whatever the return
                                    // string, so the list and pool match the server after a bet.
                                    initData();
                                } else {
                                    onNetWorkError(info);
                                    ToastUtils.getInstance(GuessActivity.this).showToast("下注失败", false);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                onNetWorkException(error);
                            }
                        });
                    }
                });
            }
        }
    }
}
