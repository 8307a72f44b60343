/*
 * Lets the user set an account name once. The screen wires the back area and the save button to
 * onClick, and save validates the entered text before asking for confirmation. Confirming sends
 * the stored uid and the name through MineManager.accountSet. A reply that decrypts to something
 * JsonUtil accepts shows a success toast and closes the screen; otherwise JsonPraserUtil shows a
 * tip from the reply.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.login.bean.SuccessBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

public class EditAccountActivity extends BaseActivity implements View.OnClickListener {

    private EditView mEdtNickName;
    private TextView mTxtSave;
    private LinearLayout mImgReturn;
    private String mAccount;
    private MineManager mMineManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen uses setContentView rather than setRootView and finds its views by hand, so
        // initView must run after the layout is set.
        setContentView(R.layout.activity_account_edit);
        init();
        initData();
        initView();
    }



    private void init() {
        mMineManager=new MineManager();
    }

    private void initData() {

    }

    private void initView() {
        mImgReturn=(LinearLayout) findViewById(R.id.lyt_back);
        mImgReturn.setOnClickListener(this);
        mTxtSave=(TextView)findViewById(R.id.txt_save);
        mTxtSave.setOnClickListener(this);
        // Focus is requested on the name field so it is ready for input when the screen opens.
        mEdtNickName=(EditView)findViewById(R.id.ev_nickname);
        mEdtNickName.setFocusable(true);
        mEdtNickName.setFocusableInTouchMode(true);
        mEdtNickName.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Other ids fall through with no action.
        switch (v.getId()){
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_save:
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        // Checks run in order and stop at the first failure: empty, shorter than six characters,
        // then AccountUtil.isActiveAcount. For example, "abc12" has five characters and gets the
        // 6-16 message. Only the lower bound is checked here.
        mAccount=mEdtNickName.getText().toString();
        if(TextUtils.isEmpty(mAccount)){
            Toast.makeText(EditAccountActivity.this,"用户名不能为空",Toast.LENGTH_SHORT).show();
        }else if(mAccount.length()<6){
            Toast.makeText(EditAccountActivity.this,"账号为6-16位数字字母组合",Toast.LENGTH_SHORT).show();
        }else if(!AccountUtil.getInstance().isActiveAcount(mAccount)){
            Toast.makeText(EditAccountActivity.this,"账户必须含有字母",Toast.LENGTH_SHORT).show();
        }else{
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("用户名只能设置一次，确定设置？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setAccount();
                }
            });
            // A null negative listener just dismisses the dialog, leaving the name unsaved.
            builder.setNegativeButton("取消",null);
            builder.create().show();
        }

    }


    private void setAccount() {
        // The uid comes from the same shared preference key that SettingActivity uses for its
        // share link. The request runs asynchronously, and mAccount must already hold the
        // validated name.
        mMineManager.accountSet(SPUtil.getInstance(this).getInfo("uidnew2"), mAccount, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info= MyDecrypt.DecryptData(result,"12345678","12345678");
                Logger.e("用户名设置:" + info);
                if(JsonUtil.isActiveReturn(info)){
                    Toast.makeText(EditAccountActivity.this,"用户名设置成功",Toast.LENGTH_SHORT).show();
                    SuccessBean bean=new Gson().fromJson(info,SuccessBean.class);
                    finish();
                }else{
                    // The tip is built from the raw result rather than the decrypted info.
                    // onFailed below does nothing, so a network failure leaves the screen open
                    // with no message.
                    JsonPraserUtil.getInstance().genTipMsg(EditAccountActivity.this,result);
                }

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
