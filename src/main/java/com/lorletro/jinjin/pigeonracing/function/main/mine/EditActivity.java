/*
 * Lets the user edit one profile text value, a nickname or an address, in a single input field and
 * send it to the server. The intent extras type, nickname and location are read first and then
 * choose the title and the starting text. Saving checks the length, calls
 * MineManager.updateUserInfo with the stored user id, decrypts the reply and closes the screen
 * only when JsonUtil accepts it. Type "1" means nickname with code "NC"; every other type,
 * including a missing one, is handled as an address with code "AD".
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

public class EditActivity extends BaseActivity implements View.OnClickListener {

    private EditView mEdtNickName;
    private TextView mTxtSave;
    private TextView mTxtTitle;
    private LinearLayout mImgReturn;
    /**
     * Holds the nickname extra on entry, then saveInfo overwrites it with whatever the field
     * contains, for either type.
     */
    private String mNickName;
    private MineManager mMineManager;
    /**
     * Raw type extra, compared as "1".equals(type) with the constant first, so a null extra falls
     * into the address branch instead of throwing a NullPointerException.
     */
    private String type;
    private String mLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // initData must run before initView, because initView reads type, mNickName and mLocation
        // to pick the title and the starting text.
        init();
        initData();
        initView();
    }

    private void init() {
        mMineManager = new MineManager();
    }

    private void initData() {
        mNickName = getIntent().getStringExtra("nickname");
        type = getIntent().getStringExtra("type");
        mLocation = getIntent().getStringExtra("location");

    }

    private void initView() {
        mImgReturn = (LinearLayout) findViewById(R.id.lyt_back);
        mImgReturn.setOnClickListener(this);
        mTxtSave = (TextView) findViewById(R.id.txt_save);
        mTxtSave.setOnClickListener(this);
        mEdtNickName = (EditView) findViewById(R.id.ev_nickname);
        mEdtNickName.setFocusable(true);
        mEdtNickName.setFocusableInTouchMode(true);
        mEdtNickName.requestFocus();
        mTxtTitle = (TextView) findViewById(R.id.txt_title);

        // Type "1" fills in the nickname; "2" and any other value fill in the location under the
        // same address title.
        if("1".equals(type)){
            mEdtNickName.setText(mNickName);
            mTxtTitle.setText("设置昵称");
        }else if("2".equals(type)){
            mTxtTitle.setText("设置地址");
            mEdtNickName.setText(mLocation);
        }else{
            mTxtTitle.setText("设置地址");
            mEdtNickName.setText(mLocation);
        }

        // Putting the selection at the text length places the cursor after the existing text, e.g.
        // after the 4th character of a 4-character name, so typing continues from the end.
        CharSequence text = mEdtNickName.getText();
        //设置光标的位置
        mEdtNickName.setSelection(text.length());
    }

    @Override
    public void onClick(View v) {
        // Only the back area and the save text register this listener; back closes the screen
        // without saving anything.
        switch (v.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_save:
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        // The text is not trimmed, so spaces count toward the limit, and a value made only of
        // spaces does not count as empty.
        mNickName = mEdtNickName.getText().toString();
        if("1".equals(type)){
            if (TextUtils.isEmpty(mNickName)) {
                Toast.makeText(EditActivity.this, "输入昵称不能为空", Toast.LENGTH_SHORT).show();
            }else if(mNickName.length()>10){
                Toast.makeText(EditActivity.this, "请输入1-10位字符", Toast.LENGTH_SHORT).show();
            } else {
                // The user id comes from SPUtil key "uidnew2", and "NC" selects which field the
                // server updates.
                mMineManager.updateUserInfo(SPUtil.getInstance(EditActivity.this).getInfo("uidnew2"), "NC", mNickName, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        // The reply is decrypted before JsonUtil.isActiveReturn checks it. Only an
                        // accepted reply shows success and finishes the screen; otherwise a toast
                        // says the content has sensitive characters and the user can edit again.
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("信息：" + info);
                        if(JsonUtil.isActiveReturn(info)){
                            ToastUtils.getInstance(EditActivity.this).showToast("昵称修改成功", false);
                            EditActivity.this.finish();
                        }else{
                            ToastUtils.getInstance(EditActivity.this).showToast("内容包含敏感字符",false);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failed request leaves the screen open and reports a network problem;
                        // the error text itself is not shown.
                        ToastUtils.getInstance(EditActivity.this).showToast("昵称修改失败，请检查网络", false);
                    }
                });
            }
        }else if("2".equals(type)){
            if (TextUtils.isEmpty(mNickName)) {
                Toast.makeText(EditActivity.this, "输入地址不能为空", Toast.LENGTH_SHORT).show();
            }else if(mNickName.length()>20){
                Toast.makeText(EditActivity.this, "请输入1-20位字符", Toast.LENGTH_SHORT).show();
            } else {
                mMineManager.updateUserInfo(SPUtil.getInstance(EditActivity.this).getInfo("uidnew2"), "AD", mNickName, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("信息："  + info);
                        if(JsonUtil.isActiveReturn(info)){
                            ToastUtils.getInstance(EditActivity.this).showToast("地址更新成功",false);
                            EditActivity.this.finish();
                        }else{
                            ToastUtils.getInstance(EditActivity.this).showToast("内容包含敏感字符",false);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.getInstance(EditActivity.this).showToast("地址更新失败，请检查网络", false);
                    }
                });
            }
        }else{
            if (TextUtils.isEmpty(mNickName)) {
                Toast.makeText(EditActivity.this, "输入地址不能为空", Toast.LENGTH_SHORT).show();
            }else if(mNickName.length()>20){
                Toast.makeText(EditActivity.this, "请输入1-20位字符", Toast.LENGTH_SHORT).show();
            } else {
                mMineManager.updateUserInfo(SPUtil.getInstance(EditActivity.this).getInfo("uidnew2"), "AD", mNickName, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("信息："  + info);
                        if(JsonUtil.isActiveReturn(info)){
                            ToastUtils.getInstance(EditActivity.this).showToast("地址更新成功",false);
                            EditActivity.this.finish();
                        }else{
                            ToastUtils.getInstance(EditActivity.this).showToast("内容包含敏感字符",false);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.getInstance(EditActivity.this).showToast("地址更新失败，请检查网络", false);
                    }
                });
            }
        }


    }
}
