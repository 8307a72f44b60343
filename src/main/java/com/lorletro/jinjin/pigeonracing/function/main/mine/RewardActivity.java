/*
 * Feedback form that collects name, phone and message text and submits them. Submit checks that
 * the fields are non-empty in a fixed order, then sends them through MineManager.commitReward with
 * the current time. The success handler decrypts the response, checks it with
 * JsonUtil.isActiveReturn and, if it passes, shows a toast and closes the screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.RewardBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.TimeUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

/**
 * @description :意见反馈
 */


public class RewardActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.edt_name)
    EditText mEdtName;
    @Bind(R.id.edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.edt_reward)
    EditText mEdtReward;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_reward);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.lyt_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }

    }

    private void commit() {
        String name = mEdtName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        String reward = mEdtReward.getText().toString();
        // Checks run name, phone, feedback. Only the first empty field is reported and nothing is
        // sent. There is no trim, so a name of " " passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance(this).showToast("姓名为空",false);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("电话为空",false);
        } else if (TextUtils.isEmpty(reward)) {
            ToastUtils.getInstance(this).showToast("反馈信息为空",false);
        } else {
            MineManager manager = new MineManager();
            // The timestamp is taken when submit is tapped and formatted by TimeUtil before
            // sending.
            manager.commitReward(name, phone, reward, TimeUtil.getInstance().getStandardTime(System.currentTimeMillis()), new OkHttpHandler() {
                @Override
                public void onSucceed(String response) {
                    // The raw response is decrypted before any parsing; the success check reads
                    // the decrypted text.
                    String json = MyDecrypt.DecryptData(response, "12345678", "12345678");
                    RewardBean bean = new Gson().fromJson(json, RewardBean.class);
                    // The screen closes only when isActiveReturn passes; otherwise it stays open
                    // with no message.
                    if (JsonUtil.isActiveReturn(json)) {
                        ToastUtils.getInstance(RewardActivity.this).showToast("反馈成功",false);
                        RewardActivity.this.finish();
                    }
                }

                // On failure the form is left filled in, so the user can tap submit again.
                @Override
                public void onFailed(String error) {
                    ToastUtils.getInstance(RewardActivity.this).showToast("反馈失败",false);
                }
            });
        }
    }
}
