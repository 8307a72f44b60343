/*
 * Lists the betting groups for one race and opens a betting screen for the tapped group.
 * onActivityCreated reads the race id from the host intent, creates the manager and the shared
 * result list, and configures the pull list. onResume then requests the groups, so the list
 * reloads every time the fragment resumes. A successful response replaces the shared list's
 * contents and installs a fresh adapter over it, and onItemClick reads from the same list by
 * position to build the extras for GuessActivity. The title row and the adapter's rule callback
 * both show a rules dialog.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.GuessActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.GuessListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessListBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ScoreRuleDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class GuessFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = GuessFragment.class.getSimpleName();
    @Bind(R.id.pLst_guess)
    PullRefreshListView mPLstGuess;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_rule)
    TextView mTxtRule;
    @Bind(R.id.rlt_title)
    RelativeLayout mRltTitle;
    // 数据
    private HomeLocalManager mHomeLocalManager;
    private String riid;
    /**
     * A single list instance shared with every adapter built in setList and indexed by
     * onItemClick; it is cleared and refilled in place rather than replaced.
     */
    private List<GuessListBean.ResultInfoBean> mResultInfoBeenAll;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_racing_guess, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDataFromIntent();
        init();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after onActivityCreated has created mHomeLocalManager, so coming
        // back from GuessActivity loads the groups again.
        initData();
    }

    /**
     * @description :初始化
     */
    private void init() {
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeenAll = new ArrayList<>();
    }

    /**
     * @description :初始化数据
     */
    private void initData() {
        onNetWorkBegin(1);
        mHomeLocalManager.getBetGroup(TAG, riid, 1, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw response goes through genJsonString before both the active-return check
                // and the Gson parsing, so both see the same processed string.
                String re = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("首羽时间下注组别信息" + re);
                if (JsonUtil.isActiveReturn(re)) {
                    onNetWorkSuccess();
                    GuessListBean guessListBean = new Gson().fromJson(re, GuessListBean.class);
                    // Clearing before addAll keeps repeated resumes from appending duplicate
                    // groups.
                    mResultInfoBeenAll.clear();
                    mResultInfoBeenAll.addAll(guessListBean.getResult_info());
                    setList();
                } else {
                    onNetWorkError(re);
                }
            }

            @Override
            public void onFailed(String netExceptionMsg) {
                onNetWorkException(netExceptionMsg);
            }
        });
    }

    /**
     * @description :设置列表
     */
    private void setList() {
        // A new adapter is built on every successful load; because it wraps mResultInfoBeenAll, it
        // shows whatever the list holds after the refill in initData.
        GuessListAdapter guessListAdapter = new GuessListAdapter(getActivity(), mResultInfoBeenAll);
        mPLstGuess.setAdapter(guessListAdapter);
        guessListAdapter.setOnRuleClickListener(new GuessListAdapter.OnRuleClickListener() {
            @Override
            public void onRuleClick(int position) {
                // This text differs from the one in onClick only in rule 4, which lacks 多选, and in
                // the trailing full stops, so changing the rules means editing both.
                ScoreRuleDialog.getInstance().showRuleDialog(getActivity(), "竞猜规则", "竞猜规则：\n" +
                        "1.根据当场赛事归巢后的首羽赛鸽作为开奖条件。\n" +
                        "2.截止时间过后不能下注竞猜。\n" +
                        "3.竞猜下注鸽币数量以竞猜显示为准。\n" +
                        "4.支持倍投、重复下注。\n" +
                        "5.开奖结果以公布为准。\n" +
                        "6.中奖用户均分总奖池90%。");
            }
        });
    }

    private void initDataFromIntent() {
        riid = getActivity().getIntent().getStringExtra("riId");
    }

    private void initView() {
        mPLstGuess.setHeaderLayout(null);
        // With pull-load and scroll-load turned off, the list never asks for more pages; its only
        // data load is initData on resume.
        mPLstGuess.setPullLoadEnabled(false);
        mPLstGuess.setScrollLoadEnabled(false);
        // The listener goes on the inner list returned by getRefreshableView, not on the wrapper
        // widget.
        mPLstGuess.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // position is used directly as an index into mResultInfoBeenAll.
        paras.put("bgid", mResultInfoBeenAll.get(position).getBGID());
        paras.put("status", mResultInfoBeenAll.get(position).getLotteryStatus());
        paras.put("time", mResultInfoBeenAll.get(position).getOverTime());
        paras.put("title", mResultInfoBeenAll.get(position).getName());
        paras.put("result", mResultInfoBeenAll.get(position).getLotteryResult());
        String amount = mResultInfoBeenAll.get(position).getAmount();
        String betAmount = mResultInfoBeenAll.get(position).getBetAmount();
        // The two totals are added only when both strings are non-empty; otherwise GuessActivity
        // receives no all or betAmout extra. For example, amount 10 and betAmount 5 give 50.0
        // before formatting with pattern 0. Non-numeric text makes Double.parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(betAmount)) {
            paras.put("all", DecimalFormatUtil.getInstance().format
                    ("0", Double.parseDouble(amount) * Double.parseDouble(betAmount)));
            paras.put("betAmout", DecimalFormatUtil.getInstance().format
                    ("0", Double.parseDouble(betAmount)));
        }
        UIHelper.toActivity(getActivity(), GuessActivity.class, paras);
    }

    @OnClick(R.id.rlt_title)
    public void onClick() {
        ScoreRuleDialog.getInstance().showRuleDialog(getActivity(), "竞猜规则", "竞猜规则：\n" +
                "1.根据当场赛事归巢后的首羽赛鸽作为开奖条件\n" +
                "2.截止时间过后不能下注竞猜\n" +
                "3.竞猜下注鸽币数量以竞猜显示为准\n" +
                "4.支持倍投、重复、多选下注\n" +
                "5.开奖结果以公布为准\n" +
                "6.中奖用户均分总奖池90%");
    }

    @Override
    public Object getNetTag() {
        // The simple class name, the same value that initData passes to getBetGroup as TAG.
        return TAG;
    }
}
