/*
 * Screen where the user either sets a phone number for the first time or replaces the current one,
 * chosen by the "type" extra. The user enters a new number, requests a verification code, then
 * submits number and code; both requests go through MineManager, and each reply is decrypted and
 * parsed as either a success or an ErrorBean. A resend countdown is shared by a Runnable, mHandler
 * and the time and isStartCountDown fields, and onDestroy saves an unfinished countdown to SPUtil
 * so init can resume it on the next visit. On success the new number is returned to the caller as
 * the activity result.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.content.Intent;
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
import com.lorletro.jinjin.pigeonracing.function.login.bean.SuccessBean;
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
 * 修改手机
 */
public class EditPhoneActivity extends BaseActivity {


    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.txt_edit)
    TextView mTxtEdit;
    @Bind(R.id.txt_phone_top)
    TextView mTxtPhoneTop;
    @Bind(R.id.lyt_phone_top)
    LinearLayout mLytPhoneTop;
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
    @Bind(R.id.txt_title)
    TextView mTxtTitle;


    private MineManager mMineManager;

    /**
     * Number last read from the input, set by both getCode and edit; edit's success callback
     * returns it to the caller.
     */
    private String phone;
    private String code;

    /**
     * Seconds left on the resend countdown; 0 means a new code may be requested, and each handler
     * tick lowers it by one.
     */
    private int time;
    /**
     * Blocks a second code request while one is pending or the countdown runs; set before the
     * request and cleared on failure or once the countdown has ended.
     */
    private boolean isStartCountDown;
    private long lastClickSendCode;

    /**
     * "1" selects setting a first number; any other value means changing phoneOld, the current
     * number passed in the "phone" extra.
     */
    private String type;
    private String phoneOld;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_phone_edit);
        ButterKnife.bind(this);

        // Intent data is read after binding because setInfo writes into the bound views.
        initDataFromIntent();

        init();


    }

    private void initDataFromIntent() {

        phoneOld = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");

        setInfo();
    }

    /**
     * With type "1" the current-number row is hidden; otherwise the current number is shown
     * masked, keeping characters 0 to 2 and everything from index 7 on, so an 11-character number
     * shows its first three and last four characters around "****". In that mode phoneOld must be
     * at least 7 characters long.
     */
    private void setInfo() {

        if ("1".equals(type)) {
            mLytPhoneTop.setVisibility(View.GONE);
            mTxtPhoneEdit.setText("手机号码：");
            mTxtTitle.setText("设置手机");
        } else {
            mLytPhoneTop.setVisibility(View.VISIBLE);
            mTxtPhoneTop.setText("当前手机号码：" + phoneOld.substring(0, 3) + "****" +
                    phoneOld.substring(7));
            mTxtPhoneEdit.setText("新手机号码：");
            mTxtTitle.setText("更换手机");
        }
    }

    private void init() {

        mMineManager = new MineManager();

        time = Config.SECONDDOWN;
        // time1 is the remaining countdown in milliseconds and time2 the wall-clock time it was
        // saved, the pair written by onDestroy.
        long time1 = SPUtil.getInstance(this).getResidueTime(ResidueType.CHANGE_PHONE);
        long time2 = SPUtil.getInstance(this).getResidueTime(ResidueType.CHANGE_PHONE_RECORD_TIME);
        // resume a countdown that was still running when the page was last closed
        if (time1 > (System.currentTimeMillis() - time2)) {
            // Subtracts whole elapsed seconds from the saved seconds: 30000 ms saved 10500 ms ago
            // gives 30 - 10 = 20 seconds left.
            time = (int) ((time1 / 1000) - ((System.currentTimeMillis() - time2) / 1000));
            startCountDown();
        }
    }

    /**
     * Posts a Runnable that, while time is above 0, reschedules itself one second later and sends
     * a tick to mHandler, which does the decrement; the first run after time reaches 0 clears
     * isStartCountDown. With time at 2 the button shows 2s, then 1s followed at once by the reset
     * text, and one second later the flag clears.
     */
    private void startCountDown() {
        isStartCountDown = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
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
     * Each tick shows the seconds left and counts down by one; the second check runs in the same
     * tick that reaches 0, restoring the button's theme background, white text and original label.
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


    /**
     * Click dispatch for the three views wired in the ViewBinder: back closes the screen, txt_edit
     * submits the change, txt_code requests a code.
     */
    @OnClick({R.id.lyt_back, R.id.txt_edit, R.id.txt_code})
    public void onClick(View view) {
        switch (view.getId()) {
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
     * Validates in order and stops at the first failure with a toast: number not empty, at least
     * 11 characters, accepted by PhoneNumUtil; code not empty, at least 4 characters, accepted by
     * AccountUtil. Only then is the change sent for the user id stored under "uidnew2".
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
        if (code.length() < 4) {
            ToastUtils.getInstance(this).showToast("请输入4位数字验证码", false);
            return;
        }
        if (!AccountUtil.getInstance().isActiveCode(code)) {
            ToastUtils.getInstance(this).showToast("请输入4位数字验证码", false);
            return;
        }

        mMineManager.editPhone(SPUtil.getInstance(this).getInfo("uidnew2"), phone, code, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {

                // Replies arrive encrypted and are decrypted before isActiveReturn decides between
                // a success body and an error body.
                String data = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("修改手机：" + data);
                if (JsonUtil.isActiveReturn(data)) {
                    SuccessBean success = new Gson().fromJson(data, SuccessBean.class);

                    if ("1".equals(type)) {
                        ToastUtils.getInstance(EditPhoneActivity.this).showToast("设置手机成功", false);
                    } else {
                        ToastUtils.getInstance(EditPhoneActivity.this).showToast("更换手机成功", false);
                    }
                    // The new number travels back in the result intent under "phone", the same key
                    // this screen reads its current number from.
                    Intent intent = new Intent(EditPhoneActivity.this, AccountSafeActivity.class);
                    intent.putExtra("phone", phone);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ErrorBean error = new Gson().fromJson(data, ErrorBean.class);
                    // Only the first error entry is inspected; "CodeError" and "userexist" get
                    // their own messages, anything else the generic failure text for the current
                    // mode.
                    if ("CodeError".equals(error.getResult_info().get(0).getError())) {
                        ToastUtils.getInstance(EditPhoneActivity.this).showToast("验证码错误", false);
                    } else if ("userexist".equals(error.getResult_info().get(0).getError())) {
                        ToastUtils.getInstance(EditPhoneActivity.this).showToast("手机号码已存在", false);
                    } else {
                        if ("1".equals(type)) {
                            ToastUtils.getInstance(EditPhoneActivity.this).showToast("设置手机失败", false);
                        } else {
                            ToastUtils.getInstance(EditPhoneActivity.this).showToast("更换手机失败", false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                // Transport failures get the same mode-specific failure text as unrecognised
                // server errors.
                if ("1".equals(type)) {
                    ToastUtils.getInstance(EditPhoneActivity.this).showToast("设置手机失败", false);
                } else {
                    ToastUtils.getInstance(EditPhoneActivity.this).showToast("更换手机失败", false);
                }
            }
        });
    }


    /**
     * Checks the number with the same three rules as edit, then requests a code only when no
     * request or countdown is active. time is refilled to Config.SECONDDOWN only once it has
     * reached 0, so a countdown still running keeps its current value.
     */
    private void getCode() {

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

        lastClickSendCode = System.currentTimeMillis();
        if (time == 0) {
            time = Config.SECONDDOWN;
        }
        if (!isStartCountDown) {

            String genType = "1";
            if ("1".equals(type)) {
                genType = "1";
            } else {
                genType = "1";
            }
            // Set before the request so taps during the network call do not send duplicate
            // requests.
            isStartCountDown = true;
            mMineManager.genMsgCode(phone, genType, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String message = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("获取登录验证码:" + message);
                    if (JsonUtil.isActiveReturn(message)) {
                        ToastUtils.getInstance(EditPhoneActivity.this).showToast("验证码获取成功", false);
                        GenMsgCodeBean genMsgCode = new Gson().fromJson(message, GenMsgCodeBean.class);
                        // The countdown starts only after the server confirms, with time already
                        // holding its starting value.
                        startCountDown();
                    } else {
                        // Clearing the flag allows an immediate retry; only a "UserExist" error
                        // shows a message, other errors give no feedback.
                        isStartCountDown = false;
                        ErrorBean error = new Gson().fromJson(message, ErrorBean.class);
                        String errorCode = error.getResult_info().get(0).getError();
                        if ("UserExist".equals(errorCode)) {
                            ToastUtils.getInstance(EditPhoneActivity.this).showToast("手机号码已存在", false);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    // A network failure also re-enables code requests, with a failure toast.
                    isStartCountDown = false;
                    ToastUtils.getInstance(EditPhoneActivity.this).showToast("验证码获取失败", false);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending Runnable and queued ticks so nothing updates views of the destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        // remember the remaining countdown so it can be resumed on the next visit
        if (time != Config.SECONDDOWN && time != 0) {
            // Stores the remaining time in milliseconds next to the current time, the pair init
            // reads back; 20 seconds left is stored as 20000.
            SPUtil.getInstance(this).setResidueTime(ResidueType.CHANGE_PHONE, time * 1000);
            SPUtil.getInstance(this).setResidueTime(ResidueType.CHANGE_PHONE_RECORD_TIME, System.currentTimeMillis());
        }
    }
}
