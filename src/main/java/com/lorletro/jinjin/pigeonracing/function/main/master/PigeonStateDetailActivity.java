/*
 * Shows one pigeon's details and its state log for the pdbdid passed in the intent, and lets a
 * logged-in user follow or unfollow it. onCreate reads the intent extras and creates
 * MasterLocalManager before initData fires two independent requests whose callbacks fill the
 * header text views and the state list. onResume re-queries follow state on every return to the
 * screen, and isFocus, set by that check and by the follow and unfollow responses, decides which
 * request the follow button sends. The user id comes from the SPUtil key "uidnew2"; an empty value
 * means the user is not logged in.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.PigeonStateDetailAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.CheckFocusBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonStateBaseInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonStateLogBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.InnerListView;

/**
 * <p/>
 * 鸽子信息
 */
public class PigeonStateDetailActivity extends BaseActivity {

    /**
     * Created in init, so it is only non-null after onCreate has run init.
     */
    private MasterLocalManager mMasterLocalManager;
    /**
     * Pigeon id sent with every request on this screen. It is null when the intent lacks the
     * "pdbdid" extra.
     */
    private String pdbdid;
    private String ciid;
    /**
     * Stays false until a follow check or a follow or unfollow response says otherwise, so before
     * any answer a tap sends a follow request.
     */
    private boolean isFocus;

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_focus)
    TextView mTxtFocus;
    @Bind(R.id.lyt_focus)
    LinearLayout mLytFocus;
    @Bind(R.id.txt_pigeon_master)
    TextView mTxtPigeonMaster;
    @Bind(R.id.txt_pigeon_loop_no)
    TextView mTxtPigeonLoopNo;
    @Bind(R.id.txt_pigeon_color)
    TextView mTxtPigeonColor;
    @Bind(R.id.txt_pigeon_club)
    TextView mTxtPigeonClub;
    @Bind(R.id.txt_pigeon_club_location)
    TextView mTxtPigeonClubLocation;
    @Bind(R.id.txt_pigeon_loop_no_club)
    TextView mTxtPigeonLoopNoClub;
    @Bind(R.id.txt_pigeon_commit_time)
    TextView mTxtPigeonCommitTime;
    @Bind(R.id.lst_state)
    InnerListView mLstState;
    @Bind(R.id.sv_content)
    ScrollView mSvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setRootView(R.layout.activity_pigeon_state_detail);
        ButterKnife.bind(this);
        // Order matters: initData uses pdbdid and mMasterLocalManager, so both the intent read and
        // init must come first.
        initDataFromIntent();
        init();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from Login1Activity opened by focus(), so the
        // follow label reflects a fresh login.
        checkFocus();
    }

    private void checkFocus() {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        // Without a stored user id no check is made, and the label keeps its layout text.
        if (!TextUtils.isEmpty(uid)) {
            mMasterLocalManager.checkPigeonFocusState(this, pdbdid, uid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // Each response goes through genJsonString before JsonUtil and Gson see it.
                    // The same step is used in every callback here.
                    String result2 = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("检测关注与否：" + result2);
                    if (JsonUtil.isActiveReturn(result2)) {
                        CheckFocusBean checkFocusBean = new Gson().fromJson(result2, CheckFocusBean.class);
                        // Only the first result_info entry's error field is read. "Exist" means
                        // followed; "NoExist" or any other string, for example "Error", shows "关注"
                        // and clears isFocus.
                        if ("Exist".equals(checkFocusBean.getResult_info().get(0).getError())) {
                            mTxtFocus.setText("已关注");
                            isFocus = true;
                        } else if ("NoExist".equals(checkFocusBean.getResult_info().get(0).getError())) {
                            mTxtFocus.setText("关注");
                            isFocus = false;
                        } else {
                            mTxtFocus.setText("关注");
                            isFocus = false;
                        }
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    private void initData() {

        // The base-info and log requests are sent back to back without waiting. Either may finish
        // first, and each one fills only its own views.
        mMasterLocalManager.getPigeonStateBaseInfo(this, pdbdid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result2 = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("鸽子动态基本信息：" + result2);
                // The reply is parsed straight into the bean. setBaseInfo returns early on a null
                // bean or an empty result list.
                PigeonStateBaseInfoBean baseInfoBean = new Gson().fromJson(result2, PigeonStateBaseInfoBean.class);
                setBaseInfo(baseInfoBean);
            }

            @Override
            public void onFailed(String error) {
            }
        });

        mMasterLocalManager.getPigeonStateLogInfo(this, pdbdid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String result2 = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("鸽子动态日志信息：" + result2);
                PigeonStateLogBean pigeonStateLogBean = new Gson().fromJson(result2, PigeonStateLogBean.class);
                setLogInfo(pigeonStateLogBean);
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    private void setLogInfo(PigeonStateLogBean bean) {
        // A null log bean leaves the list without an adapter.
        if (bean == null) return;
        PigeonStateDetailAdapter adapter = new PigeonStateDetailAdapter(this, bean.getResult_info());
        mLstState.setAdapter(adapter);

        // The scroll is posted rather than called directly so it runs after the current message.
        // By then the new adapter's rows have had a chance to be laid out, and the page is shown
        // from the top.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mSvContent.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    private void setBaseInfo(PigeonStateBaseInfoBean bean) {

        // Only the first entry of result_info is shown. An empty list returns before any text view
        // is touched.
        if (bean == null || bean.getResult_info().size() == 0) return;

        mTxtPigeonMaster.setText("鸽主：" + bean.getResult_info().get(0).getUserName());
        mTxtPigeonLoopNo.setText("足环号：" + bean.getResult_info().get(0).getLoopNo());
        mTxtPigeonColor.setText("羽色：" + bean.getResult_info().get(0).getFeatherColor());
        mTxtPigeonClub.setText("所属公棚：" + bean.getResult_info().get(0).getCIClubName());
        mTxtPigeonClubLocation.setText("隶属协会：" + bean.getResult_info().get(0).getMembershipAssociation());
        mTxtPigeonLoopNoClub.setText("电子环号：" + bean.getResult_info().get(0).getElectronicLoopNo());
        // The hand-over time goes through DateUtil.genDataTimeWithHour rather than being shown
        // raw.
        mTxtPigeonCommitTime.setText("交鸽时间：" + DateUtil.getInstance().genDataTimeWithHour(bean.getResult_info().get(0).getGivePigeonTime()));
    }


    private void initDataFromIntent() {
        // A missing extra gives null for either value.
        pdbdid = getIntent().getStringExtra("pdbdid");
        ciid = getIntent().getStringExtra("ciid");
    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
    }

    @OnClick({R.id.lyt_back, R.id.lyt_focus})
    public void onClick(View view) {
        // Both bound rows route here, and ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_focus:
                focus();
                break;
        }
    }

    private void focus() {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        // Not logged in: a toast is shown and the login screen opens. Returning from login
        // triggers onResume, which reloads the follow state.
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.getInstance(this).showToast("请先登录", false);
            UIHelper.toActivity(this, Login1Activity.class);
        } else {
            // The current isFocus picks unfocusPigeon when already followed, and focusPigeon
            // otherwise.
            if (isFocus) {
                mMasterLocalManager.unfocusPigeon(this, pdbdid, uid, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String result2 = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("取消关注：" + result2);
                        if (JsonUtil.isActiveReturn(result2)) {
                            CheckFocusBean bean = new Gson().fromJson(result2, CheckFocusBean.class);
                            // Only "Success" switches the label to "关注" and clears isFocus. An
                            // "Error" or any other reply leaves both unchanged.
                            if ("Success".equals(bean.getResult_info().get(0).getError())) {
                                ToastUtils.getInstance(PigeonStateDetailActivity.this).showToast("取消关注成功", false);
                                mTxtFocus.setText("关注");
                                isFocus = false;

                            } else if ("Error".equals(bean.getResult_info().get(0).getError())) {

                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            } else {
                mMasterLocalManager.focusPigeon(this, pdbdid, uid, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String result2 = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("关注：" + result2);
                        if (JsonUtil.isActiveReturn(result2)) {
                            CheckFocusBean bean = new Gson().fromJson(result2, CheckFocusBean.class);
                            // Mirrors the unfollow path: only "Success" sets "已关注" and isFocus to
                            // true, and other replies change nothing.
                            if ("Success".equals(bean.getResult_info().get(0).getError())) {
                                ToastUtils.getInstance(PigeonStateDetailActivity.this).showToast("关注成功", false);
                                mTxtFocus.setText("已关注");
                                isFocus = true;
                            } else if ("Error".equals(bean.getResult_info().get(0).getError())) {

                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        }

    }
}
