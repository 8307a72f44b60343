/*
 * Shows one pigeon race as a live screen. It reads the race id, room id and cover from the
 * launching intent, loads race details over HTTP, and fills in the title, speed reference, return
 * rate and return count. It joins a NIM chat room for the race, as a guest through a fetched link
 * address when no login token is stored. A five-page pager is kept in step with its tab strip.
 * While resumed it binds RacingService with the race id; bus events with id 0 refresh the figures
 * and events with id 30 re-enter the room. Leaving through the back row or the back key exits the
 * room.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.chatroom.LiveInfo;
import com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.chatroom.helper.ChatRoomMemberCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingTabAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.BaseInfoFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.GuessFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.PigeonCollectionFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.RecordFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingService;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.LiveLocalManager;
import com.lorletro.jinjin.pigeonracing.function.wangyi.VideoChatFragment;
import com.lorletro.jinjin.pigeonracing.function.wangyi.VideoTopFragment;
import com.lorletro.jinjin.pigeonracing.function.wangyi.bean.LiveAddressBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.BreatheView;
import com.lorletro.jinjin.pigeonracing.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements View.OnClickListener so the generated binder can route all clickable views to the one
 * onClick below.
 */
public class RacingCenterActivityLive extends BaseActivity implements View.OnClickListener {

    public static final String TAG = RacingCenterActivityLive.class.getSimpleName();

    @Bind(R.id.txt_back_count)
    BreatheView mTxtBackCount;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Taken from the layout's f_video fragment in init, not created here.
     */
    private VideoTopFragment mVideoTopFragment;

    /**
     * Race id from the intent. It is used for the detail request, as the RacingService extra and
     * in the share link.
     */
    private String riId;
    private String pic;//比赛封面
    private String title;//比赛标题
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
    @Bind(R.id.frame_video)
    FrameLayout mFrameVideo;
    @Bind(R.id.txt_form)
    TextView mTxtForm;
    @Bind(R.id.lyt_info)
    LinearLayout mLytInfo;
    @Bind(R.id.img_video_start)
    ImageView mImgVideoStart;
    /**
     * Stays null until the first detail response is parsed; bus refreshes do not replace it.
     */
    public RacingInfoBean sRacingInfoBean;
    private HomeManager mHomeManager;

    private LiveLocalManager mLiveLocalManager;
    /**
     * The same instance is bound in onResume and unbound in onPause. Its callbacks are empty, so
     * binding here only creates RacingService if needed and hands it the riId extra.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public String masterCiId;
    /**
     * Starts as the intent's masterName and is overwritten with the club name from the first
     * detail record.
     */
    public String masterName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root layout must be set before ButterKnife.bind, or the required views cannot be
        // found.
        setRootView(R.layout.activity_racing_center_live);

        ButterKnife.bind(this);

        // Order matters: init creates the LiveLocalManager that the guest path of enterRoom uses.
        // initDataFromIntent must also fill roomId and riId before initChat and initData read
        // them.
        init();
        initDataFromIntent();
        initChat();
        initData();

