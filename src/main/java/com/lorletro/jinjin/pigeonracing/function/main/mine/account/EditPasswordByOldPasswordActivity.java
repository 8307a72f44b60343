/*
 * Lets the user either change the password by giving the old one, or set a new password without an
 * old one. The "type" intent extra picks the mode: "1" hides the old-password row and shows the
 * set-password title, and any other value, including a missing extra, shows the change-password
 * form. Tapping the confirm view checks the inputs and then calls MineManager with the uid stored
 * under "uidnew2". The reply is decrypted and checked, and on success the screen closes. In set
 * mode it first returns the new password to the caller.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.content.Intent;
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
import com.lorletro.jinjin.pigeonracing.common.bean.ErrorBean;
import com.lorletro.jinjin.pigeonracing.function.login.bean.SuccessBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

/**
 * Description:修改密码(不需要短信验证码)或设置新密码（不需要短信验证码）的界面,根据getIntent().getStringExtra("type")是否为"1"区分
 */
public class EditPasswordByOldPasswordActivity extends BaseActivity {
    @Bind(R.id.txt_edit)
    TextView mTxtEdit;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    //原密码
    @Bind(R.id.txt_phone_edit)
    TextView mTxtPhoneEdit;
    @Bind(R.id.edt_password_old)
    EditText mEdtPasswordOld;
    @Bind(R.id.lyt_password_old)
    LinearLayout mLytPasswordOld;
    //新密码
    @Bind(R.id.txt_phone_new)
    TextView mTxtPhoneNew;
    @Bind(R.id.edt_password_new)
    EditText mEdtPasswordNew;
    @Bind(R.id.lyt_password_new)
    LinearLayout mLytPasswordNew;
    //重复新密码
    @Bind(R.id.txt_phone_new1)
    TextView mTxtPhoneNew1;
    @Bind(R.id.edt_password_new1)
    EditText mEdtPasswordNew1;
    @Bind(R.id.lyt_password_new1)
    LinearLayout mLytPasswordNew1;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Null when the extra is absent, which edit() and initDataFromIntent() treat the same as
     * change mode.
     */
    private String type;//区分(设置新密码和更改密码)的标志
    private String pwdOld;//原密码
    private String pwdNew;//新密码
    private String pwdNew1;//重复新密码
    private MineManager mMineManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_password_edit_by_old_password);
        // bind must follow setRootView and come before initDataFromIntent, which writes to
        // mLytPasswordOld and mTxtTitle; those fields are null until bound.
        ButterKnife.bind(this);
        initDataFromIntent();
        init();
    }

    private void init() {
        // Created here, but only used once the user taps confirm in edit().
        mMineManager = new MineManager();
    }

    /**
     * 从意图中得到数据
     */
    private void initDataFromIntent() {
        type = getIntent().getStringExtra("type");
        // The literal comes first, so a null type falls through to the else branch.
        if ("1".equals(type)) {
            //"1"为设置新密码，其余为更改密码
            mLytPasswordOld.setVisibility(View.GONE);
            mTxtTitle.setText("设置密码");
        } else {
            mLytPasswordOld.setVisibility(View.VISIBLE);
            mTxtTitle.setText("更改密码");
        }
    }

    @OnClick({R.id.lyt_back, R.id.txt_edit})
    public void onClick(View view) {
        // Only lyt_back and txt_edit have listeners attached, so the default branch is reached
        // only if other ids are wired to this method.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_edit:
                edit();
                break;
            default:
                break;
        }
    }

    /**
     * 修改(设置)新密码
     */
    private void edit() {
        // All three fields are read in both modes; in set mode pwdOld is read but never sent.
        pwdOld = mEdtPasswordOld.getText().toString();
        pwdNew = mEdtPasswordNew.getText().toString();
        pwdNew1 = mEdtPasswordNew1.getText().toString();
        // The early returns are needed here, because the new-password chain below would otherwise
        // run even when the old password is invalid.
        if (!"1".equals(type)) {//更改密码需要进行原密码验证
            if (TextUtils.isEmpty(pwdOld)) {
                ToastUtils.getInstance(this).showToast("密码不能为空", false);
                return;
            } else if (!AccountUtil.getInstance().isActivePassword(pwdOld)) {
                ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
                return;
            }
        }
        // The else-if chain stops at the first failing check and shows one toast. For example,
        // "abc123" and "abc124", if both pass isActivePassword, get past every format check and
        // stop at the equality test below.
        if (TextUtils.isEmpty(pwdNew)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
        } else if (!AccountUtil.getInstance().isActivePassword(pwdNew)) {
            ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
        } else if (TextUtils.isEmpty(pwdNew1)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
        } else if (!AccountUtil.getInstance().isActivePassword(pwdNew1)) {
            ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
        } else if (!pwdNew.equals(pwdNew1)) {
            ToastUtils.getInstance(this).showToast("两次输入的密码不一致", false);
        } else {
            if ("1".equals(type)) {//1为设置新密码
                // The user id comes from the value SPUtil stores under "uidnew2", and only the new
                // password is sent.
                mMineManager.passwordSet(SPUtil.getInstance(this).getInfo("uidnew2"), pwdNew, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        // The reply must be decrypted before JsonUtil can check it, and both
                        // request paths use the same decryption arguments.
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("设置新用户密码:" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            ToastUtils.getInstance(EditPasswordByOldPasswordActivity.this).showToast("密码设置成功", false);
                            SuccessBean bean = new Gson().fromJson(info, SuccessBean.class);
                            // The new password goes back to the caller in the result intent.
                            // setResult comes before finish so the caller gets RESULT_OK with the
                            // extra.
                            Intent intent = new Intent(EditPasswordByOldPasswordActivity.this, AccountSafeActivity.class);
                            intent.putExtra("pwdNew",pwdNew);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failed request only shows a toast and leaves the screen open with the
                        // entered values, so the user can tap confirm again.
                        ToastUtils.getInstance(EditPasswordByOldPasswordActivity.this).showToast("网络异常，请稍后重试", false);
                    }
                });
            } else {
                //更改密码
                mMineManager.editPasswordByOldPassword(SPUtil.getInstance(this).getInfo("uidnew2"), pwdOld,
                        pwdNew, new OkHttpHandler() {
                            @Override
                            public void onSucceed(String result) {
                                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                                Logger.e("旧密码修改密码:" + info);
                                if (JsonUtil.isActiveReturn(info)) {
                                    ToastUtils.getInstance(EditPasswordByOldPasswordActivity.this).showToast("密码修改成功", false);
                                    SuccessBean bean = new Gson().fromJson(info, SuccessBean.class);
                                    finish();
                                } else {
                                    // Only the first entry of result_info is read, and only an
                                    // error of "PwdError" produces a toast here.
                                    ErrorBean.ResultInfoBean error1 = new Gson().fromJson(info, ErrorBean.class).getResult_info().get(0);//原密码错误
                                    if ("PwdError".equals(error1.getError())) {
                                        ToastUtils.getInstance(EditPasswordByOldPasswordActivity.this).showToast("原密码错误", false);
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                // Same handling as in set mode: a toast, and the screen stays open
                                // for a retry.
                                ToastUtils.getInstance(EditPasswordByOldPasswordActivity.this).showToast("网络异常，请稍后重试", false);
                            }
                        });
            }
        }
    }
}
