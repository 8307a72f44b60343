/*
 * Plays a live race video at the top of the race page and overlays race statistics. It reads the
 * race id, cover picture, stream address and status from the host activity's intent, starts an
 * NEVideoView on that stream, and fetches race info through HomeManager to fill the speed,
 * return-rate and returned-count labels. The status string decides whether the playing controls or
 * the info panel are visible, and the player's start and end callbacks switch it between "1" and
 * "0". A one-second Timer shares timeSecond with the root tap listener to auto-hide the controls,
 * posting to mHandler because its tick runs off the main thread. Phone-call and screen-state
 * observers pause and resume playback, and onDestroy undoes the registrations, timer and queued
 * messages that onActivityCreated set up.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEMediaController;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEVideoView;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEPhoneCallStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEScreenStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.Observer;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every widget is looked up with getActivity().findViewById, which searches the whole activity
 * window, so these ids must resolve uniquely there once the fragment's view is attached.
 */
public class VideoTopFragment extends BaseFragment {

    private HomeManager mHomeManager;

    private RelativeLayout mPlayToolbar;
    public NEVideoView mVideoView;
    private RelativeLayout mRltRoot;
    private ImageView mPlayBack;

    private ImageView mImgShare;
    private ImageView mImgFullScreen;
    private ImageView mImgStart;
    private TextView mTxtBackSpeed, mTxtBackRate, mTxtBackCount, mTxtMemberCount, mTxtName;

    /**
     * status holds the race state as a string; "1" and "3" show the stream controls, and any other
     * value, null included, shows the info panel.
     */
    private String riId,status;
    /**
     * title is filled by setInfo and used as the share title, so it stays null until the first
     * race-info response has been handled.
     */
    private String title,pic;
    public static final String TAG = BaseFragment.class.getSimpleName();
    private String mVideoPath;
    private View mBuffer;
    private String mDecodeType;
    private String mMediaType;
    /**
     * Starts as true, but onActivityCreated overwrites it from mDecodeType before the player is
     * configured.
     */
    private boolean mHardware = true;
    private boolean mEnableBackgroundPlay = false;
    /**
     * Set when the screen turns off, so that the next SCREEN_ON knows playback was stopped for
     * that reason and should be restored.
     */
    private boolean isScreenOff;
    private NEScreenStateObserver mScreenStateObserver;
    private boolean isBackground;
    private boolean mBackPressed;
    private Uri mUri;
    private Timer mTimer;
    private RelativeLayout mRltBottom;
    private RelativeLayout mRltInfo;
    private LinearLayout mLytCount;
    /**
     * Seconds counted by the timer thread since the last root tap; it is read and written only
     * inside blocks synchronized on this fragment, because the TimerTask and the UI click listener
     * touch it from different threads.
     */
    private int timeSecond;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_top, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        init();

        // Must run before initView, which reads status to pick the initial visibility, and before
        // initData, which sends riId.
        initDataFromIntent();
        // Passing true subscribes; onDestroy passes false with the same observer instance to
        // unsubscribe.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);//监听本机的来电