        // 初始化tablayout
        iniTab();
    }

    private void init() {

        mLiveLocalManager = new LiveLocalManager();

        // The fragment is declared in the layout, so it already exists once setRootView has run.
        mVideoTopFragment = (VideoTopFragment) getSupportFragmentManager().findFragmentById(R.id.f_video);
    }

    private ChatRoomMessageFragment messageFragment;

    private void initChat() {
        // Observers are registered before entering, so status changes during the entry update the
        // progress dialog.
        registerObservers(true);
        enterRoom();
    }

    private RacingTabAdapter adapter;
    private VideoChatFragment mVideoChatFragment;

    /**
     * Fragments and tab labels are added in the same order, so pager position i is tab i. Both
     * sync listeners below depend on that.
     */
    private void iniTab() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RecordFragment());
        mVideoChatFragment = new VideoChatFragment();
        fragments.add(mVideoChatFragment);
        fragments.add(new GuessFragment());
        fragments.add(new BaseInfoFragment());
        fragments.add(new PigeonCollectionFragment());
        adapter = new RacingTabAdapter(getSupportFragmentManager(), fragments);
        mVpRacing.setAdapter(adapter);

        mTabRacing.setTabMode(TabLayout.MODE_FIXED);
        mTabRacing.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabRacing.addTab(mTabRacing.newTab().setText("排名"));
        mTabRacing.addTab(mTabRacing.newTab().setText("聊天"));
        mTabRacing.addTab(mTabRacing.newTab().setText("竞猜"));
        mTabRacing.addTab(mTabRacing.newTab().setText("详情"));
        mTabRacing.addTab(mTabRacing.newTab().setText("集鸽"));
        mTabRacing.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab choice drives the pager.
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
                // Page change drives the tab strip. getTabAt relies on there being as many tabs as
                // pages.
                mTabRacing.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Index 1 is the VideoChatFragment page, the chat tab.
        mVpRacing.setCurrentItem(1);//默认显示聊天页
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = new Intent(this, RacingService.class);
        // Both static flags are set before binding, on every resume.
        RacingService.isRefreshInfo = true;
        RacingService.isRefreshRecord = true;
        intent.putExtra("riId",riId);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the bind in onResume, so the service is bound only while the screen is in
        // front.
        unbindService(mConnection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the breathing animation that setInfo starts.
        mTxtBackCount.cancelBreath();

        // Unregistering works only because the same observer instances passed in initChat are
        // passed again.
        registerObservers(false);
    }

    private void initData() {


        mHomeManager = new HomeManager();

        // The response is decrypted with MyDecrypt before JSON parsing. Only an active return with
        // a non-empty result list updates the screen, and a failure leaves every field as it was.
        mHomeManager.getRacingInfo(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String myKey = "12345678";
                String myIv = "12345678";
                result = MyDecrypt.DecryptData(result, myKey, myIv);
                Logger.e("基本信息：" + result);
                if (JsonUtil.isActiveReturn(result)) {
                    sRacingInfoBean = new Gson().fromJson(result, RacingInfoBean.class);
                    if (sRacingInfoBean.getResult_info().isEmpty()) {
                        return;
                    }
                    // Only the first record is used, for DisplayID, masterCiId and masterName
                    // alike.
                    DisplayID = sRacingInfoBean.getResult_info().get(0).getDisplayID();
                    masterCiId = sRacingInfoBean.getResult_info().get(0).getCIid();
                    masterName = sRacingInfoBean.getResult_info().get(0).getCIClubName();
                    Calendar calendar = Calendar.getInstance();
                    // If the start time parses to 0, the calendar keeps the current time, so year
                    // becomes the current year.
                    if (DateUtil.getInstance().praserTime("", sRacingInfoBean.getResult_info().get(0).getRIRacingStartTime()) != 0) {
                        calendar.setTimeInMillis(DateUtil.getInstance().praserTime("", sRacingInfoBean.getResult_info().get(0).getRIRacingStartTime()));
                    }
                    year = "" + calendar.get(Calendar.YEAR);

                    setInfo(sRacingInfoBean.getResult_info().get(0));
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });


    }

    /**
     * Fills the header from one record and keeps title for the share dialog. The null checks let a
     * late response land after the views were unbound.
     */
    private void setInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {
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
            // Sets the return count, then cancels and restarts the breathing animation with the
            // current time, so each fresh load begins a new pulse.
            mTxtBackCount.setText(resultInfoBean.getReturnAmount());
            mTxtBackCount.cancelBreath();
            mTxtBackCount.startBreathe(System.currentTimeMillis());
        }

    }

    /**
     * Returns return count over entry count as a percentage with two decimals. For example, back
     * "45" and total "60" give 45*100/60 = 75 and the text "75.00%".
     */
    private String genBackRate(RacingInfoBean.ResultInfoBean resultInfoBean) {
        String backRate = "0.00%";
        String back = resultInfoBean.getReturnAmount();
        String total = resultInfoBean.getEntryAmount();
        Logger.e("归巢--参赛：" + back + "----" + total);
        // If either count is empty, the result stays "0.00%".
        if (!TextUtils.isEmpty(back) && !TextUtils.isEmpty(total)) {
            double backDouble = Double.parseDouble(back);
            double totalDouble = Double.parseDouble(total);
            // Only a total of exactly the string "0" is caught here, which avoids the division.
            if ("0".equals(total)) {
                backRate = "0.00%";
            } else {
                backRate = DecimalFormatUtil.getInstance().formatHalf("0.00", (backDouble * 100) / totalDouble) + "%";
            }
        }
        return backRate;
    }

    /**
     * Returns distance divided by elapsed flying minutes as a metres-per-minute text. Which times
     * count as flying depends on which of the first-day end, second-day start and second-day end
     * times are present.
     */
    private String genSpeedReference(RacingInfoBean.ResultInfoBean resultInfoBean) {
        String speedReference;
        long nowTime = System.currentTimeMillis();//当前时间
        String startTime = resultInfoBean.getRIRacingStartTime();//比赛开始 放飞时间
        String firstDayEndTime = resultInfoBean.getFirstDayEndTime();//第一天比赛结束时间 不一定有
        String secondDayStartTime = resultInfoBean.getSecondDayStartTime();//第二天比赛开始时间 不一定有
        String secondDayEndTime = resultInfoBean.getSecondDayEndTime();//第二天比赛结束时间 不一定有
        long s = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", startTime);//比赛开始 放飞时间 毫秒
        long firstE = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", firstDayEndTime);
        long secondS = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", secondDayStartTime);
        long secondE = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", secondDayEndTime);
        String utollage = resultInfoBean.getUllage();
        // A parsed release time, a distance and a current time after release are all required;
        // otherwise the not-yet-released text is returned.
        if (s != 0 && !TextUtils.isEmpty(utollage) && nowTime > s) {

            double theoryAvgSpeed;

            // The release time is copied and set to 18:00:00 that day, and that time serves as the
            // cutoff.
            if (firstE == 0) {//放飞 正常时刻 没有结束时间, 截止时间取当天18点
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(s);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Logger.e("截止时间：" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
                long gMTEnd = calendar.getTimeInMillis();
                //当前时间大于截止时间  取截止时间
                long dd = 0;
                // Example: release at 07:00, now 20:00. The cutoff of 18:00 gives dd = 11 h = 660
                // min, and a distance of "330" gives 330*1000/660 = 500, shown as "500.00 米/分".
                // The gMTEnd > s check makes a release after 18:00 count up to now instead.
                if (nowTime > gMTEnd && gMTEnd > s) {
                    dd = gMTEnd - s;
                } else {
                    dd = nowTime - s;
                }
                double m2 = dd / 60000.0;
                // The distance is multiplied by 1000 to match the metres-per-minute label, then
                // divided by minutes.
                theoryAvgSpeed = Double.parseDouble(utollage) * 1000 / m2;

            } else if (secondS == 0) {//没有第二天开始时间
                long dd = 0;
                if (nowTime < firstE) {//还没到结束时间
                    dd = nowTime - s;
                } else if (nowTime >= firstE) {//超过第一天结束时间
                    dd = firstE - s;//第一天已经飞了多远时间
                }
                // A zero elapsed time gets 3000 instead of a division. That value is above the
                // 2000 cap, so the text reads more than 2000.
                if (dd == 0) {
                    theoryAvgSpeed = 3000;
                } else {
                    double m2 = dd / 60000.0;
                    theoryAvgSpeed = Double.parseDouble(utollage) * 1000 / m2;
                }
            } else if (secondE == 0) {//没有第二天结束时间

                long dd = 0;

                if (nowTime < firstE) {//还没到结束时间
                    dd = nowTime - s;
                } else if (nowTime >= firstE && nowTime < secondS) {//超过第一天 头天飞了多久
                    dd = firstE - s;
                } else if (nowTime < secondS) {//第二天还没开始
                    dd = firstE - s;
                } else {
                    dd = firstE - s + nowTime - secondS;
                }
                if (dd == 0) {
                    theoryAvgSpeed = 3000;
                } else {
                    double m2 = dd / 60000.0;
                    theoryAvgSpeed = Double.parseDouble(utollage) * 1000 / m2;
                }
            } else {//第二天必然有结束时间
                long dd = 0;
                if (nowTime < firstE) {//还没到结束时间,正常比赛
                    dd = nowTime - s;
                } else if (nowTime >= firstE && nowTime < secondS) {//已经过了第一天结束时间 算头天飞行时间
                    dd = firstE - s;
                } else if (nowTime >= secondS && nowTime < secondE) {//头天飞行时间加第二天已飞时间
                    dd = firstE - s + nowTime - secondS;
                } else {//第二天已经结束
                    // Example: release at 08:00 and first-day end at 18:00 give 600 min; a second
                    // day from 06:00 to 09:00 adds 180 min, so dd is 780 min.
                    dd = firstE - s + secondE - secondS;
                }
                if (dd == 0) {
                    theoryAvgSpeed = 3000;
                } else {
                    double m2 = dd / 60000.0;
                    theoryAvgSpeed = Double.parseDouble(utollage) * 1000 / m2;
                }
            }

            // Any speed above 2000 is shown as a fixed "more than 2000.00" text instead of a
            // number.
            if (theoryAvgSpeed > 2000) {
                speedReference = "大于2000.00米/分";
            } else {
                speedReference = DecimalFormatUtil.getInstance().formatHalf("0.00", theoryAvgSpeed) + " 米/分";
            }

        } else {
            speedReference = "暂未放飞";
        }
        return speedReference;
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // Every bus event is cast to CommonEvent. Id 0 carries race info JSON; id 30 asks for a
        // fresh room entry.
        CommonEvent commonEvent = (CommonEvent) object;
        if (commonEvent.getId() == 0) {
            RacingInfoBean racingInfoBean = new Gson().fromJson(commonEvent.getMsg(), RacingInfoBean.class);
            // Only the first record is used, and unlike initData there is no empty-list check
            // here.
            setRefreshInfo(racingInfoBean.getResult_info().get(0));

        } else if (commonEvent.getId() == 30) {
            // The room is exited and its member cache cleared before entering again.
            logoutChatRoom();
            enterRoom();
        }
    }

    /**
     * Same figures as setInfo, but the title is left alone and the breathing animation is not
     * restarted, so a refresh does not reset the pulse.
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
        riId = getIntent().getStringExtra("riId");
        pic = getIntent().getStringExtra("pic");
        masterName = getIntent().getStringExtra("masterName");
        roomId = getIntent().getStringExtra("roomId");
    }

    /**
     * Only the back row and the share menu have cases; clicks on the form text and the video-start
     * image reach the default branch.
     */
    @OnClick({R.id.lyt_back, R.id.txt_form, R.id.lyt_menu_mine, R.id.img_video_start})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_back:
                // The room is exited before finishing, so the SDK session does not outlive the
                // screen.
                logoutChatRoom();
                finish();
                break;
            case R.id.lyt_menu_mine:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * The share link is built from riId. The cover picture is the thumbnail when present,
     * otherwise a fixed logo image. title is null until the first detail response arrives.
     */
    private void share() {
        SPUtil.getInstance(this).getInfo("uidnew2");

        String SHARE_URL = "http://www.racing-share.example/H5System/Home/RacingInfoToLiveStream.aspx?riid=" + riId;
        if (!TextUtils.isEmpty(pic)) {
            ShareDialog.getInstance().showShareDialog(this, "赛鸽助手,手机直播第一手", title, SHARE_URL, pic);
        } else {
            ShareDialog.getInstance().showShareDialog(this, "赛鸽助手,手机直播第一手", title, SHARE_URL, "http://203.0.113.10:8082/images/logo.png");
        }

    }


    /**
     * Non-null only while an entry request is pending, from enterRoomNow until onLoginDone. The
     * dialog's cancel handler reads it.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    public String DisplayID;
    public String year;

    private String roomId;
    /**
     * Shows a cancellable progress dialog, then enters directly with a stored token, or first
     * fetches a link address and enters in independent mode as a guest.
     */
    private void enterRoom() {

        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // With no pending request, as while the guest address is still loading, cancelling
                // only closes the dialog and the activity stays open.
                if (enterRequest != null) {
                    enterRequest.abort();
                    onLoginDone();
                    finish();
                }
            }
        }).setCanceledOnTouchOutside(false);
        // Reset so an UNLOGIN status arriving before this entry succeeds does not show the enter
        // error code.
        hasEnterSuccess = false;
        final EnterChatRoomData data = new EnterChatRoomData(roomId);

        String account = SPUtil.getInstance(this).getInfo("wangyiusername2");
        if (!TextUtils.isEmpty(account)) {
            // The avatar is set only when the cached user info for the stored account is known.
            NimUserInfo info = NimUserInfoCache.getInstance().getUserInfo(account);
            if (info != null) {
                data.setAvatar(info.getAvatar());
            }
        }

        String token = SPUtil.getInstance(this).getInfo("uidnew2");
        // No stored token means the visitor enters as a guest with a fixed nick and avatar.
        if (TextUtils.isEmpty(token)) {
            data.setNick("游客");
            data.setAvatar("avatar");
            final List<String> addresses = new ArrayList<>();

            mLiveLocalManager.getChatRoomAddress(RacingCenterActivityLive.this, roomId, new OkHttpHandler() {

                @Override
                public void onSucceed(String result) {
                    result = JsonPraserUtil.getInstance().genJsonString(result);
                    // The "addr:" key is rewritten to "addr" before Gson parsing, so it maps to
                    // the bean's address field.
                    result = result.replace("addr:", "addr");
                    Logger.e("获取聊天室地址：" + result);
                    if (JsonUtil.isActiveReturn(result)) {
                        LiveAddressBean liveInfoBean = new Gson().fromJson(result, LiveAddressBean.class);
                        if ("200".equals(liveInfoBean.getResult_info().get(0).getCode())) {
                            addresses.add(liveInfoBean.getResult_info().get(0).getAddr());
                            if (addresses.size() > 0) {
                                // Independent mode gets a one-element list, and the callback
                                // returns that same list for any room or account.
                                data.setIndependentMode(new ChatRoomIndependentCallback() {
                                    @Override
                                    public List<String> getChatRoomLinkAddresses(String roomId, String account) {
                                        return addresses;
                                    }
                                }, null, null);

                                enterRoomNow(data);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String result) {
                    // A failed address request closes the dialog and stays on the page without
                    // entering.
                    onLoginDone();
                    Toast.makeText(RacingCenterActivityLive.this, "获取聊天室地址失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The logged-in path enters through the SDK's existing login, so no address lookup is
            // needed.
            enterRoomNow(data);
        }
    }

    // Runs after entry succeeds and asks for a single NORMAL member, whose nick is stored in
    // LiveInfo.ENTERING_LIVE_ROOM_NAME.
    private void fetchRoomName() {
        // Offset 0 and limit 1 ask for the first normal member only. An empty list, a failure or
        // an exception leaves ENTERING_LIVE_ROOM_NAME unchanged.
        NIMClient.getService(ChatRoomService.class)
                .fetchRoomMembers(roomId, MemberQueryType.NORMAL, 0, 1)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> param) {
                        if(param!=null && !param.isEmpty()) {
                            ChatRoomMember chatRoomMember = param.get(0);
                            LiveInfo.ENTERING_LIVE_ROOM_NAME = chatRoomMember.getNick();
                            Logger.e("初始化房主的信息111："+chatRoomMember.getNick());
                        }else{
                            Logger.e("初始化成员数量成功：集合为空");
                        }

                    }
                    @Override
                    public void onFailed(int code) {

                        Logger.e("初始化成员数量失败："+code);
                    }
                    @Override
                    public void onException(Throwable exception) {
                        Logger.e("初始化成员数量抛出异常："+exception.getMessage());
                    }
                });
    }

    /**
     * Starts the entry and keeps the future in enterRequest, so the dialog can abort it. Every
     * callback path calls onLoginDone first.
     */
    private void enterRoomNow(EnterChatRoomData data) {
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                onLoginDone();
                roomInfo = result.getRoomInfo();
                initMessageFragment(result.getRoomInfo().getCreator());
                // Bus event 21 carries the room creator's account to whoever listens on PigeonBus.
                PigeonBus.getPigeonBus().post(new CommonEvent(21, result.getRoomInfo().getCreator()));

                ChatRoomMember member = result.getMember();
                // The returned member is given the room id before it is saved as this user's own
                // member.
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                hasEnterSuccess = true;
                // hasEnterSuccess is set before the name lookup, so later UNLOGIN events report
                // their error code.
                fetchRoomName();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // 13003 and 404 get specific messages; any other code is shown raw. The activity
                // stays open after a failure.
                if (code == 13003) {
                    Toast.makeText(RacingCenterActivityLive.this, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else if (code == 404) {
                    Toast.makeText(RacingCenterActivityLive.this, "聊天室不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RacingCenterActivityLive.this, "enter chat room failed, code=" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                Toast.makeText(RacingCenterActivityLive.this, "enter chat room exception, e=" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                // Unlike onFailed, an exception also finishes the activity.
                finish();
            }
        });
    }

    /**
     * Only fetches the creator's member record through the cache and logs its nick; no fragment is
     * created here.
     */
    private void initMessageFragment(final String creater) {
        ChatRoomMemberCache.getInstance().fetchMember(roomId, creater, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember result) {
                if (result != null) {
                    Logger.e("初始化房主的信息："+result.getNick());
                }
            }
        });
    }

    private ChatRoomInfo roomInfo;

    private boolean hasEnterSuccess = false;

    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData status) {
            // Status events for other rooms are ignored.
            if (!status.roomId.equals(roomId)) {
                return;
            }

            if (status.status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (status.status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            } else if (status.status == StatusCode.LOGINED) {

            } else if (status.status == StatusCode.UNLOGIN) {
                // The error code is shown only after a successful entry, so a first failed entry
                // is reported once, by onFailed.
                if (hasEnterSuccess) {
                    int errorCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);

                    Toast.makeText(RacingCenterActivityLive.this, "getEnterErrorCode=" + errorCode, Toast.LENGTH_LONG).show();
                    LogUtil.d(TAG, "chat room enter error code:" + errorCode);
                }
            } else if (status.status == StatusCode.NET_BROKEN) {
                Toast.makeText(RacingCenterActivityLive.this, "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
            LogUtil.i(TAG, "chat room online status changed to " + status.status.name());
        }
    };
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            Toast.makeText(RacingCenterActivityLive.this, "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason(), Toast.LENGTH_SHORT).show();
            // Being kicked out clears the room's member cache but leaves the activity open.
            clearChatRoom();
        }
    };

    /**
     * The same flag registers or unregisters both observers, so the two stay paired.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    public void clearChatRoom() {
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share result is forwarded to Tencent only when the share dialog has a listener.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
    }

    @Override
    public void onBackPressed() {
        // The message fragment may consume the key. The room is exited below in either case.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }

        logoutChatRoom();
    }

    /**
     * Clears the pending request and closes the progress dialog; called on every end of an entry
     * attempt.
     */
    private void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Called from the back row, from bus event 30 and from onBackPressed. Exiting comes before
     * clearing the cache.
     */
    public void logoutChatRoom() {
        // 退出聊天室
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        // 清理缓存
        clearChatRoom();
    }

    /**
     * Delegates to the chat page created in iniTab, so it must not be called before onCreate
     * finishes.
     */
    public long getMemberCount() {
        return mVideoChatFragment.getMemberCount();
    }


}
