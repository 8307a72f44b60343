/*
 * Screen for setting a password after registration. commit validates the two entries and sends the
 * stored uid and the password through MineManager.passwordSet, whose decrypted reply is checked
 * with JsonUtil.isActiveReturn. Skip and a successful commit both show a registration-success
 * toast and call ActivityHelper.exit. exit closes the registered activities, including this one,
 * since onCreate adds it. The uid is read from SPUtil under "uidnew2", the same key LoginActivity
 * saves after login.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.lorletro.jinjin.pigeonracing.common.helper.ActivityHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.SuccessBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

public class PasswordSetActivity extends BaseActivity {

    @Bind(R.id.txt_skip)
    TextView mTxtSkip;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edt_pwd)
    EditText mEdtPwd;
    @Bind(R.id.img_code)
    ImageView mImgCode;
    @Bind(R.id.edt_pwd1)
    EditText mEdtPwd1;
    @Bind(R.id.txt_commit)
    TextView mTxtCommit;

    private String pwd;
    private String pwd1;
    /**
     * Created in init, which runs before ButterKnife.bind; neither step depends on the other.
     */
    private MineManager mMineManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_password_set);
        init();
        ButterKnife.bind(this);
        ActivityHelper.getInstance().addActivity(this);
    }

    private void init() {
        mMineManager = new MineManager();
    }

    /**
     * img_back is not listed, so only the lyt_back container handles back taps.
     */
    @OnClick({R.id.lyt_back, R.id.txt_commit, R.id.txt_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_commit:
                commit();
                break;
            // Skipping counts as finished registration: it gives the same toast and exit as a
            // successful commit, without setting a password.
            case R.id.txt_skip:
                ToastUtils.getInstance(this).showToast("注册成功", false);
                ActivityHelper.getInstance().exit();
                break;
        }
    }

    /**
     * Checks run in a fixed order: first entry empty, first entry against AccountUtil's password
     * rule, then the second entry the same two ways, then equality. The first failure shows its
     * toast and stops, so a valid pwd with an empty pwd1 only reports the empty field.
     */
    private void commit() {
        pwd = mEdtPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
        } else {
            if (!AccountUtil.getInstance().isActivePassword(pwd)) {
                ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
            } else {
                pwd1 = mEdtPwd1.getText().toString();
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtils.getInstance(this).showToast("密码不能为空", false);
                } else if (!AccountUtil.getInstance().isActivePassword(pwd1)) {
                    ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
                } else if (!pwd.equals(pwd1)) {
                    ToastUtils.getInstance(this).showToast("两次输入的密码不一致", false);
                } else {
                    // The request is sent only when both entries pass and match, and it uses the
                    // uid stored under uidnew2.
                    mMineManager.passwordSet(SPUtil.getInstance(this).getInfo("uidnew2"), pwd, new OkHttpHandler() {
                        @Override
                        public void onSucceed(String result) {
                            String decrypt = MyDecrypt.DecryptData(result, "12345678", "12345678");
                            Logger.e("设置新用户密码:" + decrypt);
                            // Only an accepted reply gives feedback; a rejected reply shows
                            // nothing and leaves the screen open.
                            if (JsonUtil.isActiveReturn(decrypt)) {
                                ToastUtils.getInstance(PasswordSetActivity.this).showToast("注册成功", false);
                                SuccessBean successBean = new Gson().fromJson(decrypt, SuccessBean.class);
                                // exit closes every activity registered with ActivityHelper,
                                // ending the registration flow.
                                ActivityHelper.getInstance().exit();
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
}
