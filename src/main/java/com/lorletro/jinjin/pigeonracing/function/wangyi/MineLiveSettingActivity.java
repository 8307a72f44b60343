/*
 * Lets a room owner rename the live room and choose a normal or a racing broadcast before opening
 * ConfigActivity. onCreate reads the room data from the Intent, fills the name field, and fetches
 * the organiser's first race id in the background. Tapping begin requests camera, storage,
 * microphone and phone-state permissions; only when they are granted does begin() run. It renames
 * the room on the server if the text changed, binds the race when racing is chosen, and finally
 * opens ConfigActivity with roomId, pushUrl, roomName and riid when one is known.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterRacingBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.BindRacingBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.EditChannelNameBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.List;

public class MineLiveSettingActivity extends BaseActivity{

    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edt_name)
    EditText mEdtName;
    @Bind(R.id.type_normal)
    RadioButton mTypeNormal;
    @Bind(R.id.type_racing)
    RadioButton mTypeRacing;
    @Bind(R.id.rdg_type)
    RadioGroup mRdgType;
    @Bind(R.id.txt_begin)
    TextView mTxtBegin;
    /**
     * Changed only by the radio button clicks; begin() binds a race when it is 2 and goes straight
     * to ConfigActivity for any other value, so a user who never taps a button gets a normal
     * broadcast.
     */
    private int type = 1;//1 普通直播  2比赛直播
    private String roomId;
    private String pushUrl;
    private String roomName;
    /**
     * cid is only used as the organiser filter in initRacing, while nCid identifies the channel
     * that updateRoomName renames.
     */
    private String cid;
    private String nCid;
    /**
     * Stays null until initRacing's response returns at least one race. If begin is pressed before
     * that response arrives, toBindingRacing behaves as if the organiser had no race, and
     * toConfigActivity leaves riid out.
     */
    private String riid;
    private LiveLocalManager mLiveLocalManager;
    private MasterManager mMasterManager;
    private ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_mine);
        ButterKnife.bind(this);

        // The order matters: init must create mMasterManager before initRacing uses it, and
        // initDataFromIntent must fill roomName and cid before setInfo and initRacing read them.
        init();
        initDataFromIntent();
        setInfo();
        initRacing();
    }

    private void initRacing() {
        // Fetches the race list for cid and keeps only the first entry's RIid. With three races
        // returned, riid becomes element 0's id; with an empty list, or a response that
        // JsonUtil.isActiveReturn rejects, it stays unset.
        mMasterManager.getMasterRacingList("", cid, "1", "100", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("获取主办方赛事："+ info);
                if (JsonUtil.isActiveReturn(info)){
                    MasterRacingBean mMasterRacingBean = new Gson().fromJson(info, MasterRacingBean.class);
                    if (mMasterRacingBean.getResult_info().size() > 0){
                        riid = mMasterRacingBean.getResult_info().get(0).getRIid();
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void init() {
        mMasterManager = new MasterManager();
        mLiveLocalManager = new LiveLocalManager();
    }

    private void setInfo() {
        // begin() later compares the edited text against this same roomName to decide whether a
        // rename request is needed.
        mEdtName.setText(roomName);
        mEdtName.requestFocus();
    }

    private void initDataFromIntent() {
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        pushUrl = getIntent().getStringExtra("pushUrl");
        cid = getIntent().getStringExtra("cid");
        nCid = getIntent().getStringExtra("nCid");
    }

    /**
     * The radio buttons set type directly on click, not through the RadioGroup. The begin button
     * starts the permission request rather than calling begin() itself.
     */
    @OnClick({R.id.lyt_back, R.id.type_normal, R.id.type_racing, R.id.txt_begin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.type_normal:
                type = 1;
                break;
            case R.id.type_racing:
                type = 2;
                break;
            case R.id.txt_begin:
                requestPermission();
                break;
        }
    }

    /**
     * Handles only request code 100, the code used by requestPermission. A grant starts begin(). A
     * denial where the user has chosen never to be asked again opens the settings dialog with code
     * 400, whose return arrives in onActivityResult.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                begin();// 开始直播
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                // 是否有不再提醒的选项，当选项勾选后，第二次弹出的对话框中就会多出”不再提醒“的选项
                if (AndPermission.hasAlwaysDeniedPermission(MineLiveSettingActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(MineLiveSettingActivity.this, 400)
                            .show();
                }
            }
        }
    };

    /**
     * All five permissions are asked for in one request. If the user refused before, the rationale
     * dialog lets them resume or cancel it, and the result reaches listener with code 100.
     */
    private void requestPermission() {
        AndPermission
                .with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 如果用户曾经拒绝过，则弹窗提醒用户
                        AndPermission.rationaleDialog(MineLiveSettingActivity.this, rationale).show();
                    }
                }).callback(listener).requestCode(100).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 400 is the return from the settings screen opened by listener. Only CAMERA is
        // rechecked, and only on API 23 or later where runtime permissions exist, just to toast
        // the outcome. begin() is not restarted, so the user must tap begin again.
        switch (requestCode) {
            case 400: {
                if (Build.VERSION.SDK_INT >= 23) {

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.getInstance(this).showToast("设置权限失败", false);
                    } else {
                        ToastUtils.getInstance(this).showToast("设置权限成功", false);
                    }
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The progress dialog is shown before validation. An empty name dismisses it and toasts. A
     * changed name is sent to the server first and continues only on code "200". An unchanged name
     * continues at once, to toBindingRacing for type 2, otherwise dismissing the dialog and
     * opening ConfigActivity.
     */
    private void begin() {
        mProgressDialog = ProgressDialog.show(this, "", "直播接入中请稍后...");
        mProgressDialog.setCancelable(true);
        final String name = mEdtName.getText().toString();
        if (TextUtils.isEmpty(name)){
            if (mProgressDialog != null){
                mProgressDialog.dismiss();
            }
            ToastUtils.getInstance(this).showToast("房间名称不能为空", false);
        }else if (!name.equals(roomName)){
            mLiveLocalManager.updateRoomName(this, nCid, name, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("更改房间名称："+ info);
                    if (JsonUtil.isActiveReturn(info)){
                        EditChannelNameBean bean = new Gson().fromJson(info, EditChannelNameBean.class);
                        // roomName takes the new text only once the code is "200", so
                        // ConfigActivity receives the new name and a repeated tap with the same
                        // text after a rejection sends the rename call again.
                        if ("200".equals(bean.getResult_info().get(0).getCode())){
                            roomName = name;
                            if (type == 2){
                                toBindingRacing();
                            }else {
                                if (mProgressDialog != null){
                                    mProgressDialog.dismiss();
                                }
                                toConfigActivity();
                            }
                        }else {
                            if (mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            ToastUtils.getInstance(MineLiveSettingActivity.this).showToast("修改频道信息失败", false);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (mProgressDialog != null){
                        mProgressDialog.dismiss();
                    }
                    ToastUtils.getInstance(MineLiveSettingActivity.this).showToast("修改频道信息失败", false);
                }
            });
        }else{
            if (type == 2){
                toBindingRacing();
            }else {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
                toConfigActivity();
            }
        }
    }

    /**
     * Binds riid to the current user. The dialog from begin() stays open until the response
     * arrives. Code "1" opens ConfigActivity, "-1" means another anchor already holds the race,
     * and any other code shows a generic failure.
     */
    private void toBindingRacing(){
        if (TextUtils.isEmpty(riid)){
            if (mProgressDialog != null){
                mProgressDialog.dismiss();
            }
            ToastUtils.getInstance(this).showToast("主办方暂无赛事，请选择普通直播", false);
        }else {
            // The user id is read from the shared-preferences key "uidnew2".
            String uid = SPUtil.getInstance(this).getInfo("uidnew2");
            mLiveLocalManager.updateBingRacing(this, riid, uid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    final String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("主播绑定赛事id:"+ info);
                    if (JsonUtil.isActiveReturn(info)){
                        BindRacingBean bindRacingBean = new Gson().fromJson(info, BindRacingBean.class);
                        if ("1".equals(bindRacingBean.getResult_info().get(0).getCode())){
                            if (mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            toConfigActivity();
                        }else if ("-1".equals(bindRacingBean.getResult_info().get(0).getCode())){
                            if (mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            ToastUtils.getInstance(MineLiveSettingActivity.this).showToast("已经有主播关联该赛事", false);
                        }else {
                            if (mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            ToastUtils.getInstance(MineLiveSettingActivity.this).showToast("绑定赛事失败", false);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (mProgressDialog != null){
                        mProgressDialog.dismiss();
                    }
                    ToastUtils.getInstance(MineLiveSettingActivity.this).showToast("绑定赛事失败", false);
                }
            });
        }
    }

    /**
     * Values are passed to UIHelper.toActivity as a string map. riid is added whenever it is
     * non-empty, so a normal broadcast also carries it when the organiser has a race.
     */
    private void toConfigActivity() {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("roomId", roomId);
        paras.put("pushUrl", pushUrl);
        paras.put("roomName", roomName);
        if (!TextUtils.isEmpty(riid)){
            paras.put("riid", riid);
        }
        UIHelper.toActivity(this, ConfigActivity.class, paras);
    }
}
