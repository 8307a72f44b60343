/*
 * Shows the signed-in user's profile (avatar, account, nickname, sex, location, id and protection
 * status) and lets each item be edited. On every resume it fetches the profile for the uid held in
 * SPUtil, decrypts and parses the reply into mUserInfoBean, and setInfo fills the views from the
 * first result entry. Nickname, location and account items open other screens with the current
 * value, while sex is updated in place through MineManager. The avatar path chains a permission
 * request, a source dialog, the camera or gallery, a crop step and an upload. The fields
 * uriCamera, uriPhoto and uriCameraPhoto carry file locations between the onActivityResult calls.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.mine.EditActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.UserInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.IconDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.SexDialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.WangYiIMHelper;
import com.lorletro.jinjin.pigeonracing.glide.GlideCircleTransform;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.BitmapToStringUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Description
 * 我的资料页
 */

public class MineInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.img_icon)
    ImageView mImgIcon;
    @Bind(R.id.rlt_icon)
    RelativeLayout mRltIcon;
    @Bind(R.id.txt_account)
    TextView mTxtAccount;
    @Bind(R.id.rlt_account)
    RelativeLayout mRltAccount;
    @Bind(R.id.txt_nickname)
    TextView mTxtNickname;
    @Bind(R.id.rlt_nickname)
    RelativeLayout mRltNickname;
    @Bind(R.id.txt_sex)
    TextView mTxtSex;
    @Bind(R.id.rlt_sex)
    RelativeLayout mRltSex;
    @Bind(R.id.btn_exit)
    Button mBtnExit;
    @Bind(R.id.txt_account_id)
    TextView mTxtAccountId;
    @Bind(R.id.rlt_account_id)
    RelativeLayout mRltAccountId;
    @Bind(R.id.img_account_safe)
    ImageView mImgAccountSafe;
    @Bind(R.id.txt_account_safe)
    TextView mTxtAccountSafe;

    /**
     * Created in init during onCreate, so it exists before onResume and onDestroy use it.
     */
    private MineManager mMineManager;
    /**
     * Holds the last profile that passed the reply check. It is null until the first fetch
     * succeeds, and each guarded action returns early while it is null or has no entries.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * uriCamera is where the camera writes its photo. uriPhoto is the gallery pick, replaced by
     * the URI the gallery returns. uriCameraPhoto is the crop output, which is decoded and shown
     * after upload. Each is set before the step that reads it starts.
     */
    private Uri uriCamera, uriPhoto, uriCameraPhoto;
    @Bind(R.id.rlt_account_safe)
    RelativeLayout mRltAccountSafe;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.rlt_location)
    RelativeLayout mRltLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks the views up in it.
        setRootView(R.layout.activity_info_mine);

        ButterKnife.bind(this);

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means values changed in EditActivity, AccountSafeActivity or
        // EditAccountActivity show up again when the user comes back.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending profile request so its callback does not update the views of a
        // finished activity.
        mMineManager.cancelGetUserInfo();
    }

    private void init() {
        mMineManager = new MineManager();

    }

    /**
     * 从网络获取数据
     */
    private void initData() {
        // With an empty stored uid nothing is fetched, and the views keep whatever they showed
        // before.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");

        if (!TextUtils.isEmpty(uid)) {
            mMineManager.getUserInfo("", uid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The reply body is decrypted first. JsonUtil.isActiveReturn then decides
                    // whether the decrypted JSON counts as a successful reply before it is parsed.
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("我的信息");
                    if (JsonUtil.isActiveReturn(info)) {
                        // The previous bean is replaced only when the check passes, so a rejected
                        // reply keeps the old data on screen.
                        mUserInfoBean = new Gson().fromJson(info, UserInfoBean.class);

                        setInfo();
                    }
                }

                // A failed request changes nothing; the views keep what the last successful fetch
                // showed.
                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    /**
     * 更新UI
     */
    private void setInfo() {
        // Only result entry 0 is read. An empty list leaves the views untouched instead of
        // throwing on get(0).
        if (mUserInfoBean == null || mUserInfoBean.getResult_info().size() == 0) {
            return;
        }

        mTxtNickname.setText(mUserInfoBean.getResult_info().get(0).getNickName());
        mTxtAccountId.setText(mUserInfoBean.getResult_info().get(0).getUID());

        mImgIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        // The avatar URL is drawn through GlideCircleTransform as a circle; a load error shows
        // head_default_1 instead.
        Glide.with(this).load(mUserInfoBean.getResult_info().get(0).getImg())
                .apply(new RequestOptions().transform(new GlideCircleTransform(this)).error(R.mipmap.head_default_1)).into(mImgIcon);

        if (TextUtils.isEmpty(mUserInfoBean.getResult_info().get(0).getUserAccount())) {
            mTxtAccount.setText("未设置");
        } else {
            mTxtAccount.setText(mUserInfoBean.getResult_info().get(0).getUserAccount());
        }

        // The sex code "0" shows 男, and any other value, null included, shows 女. changeSex sends
        // the same codes.
        mTxtSex.setText("0".equals(mUserInfoBean.getResult_info().get(0).getSex()) ? "男" : "女");


        mTxtLocation.setText(mUserInfoBean.getResult_info().get(0).getAddress());


        // The account counts as protected only when phone and password are both non-empty. If
        // either is missing, it shows 未保护 with the unsafe icon.
        if (TextUtils.isEmpty(mUserInfoBean.getResult_info().get(0).getPhone()) || TextUtils.isEmpty(mUserInfoBean.getResult_info().get(0).getUserPassword())) {
            mTxtAccountSafe.setText("未保护");
            Glide.with(this).load(R.mipmap.account_unsafe).into(mImgAccountSafe);
        } else {
            mTxtAccountSafe.setText("已保护");
            Glide.with(this).load(R.mipmap.account_safe).into(mImgAccountSafe);
        }
    }

    /**
     * These ids match the views the binder gives click listeners. A new clickable row needs its id
     * both here and in the switch.
     */
    @OnClick({R.id.lyt_back, R.id.rlt_icon, R.id.rlt_account, R.id.rlt_nickname, R.id.rlt_sex, R.id.rlt_location, R.id.rlt_account_safe, R.id.btn_exit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                // 返回键
                finish();
                break;

            // Asks for camera and both storage permissions under request code 1000, and listener
            // checks that code before going on to changeIcon. When a permission needs a rationale,
            // the dialog lets the user retry the request.
            case R.id.rlt_icon:
                // 修改头像
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                // 友好的提示用户，如果用户不给权限就不往下走
                                AndPermission.rationaleDialog(MineInfoActivity.this, rationale).show();
                            }
                        })
                        .callback(listener).requestCode(1000)
                        .start();

                break;

            case R.id.rlt_account:
                // 账号设置
                accountSet();

                break;

            case R.id.rlt_nickname:
                // 修改昵称
                changeNickName();
                break;

            case R.id.rlt_sex:
                // 修改性别
                changeSex();
                break;

            case R.id.rlt_location:
                // 修改城市
                changeLocation();
                break;

            case R.id.rlt_account_safe:
                // 账号安全
                accountSafe();
                break;

            case R.id.btn_exit:
                // 退出
                exit();
                break;
        }
    }

    /**
     * 修改城市
     */
    private void changeLocation() {
        // Opens the shared EditActivity with type "2" and the current address under "location";
        // the nickname path uses type "1" instead.
        if (mUserInfoBean == null || mUserInfoBean.getResult_info().size() == 0) {
            return;
        }

        HashMap<String, String> paras = new HashMap<>();
        paras.put("location", mUserInfoBean.getResult_info().get(0).getAddress());
        paras.put("type", "2");

        UIHelper.toActivity(this, EditActivity.class, paras);
    }

    /**
     * 账号安全
     */
    private void accountSafe() {
        if (mUserInfoBean == null || mUserInfoBean.getResult_info().size() == 0) {
            return;
        }

        HashMap<String, String> paras = new HashMap<>();
        // Phone and password are passed as stored, and either may be empty, which is the
        // unprotected case shown in setInfo.
        paras.put("phone", mUserInfoBean.getResult_info().get(0).getPhone());
        paras.put("password", mUserInfoBean.getResult_info().get(0).getUserPassword());

        UIHelper.toActivity(this, AccountSafeActivity.class, paras);
    }

    /**
     * 设置账号
     */
    private void accountSet() {
        if (mUserInfoBean == null || mUserInfoBean.getResult_info().size() == 0) {
            return;
        }

        // Once an account name exists, tapping the row does nothing, so the account can only be
        // set from here while it is still empty.
        if (TextUtils.isEmpty(mUserInfoBean.getResult_info().get(0).getUserAccount())) {
            UIHelper.toActivity(this, EditAccountActivity.class);
        }
    }

    /**
     * 退出该账号
     */
    private void exit() {
        // Stored info is cleared first, then the IM session is logged out and the screen closes.
        SPUtil.getInstance(this).clearInfo();
        ToastUtils.getInstance(this).showToast("退出账号成功", false);
        WangYiIMHelper.getInstance().logout();
        finish();
    }

    /**
     * 权限回调
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only code 1000 is acted on; grants for any other code are ignored.
            if (requestCode == 1000) {
                changeIcon();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 1000) {
                // Only permissions denied with "don't ask again" lead to the settings dialog,
                // whose result returns to onActivityResult under code 400. A plain denial does
                // nothing further.
                if (AndPermission.hasAlwaysDeniedPermission(MineInfoActivity.this, deniedPermissions)) {

                    // 第2步：是否有不再提示的选项，如果有需要让用户去设置中开启权限。
                    AndPermission
                            .defaultSettingDialog(MineInfoActivity.this, 400)
                            .show();
                }
            }
        }
    };

    /**
     * These codes tie each startActivityForResult call to its case in onActivityResult. They must
     * stay distinct from each other and from 400.
     */
    private final static int REQUEST_CODE_CAMERA = 2;
    private final static int REQUEST_CODE_ZOOM = 3;
    private final static int REQUEST_CODE_PHOTO = 1;


    /**
     * 更改头像
     */
    private void changeIcon() {
        // The dialog reports 0 for camera and 1 for gallery; any other value is ignored.
        IconDialog.getInstance().showIconDialog(this, new IconDialog.OnSelectIconListener() {
            @Override
            public void onSelectIcon(int type) {
                /**
                 * 0：拍照
                 * 1：相册
                 */
                if (type == 0) {
                    // 拍照
                    selectFromCamera();

                } else if (type == 1) {
                    // 相册
                    selectFromPhoto();
                }
            }
        });
    }

    /**
     * 从相册获取
     */
    private void selectFromPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // A timestamped file on external storage is offered as EXTRA_OUTPUT. onActivityResult
        // replaces uriPhoto with the gallery's returned URI before cropping.
        uriPhoto = Uri.fromFile(new File(
                Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * 拍照
     */
    private void selectFromCamera() {
        // 指定调用相机拍照后照片的储存路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo to this timestamped file. updatePhoto(0) later
        // crops from uriCamera, so the field must still hold it when the result arrives.
        uriCamera = Uri.fromFile(new File(
                Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCamera);

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 修改昵称
     */
    private void changeNickName() {
        if (mUserInfoBean == null || mUserInfoBean.getResult_info().size() == 0) {
            return;
        }

        HashMap<String, String> paras = new HashMap<>();
        paras.put("nickname", mUserInfoBean.getResult_info().get(0).getNickName());
        paras.put("type", "1");

        UIHelper.toActivity(this, EditActivity.class, paras);
    }

    /**
     * 修改性别
     * 0：男
     * 1：女
     */
    private void changeSex() {
        SexDialog.getInstance().showSexDialog(this, new SexDialog.OnSexChangedListener() {
            @Override
            public void onSexChanged(final String sex) {
                // The dialog's label is mapped to the stored code and sent with the key XB: 男
                // becomes "0", and anything else becomes "1", so picking 女 sends "1".
                mMineManager.updateUserInfo(SPUtil.getInstance(MineInfoActivity.this).getInfo("uidnew2"), "XB", ("男".equals(sex) ? 0 : 1) + "", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("更新性别：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            ToastUtils.getInstance(MineInfoActivity.this).showToast("更新性别成功", false);
                            // Only the label changes on success. mUserInfoBean keeps the old code
                            // until the next resume reloads it.
                            mTxtSex.setText(sex);
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        });
    }


    /**
     * 设置头像
     */
    private void updatePhoto(int type) {
        // The crop writes to a new timestamped file. Its path is what onActivityResult decodes
        // after REQUEST_CODE_ZOOM and what changeIcom displays.
        uriCameraPhoto = Uri.fromFile(new File(
                Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCameraPhoto);

        //选择照片并裁剪的 "选择照片的URI"
        if (type == 0) {
            // Type 0 crops the camera file; any other type crops the gallery URI.
            intent.setDataAndType(uriCamera, "image/*");
        } else {
            intent.setDataAndType(uriPhoto, "image/*");
        }

        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);

        // The cropped image is read back from uriCameraPhoto's file, not from the returned Intent.
        startActivityForResult(intent, REQUEST_CODE_ZOOM);
    }

    /**
     * 更新头像
     *
     * @param icon
     */
    private void changeIcom(Bitmap icon) {
        ToastUtils.getInstance(this).showToast("正在上传头像，请稍后...", false);
        // BitmapToStringUtil turns the bitmap into a string, which is sent with the key TX. The
        // toast appears before the request, so the user sees it while the upload runs.
        mMineManager.updateUserInfo(SPUtil.getInstance(this).getInfo("uidnew2"), "TX", BitmapToStringUtil.getInstance().bitmapToString(icon), new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("更新头像：" + info);
                if (JsonUtil.isActiveReturn(info)) {

                    mImgIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                    // On success the view is refreshed from the local cropped file instead of
                    // fetching the image from the server again.
                    Glide.with(MineInfoActivity.this).load(uriCameraPhoto).apply(new RequestOptions().transform(new GlideCircleTransform(MineInfoActivity.this))).into(mImgIcon);
                    ToastUtils.getInstance(MineInfoActivity.this).showToast("头像上传成功", false);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the code each sub-activity was started with: 400 for the settings dialog,
        // 1 for gallery, 2 for camera and 3 for crop.
        switch (requestCode) {
            case 400:
                // Runtime permission checks apply only from Android M on; below that, no toast is
                // shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // checkSelfPermission returns 0 when granted, so any other value counts as
                    // failure. Only CAMERA is checked, not the storage permissions.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
                        ToastUtils.getInstance(this).showToast("设置权限失败", false);
                    } else {
                        ToastUtils.getInstance(this).showToast("设置权限成功", false);
                    }
                }

                break;

            // 系统相册目录
            case REQUEST_CODE_PHOTO:
                // 相册选择成功
                try {
                    // The gallery's returned URI becomes the crop input. If data is null, the
                    // exception is caught and no crop starts.
                    uriPhoto = data.getData();

                    // 调用剪裁
                    updatePhoto(1);

                } catch (Exception e) {

                }

                break;


            // 相机
            case REQUEST_CODE_CAMERA:
                // 相机拍照成功
                try {
                    // 调用剪裁
                    updatePhoto(0);

                } catch (Exception e) {

                }

                break;

            // 调用剪裁程序
            case REQUEST_CODE_ZOOM:
                // 剪裁成功
                try {
                    // The crop wrote to uriCameraPhoto, so that URI's file path is decoded here.
                    // Exceptions from decoding or starting the upload are only logged.
                    Bitmap iconCamera = BitmapFactory.decodeFile(uriCameraPhoto.getPath());

                    changeIcom(iconCamera);

                } catch (Exception e) {
                    Logger.e("抛出异常：" + e);
                }

                break;

            default:
                break;
        }
        // The super call runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
