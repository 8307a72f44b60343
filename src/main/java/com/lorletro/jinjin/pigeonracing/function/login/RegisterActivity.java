/*
 * Registers an account from a typed user name and password. onClick sends the register tap to
 * register, which checks both inputs, calls LoginManager.register and decrypts the response with
 * MyDecrypt before reading it as JSON. On success, setLocationInfo passes the account to
 * LoginDialog and stores it in SPUtil. On failure, showErrorInfo turns two known server error
 * codes into toasts.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.bean.ErrorBean;
import com.lorletro.jinjin.pigeonracing.common.helper.ActivityHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.RegisterBean;
import com.lorletro.jinjin.pigeonracing.function.login.manager.LoginManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.edt_user)
    EditText mEdtUser;
    @Bind(R.id.edt_pwd)
    EditText mEdtPwd;
    @Bind(R.id.txt_register)
    TextView mTxtRegister;

    /**
     * Created in init, which onCreate calls, so it exists before any click can reach register.
     */
    private LoginManager mLoginManager;
    private RegisterBean mRegisterBean;
    /**
     * Copied from the input fields on each register tap; mUser is later stored as the user name.
     */
    private String mUser;
    private String mPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
        ActivityHelper.getInstance().addActivity(this);
    }

    private void init() {
        mLoginManager = new LoginManager();
    }

    @OnClick({R.id.img_back, R.id.txt_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_register:
                register();
                break;
        }
    }


    private void register() {
        mUser = mEdtUser.getText().toString();
        mPwd = mEdtPwd.getText().toString();
        // Each field is rejected when it is empty or shorter than 6 characters. For example, a
        // 5-character name stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(mUser)) {
            ToastUtils.getInstance(this).showToast("用户名为空", false);
            return;
        } else if (mUser.length() < 6) {
            ToastUtils.getInstance(this).showToast("请输入6-16位用户名", false);
            return;
        }

        if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.getInstance(this).showToast("密码为空", false);
            return;
        } else if (mPwd.length() < 6) {
            ToastUtils.getInstance(this).showToast("请输入6-16位密码", false);
            return;
        }

        mLoginManager.register(mUser, mPwd, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The response body is decrypted first; isActiveReturn and Gson both work on the
                // decrypted text.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("注册信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    mRegisterBean = new Gson().fromJson(info, RegisterBean.class);
                    setLocationInfo();

                } else {
                    // A rejected registration is read as an ErrorBean and mapped to a message.
                    ErrorBean bean = new Gson().fromJson(info, ErrorBean.class);
                    showErrorInfo(bean);
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.getInstance(RegisterActivity.this).showToast("网络请求失败", false);
            }
        });
    }

    private void showErrorInfo(ErrorBean bean) {
        // Only the first error entry is inspected; any code other than the two below produces no
        // toast.
        if (bean == null || bean.getResult_info().size() <= 0)
            return;
        if ("UserAccountRepeat".equals(bean.getResult_info().get(0).getError())) {
            ToastUtils.getInstance(this).showToast("该用户已存在", false);
        } else if ("UserNameSensitivity".equals(bean.getResult_info().get(0).getError())) {
            ToastUtils.getInstance(this).showToast("内容包含敏感字符", false);
        }
    }

    private void setLocationInfo() {
        if (mRegisterBean == null || mRegisterBean.getResult_info().size() == 0)
            return;
        // Once LoginDialog reports the login finished, the listener calls ActivityHelper's exit;
        // this activity registered itself with ActivityHelper in onCreate.
        LoginDialog.getInstance().setLocationInfoLogin(this, mRegisterBean, new LoginDialog.OnLoginFinishListener() {
            @Override
            public void onLoginFinish() {
                ActivityHelper.getInstance().exit();
            }
        });
        SPUtil.getInstance(this).setInfo("uidnew2", mRegisterBean.getResult_info().get(0).getUID());
        // The stored name is the one the user typed, not a value from the response, and the stored
        // password is empty.
        SPUtil.getInstance(this).setInfo("usernamenew2", mUser);
        SPUtil.getInstance(this).setInfo("userpwdnew2", "");
        SPUtil.getInstance(this).setInfo("usericonnew2", mRegisterBean.getResult_info().get(0).getImg());
        SPUtil.getInstance(this).setInfo("usernicknamenew2", mRegisterBean.getResult_info().get(0).getNickName());
    }
}