        // Kept in a field so that onDestroy can unregister from the same observer instance.
        mScreenStateObserver = new NEScreenStateObserver(getActivity());
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, true);//监听锁屏事件

        mMediaType = getActivity().getIntent().getStringExtra("media_type");
        mDecodeType = getActivity().getIntent().getStringExtra("decode_type");
        // The intent values are replaced here, so the branches below resolve to a live stream with
        // software decoding.
        mMediaType = "livestream";
        mDecodeType = "software";

        if (mMediaType.equals("localaudio")) {
            mDecodeType = "software";
        }
        Intent intent = getActivity().getIntent();
        String intentAction = intent.getAction();
        // An ACTION_VIEW intent's data string replaces the pullUrl extra read in
        // initDataFromIntent, so an opened link takes priority over the extra.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            mVideoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + mVideoPath);
        }
        // A value other than hardware or software leaves mHardware at its previous value.
        if (mDecodeType.equals("hardware")) {
            mHardware = true;
        } else if (mDecodeType.equals("software")) {
            mHardware = false;
        }

        mPlayBack = (ImageView) getActivity().findViewById(R.id.player_exit);
        // mPlayToolbar is looked up only after initView. That order works because initView's root
        // listener reads it when the root is tapped, not when the listener is registered.
        initView();


        mUri = Uri.parse(mVideoPath);
        if (mUri != null) {
            List<String> paths = mUri.getPathSegments();
            String name = paths == null || paths.isEmpty() ? "null" : mUri.getPathSegments().get(mUri.getPathSegments().size() - 1);
        }

        mPlayToolbar = (RelativeLayout) getActivity().findViewById(R.id.play_toolbar);
        mBuffer = getActivity().findViewById(R.id.buffering_prompt);

        mVideoView = (NEVideoView) getActivity().findViewById(R.id.video_view);

        // Live streams get buffer strategy 1 and any other media type gets 3; the number is passed
        // to the player as is.
        if (mMediaType.equals("livestream")) {
            mVideoView.setBufferStrategy(1);
        } else {
            mVideoView.setBufferStrategy(3);
        }
        mVideoView.setBufferingIndicator(mBuffer);
        mVideoView.setMediaType(mMediaType);
        mVideoView.setHardwareDecoder(mHardware);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.requestFocus();

        mVideoView.start();

        // The player's start and end callbacks overwrite status, so later root taps follow the
        // live state rather than the intent's initial value. Each callback toggles the same views
        // as initView's status check.
        mVideoView.setOnStatusChangedListener(new NEVideoView.OnStatusChangedListener() {
            @Override
            public void onStart() {
                //直播开始
                Logger.e("直播开始");
                status = "1";
                mRltInfo.setVisibility(View.GONE);

                mLytCount.setVisibility(View.VISIBLE);
                mImgShare.setVisibility(View.VISIBLE);
                mImgFullScreen.setVisibility(View.VISIBLE);
                mRltBottom.setVisibility(View.VISIBLE);
                mImgStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                //直播结束
                Logger.e("直播结束");
                status = "0";
                mRltInfo.setVisibility(View.VISIBLE);

                mLytCount.setVisibility(View.GONE);
                mImgShare.setVisibility(View.GONE);
                mImgFullScreen.setVisibility(View.GONE);
                mRltBottom.setVisibility(View.GONE);
                mImgStart.setVisibility(View.GONE);
            }
        });
        // Fetches race info asynchronously; the labels keep their layout defaults until onSucceed
        // runs, and keep them if the request fails.
        initData();

        mPlayBack.setOnClickListener(mOnClickEvent);

        // Started last, so the first hide message finds mPlayToolbar, mImgStart and mImgFullScreen
        // already assigned.
        initTimer();
    }

    /**
     * Ticks every 1000 ms, starting now, on a Timer thread. Every fifth tick (5, 10, 15 …) posts
     * message 1 so that mHandler hides the controls on the main thread. A root tap resets the
     * count to 0, so the controls disappear about five seconds after the last tap, and the hide
     * repeats every five seconds after that.
     */
    private void initTimer() {
        timeSecond = 0;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (VideoTopFragment.this) {
                    timeSecond++;
                    if (timeSecond%5==0) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        },new java.util.Date(),1000);//1000毫秒执行一次
    }

    private void init() {
        mHomeManager = new HomeManager();
    }

    /**
     * Requests race info for riId. The response is decrypted with MyDecrypt and passed on only if
     * JsonUtil.isActiveReturn accepts it. It is then parsed into RacingInfoBean, and only the
     * first result_info entry is shown, so an empty result list would throw at get(0). onFailed
     * leaves the labels unchanged.
     */
    private void initData() {
        mHomeManager = new HomeManager();
        mHomeManager.getRacingInfo(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String backStr) {
                String infoDecrypt = MyDecrypt.DecryptData(backStr, "12345678", "12345678");
                Logger.e("基本信息：" + infoDecrypt);

                if (JsonUtil.isActiveReturn(infoDecrypt)) {
                    RacingInfoBean informationBean = new Gson().fromJson(infoDecrypt, RacingInfoBean.class);
                    setInfo(informationBean.getResult_info().get(0));
                }
            }


            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * Unlike setRefreshInfo, it also stores and displays the race title that share later uses.
     * Each label is null-checked because findViewById returns null when the id is absent from the
     * window.
     */
    private void setInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {
        title = resultInfoBean.getRIRacingName();
        String speedStr = genSpeedReference(resultInfoBean);
        String backRateStr = genBackRate(resultInfoBean);
        Logger.e("参考分速：" + speedStr);
        Logger.e("归巢率：" + backRateStr);
        if (mTxtBackSpeed != null) {
            mTxtBackSpeed.setText("参考分速：" + speedStr);
        }
        if (mTxtBackRate != null) {
            mTxtBackRate.setText("归巢率：" + backRateStr);
        }
        if (mTxtName != null) {
            mTxtName.setText(title);
        }
        if (mTxtBackCount != null) {
            mTxtBackCount.setText("返回羽数：" + resultInfoBean.getReturnAmount());
        }
    }

    /**
     * Reads the host activity's intent extras; a missing extra leaves its field null. mVideoPath
     * may later be replaced by an ACTION_VIEW data string.
     */
    private void initDataFromIntent() {
        riId = getActivity().getIntent().getStringExtra("riId");
        pic = getActivity().getIntent().getStringExtra("pic");
        mVideoPath = getActivity().getIntent().getStringExtra("pullUrl");
        status = getActivity().getIntent().getStringExtra("status");
    }

    /**
     * Looks up the controls from the activity window and sets their initial visibility from
     * status. "1" or "3" shows the count row, share, fullscreen, bottom bar and start button and
     * hides the info panel; any other value does the reverse.
     */
    private void initView() {
        mImgShare = (ImageView) getActivity().findViewById(R.id.img_share);
        mImgFullScreen = (ImageView) getActivity().findViewById(R.id.img_fullscreen);
        mRltBottom = (RelativeLayout) getActivity().findViewById(R.id.rlt_bottom);
        mRltRoot = (RelativeLayout) getActivity().findViewById(R.id.rlt_root1);
        mRltInfo = (RelativeLayout) getActivity().findViewById(R.id.rlt_info);
        mLytCount = (LinearLayout) getActivity().findViewById(R.id.lyt_count);
        mTxtName = (TextView) getActivity().findViewById(R.id.txt_name);
        mImgStart = (ImageView) getActivity().findViewById(R.id.img_video_start);
        mTxtMemberCount = (TextView) getActivity().findViewById(R.id.txt_memberCount);

        mTxtBackCount = (TextView) getActivity().findViewById(R.id.txt_back_count1);
        mTxtBackRate = (TextView) getActivity().findViewById(R.id.txt_back_rate1);
        mTxtBackSpeed = (TextView) getActivity().findViewById(R.id.txt_speed1);


        // Share and fullscreen go through the shared mOnClickEvent, which dispatches on the view
        // id.
        mImgShare.setOnClickListener(mOnClickEvent);
        mImgFullScreen.setOnClickListener(mOnClickEvent);

        if ("1".equals(status)||"3".equals(status)) {
            mRltInfo.setVisibility(View.GONE);

            mLytCount.setVisibility(View.VISIBLE);
            mImgShare.setVisibility(View.VISIBLE);
            mImgFullScreen.setVisibility(View.VISIBLE);
            mRltBottom.setVisibility(View.VISIBLE);
            mImgStart.setVisibility(View.VISIBLE);
        } else {
            mRltInfo.setVisibility(View.VISIBLE);

            mLytCount.setVisibility(View.GONE);
            mImgShare.setVisibility(View.GONE);
            mImgFullScreen.setVisibility(View.GONE);
            mRltBottom.setVisibility(View.GONE);
            mImgStart.setVisibility(View.GONE);
        }

        // A root tap always brings back the toolbar, and brings back the fullscreen button, bottom
        // bar and start button only while status is "1" or "3". Resetting timeSecond under the
        // same lock the timer uses restarts the five-second hide countdown.
        mRltRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("点击：可见");
                if ("1".equals(status)||"3".equals(status)) {
                    mImgFullScreen.setVisibility(View.VISIBLE);
                    mRltBottom.setVisibility(View.VISIBLE);
                    mImgStart.setVisibility(View.VISIBLE);
                }
                mPlayToolbar.setVisibility(View.VISIBLE);
                synchronized (VideoTopFragment.this) {
                    timeSecond = 0;
                }
            }
        });

        // Toggles playback according to the player's current state and swaps the icon with Glide.
        // After pausing it shows the restart image; after resuming it shows the stop image.
        mImgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mVideoView.isPlaying()) {
                    stopVideo();
                    Glide.with(getActivity()).load(R.mipmap.restart).into(mImgStart);
                } else {
                    startVideo();
                    Glide.with(getActivity()).load(R.mipmap.stop).into(mImgStart);
                }
            }
        });
    }

    /**
     * Every event delivered here is cast to CommonEvent, so any other event type would throw
     * ClassCastException. Id 0 carries race-info JSON that refreshes the statistics but not the
     * title; id 22 carries the popularity count shown in mTxtMemberCount; other ids are ignored.
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        CommonEvent commonEvent = (CommonEvent) event;

        if(commonEvent.getId() == 0) {
            // The message is parsed as plain JSON, without the decryption that initData applies,
            // and its first result_info entry must exist.
            RacingInfoBean informationBean = new Gson().fromJson(commonEvent.getMsg(), RacingInfoBean.class);
            setRefreshInfo(informationBean.getResult_info().get(0));
        }
        else if (commonEvent.getId() == 22){
            if (mTxtMemberCount != null) {
                mTxtMemberCount.setText("人气：" + commonEvent.getMsg());
            }
        }
    }

    /**
     * Does the same label updates as setInfo minus the title, so a pushed refresh never changes
     * the displayed race name.
     */
    private void setRefreshInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {
        String speedStr = genSpeedReference(resultInfoBean);
        String backRateStr = genBackRate(resultInfoBean);
        Logger.e("参考分速：" + speedStr);
        Logger.e("归巢率：" + backRateStr);
        if (mTxtBackSpeed != null) {
            mTxtBackSpeed.setText("参考分速：" + speedStr);
        }
        if (mTxtBackRate != null) {
            mTxtBackRate.setText("归巢率：" + backRateStr);
        }
        if (mTxtBackCount != null) {
            mTxtBackCount.setText("返回羽数：" + resultInfoBean.getReturnAmount());
        }
    }

    /**
     * Shared by the exit, share and fullscreen views; an id not listed falls through to default
     * and does nothing.
     */
    View.OnClickListener mOnClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.player_exit:
                    Log.i(TAG, "player_exit");
                    mBackPressed = true;
                    getActivity().onBackPressed();
                    break;
                case R.id.img_share:
                    share();
                    break;
                case R.id.img_fullscreen:
                    toFullScreenActivity();//跳转到全屏Activity
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes the race id, room id, popularity and stream address to VideoAllScreenActivity. The
     * host must be RacingCenterActivityLive, otherwise the cast throws ClassCastException. The
     * launch runs from a one-shot Timer 50 ms later with request code 100, and the task cancels
     * its own timer after firing.
     */
    private void toFullScreenActivity() {
        Intent intent = new Intent(getActivity(), VideoAllScreenActivity.class);
        intent.putExtra("riId", riId);//赛事ID
        RacingCenterActivityLive activity = (RacingCenterActivityLive) getActivity();
        intent.putExtra("roomId", activity.getRoomId());//房间ID
        intent.putExtra("memberCount", activity.getMemberCount());//人气
        intent.putExtra("videoPath", mVideoPath);//直播拉流地址
        final Timer timer = new Timer();
        final Intent finalIntent = intent;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivityForResult(finalIntent, 100);
                timer.cancel();
            }
        }, 50);//延迟50毫秒跳转
    }

    /**
     * Builds the share link from riId and opens ShareDialog with title. When pic from the intent
     * is null or empty, a fixed default image address is used instead.
     */
    private void share() {
        SPUtil.getInstance(getActivity()).getInfo("uidnew2");

        String url = "http://www.racing-share.example/H5System/Home/RacingInfoToLiveStream.aspx?riid=" + riId;


        if (!TextUtils.isEmpty(pic)) {
            ShareDialog.getInstance().showShareDialog(getActivity(), "赛鸽助手,手机直播第一手",
                    title, url, pic);
        }
        else {
            ShareDialog.getInstance().showShareDialog(getActivity(), "赛鸽助手,手机直播第一手",
                    title, url,"http://203.0.113.10:8082/images/racing.png");
        }
    }

    /**
     * Idle resumes playback and ringing stops it. Off-hook only logs, so playback stays in
     * whatever state it was in.
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer event) {

            if (event == TelephonyManager.CALL_STATE_IDLE) {
                //如果是待机状态直接继续播放

                mVideoView.restorePlayWithCall();
            } else if (event == TelephonyManager.CALL_STATE_RINGING) {
                //如果是来电，停止播放
                mVideoView.stopPlayWithCall();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + event);
            }
        }
    };
    /**
     * SCREEN_ON restores playback only if a SCREEN_OFF was seen first, then clears the flag, so
     * repeated ON events do not restart it. Other events, such as user-present, only log.
     */
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateObserver = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onEvent(NEScreenStateObserver.ScreenStateEnum event) {
            if (event == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i(TAG, "onScreenOn ");
                if (isScreenOff) {
                    mVideoView.restorePlayWithForeground();
                }
                isScreenOff = false;

            } else if (event == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
                Log.i(TAG, "onScreenOff ");
                isScreenOff = true;
                if (!isBackground) {
                    mVideoView.stopPlayWithBackground();
                }

            } else {
                Log.i(TAG, "onUserPresent ");
            }
        }
    };


    /**
     * Bound to the looper of the thread that constructs the fragment, so the Timer thread posts
     * here instead of touching views itself. Every message, whatever its what, hides the toolbar,
     * start button and fullscreen button; the bottom bar and count row are left as they are.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 处理接收到的消息
            Logger.e("发消息：不可见");
            mPlayToolbar.setVisibility(View.GONE);
            mImgStart.setVisibility(View.GONE);
            mImgFullScreen.setVisibility(View.GONE);
        }
    };

    /**
     * Destroys the player, unregisters the phone and screen observers registered in
     * onActivityCreated, cancels the timer and drops any queued hide message, so none is handled
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");
        mVideoView.destroy();

        super.onDestroy();
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, false);
        mScreenStateObserver = null;
        mTimer.cancel();
        mHandler.removeMessages(1);
    }

    /**
     * Shows the toolbar and asks for a relayout of it and a redraw of both it and the video view;
     * postInvalidate queues the toolbar redraw on the UI thread.
     */
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            mPlayToolbar.setVisibility(View.VISIBLE);//显示播放工具条
            mPlayToolbar.requestLayout();
            mVideoView.invalidate();
            mPlayToolbar.postInvalidate();
        }
    };


    /**
     * INVISIBLE keeps the toolbar's space in the layout, unlike the GONE that mHandler uses.
     */
    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            mPlayToolbar.setVisibility(View.INVISIBLE);//隐藏播放工具条
        }
    };

    /**
     * Returns the percentage of returned over entered birds with two decimals via formatHalf; for
     * example, 45 returned of 60 entered gives 45*100/60 = 75, shown as "75.00%". A null or empty
     * count, or an entry count of exactly "0", gives "0.00%". Both strings go through
     * Double.parseDouble, so non-numeric text throws NumberFormatException.
     */
    private String genBackRate(RacingInfoBean.ResultInfoBean resultInfoBean) {
        String backRateStr = "0.00%";
        String returnAmount = resultInfoBean.getReturnAmount();
        String entryAmount = resultInfoBean.getEntryAmount();
        Logger.e("归巢--参赛：" + returnAmount + "----" + entryAmount);
        if (!TextUtils.isEmpty(returnAmount) && !TextUtils.isEmpty(entryAmount)) {
            double retDouble = Double.parseDouble(returnAmount);
            double entDouble = Double.parseDouble(entryAmount);
            if ("0".equals(entryAmount)) {
                backRateStr = "0.00%";
            } else {
                double backRate = retDouble*100 / entDouble;
                backRateStr = DecimalFormatUtil.getInstance().formatHalf("0.00", backRate) + "%";
            }
        }
        return backRateStr;
    }

    /*
	参考分速计算：(1)、起飞时间或空距为空，或尚未起飞，显示未放飞
			(2)、没有第1天结束时间，按起飞时间到当前时间计算，最晚计到起飞当天18:00
			(3)、没有第2天起飞时间，按起飞时间到当前时间或第1天结束时间计算
			(4)、第2天未结束，按第1天飞行时间+第2天起飞到当前时间计算
			(5)、第2天已结束，按第1天飞行时间+第2天飞行时间计算
			(6)、计算结果超过2000则显示大于2000.00
	 */
    private String genSpeedReference(RacingInfoBean.ResultInfoBean resultInfoBean) {
        // Speed is ullage × 1000 divided by flight minutes, matching the metres-per-minute label;
        // for example, ullage 300 over 300 minutes gives 300000/300 = 1000.00 米/分. Which flight
        // time is used depends on which of the four parsed times are non-zero, checked in the
        // order below. Now is read once, so every branch uses the same instant.
        long curTimeLong = System.currentTimeMillis();
        String racingTime = resultInfoBean.getRIRacingStartTime();
        String firstLicensedEndTime = resultInfoBean.getFirstDayEndTime();
        String secondLicensedStartTime = resultInfoBean.getSecondDayStartTime();
        String secondLicensedEndTime = resultInfoBean.getSecondDayEndTime();

        long flyStartTimeLong = 0;//起飞时间
        long flyEndTimeLong = 0;  //第一天结束时间
        long secFlyStartTimeLong = 0;//第二天起飞时间
        long secFlyEndTimeLong = 0;//第二天结束时间
        // A parsed time of 0 is treated as absent by every branch below.
        flyStartTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", racingTime);
        flyEndTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", firstLicensedEndTime);
        secFlyStartTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", secondLicensedStartTime);
        secFlyEndTimeLong = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", secondLicensedEndTime);
        String ullage = resultInfoBean.getUllage();
        // ullageDouble holds the 2000 cap that each branch compares speed against; the ullage
        // itself is parsed from its string separately.
        double ullageDouble = 2000.00;
        // Passing this check also guarantees that curTimeLong minus flyStartTimeLong is positive
        // for the branches below.
        if (flyStartTimeLong == 0 || TextUtils.isEmpty(ullage) || curTimeLong <= flyStartTimeLong) {
            //起飞时间为空、空距为空或还没到起飞时间，直接显示未放飞
            return "暂未放飞";
        }

        if (flyEndTimeLong == 0) {
            //(2)、没有第1天结束时间，按起飞时间到当前时间计算
            double timeBetween ;
            // The cutoff is 18:00:00 on the start day in the device's default time zone, keeping
            // the start time's milliseconds. For example, a start at 08:00 with now at 20:00 gives
            // 600 minutes, and with now at 12:00 it gives 240 minutes.
            Calendar c = Calendar.getInstance();//获得一个日历的实例
            c.setTimeInMillis(flyStartTimeLong);
            //这里为设置截至时间
            c.set(Calendar.HOUR_OF_DAY, 18);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            Logger.e("截止时间：" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
            long pastHourTime = c.getTimeInMillis();
            // The cutoff is used only when now is past it and it lies after the start, so a start
            // after 18:00 falls back to now minus start.
            if (curTimeLong > pastHourTime && pastHourTime > flyStartTimeLong) {
                //当前时间超过了18:00，按最终时间计算
                timeBetween = pastHourTime - flyStartTimeLong;
            } else {
                timeBetween = curTimeLong - flyStartTimeLong;
            }
            double mixute = timeBetween / (1000.00 * 60.00);
            double speed = (Double.parseDouble(ullage) * 1000.00) / mixute;
            if (speed > ullageDouble) {
                return "大于2000.00米/分";
            }

            return DecimalFormatUtil.getInstance().formatHalf("0.00", speed) + " 米/分";
        }

        if (secFlyStartTimeLong == 0) {
            //(3)、没有第2天起飞时间，按起飞时间到当前时间或第1天结束时间计算
            double timeBetween = 0;
            // Before the day-one end, flight time runs to now; at or after it, the time is frozen
            // at day-one end minus start.
            if (curTimeLong < flyEndTimeLong) {
                timeBetween = curTimeLong - flyStartTimeLong;
            } else if (curTimeLong >= flyEndTimeLong) {
                timeBetween = flyEndTimeLong - flyStartTimeLong;
            }

            // A zero interval, when the day-one end equals the start, returns the over-2000 text
            // instead of dividing by zero.
            if (timeBetween == 0) {
                return "大于2000.00米/分";
            }

            double mixute = timeBetween / (1000.00 * 60.00);
            double speed = (Double.parseDouble(ullage) * 1000.00) / mixute;

            if (speed > ullageDouble) {
                return "大于2000.00米/分";
            }
            return DecimalFormatUtil.getInstance().formatHalf("0.00", speed) + " 米/分";
        }

        if (secFlyEndTimeLong == 0) {
            //(4)、第2天未结束，按第1天飞行时间+第2天起飞到当前时间计算
            long timeLon = 0;
            // Day-one time counts first. Between the day-one end and the day-two start the time
            // stays at day one's length; once day two starts, the part of day two up to now is
            // added.
            if (curTimeLong < flyEndTimeLong) {
                timeLon = curTimeLong - flyStartTimeLong;
            } else if (curTimeLong >= flyEndTimeLong) {
                if (curTimeLong < secFlyStartTimeLong) {
                    timeLon = flyEndTimeLong - flyStartTimeLong;
                } else {
                    timeLon = flyEndTimeLong - flyStartTimeLong + (curTimeLong - secFlyStartTimeLong);
                }
            }

            // A zero total is again reported as over 2000 rather than used as a divisor.
            if (timeLon == 0) {
                return "大于2000.00米/分";
            }

            double mixute = timeLon / (1000.00 * 60.00);
            double speed = (Double.parseDouble(ullage) * 1000.00) / mixute;
            if (speed > ullageDouble) {
                return "大于2000.00米/分";
            }
            return DecimalFormatUtil.getInstance().formatHalf("0.00", speed) + " 米/分";
        } else {
            //(5)、第2天有结束时间
            long timeLon = 0;
            // With all four times known: for example, day one from 07:00 to 19:00 is 720 minutes
            // and day two from 06:00 to 18:00 is 720 minutes. Once day two has ended the total is
            // 1440 minutes, so ullage 900 gives 900000/1440 = 625.00 米/分. During day two, the
            // second part grows with now.
            if (curTimeLong < flyEndTimeLong) {
                timeLon = curTimeLong - flyStartTimeLong;
            } else if (curTimeLong >= flyEndTimeLong && curTimeLong < secFlyStartTimeLong) {
                timeLon = flyEndTimeLong - flyStartTimeLong;
            } else if (curTimeLong >= secFlyStartTimeLong && curTimeLong < secFlyEndTimeLong) {
                //计算第一天+当前-第二天
                timeLon = flyEndTimeLong - flyStartTimeLong + (curTimeLong - secFlyStartTimeLong);
            } else {
                timeLon = (flyEndTimeLong - flyStartTimeLong) + (secFlyEndTimeLong - secFlyStartTimeLong);
            }

            // A zero total avoids the division and shows the over-2000 text.
            if (timeLon == 0) {
                return "大于2000.00米/分";
            }

            double mixute = timeLon / (1000.00 * 60.00);
            double speed = (Double.parseDouble(ullage) * 1000.00) / mixute;
            if (speed > ullageDouble) {
                return "大于2000.00米/分";
            }
            return DecimalFormatUtil.getInstance().formatHalf("0.00", speed) + " 米/分";
        }
    }



    /**
     * Resuming the fragment resumes playback through the same call-restore path used when a phone
     * call ends; onPause stops it through the matching call-stop path.
     */
    @Override
    public void onResume() {
        super.onResume();
        mVideoView.restorePlayWithCall();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.stopPlayWithCall();
    }

    /**
     * Acts only when the player exists and is not playing, so a second call does nothing;
     * stopVideo mirrors this for the playing case.
     */
    public void startVideo() {
        if(mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.restorePlayWithCall();
        }
    }

    public void stopVideo() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayWithCall();
        }
    }

    /**
     * Returns this class's simple name as the fragment's network tag.
     */
    @Override
    public Object getNetTag() {
        return VideoTopFragment.class.getSimpleName();
    }
}
