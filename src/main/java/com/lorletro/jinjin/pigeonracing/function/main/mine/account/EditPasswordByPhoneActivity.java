/*
 * Screen for resetting a password by phone. The user enters a phone number, requests an SMS code,
 * then submits the code with the new password typed twice. getCode checks the number and asks
 * MineManager for a code; a successful reply starts a one-second countdown that blocks resending
 * until time reaches zero. edit checks every input before calling editPasswordByPhone. Each reply
 * is decrypted, tested with JsonUtil and, on error, read through ErrorBean. The remaining
 * countdown survives closing the screen: onDestroy stores it with a timestamp, and init subtracts
 * the elapsed time when the screen reopens.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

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
import com.lorletro.jinjin.pigeonracing.common.bean.ErrorBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.GenMsgCodeBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneNumUtil;
import com.lorletro.jinjin.pigeonracing.util.ResidueType;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

/**
 * 通过手机修改密码Activity
 */
public class EditPasswordByPhoneActivity extends BaseActivity {

    @Bind(R.id.txt_edit)
    TextView mTxtEdit;

    //region 输入手机号部分
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_phone_edit)
    TextView mTxtPhoneEdit;
    @Bind(R.id.edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.lyt_phone)
    LinearLayout mLytPhone;
    @Bind(R.id.txt_code_edit)
    TextView mTxtCodeEdit;
    @Bind(R.id.edt_code)
    EditText mEdtCode;
    @Bind(R.id.txt_code)
    TextView mTxtCode;
    @Bind(R.id.lyt_code)
    LinearLayout mLytCode;
    //endregion

    //region 输入密码部分
    @Bind(R.id.txt_phone_new)
    TextView mTxtPhoneNew;
    @Bind(R.id.edt_password_new)
    EditText mEdtPasswordNew;
    @Bind(R.id.lyt_password_new)
    LinearLayout mLytPasswordNew;
    @Bind(R.id.txt_phone_new1)
    TextView mTxtPhoneNew1;
    @Bind(R.id.edt_password_new1)
    EditText mEdtPasswordNew1;
    @Bind(R.id.lyt_password_new1)
    LinearLayout mLytPasswordNew1;

    private String phone;
    private String code;
    private String pwd;
    private String pwd1;
    private MineManager mMineManager;
    private long lastClickSendCode;
    /**
     * True from the moment a code request is sent until the countdown ends. getCode sends nothing
     * while it is set, and it is cleared again on a failed or rejected request so the user can
     * retry.
     */
    private boolean isStartCountDown;

    //时间和handle
    private int time;
    /**
     * Each message shows the seconds left and then decrements. At time 2 it shows 2 and sets 1;
     * the next message shows 1, sets 0, and the second check then resets the button in that same
     * call.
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
                isStartCountDown = false;
            }
        }
    };

    //endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_password_edit_by_phone);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mMineManager = new MineManager();

        //region 倒计时处理
        //找到上一次用户退出时保存的剩余时间
        time = Config.SECONDDOWN;
        // This local shadows the field, which is why the restore below writes this.time. It holds
        // milliseconds, because onDestroy saves seconds times 1000.
        long time = SPUtil.getInstance(this).getResidueTime(ResidueType.EDIT_PASSWORD);
        long recordTime = SPUtil.getInstance(this).getResidueTime(ResidueType.EDIT_PASSWORD_RECORD_TIME);
        // Resume only if the saved time outlasts the time elapsed since it was recorded. For
        // example, 60000 ms saved 20 s ago gives 60 - 20 = 40 seconds left. Otherwise time stays
        // at Config.SECONDDOWN and no countdown runs.
        if (time > System.currentTimeMillis() - recordTime) {
            this.time = (int) ((time / 1000) - ((System.currentTimeMillis() - recordTime) / 1000));
            startCountDown();
        }
        //endregion
    }

    private void startCountDown() {
        isStartCountDown = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself each second while time is positive. Once the handler
                // brings time to zero, the next run neither reposts nor sends, so the timer stops.
                if (time > 0) {
                    // handler自带方法实现定时器
                    mHandler.postDelayed(this, 1000L);
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        // 每隔1秒发送一个msg给mHandler
        mHandler.post(runnable);
    }

    @OnClick({R.id.lyt_back, R.id.txt_edit, R.id.txt_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_edit:
                edit();
                break;
            case R.id.txt_code:
                getCode();
                break;
        }
    }

    /**
     * 处理获取验证码事件
     */
    private void getCode() {
        phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("手机号码不能为空", false);
            return;
        }
        // Only short input is caught here; longer strings are rejected by isMobileNO.
        if (phone.length() < 11) {
            ToastUtils.getInstance(this).showToast("请输入11位手机号码", false);
            return;
        }
        if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }
        lastClickSendCode = System.currentTimeMillis();
        // time is zero after a finished countdown, so it is reset to give the next countdown a
        // start value. A resumed or initial value is kept.
        if (time == 0) {
            time = 90;
        }
        if (!isStartCountDown) {
            isStartCountDown = true;
            mMineManager.genMsgCode(phone, "0", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The response body must be decrypted before the success check and JSON
                    // parsing.
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("获取登录验证码:" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("验证码获取成功", false);
                        GenMsgCodeBean bean = new Gson().fromJson(info, GenMsgCodeBean.class);
                        // The countdown starts only after the server accepts the request.
                        // isStartCountDown stays true until the handler reaches zero.
                        EditPasswordByPhoneActivity.this.startCountDown();
                    } else {
                        Gson gson = new Gson();
                        ErrorBean errorBean = gson.fromJson(info, ErrorBean.class);
                        // Only the first result_info entry is read. Only "UserNothingness" shows a
                        // message; other errors just clear the flag.
                        ErrorBean.ResultInfoBean bean = errorBean.getResult_info().get(0);
                        isStartCountDown = false;
                        if ("UserNothingness".equals(bean.getError())) {
                            ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("手机号码不存在", false);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    isStartCountDown = false;
                    ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("网络异常，请稍后重试", false);
                }
            });
        }
    }

    /**
     * 修改密码
     */
    private void edit() {
        phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("手机号码不能为空", false);
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.getInstance(this).showToast("请输入11位手机号码", false);
            return;
        }
        if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }
        code = mEdtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance(this).showToast("验证码不能为空", false);
            return;
        }
        // Short codes and codes rejected by isActiveCode get the same message.
        if (code.length() < 4) {
            ToastUtils.getInstance(this).showToast("请输入4位数字验证码", false);
            return;
        }
        if (!AccountUtil.getInstance().isActiveCode(code)) {
            ToastUtils.getInstance(this).showToast("请输入4位数字验证码", false);
            return;
        }
        pwd = mEdtPasswordNew.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
            return;
        }
        if (!AccountUtil.getInstance().isActivePassword(pwd)) {
            ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
            return;
        }
        pwd1 = mEdtPasswordNew1.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.getInstance(this).showToast("密码不能为空", false);
            return;
        }
        if (!AccountUtil.getInstance().isActivePassword(pwd1)) {
            ToastUtils.getInstance(this).showToast("请输入6-16位数字字母密码", false);
            return;
        }
        // The two passwords are compared only after each has passed the format check on its own.
        if (!pwd.equals(pwd1)) {
            ToastUtils.getInstance(this).showToast("两次输入的密码不一致", false);
            return;
        }
        // Only pwd is sent; pwd1 serves just to confirm it.
        mMineManager.editPasswordByPhone(phone, code, pwd, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("手机号码更改密码:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("修改密码成功", false);
                    finish();
                } else {
                    Gson gson = new Gson();
                    ErrorBean errorBean = gson.fromJson(info, ErrorBean.class);
                    ErrorBean.ResultInfoBean bean = errorBean.getResult_info().get(0);
                    // Only "CodeError" and "Error" produce a message; any other error code leaves
                    // the screen silent.
                    if ("CodeError".equals(bean.getError())) {
                        ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("验证码错误", false);
                    } else if ("Error".equals(bean.getError())) {
                        ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("修改密码失败", false);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.getInstance(EditPasswordByPhoneActivity.this).showToast("网络异常，请稍后重试", false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // State is saved only for a countdown that is under way. An untouched start value or zero
        // is not saved. For example, time 40 stores 40000 ms plus the current time, which init
        // uses to resume.
        if (time != Config.SECONDDOWN && time != 0) {
            //退出时保存时间到SharePreference里面
            SPUtil.getInstance(this).setResidueTime(ResidueType.EDIT_PASSWORD, time * 1000);
            SPUtil.getInstance(this).setResidueTime(ResidueType.EDIT_PASSWORD_RECORD_TIME, (System.currentTimeMillis()));
        }
        // Removing all callbacks stops the self-reposting runnable, so no further messages update
        // views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
