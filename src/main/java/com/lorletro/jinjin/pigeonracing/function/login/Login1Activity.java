/*
 * Runs the phone-and-SMS-code login: both buttons check the phone field locally before any
 * request, the code and login requests go through one MineManager, and each answer is converted by
 * JsonPraserUtil.genJsonString and judged by JsonUtil.isActiveReturn. An accepted login answer is
 * parsed into mLoginBean and handed to LoginDialog, whose finish callback calls
 * ActivityHelper.exit(); that closes this screen because onCreate registered it. Refusals that do
 * arrive are shown by genTipMsg from the raw result, and the remaining buttons only open other
 * screens.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.ActivityHelper;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneNumUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.HashMap;

/**
 * The login screen opened when no one is logged in: logs in with the phone number and an SMS code,
 * and leads on to registering that number (Register1Activity) or to resetting the password
 * (ForgetPasswordByPhoneActivity), or to the account and password login (LoginActivity). A login is
 * finished as the login dialog finishes one (user, push tags, IM sign-in), then closes the login screens.
 */
public class Login1Activity extends BaseActivity implements View.OnClickListener {

    private EditText mEdtPhone;
    private EditText mEdtCode;
    /**
     * Created with the activity and shared by getCode() and login(); no request state is kept here
     * beyond the handler passed on each call.
     */
    private MineManager mMineManager = new MineManager();
    /**
     * Null until a login answer passes isActiveReturn; setLocationInfo() reads it, so it is only
     * called after this field is assigned.
     */
    private LoginBean mLoginBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_login_1);
        mEdtPhone = findViewById(R.id.edt_phone);
        mEdtCode = findViewById(R.id.edt_code);
        findViewById(R.id.txt_code).setOnClickListener(this);
        findViewById(R.id.txt_login).setOnClickListener(this);
        findViewById(R.id.txt_register).setOnClickListener(this);
        findViewById(R.id.txt_forget).setOnClickListener(this);
        findViewById(R.id.txt_account).setOnClickListener(this);
        // Without this registration, ActivityHelper.exit() could not finish this screen once the
        // login completes.
        ActivityHelper.getInstance().addActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_code:
                getCode();
                break;
            case R.id.txt_login:
                login();
                break;
            case R.id.txt_register:
                // The typed phone goes on unchecked, even when it is empty or invalid, under the
                // extra key phone.
                HashMap<String, String> paras = new HashMap<>();
                paras.put("phone", mEdtPhone.getText().toString());
                UIHelper.toActivity(this, Register1Activity.class, paras);
                break;
            case R.id.txt_forget:
                UIHelper.toActivity(this, ForgetPasswordByPhoneActivity.class);
                break;
            case R.id.txt_account:
                UIHelper.toActivity(this, LoginActivity.class);
                break;
        }
    }

    private void getCode() {
        String phone = mEdtPhone.getText().toString();
        // An invalid number stops here with a toast, so no request is sent.
        if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }
        // Type "0": the number must belong to an existing user.
        mMineManager.genMsgCode(phone, "0", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The converted info is what gets tested and logged, while genTipMsg below is
                // given the untouched result.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("获取登录验证码:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    ToastUtils.getInstance(Login1Activity.this).showToast("验证码获取成功", false);
                } else {
                    JsonPraserUtil.getInstance().genTipMsg(Login1Activity.this, result);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void login() {
        String phone = mEdtPhone.getText().toString();
        String code = mEdtCode.getText().toString();
        if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        } else if (!AccountUtil.getInstance().isActiveCode(code)) {
            ToastUtils.getInstance(this).showToast("请输入4位验证码", false);
            return;
        }
        mMineManager.loginByCode(phone, code, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("验证码登录:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    // Gson parses the converted info, the same text that passed the check, not the
                    // raw result.
                    mLoginBean = new Gson().fromJson(info, LoginBean.class);
                    setLocationInfo();
                } else {
                    JsonPraserUtil.getInstance().genTipMsg(Login1Activity.this, result);
                }
            }

            @Override
            public void onFailed(String error) {
                // Only transport failures reach here; answers that arrive but fail the check go to
                // genTipMsg instead.
                ToastUtils.getInstance(Login1Activity.this).showToast("登录失败，请检查网络后重试", false);
            }
        });
    }

    private void setLocationInfo() {
        // The LoginDialog singleton does the remaining post-login steps with this activity and the
        // parsed user, then calls back.
        LoginDialog.getInstance().setLocationInfoLogin(this, mLoginBean, new LoginDialog.OnLoginFinishListener() {
            @Override
            public void onLoginFinish() {
                // Finishes every registered activity that is still alive, this one included, and
                // empties the list.
                ActivityHelper.getInstance().exit();
            }
        });
    }
}
