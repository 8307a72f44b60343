/*
 * Registers a user with a phone number and an SMS verification code. A tap on the code button
 * validates the number and asks MineManager for a code; on success it starts a once-per-second
 * countdown that a Handler draws onto the button. A tap on register validates the number and code,
 * calls registerByCode, stores the returned account in SPUtil, tags the device for push and opens
 * PasswordSetActivity. The time field is shared by the runnable, the handler, getCode and
 * onDestroy. onDestroy saves it to SPUtil so that init can resume the countdown on the next visit.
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.Config;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.ActivityHelper;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.GenMsgCodeBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.GetPhoneInfoUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneNumUtil;
import com.lorletro.jinjin.pigeonracing.util.ResidueType;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;

import java.util.HashSet;
import java.util.Set;

public class Register1Activity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edt_user)
    EditText mEdtUser;
    @Bind(R.id.img_code)
    ImageView mImgCode;
    @Bind(R.id.edt_pwd)
    EditText mEdtPwd;
    @Bind(R.id.txt_code)
    TextView mTxtCode;
    @Bind(R.id.txt_register)
    TextView mTxtRegister;

    /**
     * Phone number from the intent or the input field; register and getCode overwrite it from the
     * field on every tap.
     */
    private String phone;
    private String code;
    private LoginBean mLoginBean;
    private MineManager mMineManager = new MineManager();

    /**
     * Set from the moment a code is requested until the countdown ends; while it is true, getCode
     * sends no new request.
     */
    private boolean isStartCountDown;
    /**
     * Seconds left on the resend countdown; onDestroy treats Config.SECONDDOWN and 0 as no
     * countdown in progress.
     */
    private int time;
    private long lastClickSendCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_register_1);
        ButterKnife.bind(this);
        init();
        ActivityHelper.getInstance().addActivity(this);
    }

    private void init() {
        // The phone extra may be absent; only a non-empty value pre-fills the field.
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            mEdtUser.setText(phone);
        }
        time = Config.SECONDDOWN;
        // Resume a countdown left over from a previous visit
        long temTime = SPUtil.getInstance(this).getResidueTime(ResidueType.REGISTER);
        long lastTime = SPUtil.getInstance(this).getResidueTime(ResidueType.REGISTER_RECORD_TIME);
        // temTime is the remaining milliseconds that onDestroy saved and lastTime is the moment it
        // saved them; the countdown resumes only if less time has passed than remained. Example:
        // 45000 ms saved and 10500 ms elapsed gives 45 - 10 = 35 seconds, because integer division
        // drops the half second.
        if (temTime > (System.currentTimeMillis() - lastTime)) {
            time = (int) (temTime / 1000 - (System.currentTimeMillis() - lastTime) / 1000);
            startCountDown();
        }
    }

    private void startCountDown() {
        isStartCountDown = true;
        // The runnable reposts itself every 1000 ms while time is above 0, and each run sends
        // message 1. The handler does the decrement, so the runnable stops at its first run after
        // time reaches 0.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    mHandler.postDelayed(this, 1000);
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        // post rather than postDelayed, so the first label update appears at once.
        mHandler.post(runnable);
    }

    /**
     * Created with no Looper argument while the activity is constructed, so handleMessage and the
     * runnable run on that thread and can update mTxtCode.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the current count, then decrements. With time at 1, the label is set to 1s and
            // the reset branch below runs in the same call, because time has just become 0.
            if (time > 0) {
                mTxtCode.setBackgroundColor(Color.parseColor("#c9c9c9"));
                mTxtCode.setText(time + "s后可重发");
                mTxtCode.setTextColor(Color.BLACK);
                time = time - 1;
            }
            // Restores the button's theme colour and text and clears isStartCountDown, so the next
            // tap can request a new code.
            if (time == 0) {
                mTxtCode.setBackgroundResource(R.color.app_theme_color);
                mTxtCode.setText("获取验证码");
                mTxtCode.setTextColor(Color.WHITE);
                isStartCountDown = false;
            }
        }
    };

    /**
     * One handler for three ids, reached through the debouncing listeners set up by the view
     * binder.
     */
    @OnClick({R.id.lyt_back, R.id.txt_register, R.id.txt_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_register:
                register();
                break;
            case R.id.txt_code:
                getCode();
                break;
        }
    }

    private void register() {
        // The checks run in order: empty, fewer than 11 characters, then PhoneNumUtil's format
        // test. The first one that fails shows its toast and stops the method.
        phone = mEdtUser.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("手机号码不能为空", false);
            return;
        } else if (phone.length() < 11) {
            ToastUtils.getInstance(this).showToast("请输入11位手机号码", false);
            return;
        } else if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }

        // The code must be non-empty, at least 4 characters long and pass
        // AccountUtil.isActiveCode; the last two failures show the same message.
        code = mEdtPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance(this).showToast("验证码不能为空", false);
            return;
        } else if (code.length() < 4) {
            ToastUtils.getInstance(this).showToast("请输入4位验证码", false);
            return;
        } else if (!AccountUtil.getInstance().isActiveCode(code)) {
            ToastUtils.getInstance(this).showToast("请输入4位验证码", false);
            return;
        }
        // Sends the app's local version and the phone's system version along with the number and
        // code.
        mMineManager.registerByCode(phone, code,
                UpdateUtil.getInstance().getLocalVersion(this),
                GetPhoneInfoUtil.getInstance(this).getPhoneSystemVersion(), new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("验证码注册");
                        // JsonPraserUtil unwraps the response before isActiveReturn decides on
                        // success; on rejection genTipMsg is given the raw result.
                        if (JsonUtil.isActiveReturn(info)) {
                            mLoginBean = new Gson().fromJson(info, LoginBean.class);
                            setLocationInfo();

                            // The navigation happens even when setLocationInfo stored nothing,
                            // because that method returns early on an empty result list.
                            UIHelper.toActivity(Register1Activity.this, PasswordSetActivity.class);

                        } else {
                            JsonPraserUtil.getInstance().genTipMsg(Register1Activity.this, result);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.getInstance(Register1Activity.this).showToast("网络请求失败", false);
                    }
                });
    }

    private void getCode() {
        phone = mEdtUser.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("手机号码不能为空", false);
            return;
        } else if (phone.length() < 11) {
            ToastUtils.getInstance(this).showToast("请输入11位手机号码", false);
            return;
        } else if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的手机号码", false);
            return;
        }
        lastClickSendCode = System.currentTimeMillis();
        // A finished countdown leaves time at 0, so it is refilled to the full length. A countdown
        // still running keeps its value, and isStartCountDown then blocks the request below.
        if (time == 0) {
            time = Config.SECONDDOWN;
        }
        if (!isStartCountDown) {
            // Set before the request so that repeated taps while it is pending send nothing; both
            // failure branches clear it again.
            isStartCountDown = true;
            mMineManager.genMsgCode(phone, "1", new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("获取登录验证码:" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        ToastUtils.getInstance(Register1Activity.this).showToast("验证码获取成功", false);
                        GenMsgCodeBean bean = new Gson().fromJson(info, GenMsgCodeBean.class);
                        // The countdown starts only after the server accepts the request.
                        startCountDown();
                    } else {
                        isStartCountDown = false;
                        JsonPraserUtil.getInstance().genTipMsg(Register1Activity.this, result);
                    }
                }

                @Override
                public void onFailed(String error) {
                    isStartCountDown = false;
                    ToastUtils.getInstance(Register1Activity.this).showToast("网络请求失败", false);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable and messages so that nothing updates mTxtCode after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Saves only a countdown that is partway through. Example: time 35 stores 35000 ms plus
        // the current time, which init turns back into seconds left.
        if (time != Config.SECONDDOWN && time != 0) {
            SPUtil.getInstance(this).setResidueTime(ResidueType.REGISTER, time * 1000);
            SPUtil.getInstance(this).setResidueTime(ResidueType.REGISTER_RECORD_TIME, System.currentTimeMillis());
        }

    }

    private void setLocationInfo() {
        // Nothing is stored when the result list is empty; otherwise the first entry supplies
        // every stored value.
        if (mLoginBean == null || mLoginBean.getResult_info().size() == 0)
            return;
        LoginDialog.getInstance().setLocationInfoLogin(this, mLoginBean, null);
        SPUtil.getInstance(this).setInfo("uidnew2", mLoginBean.getResult_info().get(0).getUID());
        SPUtil.getInstance(this).setInfo("usernamenew2", mLoginBean.getResult_info().get(0).getUserAccount());
        SPUtil.getInstance(this).setInfo("userpwdnew2", "");
        SPUtil.getInstance(this).setInfo("usericonnew2", mLoginBean.getResult_info().get(0).getImg());
        SPUtil.getInstance(this).setInfo("usernicknamenew2", mLoginBean.getResult_info().get(0).getNickName());
        SPUtil.getInstance(this).setInfo("userscore2", mLoginBean.getResult_info().get(0).getIntegral());

        // Runs last because setJpush reads uidnew2 back from SPUtil.
        setJpush();
    }


    private void setJpush() {
        // The tags are the user id, when one was stored, plus the fixed push_tag; the set drops
        // duplicates.
        Set<String> set = new HashSet<>();
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (!TextUtils.isEmpty(uid)) {
            set.add(uid);
        }
        set.add("push_tag");
//    设置极光推送
        JPushInterface.setTags(this, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.e("push", "推送设置tag--1---i------>" + i);
                Logger.e("push", "推送设置tag--1---s------>" + s);
            }
        });
    }


}
