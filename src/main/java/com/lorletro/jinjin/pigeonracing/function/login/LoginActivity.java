/*
 * Login screen that reads the user name and password, checks that neither is empty, and passes
 * them to LoginManager.login with a callback. On success the response is decrypted, logged and
 * checked with JsonUtil.isActiveReturn. An accepted reply becomes a LoginBean whose first entry is
 * saved to SPUtil and handed to LoginDialog, while a rejected one becomes an ErrorBean for a
 * toast. The activity registers with ActivityHelper so that a finished login can close every
 * tracked activity through exit.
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
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;
import com.lorletro.jinjin.pigeonracing.function.login.manager.LoginManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edt_user)
    EditText mEdtUser;
    @Bind(R.id.edt_pwd)
    EditText mEdtPwd;
    @Bind(R.id.txt_login)
    TextView mTxtLogin;
    @Bind(R.id.txt_register)
    TextView mTxtRegister;
    @Bind(R.id.img_back)
    ImageView mImgBack;

    /**
     * Created in init during onCreate, so it exists before any login click can reach login().
     */
    private LoginManager mLoginManager;
    /**
     * Kept after the request is sent because setLocationInfo saves it as the stored user name once
     * the reply arrives.
     */
    private String mUser;
    private String mPwd;
    private LoginBean mLoginBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
        ActivityHelper.getInstance().addActivity(this);
    }

    private void init() {
        mLoginManager = new LoginManager();
    }

    @OnClick({R.id.txt_login, R.id.txt_register, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                login();
                break;
            case R.id.txt_register:
                UIHelper.toActivity(this, RegisterActivity.class);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * The user name is checked first, so with both fields empty only the empty-user-name toast
     * appears and no request is made.
     */
    private void login() {
        mUser = mEdtUser.getText().toString();
        mPwd = mEdtPwd.getText().toString();
        if (TextUtils.isEmpty(mUser)) {
            ToastUtils.getInstance(this).showToast("用户名为空", false);
        } else if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.getInstance(this).showToast("密码为空", false);
        } else {
            mLoginManager.login(mUser, mPwd, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The reply is decrypted before parsing, so both the success and the error
                    // branch below work on the plain JSON text.
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("登录信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        mLoginBean = new Gson().fromJson(info, LoginBean.class);
                        setLocationInfo();
                    } else {
                        ErrorBean errorBean = new Gson().fromJson(info, ErrorBean.class);
                        showErrorInfo(errorBean);
                    }
                }

                @Override
                public void onFailed(String error) {
                    ToastUtils.getInstance(LoginActivity.this).showToast("登录失败，请检查网络后重试", false);
                }
            });
        }
    }

    private void showErrorInfo(ErrorBean errorBean) {
        // Only the first error entry is inspected, and only the account-or-password format code
        // produces a toast; any other error code is dropped without feedback.
        if (errorBean != null && errorBean.getResult_info().size() > 0) {
            if ("UserAccountOrPwdFormatError".equals(errorBean.getResult_info().get(0).getError())) {
                ToastUtils.getInstance(this).showToast("用户名或密码错误", false);
            }
        }
    }

    private void setLocationInfo() {
        // An accepted reply with an empty result_info list does nothing: no dialog opens and no
        // account is stored.
        if (mLoginBean != null && mLoginBean.getResult_info().size() != 0) {
            LoginDialog.getInstance().setLocationInfoLogin(this, mLoginBean, new LoginDialog.OnLoginFinishListener() {
                @Override
                public void onLoginFinish() {
                    // Closing every activity registered with ActivityHelper ends the login flow
                    // once the dialog reports completion.
                    ActivityHelper.getInstance().exit();
                }
            });
            // Saves the first result's UID, avatar and nickname plus the typed user name; the
            // password key is overwritten with an empty value rather than the typed password.
            SPUtil.getInstance(this).setInfo("uidnew2", mLoginBean.getResult_info().get(0).getUID());
            SPUtil.getInstance(this).setInfo("usernamenew2", mUser);
            SPUtil.getInstance(this).setInfo("userpwdnew2", "");
            SPUtil.getInstance(this).setInfo("usericonnew2", mLoginBean.getResult_info().get(0).getImg());
            SPUtil.getInstance(this).setInfo("usernicknamenew2", mLoginBean.getResult_info().get(0).getNickName());
        }
    }
}
