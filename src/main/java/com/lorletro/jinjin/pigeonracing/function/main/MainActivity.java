/*
 * Hosts the app's five main pages in a non-swipeable pager switched by a bottom radio group, and
 * drives the startup checks that run each time the screen resumes. onResume queries the WangYi IM
 * login state and requests phone, storage and camera permissions; once they are granted, the
 * listener triggers a guarded version check and stores the device ID in PigeonApp. Permissions
 * denied for good lead to a settings screen whose return is handled in onActivityResult under
 * request code 400. Exiting takes a second back press within three seconds, and a running download
 * asks for confirmation before it is cancelled.
 */
package com.lorletro.jinjin.pigeonracing.function.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.DownloadHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeFragmentNew1;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterFragmentNew;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineFragmentNew;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.VersionBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.VersionDialog;
import com.lorletro.jinjin.pigeonracing.function.main.news.NewsFragment;
import com.lorletro.jinjin.pigeonracing.function.main.store.StoreFragmentNew;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.WangYiIMHelper;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DownUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @Bind(R.id.rdo_home)
    RadioButton mRdoHome;
    @Bind(R.id.vp_main)
    NoScrollViewPager mVpMain;
    @Bind(R.id.rdo_master)
    RadioButton mRdoMaster;
    @Bind(R.id.rdo_news)
    RadioButton mRdoNews;
    @Bind(R.id.rdo_mine)
    RadioButton mRdoMine;
    @Bind(R.id.rdo_store)
    RadioButton mRdoStore;
    @Bind(R.id.rdg_main)
    RadioGroup mRdgMain;
    /**
     * Pages in pager order; each entry's index must match the setCurrentItem value used for its
     * radio button in setTransform.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Also acts as a guard: while it is non-null, checkVersion does nothing, and it is reset to
     * null to allow a new check.
     */
    private MineManager mMineManager;
    /**
     * Set to the decrypted version reply whenever a version dialog is shown.
     */
    private String info;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet, so
     * the first press always shows the hint.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_main);
        // Fills the @Bind fields through the generated binder; the setup calls that follow
        // dereference those fields, so binding must come first.
        ButterKnife.bind(this);
        setPagerAdapter();
        setTransform();
        lastClickTime = 0;
    }

    /**
     * 检测本地网易登录状态
     */
    private void checkWangYiStatus() {
        WangYiIMHelper.getInstance().getWangYiLoginStatus(this);
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // Request code 1000 ties the result back to listener, which ignores other codes; when the
        // system asks for an explanation, the rationale dialog is shown before the request
        // continues.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                AndPermission.rationaleDialog(MainActivity.this, rationale).show();
            }
        }).callback(listener).requestCode(1000).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("检测登录状态:" + NIMClient.getStatus().getValue());
        checkWangYiStatus();
        // Runs on every resume, so permissions are asked for again and, once granted, checkVersion
        // and initDeviceId run again; checkVersion's own guard stops it from repeating while
        // mMineManager is set.
        requestPermission();
    }

    private void setTransform() {
        mRdgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each tab button to its page: home 0, master 1, store 2, news 3, mine 4,
                // matching the order in which setPagerAdapter adds the fragments. Any other id
                // leaves the page unchanged.
                switch (checkedId) {
                    case R.id.rdo_home:
                        mVpMain.setCurrentItem(0);
                        break;
                    case R.id.rdo_master:
                        mVpMain.setCurrentItem(1);
                        break;
                    case R.id.rdo_store:
                        mVpMain.setCurrentItem(2);
                        break;
                    case R.id.rdo_news:
                        mVpMain.setCurrentItem(3);
                        break;
                    case R.id.rdo_mine:
                        mVpMain.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    /**
     * 初始化viewpager
     */
    private void setPagerAdapter() {
        // With swiping off, the radio group is the only way to change page.
        mVpMain.setPagingEnabled(false);
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragmentNew1());
        mFragments.add(new MasterFragmentNew());
        mFragments.add(new StoreFragmentNew());
        mFragments.add(new NewsFragment());
        mFragments.add(new MineFragmentNew());
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), mFragments);
        mVpMain.setAdapter(adapter);
    }

    //检测版本
    private void checkVersion() {
        // Returns early while a check has already run or is still in flight; onFailed and some
        // successful replies clear mMineManager so that a later permission grant checks again.
        if (mMineManager != null) {
            return;
        }
        mMineManager = new MineManager();
        mMineManager.getVersion(UpdateUtil.getInstance().getLocalVersion(this),
                new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        //成功
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("版本：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            MainActivity.this.info = info;
                            // The dialog is shown before the reply is parsed as VersionBean, so
                            // the reset below depends only on the first result_info entry.
                            new VersionDialog().showVersionDialog(MainActivity.this, info, true);
                            // 强制升级时，回到首页再次检测
                            VersionBean bean = new Gson().fromJson(info, VersionBean.class);
                            // When the first entry's V_IsForceUpgrade is "0", mMineManager is
                            // cleared and the next resume repeats the check; an empty result_info
                            // keeps the guard, so no further check happens.
                            if (bean.getResult_info().size() != 0 && "0".equals(bean.getResult_info().get(0).getV_IsForceUpgrade())) {
                                mMineManager = null;
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // Clearing the guard lets the next successful permission request retry the
                        // version check.
                        mMineManager = null;
                    }
                });
    }

    /**
     * 初始化设备ID
     */
    private void initDeviceId() {
        // Runs from the permission-granted callback, after READ_PHONE_STATE has been requested.
        PigeonApp.deviceId = PhoneUtil.getInstance(this).getDeviceID();
    }

    /**
     * 权限申请回调
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only the request started in requestPermission uses code 1000.
            if (requestCode == 1000) {
                //设置版本更新
                checkVersion();
                //设置ID
                initDeviceId();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 1000) {
                // The settings dialog is offered only when some permission was denied with "don't
                // ask again"; its result returns to onActivityResult with code 400.
                if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(MainActivity.this, 400).show();
                }
            }
        }
    };


    @Override
    public void onBackPressed() {
        /**
         * 第一次点击返回时记录当前时间,若3s内再次点击则退出;
         * 超过3s未再次点击,则重新记录时间.
         */
        if ((System.currentTimeMillis() - lastClickTime) < 3000) {
            final DownUtil downUtil = new DownUtil();
            long[] longs = downUtil.checkDownload(this);// 检测当前下载任务,存在下载任务时需确认后才退出
            // An empty array means no download is running, so the IM session is logged out and the
            // activity closes at once.
            if (longs.length == 0) {
                //退出网易云信登录
                WangYiIMHelper.getInstance().logout();
                super.onBackPressed();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("您当前有缓存任务正在进行,是否确定退出？");
                // The positive button is labelled as cancel and has no listener, so it only closes
                // the dialog; the negative button performs the exit.
                builder.setPositiveButton("取消", null);
                builder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //退出网易云信登录
                        WangYiIMHelper.getInstance().logout();
                        // The download list is read again at confirm time instead of reusing
                        // longs; those downloads are cancelled and DownloadHelper's queue is
                        // cleared before the activity closes.
                        downUtil.cancelDownload(MainActivity.this, downUtil.checkDownload(MainActivity.this));
                        DownloadHelper.getInstance().clearDownloadAll();//清除所有下载
                        // The qualified MainActivity.super is required because a plain super
                        // inside the anonymous listener would refer to the listener's own
                        // superclass.
                        MainActivity.super.onBackPressed();
                    }
                });
                builder.create().show();
            }
        } else {
            ToastUtils.getInstance(this).showToast("再次按返回退出赛鸽助手", false);
            lastClickTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to Tencent.onActivityResultData whenever ShareDialog holds a
        // listener, whatever the requestCode, so share callbacks reach that listener.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
        switch (requestCode) {
            case 400:// 这个400就是开始设置的requestCode。
                // Runtime permissions exist only from API 23, so nothing is checked or reported
                // below that level; write storage alone is used as the measure of success.
                if (Build.VERSION.SDK_INT >= 23) {
                    int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.getInstance(this).showToast("设置权限失败", false);
                    } else {
                        ToastUtils.getInstance(this).showToast("设置权限成功", false);
                    }
                }
                break;

        }
        // Calling super last still lets the support framework dispatch the result to fragments
        // after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击返回顶部
     */
    @OnClick(R.id.rdo_home)
    public void onClick() {
        // Posts event code 10 with the back-to-top text on PigeonBus; this activity scrolls
        // nothing itself, so the effect depends on whichever subscribers handle that event.
        PigeonBus.getPigeonBus().post(new CommonEvent(10, "点击返回顶部"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
