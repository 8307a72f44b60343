/*
 * Shows the settings screen: onCreate inflates the layout, binds the views, creates a MineManager
 * and fills in the local version label. onClick routes taps on the back, share, version and reward
 * rows, and the share and version rows first check connectivity and show a toast when offline. The
 * version check sends the local version through MineManager, decrypts the reply and opens a
 * VersionDialog only for a reply JsonUtil accepts. The share row builds a link that carries the
 * stored user id when one exists.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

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
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.VersionDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.NetWorkUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.lyt_version)
    LinearLayout mLytVersion;
    @Bind(R.id.lyt_reward)
    LinearLayout mLytReward;
    @Bind(R.id.lyt_code)
    LinearLayout mLytCode;
    @Bind(R.id.txt_version_name)
    TextView mTxtVersionName;
    @Bind(R.id.img_back)
    ImageView mImgBack;

    /**
     * Created in init and used only by checkVersion to call the version endpoint.
     */
    private MineManager mMineManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, and binding has to happen before
        // initView, or mTxtVersionName would still be null when its text is set.
        setRootView(R.layout.activity_setting);
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void init() {
        mMineManager=new MineManager();
    }

    private void initView() {
        mTxtVersionName.setText("当前版本：V" + UpdateUtil.getInstance().getLocalVersion(SettingActivity.this));
    }

    @OnClick({R.id.lyt_back, R.id.lyt_code, R.id.lyt_version,R.id.lyt_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_code:
                //code
                if(NetWorkUtil.getInstance(this).isNetActive()){
                    showCodeDialog();
                }else{
                    ToastUtils.getInstance(this).showToast("网络异常",false);
                }
                break;
            case R.id.lyt_version:
                //version
                if(NetWorkUtil.getInstance(this).isNetActive()){
                    ToastUtils.getInstance(this).showToast("正在检测版本信息...", false);
                    checkVersion();
                }else{
                    ToastUtils.getInstance(this).showToast("网络异常",false);
                }

                break;
            case R.id.lyt_reward:
                //reward
                UIHelper.toActivity(SettingActivity.this,RewardActivity.class);
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        // The request is asynchronous; onFailed is left empty, so a failed check ends after the
        // earlier toast with nothing further shown.
        mMineManager.getVersion(UpdateUtil.getInstance().getLocalVersion(this), new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The reply is decrypted with two fixed string arguments before logging and
                // validation; a reply that isActiveReturn rejects shows no dialog.
                String info= MyDecrypt.DecryptData(result,"12345678","12345678");
                Logger.e("版本：" + info);
                if(JsonUtil.isActiveReturn(info)){
                    VersionDialog dialog=new VersionDialog();
                    dialog.showVersionDialog(SettingActivity.this,info,false);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });

    }

    private void showCodeDialog() {
        // With no stored uid the plain share page link is used; otherwise the uid is appended as
        // the id query parameter.
        String uid= SPUtil.getInstance(this).getInfo("uidnew2");
        String shareUrl="http://203.0.113.10:8082/Share/app_share.html";
        if(!TextUtils.isEmpty(uid)){
           shareUrl="http://203.0.113.10:8082/Share/app_share.html?id="+uid;
        }
        ShareDialog.getInstance().showShareDialog(this,
                "赛鸽助手,手机直播第一手（安卓测试版）",
                "赛鸽助手，带您体验不一样的赛鸽新体验",
                shareUrl
                , "http://203.0.113.10:8082/images/logo.png");
    }


}
