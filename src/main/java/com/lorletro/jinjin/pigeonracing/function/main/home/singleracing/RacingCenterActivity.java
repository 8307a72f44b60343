/*
 * Shows one race's center screen: a header with the race title, a pulsing count of returned birds,
 * a reference speed and a return rate, above four tabbed pages. onCreate reads the race id and
 * extras from the intent and requests the race info once. It decrypts and parses the reply, fills
 * the header and the public fields year, masterCiId, DisplayID and sRacingInfoBean, then builds
 * the tabs. While in front, the activity stays bound to RacingService with both refresh flags
 * raised. CommonEvent messages with id 0 redraw speed, rate and count, and the share menu builds a
 * link from the race id and a stored user id.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingTabAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.BaseInfoFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.GuessFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.PigeonCollectionFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.RecordFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingService;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.BreatheView;
import com.lorletro.jinjin.pigeonracing.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 赛鸽中心
 */
public class RacingCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the request tag to getRacingInfo; getNetTag returns the same simple class name.
     */
    public static final String TAG = RacingCenterActivity.class.getSimpleName();
    /**
     * Year of the race start as text. If the start time parses to 0, it falls back to the current
     * year.
     */
    public String year;
    /**
     * Filled from the intent first, then replaced by the club name of the fetched race once the
     * first fetch succeeds.
     */
    public String masterName;
    /**
     * Parsed reply of the first fetch. It stays null until that fetch succeeds, and later
     * refreshes through events or getBaseInfo never replace it.
     */
    public RacingInfoBean sRacingInfoBean;
    public String masterCiId;
    public String DisplayID;
    @Bind(R.id.txt_form)
    TextView mTxtForm;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_back_count)
    BreatheView mTxtBackCount;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.lyt_menu_mine)
    LinearLayout mLytMenuMine;
    @Bind(R.id.tab_racing)
    TabLayout mTabRacing;
    @Bind(R.id.vp_racing)
    LazyViewPager mVpRacing;
    @Bind(R.id.txt_speed_reference)
    TextView mTxtSpeedReference;
    @Bind(R.id.txt_back_rate)
    TextView mTxtBackRate;
    /**
     * Race name from the fetched info, also used as the share title. It is still null if sharing
     * happens before the fetch returns.
     */
    private String title;
    /**
     * Share image address from the intent. When it is empty, share falls back to a fixed logo
     * image.
     */
    private String pic;
    private String riId;
    private RacingTabAdapter adapter;
    private HomeManager mHomeManager;
    /**
     * Both callbacks are empty, so the binding exists only to create RacingService and hand it the
     * race id while the screen is between onResume and onPause. Nothing is read back through the
     * binder.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_racing_center);
        ButterKnife.bind(this);

        // Order matters: riId must be read from the intent before initData sends it with the
        // request.
        initDataFromIntent();
        initData();

        iniTab();


    }

    /**
     * The fragment list order must match the order of the tabs added below, because a tab's
     * position is used directly as the pager index and the reverse.
     */
    private void iniTab() {
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new RecordFragment());
        fragments.add(new GuessFragment());
        fragments.add(new BaseInfoFragment());
        fragments.add(new PigeonCollectionFragment());

        adapter = new RacingTabAdapter(getSupportFragmentManager(), fragments);

        mVpRacing.setAdapter(adapter);

        mTabRacing.setTabMode(TabLayout.MODE_FIXED);
        mTabRacing.setTabGravity(TabLayout.GRAVITY_FILL);

        mTabRacing.addTab(mTabRacing.newTab().setText("排名"));
        mTabRacing.addTab(mTabRacing.newTab().setText("竞猜"));
        mTabRacing.addTab(mTabRacing.newTab().setText("详情"));
        mTabRacing.addTab(mTabRacing.newTab().setText("集鸽"));

        // Together with the page listener below, this keeps tab and pager in step: choosing a tab
        // moves the pager, and swiping selects the matching tab. Selecting a tab from the page
        // listener calls setCurrentItem with the page already shown.
        mTabRacing.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpRacing.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mVpRacing.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabRacing.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen raises both static refresh flags again
        // and rebinds with the current riId. onPause unbinds the same connection object, keeping
        // each bind paired with one unbind.
        Intent intent = new Intent(this, RacingService.class);
        RacingService.isRefreshInfo = true;
        RacingService.isRefreshRecord = true;
        intent.putExtra("riId", riId);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindService(mConnection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the breathing animation that setInfo starts on the returned-count view.
        mTxtBackCount.cancelBreath();
    }


    private void initData() {
        mHomeManager = new HomeManager();
        // The reply is decrypted before any use, and JsonUtil.isActiveReturn decides whether it is
        // parsed at all. An empty result list leaves the header and the public fields untouched;
        // otherwise only the first entry is used.
        mHomeManager.getRacingInfo(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");

                Logger.e("基本信息：" + info);

                if (JsonUtil.isActiveReturn(info)) {
                    sRacingInfoBean = new Gson().fromJson(info, RacingInfoBean.class);
                    if (sRacingInfoBean.getResult_info().isEmpty()) {
                        return;
                    }
                    DisplayID = sRacingInfoBean.getResult_info().get(0).getDisplayID();
                    masterCiId = sRacingInfoBean.getResult_info().get(0).getCIid();
                    masterName = sRacingInfoBean.getResult_info().get(0).getCIClubName();
                    Calendar calendar = Calendar.getInstance();
                    // A parsed start time of 0 is treated as missing, and the calendar then keeps
                    // the current time. For example, a start in an earlier year gives that year,
                    // while a 0 gives the current year.
                    if (DateUtil.getInstance().praserTime("", sRacingInfoBean.getResult_info().get(0).getRIRacingStartTime()) != 0) {
                        calendar.setTimeInMillis(DateUtil.getInstance().praserTime("", sRacingInfoBean.getResult_info().get(0).getRIRacingStartTime()));
                    }
                    year = calendar.get(Calendar.YEAR) + "";
                    setInfo(sRacingInfoBean.getResult_info().get(0));
                }
            }

            @Override
            public void onFailed(String error) {


            }
        });

    }

    // 设置头部基本信息
    private void setInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {

        // Differs from setRefreshInfo in also setting the title and restarting the breathing
        // animation. Each view is skipped if its field is null.
        title = resultInfoBean.getRIRacingName();
        String speedReference = genSpeedReference(resultInfoBean);
        String backRate = genBackRate(resultInfoBean);
        Logger.e("参考分速：" + speedReference);
        Logger.e("归巢率：" + backRate);
        if (mTxtSpeedReference != null) {
            mTxtSpeedReference.setText("参考分速：" + speedReference);
        }
        if (mTxtBackRate != null) {
            mTxtBackRate.setText("归巢率：" + backRate);
        }
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }

        if (mTxtBackCount != null) {
            mTxtBackCount.setText(resultInfoBean.getReturnAmount());
            // Cancelling first means every call restarts the animation from the current time
            // instead of stacking on an earlier start.
            mTxtBackCount.cancelBreath();
            mTxtBackCount.startBreathe(System.currentTimeMillis());
        }

    }

    // 归巢率 = 归巢 / 参赛
    private String genBackRate(RacingInfoBean.ResultInfoBean resultInfoBean) {
        // Returns returned divided by entered as a percentage with two decimals. For example, back
        // 45 and total 60 give 100*45/60 = 75, shown as "75.00%". Empty strings give "0.00%".
        String backRate = "0.00%";
        String back = resultInfoBean.getReturnAmount();
        String total = resultInfoBean.getEntryAmount();
        Logger.e("归巢--参赛：" + back + "----" + total);
        if (TextUtils.isEmpty(back) || TextUtils.isEmpty(total)) {
            return backRate;
        }

        double backDouble = Double.parseDouble(back);
        double totalDouble = Double.parseDouble(total);

        // The zero check compares text, so only the exact string "0" takes this branch.
        if ("0".equals(total)) {
            backRate = "0.00%";
        } else {
            backRate = DecimalFormatUtil.getInstance().formatHalf("0.00", 100 * backDouble / totalDouble) + "%";
        }


        return backRate;
    }

    //参考分速
    private String genSpeedReference(RacingInfoBean.ResultInfoBean resultInfoBean) {
        // Reference speed = Ullage * 1000 / elapsed flying minutes. Flying time counts only the
        // racing windows: start to first-day end, plus second-day start to second-day end when
        // those are set. A time field that parses to 0 counts as not filled in, and that choice
        // selects the branch below.
        long nowTime = System.currentTimeMillis();
        String startTime = resultInfoBean.getRIRacingStartTime();
        String firstDayEndTime = resultInfoBean.getFirstDayEndTime();
        String secondDayStartTime = resultInfoBean.getSecondDayStartTime();
        String secondDayEndTime = resultInfoBean.getSecondDayEndTime();

        long startTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", startTime);
        long firstDayEndTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", firstDayEndTime);
        long secondDayStartTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", secondDayStartTime);
        long secondDayEndTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", secondDayEndTime);

        String length = resultInfoBean.getUllage();

        // Reports not yet released when there is no start time, no Ullage, or the start is still
        // in the future.
        if (startTimeLong == 0 || TextUtils.isEmpty(length) || nowTime <= startTimeLong) { //未放飞
            return "暂未放飞";
        }
        double speedReferenceDouble;
        // With no first-day end, the window closes at 18:00 on the start day. For example, start
        // 07:00 and now 10:00 give 180 minutes, and Ullage 300 gives 300000/180 = 1666.67. At
        // 20:00 the time is capped at 660 minutes, giving 454.55.
        if (firstDayEndTimeLong == 0) { // 组织者未填写结束时间;按当天下午6点算
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTimeLong);
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Logger.e("截止时间：" + calendar.get(Calendar.YEAR) + "-"
                    + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + calendar.get(Calendar.DAY_OF_MONTH) + " "
                    + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                    + calendar.get(Calendar.MINUTE) + ":"
                    + calendar.get(Calendar.SECOND));

            long endTime = calendar.getTimeInMillis();

            // 开始～当前；开始～截至
            long time;
            // The 18:00 cap applies only when it falls after the start. A release after 18:00
            // counts straight up to now.
            if (nowTime > endTime && endTime > startTimeLong) {
                time = endTime - startTimeLong;
            } else {
                time = nowTime - startTimeLong;
            }

            double timeMinute = time / (60 * 1000.0);
            speedReferenceDouble = Double.parseDouble(length) * 1000 / timeMinute;
        } else if (secondDayStartTimeLong == 0) { //普通当天赛；开始~当前；开始~结束
            long time = 0;
            if (nowTime < firstDayEndTimeLong) {
                time = nowTime - startTimeLong;
            } else if (nowTime >= firstDayEndTimeLong) {
                time = firstDayEndTimeLong - startTimeLong;
            }

            // A time of 0 means the clock is exactly at the start, or the end equals the start.
            // The placeholder 3000 then shows as the over-2000 text rather than dividing by zero.
            if (time == 0) {
                speedReferenceDouble = 3000; // 分母为0，或相除为无限，定为3000
            } else {
                double timeMinute = time / (60 * 1000.0);
                speedReferenceDouble = Double.parseDouble(length) * 1000 / timeMinute;
            }
        } else if (secondDayEndTimeLong == 0) { // 组织者未填写结束时间

            // A second-day start without a second-day end: time is frozen between the first-day
            // end and the second-day start, then grows again from the second-day start with no
            // upper limit.
            long time;// 开始~结束+第二天开始~当前; 开始~结束+第二天开始~结束
            if (nowTime < firstDayEndTimeLong) {
                time = nowTime - startTimeLong;
            } else if (nowTime >= firstDayEndTimeLong && nowTime < secondDayStartTimeLong) {
                time = firstDayEndTimeLong - startTimeLong;
            } else if (nowTime < secondDayStartTimeLong) {
                time = firstDayEndTimeLong - startTimeLong;
            } else {
                time = firstDayEndTimeLong - startTimeLong + (nowTime - secondDayStartTimeLong);
            }

            if (time == 0) {
                speedReferenceDouble = 3000; // 分母为0，或相除为无限，定为3000
            } else {
                double timeMinute = time / (60 * 1000.0);
                speedReferenceDouble = Double.parseDouble(length) * 1000 / timeMinute;
            }
        } else { //开始~结束+第二天开始~当前; 开始~结束+第二天开始~结束
            // All four times are set. For example, start 06:00, first-day end 18:00 (720 minutes),
            // second day from 05:00 and now 07:00 give 720 + 120 = 840 minutes. Ullage 500 then
            // gives 500000/840 = 595.24. After the second-day end, the time stays at the sum of
            // both full windows.
            long time;
            if (nowTime < firstDayEndTimeLong) {
                time = nowTime - startTimeLong;
            } else if (nowTime >= firstDayEndTimeLong && nowTime < secondDayStartTimeLong) {
                time = firstDayEndTimeLong - startTimeLong;
            } else if (nowTime >= secondDayStartTimeLong && nowTime < secondDayEndTimeLong) {
                time = (firstDayEndTimeLong - startTimeLong) + (nowTime - secondDayStartTimeLong);
            } else {
                time = (firstDayEndTimeLong - startTimeLong) + (secondDayEndTimeLong - secondDayStartTimeLong);
            }

            if (time == 0) {
                speedReferenceDouble = 3000; // 分母为0，或相除为无限，定为3000
            } else {
                double timeMinute = time / (60 * 1000.0);
                speedReferenceDouble = Double.parseDouble(length) * 1000 / timeMinute;
            }
        }

        // Any speed above 2000, including the 3000 placeholder, is shown as fixed text instead of
        // a number.
        if (speedReferenceDouble > 2000) {
            return "大于2000.00米/分";
        } else {
            return DecimalFormatUtil.getInstance().formatHalf("0.00", speedReferenceDouble) + " 米/分";
        }

    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        CommonEvent event1 = (CommonEvent) event;
        if (event1.getId() == 0) {
            RacingInfoBean bean = new Gson().fromJson(event1.getMsg(), RacingInfoBean.class);
            setRefreshInfo(bean.getResult_info().get(0));
        }
    }

    /**
     * Redraws only speed, rate and the returned count. The title, the public fields and the
     * running animation stay as they were.
     */
    private void setRefreshInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {
        String speedReference = genSpeedReference(resultInfoBean);
        String backRate = genBackRate(resultInfoBean);
        Logger.e("参考分速：" + speedReference);
        Logger.e("归巢率：" + backRate);
        if (mTxtSpeedReference != null) {
            mTxtSpeedReference.setText("参考分速：" + speedReference);
        }
        if (mTxtBackRate != null) {
            mTxtBackRate.setText("归巢率：" + backRate);
        }

        if (mTxtBackCount != null) {
            mTxtBackCount.setText(resultInfoBean.getReturnAmount());
        }

    }


    private void initDataFromIntent() {
        // All three extras may be absent, which leaves the fields null. riId is then sent as null
        // both in requests and to the service.
        riId = getIntent().getStringExtra("riId");
        pic = getIntent().getStringExtra("pic");
        masterName = getIntent().getStringExtra("masterName");
    }

    @Override
    @OnClick({R.id.txt_form, R.id.lyt_back, R.id.lyt_menu_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_menu_mine:
                share();
                break;
        }
    }

    // 分享
    private void share() {
        // When a user id is stored under this key, it is added to the race link as an id
        // parameter. Otherwise the link carries only the race id.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        String bigUrl = "http://share.example/h5System/home/RacingInfo.aspx?riid=" + riId;

        if (!TextUtils.isEmpty(uid)) {
            bigUrl = "http://share.example/h5System/home/RacingInfo.aspx?riid=" + riId + "&id=" + uid;
        }

        if (!TextUtils.isEmpty(pic)) {
            ShareDialog.getInstance().showShareDialog(this, "赛鸽助手,手机直播第一手", title, bigUrl, pic);
        } else {
            ShareDialog.getInstance().showShareDialog(this, "赛鸽助手,手机直播第一手", title, bigUrl, "http://203.0.113.10:8082/images/logo.png");
        }
    }

    // 获取基本信息
    private void getBaseInfo() {
        // 刷新比赛详情
        if (mHomeManager != null) {
            // Does nothing until initData has created mHomeManager. It follows the same
            // decrypt-and-check path, but hands the first entry to setRefreshInfo, so the title
            // and public fields are not updated.
            mHomeManager.getRacingInfo(TAG, riId, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");

                    Logger.e("基本信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        RacingInfoBean bean = new Gson().fromJson(info, RacingInfoBean.class);
                        setRefreshInfo(bean.getResult_info().get(0));
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through this activity. They are passed to the Tencent SDK only
        // when the share dialog holds a listener to receive them.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {

            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public Object getNetTag() {
        return RacingCenterActivity.class.getSimpleName();
    }



}
