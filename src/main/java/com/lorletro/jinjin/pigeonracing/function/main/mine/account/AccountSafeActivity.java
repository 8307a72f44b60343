/*
 * Shows the account security screen for the phone number and password, whose current values arrive
 * as Intent extras. Each row reads either as unset or as a masked value. Tapping a row starts the
 * phone or password editing screen for a result, with a type extra of "1" when nothing is set and
 * "2" when a value exists. onActivityResult then refreshes the labels from the extras those
 * screens return.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;

public class AccountSafeActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.txt_phone_edit)
    TextView mTxtPhoneEdit;
    @Bind(R.id.lyt_phone)
    LinearLayout mLytPhone;
    @Bind(R.id.txt_password)
    TextView mTxtPassword;
    @Bind(R.id.txt_password_edit)
    TextView mTxtPasswordEdit;
    @Bind(R.id.lyt_password)
    LinearLayout mLytPassword;

    /**
     * Both come from the launching Intent and may be null; empty or null means the value is not
     * set.
     */
    private String phone;
    private String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_account_safe);
        // Extras are read first so that initView, which runs after binding, can choose between the
        // unset and masked texts.
        initDataFromIntent();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        if(TextUtils.isEmpty(phone)){
            mTxtPhone.setText("手机号码");
            mTxtPhoneEdit.setText("未设置");
        }else{
            // Keeps the first three characters and everything from the eighth on, so 12345678901
            // becomes 123****8901; the phone must have at least seven characters or substring
            // throws.
            mTxtPhone.setText("手机号码："+phone.substring(0,3)+"****"+phone.substring(7));
            mTxtPhoneEdit.setText("更换");
        }
        if(TextUtils.isEmpty(password)){
            mTxtPassword.setText("密码");
            mTxtPasswordEdit.setText("未设置");
        }else{
            mTxtPassword.setText("密码：**********");
            mTxtPasswordEdit.setText("修改");
        }


    }

    private void initDataFromIntent() {
        phone=getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
    }

    @OnClick({R.id.lyt_back, R.id.lyt_phone, R.id.lyt_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_phone:
                //手机号码
                editPhone();
                break;
            case R.id.lyt_password:
                //密码修改
                editPassword();
                break;
            default:
                break;
        }
    }

    private void editPassword() {
        Intent intent=new Intent(AccountSafeActivity.this,EditPasswordByOldPasswordActivity.class);
        if(TextUtils.isEmpty(password)){
            intent.putExtra("type","1");
        }else{
            intent.putExtra("type","2");
        }
        // Request code 2 marks the password result in onActivityResult; the current password is
        // not passed along.
        startActivityForResult(intent,2);
    }

    private void editPhone() {
        Intent intent=new Intent(AccountSafeActivity.this,EditPhoneActivity.class);
        if(TextUtils.isEmpty(phone)){
            intent.putExtra("type","1");
        }else{
            intent.putExtra("type","2");
            intent.putExtra("phone",phone);
        }
        // Request code 1 marks the phone result; the existing phone is passed only for the change
        // case.
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("data" + data);
        if (requestCode == 2) {
            if (data != null) {
                String pwdNew = data.getStringExtra("pwdNew");
                // Only the labels change here. The password field keeps its Intent value, so the
                // next editPassword still picks its type from that value.
                if(!TextUtils.isEmpty(pwdNew)){
                    mTxtPassword.setText("密码：**********");
                    mTxtPasswordEdit.setText("修改");
                }
            }
        }  else if (requestCode == 1) {
            if (data != null) {
                // phone is replaced before the emptiness check, so a result without a phone extra
                // leaves it null while the label still shows the previous number.
                phone = data.getStringExtra("phone");
                if (!TextUtils.isEmpty(phone)) {
                    Logger.e("phone" + phone);
                    mTxtPhone.setText("手机号码：" + phone.substring(0, 3) + "****" + phone.substring(7));
                    mTxtPhoneEdit.setText("更换");
                }

            }
        }

    }
}
