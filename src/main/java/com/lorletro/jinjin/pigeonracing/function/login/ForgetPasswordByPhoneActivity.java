/*
 * Screen for resetting a password with a phone number: it checks the typed phone, requests an SMS
 * code, shows a per-second countdown on the code button, then submits code and new password and,
 * on success, saves the returned account and opens a login dialog. The countdown state (time,
 * isStartCountDown) is shared by getCode, the posted Runnable and mHandler, and it outlives the
 * screen: onDestroy stores the seconds left with a timestamp in SPUtil and init resumes from them.
 * Server replies are decrypted with MyDecrypt before JSON checks.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorletro.jinjin.pigeonracing.common.Config;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.ActivityHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.GenMsgCodeBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneNumUtil;
import com.lorletro.jinjin.pigeonracing.util.ResidueType;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

/**
 * des：忘记密码--手机号码
 */

public class ForgetPasswordByPhoneActivity extends BaseActivity {
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.img_user)
    ImageView mImgUser;
    @Bind(R.id.edt_user)
    EditText mEdtUser;
    @Bind(R.id.img_code)
    ImageView mImgCode;
    @Bind(R.id.edt_code)
    EditText mEdtCode;
    @Bind(R.id.txt_code)
    TextView mTxtCode;
    @Bind(R.id.img_pwd)
    ImageView mImgPwd;
    @Bind(R.id.edt_pwd)
    EditText mEdtPwd;
    @Bind(R.id.img_pwd1)
    ImageView mImgPwd1;
    @Bind(R.id.edt_pwd1)
    EditText mEdtPwd1;
    @Bind(R.id.txt_commit)
    TextView mTxtCommit;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    /**
     * These four hold the last text read from the inputs and are overwritten on every commit or
     * getCode call.
     */
    private String phone;
    private String code;
    private String pwd;
    private String pwd1;
    private long lastClickSendCode;//上一次发送验证码（点击）的时间
    /**
     * True from the moment a code request is sent until the countdown ends or the request fails;
     * getCode sends nothing while it is set.
     */
    private boolean isStartCountDown;
    /**
     * Seconds left on the code button; Config.SECONDDOWN is the full length, 0 means idle.
     */
    private int time;//倒计时剩余秒数
    private MineManager mMineManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_password_edit_phone);
        // Views must be bound before init, because a resumed countdown writes to mTxtCode.
        ButterKnife.bind(this);
        init();
        // Registering here lets ActivityHelper.exit() close this screen after the login dialog
        // finishes.
        ActivityHelper.getInstance().addActivity(this);

    }

    private void init() {
        mMineManager = new MineManager();
        time = Config.SECONDDOWN;
        //上次退出时剩余的倒计时
        long residueTime = SPUtil.getInstance(this).getResidueTime(
                ResidueType.FORGET_PASSWORD);
        //上次记录剩余倒计时的时间
        long residueStartTime = SPUtil.getInstance(this).getResidueTime(
                ResidueType.FORGET_PASSWORD_RECORD_TIME);
        // residueTime is the milliseconds left when the screen was last destroyed and
        // residueStartTime when that was saved; if more was left than has since passed, the rest
        // resumes. Example: 40000 ms saved 15 s ago gives time = 40 - 15 = 25.
        if (residueTime > System.currentTimeMillis() - residueStartTime) {
            time = (int) (residueTime / 1000 -
                    (System.currentTimeMillis() - residueStartTime) / 1000);
            startCountDown();//开始倒计时
        }
    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // The runnable runs at once, then every second while time > 0, each run sending message 1
        // so mHandler updates the button and decrements time; once it sees 0 it stops reposting
        // and clears the flag.
        isStartCountDown = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //每隔1秒重新设置按钮上的文字
                if (time > 0) {
                    mHandler.postDelayed(this, 1000);
                    mHandler.sendEmptyMessage(1);
                } else {
                    isStartCountDown = false;
                }
            }
        };
        mHandler.post(runnable);
    }

    /**
     * Called by the listeners in the ViewBinder; txt_code is the last case, so it needs no break.
     */
    @OnClick({R.id.lyt_back, R.id.txt_commit, R.id.txt_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_commit:
                commit();
                break;
            case R.id.txt_code:
                getCode();
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // Checks run in a fixed order and each failure shows a toast and returns before any
        // request: empty, shorter than 11, then PhoneNumUtil's format check.
        phone = mEdtUser.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("手机号码不能为空", false);
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.getInstance(this).showToast("请输入11位手机号码", false);
            return;
        }
        boolean mobileNO = PhoneNumUtil.getInstance().isMobileNO(phone);
        if (!mobileNO) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }
        code = mEdtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance(this).showToast("验证码不能为空", false);
            return;
        }
        // Length under 4 is rejected first; AccountUtil.isActiveCode then applies its own rule
        // with the same message.
        if (code.length() < 4) {
            ToastUtils.getInstance(this).showToast("请输入4位数字验证码", false);
            return;
        }
        boolean activeCode = AccountUtil.getInstance().isActiveCode(code);
        if (!activeCode) {
            ToastUtils.getInstance(this).showToast("请输入4位数字验证码", false);
            return;
        }
        pwd = mEdtPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
            return;
        }
        boolean activePassword = AccountUtil.getInstance().isActivePassword(pwd);
        if (!activePassword) {
            ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
            return;
        }
        pwd1 = mEdtPwd1.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
            return;
        }
        boolean activePassword1 = AccountUtil.getInstance().isActivePassword(pwd1);
        if (!activePassword1) {
            ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
            return;
        }
        // Both passwords have already passed the format check on their own, so only a mismatch is
        // left to catch.
        if (!pwd.equals(pwd1)) {
            ToastUtils.getInstance(this).showToast("两次输入的密码不一致", false);
            return;
        }
        // Runs only after every check passed; the callbacks decide between success handling and a
        // tip from the server's reply.
        mMineManager.editPasswordByPhone(phone,code, pwd, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String obj = MyDecrypt.DecryptData(result, "12345678", "12345678");
                // 返回内容含账号密码，不写入日志
                Logger.e("手机号码更改密码");
                // A valid reply is parsed as a LoginBean and passed to setLocationInfo; otherwise
                // JsonPraserUtil shows the server's message.
                boolean activeReturn = JsonUtil.isActiveReturn(obj);
                if (activeReturn) {
                    ToastUtils.getInstance(ForgetPasswordByPhoneActivity.this).showToast("修改密码成功，请前往登录", false);
                    LoginBean genMsgCodeBean = new Gson().fromJson(obj, LoginBean.class);
                    setLocationInfo(genMsgCodeBean);
                }else {
                    JsonPraserUtil.getInstance().genTipMsg(ForgetPasswordByPhoneActivity.this,result);
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.getInstance(ForgetPasswordByPhoneActivity.this).showToast("网络请求失败", false);
            }
        });

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Repeats commit's phone checks so a code is only requested for a number that passes them.
        phone = mEdtUser.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("手机号码不能为空", false);
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.getInstance(this).showToast("请输入11位手机号码", false);
            return;
        }
        boolean mobileNO = PhoneNumUtil.getInstance().isMobileNO(phone);
        if (!mobileNO) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }
        lastClickSendCode = System.currentTimeMillis();
        // After a finished countdown time sits at 0, so it is reset here to give the next
        // countdown its full length.
        if (time == 0) {
            time = Config.SECONDDOWN;
        }
        // The flag is set before the asynchronous call so further taps during the request or the
        // countdown send nothing.
        if (!isStartCountDown) {
            isStartCountDown = true;
            mMineManager.genMsgCode(phone,"0", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String obj = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("获取登录验证码:"+obj);
                    boolean activeReturn = JsonUtil.isActiveReturn(obj);
                    if (activeReturn) {
                        ToastUtils.getInstance(ForgetPasswordByPhoneActivity.this).showToast("验证码获取成功", false);
                        GenMsgCodeBean genMsgCodeBean = new Gson().fromJson(obj, GenMsgCodeBean.class);
                        // The countdown starts only after the server accepts the request.
                        startCountDown();//开始倒计时
                    }else {
                        // Clearing the flag on a rejected or failed request lets the user tap
                        // again at once.
                        isStartCountDown = false;
                        JsonPraserUtil.getInstance().genTipMsg(ForgetPasswordByPhoneActivity.this,result);
                    }
                }

                @Override
                public void onFailed(String error) {
                    isStartCountDown = false;
                    ToastUtils.getInstance(ForgetPasswordByPhoneActivity.this).showToast("网络请求失败", false);
                }
            });
        }
    }

    /**
     * Runs on the thread that created the activity, so it may touch mTxtCode. Both checks run in
     * one call: with time 1 the button shows "1s后可重发", time drops to 0 and the second branch at
     * once restores the theme color and "获取验证码".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (time > 0) {
                mTxtCode.setBackgroundColor(Color.parseColor("#88000000"));
                mTxtCode.setText(time + "s后可重发");
                mTxtCode.setTextColor(Color.BLACK);
                time--;
            }
            if (time == 0) {
                mTxtCode.setBackgroundResource(R.color.app_theme_color);
                mTxtCode.setText("获取验证码");
                mTxtCode.setTextColor(Color.WHITE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable and messages so nothing updates views after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        // Saves only a countdown in progress, neither full nor finished; time 25 is stored as
        // 25000 ms together with the current time for init to compare against.
        if (time != Config.SECONDDOWN && time != 0) {
            SPUtil.getInstance(this).setResidueTime(ResidueType.FORGET_PASSWORD, time * 1000);
            SPUtil.getInstance(this).setResidueTime(ResidueType.FORGET_PASSWORD_RECORD_TIME, System.currentTimeMillis());
        }
    }

    private void setLocationInfo(LoginBean loginBean) {
        // A null bean or an empty result list leaves storage untouched and opens no dialog.
        if (loginBean == null || loginBean.getResult_info().size() == 0) {
            return;
        }
        // When the dialog's login finishes, ActivityHelper.exit() closes the activities registered
        // with it, this one included.
        LoginDialog.getInstance().setLocationInfoLogin(this, loginBean, new LoginDialog.OnLoginFinishListener() {
            @Override
            public void onLoginFinish() {
                ActivityHelper.getInstance().exit();
            }
        });
        // Saves the first entry of the result list; the password key is written as an empty
        // string.
        SPUtil.getInstance(this).setInfo("uidnew2", loginBean.getResult_info().get(0).getUID());
        SPUtil.getInstance(this).setInfo("usernamenew2", loginBean.getResult_info().get(0).getUserAccount());
        SPUtil.getInstance(this).setInfo("userpwdnew2", "");
        SPUtil.getInstance(this).setInfo("usericonnew2", loginBean.getResult_info().get(0).getImg());
        SPUtil.getInstance(this).setInfo("usernicknamenew2", loginBean.getResult_info().get(0).getNickName());
    }

}
