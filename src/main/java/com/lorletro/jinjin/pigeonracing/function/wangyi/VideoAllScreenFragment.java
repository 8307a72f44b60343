/*
 * Plays a live video full screen, with race statistics, a chat room and gift animations laid over
 * it. onActivityCreated reads the launch Intent, sets up the video view, requests race info over
 * HTTP and wires the chat child fragment. The response and later bus events (ids 0, 22 and 24)
 * fill the speed, return-rate, count and popularity labels. A one-second Timer hides the play
 * toolbar through mHandler at each fifth second, and a tap on the root view restarts that count.
 * Phone-call and screen-state observers pause and resume playback, and onDestroy stops the timer,
 * the video and both observers.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragmentNew;
import com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanelNew;
import com.netease.nim.uikit.session.gift.Gift;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.GiftAddHelper;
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
import com.lorletro.jinjin.pigeonracing.widget.gift.GiftAnimateDialog;
import com.lorletro.jinjin.pigeonracing.widget.gift.GiftAnimationLeftView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VideoAllScreenFragment extends BaseFragment {

    /**
     * Used as the log tag, as the request tag passed to getRacingInfo, and as the value getNetTag
     * returns.
     */
    public static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Only a default; onActivityCreated sets it to true for decode type "hardware" and false for
     * "software", and any other value leaves it unchanged.
     */
    private boolean mHardware = true;
    /**
     * Passed to the video view; while it is false and isBackground is false, a screen-off event
     * stops playback.
     */
    private boolean mEnableBackgroundPlay = false;
    public NEVideoView mVideoView;
    private ImageView mPlayBack;
    private RelativeLayout mPlayToolbar;
    private View mBuffer;
    private Uri mUri;
    private String mVideoPath;
    private String mTitle;
    private String mMediaType;
    private String mDecodeType;
    private boolean isBackground;
    /**
     * Set on screen-off and cleared on screen-on, so the screen-on branch resumes playback only
     * after a real screen-off.
     */
    private boolean isScreenOff;
    private boolean mBackPressed;
    private NEScreenStateObserver mScreenStateObserver;
    //声明布局中的控件
    private ImageView mImgShare;
    private ImageView mImgFullScreen;
    private RelativeLayout mRltBottom;
    private TextView mTxtMemberCount;
    private TextView mTxtBackSpeed;
    private TextView mTxtBackRate;
    private TextView mTxtBackCount;
    private TextView mTxtName;
    private GiftAnimationLeftView animationLeftView;

    private HomeManager mHomeManager;
    private RelativeLayout mRltRoot;

    private String riId;
    private String roomId;
    private String pic;//图片
    private String title;//标题
    /**
     * Starts as the Intent's "memberCount" extra (0 if absent), is replaced by the fetched guest
     * count, and then moves with join and exit notifications.
     */
    private long memberCount;
    private ChatRoomMessageFragmentNew mChatRoomMessageFragmentNew;
    private Timer mTimer;
    /**
     * Seconds since the last reset, incremented on the Timer thread and set back to 0 by a tap on
     * the root view; each multiple of 5 triggers a toolbar hide.
     */
    private int timeSecond;
    /**
     * Turns true after a member fetch succeeds; until then join and exit notifications leave
     * memberCount alone, so they only adjust a fetched count, never the Intent value.
     */
    private boolean isInit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_fullscreen, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The gift dialog gets the host activity before any gift message can arrive, and the
        // helper is cleared so no queued gift from an earlier screen shows here.
        GiftAnimateDialog.getInstance().onCreate(getActivity());
        GiftAddHelper.getInstance().clear();

        // initDataFromIntent must run before initData and initChat, which read riId and roomId,
        // and before the video setup, which reads mVideoPath.
        init();
        initDataFromIntent();
        initTimer();

        //来电广播
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        mScreenStateObserver = new NEScreenStateObserver(getActivity());
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, true);

        // The Intent's media and decode extras are read, but the fixed assignments that follow
        // decide what is used: a live stream with software decoding.
        mMediaType = this.getActivity().getIntent().getStringExtra("media_type");
        mDecodeType = this.getActivity().getIntent().getStringExtra("decode_type");
        mMediaType = "livestream";
        //软件解码
        mDecodeType = "software";
        if (mMediaType.equals("localaudio")) {
            //纯音频播放，软件解码
            mDecodeType = "software";
        }

        Intent intent = this.getActivity().getIntent();
        String intentAction = intent.getAction();
        // When the activity was started with ACTION_VIEW, the Intent's data string replaces the
        // "videoPath" extra that initDataFromIntent stored.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            //通过第三方应用启动视频播放
            mVideoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + mVideoPath);
        }

        if (mDecodeType.equals("hardware")) {
            mHardware = true;
        } else if (mDecodeType.equals("software")) {
            mHardware = false;
        }

        mPlayBack = (ImageView) this.getActivity().findViewById(R.id.player_exit);
        mUri = Uri.parse(mVideoPath);
        if (mUri != null) {
            List<String> paths = mUri.getPathSegments();
            if (paths != null && !paths.isEmpty()) {
                String videoName = paths.get(paths.size() - 1);
            }
        }
        mPlayToolbar = (RelativeLayout) this.getActivity().findViewById(R.id.play_toolbar);
        mBuffer = this.getActivity().findViewById(R.id.buffering_prompt);
        mVideoView = (NEVideoView) this.getActivity().findViewById(R.id.video_view);
        // mMediaType is "livestream" at this point, so buffer strategy 1 is the one applied.
        if (mMediaType.equals("livestream")) {
            mVideoView.setBufferStrategy(1);
        } else {
            mVideoView.setBufferStrategy(3);
        }
        // All player settings are applied before setVideoPath and start.
        mVideoView.setBufferingIndicator(mBuffer);
        mVideoView.setMediaType(mMediaType);
        mVideoView.setHardwareDecoder(mHardware);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.requestFocus();
        mVideoView.start();

        initData();

        mPlayBack.setOnClickListener(mOnClickEvent);

        // initView runs after the race-info request is sent; setInfo and setRefreshInfo check
        // every label for null and skip any label not yet looked up.
        initView();
        // Needs roomId from the Intent and the f_chat child fragment from the inflated layout.
        initChat();

    }

    /**
     * 初始化计时器
     */
    private void initTimer() {
        timeSecond = 0;
        mTimer = new Timer();
        // Starts now and repeats every 1000 ms on the Timer's own thread, so it only sends a
        // message instead of touching views. With no taps, hides come at 5, 10 and 15 s; a tap at
        // 7 s resets the count and the next hide comes at 12 s.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeSecond++;
                if (timeSecond % 5 == 0) {
                    // The message code is not checked by mHandler; any message hides the toolbar.
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, new Date(), 1000);
    }

    /**
     * 初始化聊天室
     */
    private void initChat() {
        //拿到聊天室的对象
        mChatRoomMessageFragmentNew = (ChatRoomMessageFragmentNew) getChildFragmentManager().findFragmentById(R.id.f_chat);
        // Only the gift listener is attached here; the room-notification listener is attached when
        // bus event 24 arrives.
        mChatRoomMessageFragmentNew.init(roomId);
        mChatRoomMessageFragmentNew.setOnIncommingGiftMeaageListener(mOnIncommingGiftMeaageListener);
    }

    /**
     * 初始化实例
     */
    private void init() {
        mHomeManager = new HomeManager();
    }

    /**
     * 获取比赛基本信息
     */
    private void initData() {
        mHomeManager = new HomeManager();

        //初始化
        mHomeManager.getRacingInfo(TAG, riId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("基本信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    RacingInfoBean bean = new Gson().fromJson(info, RacingInfoBean.class);
                    // Only the first entry of result_info is shown, so the response is expected to
                    // hold at least one.
                    setInfo(bean.getResult_info().get(0));

                }
            }

            // Failures are ignored; the labels keep whatever text they had.
            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * 设置信息
     *
     * @param resultInfoBean
     */
    private void setInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {
        // share() sends this title, so a share made before the response arrives has no title.
        title = resultInfoBean.getRIRacingName();

        //参考分速
        String speedReference = genSpeedReference(resultInfoBean);
        //归巢率
        String backRate = genBackRate(resultInfoBean);

        Logger.e("参考分速：" + speedReference);
        Logger.e("归巢率：" + backRate);

        if (mTxtBackSpeed != null) {
            mTxtBackSpeed.setText("参考分速：" + speedReference);
        }
        if (mTxtBackRate != null) {
            mTxtBackRate.setText("归巢率：" + backRate);
        }

        if (mTxtName != null) {
            mTxtName.setText(title);
        }

        if (mTxtBackCount != null) {
            mTxtBackCount.setText("返回羽数：" + resultInfoBean.getReturnAmount() + "");
        }

    }

    /**
     * 从Intent中获取参数
     */
    private void initDataFromIntent() {
        riId = this.getActivity().getIntent().getStringExtra("riId");
        pic = this.getActivity().getIntent().getStringExtra("pic");
        roomId = this.getActivity().getIntent().getStringExtra("roomId");
        memberCount = this.getActivity().getIntent().getLongExtra("memberCount", 0);
        // May be replaced in onActivityCreated when the activity was started with ACTION_VIEW.
        this.mVideoPath = this.getActivity().getIntent().getStringExtra("videoPath");

    }

    /**
     * 初始化布局中的控件
     */
    private void initView() {
        mImgShare = (ImageView) this.getActivity().findViewById(R.id.img_share);
        mImgFullScreen = (ImageView) this.getActivity().findViewById(R.id.img_fullscreen);
        mRltBottom = (RelativeLayout) this.getActivity().findViewById(R.id.rlt_bottom);
        mTxtName = (TextView) this.getActivity().findViewById(R.id.txt_name1);
        animationLeftView = (GiftAnimationLeftView) this.getActivity().findViewById(R.id.gift);
        mTxtMemberCount = (TextView) this.getActivity().findViewById(R.id.txt_memberCount);
        mTxtBackCount = (TextView) this.getActivity().findViewById(R.id.txt_back_count1);
        mTxtBackRate = (TextView) this.getActivity().findViewById(R.id.txt_back_rate1);
        mTxtBackSpeed = (TextView) this.getActivity().findViewById(R.id.txt_speed1);
        mRltRoot = (RelativeLayout) this.getActivity().findViewById(R.id.rlt_root);
        mImgShare.setOnClickListener(mOnClickEvent);
        // Starts from the Intent count; bus event 22 updates this label later.
        mTxtMemberCount.setText(" 人气：" + memberCount);

        // A tap anywhere on the root shows the toolbar and restarts the five-second countdown to
        // the next hide.
        mRltRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("点击显示按钮111");
                mPlayToolbar.setVisibility(View.VISIBLE);
                timeSecond = 0;
            }
        });


    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        // The cast expects every event delivered to this fragment to be a CommonEvent.
        CommonEvent event = (CommonEvent) o;
        if (event.getId() == 0) {
            // Id 0 carries race-info JSON that is parsed directly, without the decrypt step
            // initData applies to its response.
            RacingInfoBean bean = new Gson().fromJson(event.getMsg(), RacingInfoBean.class);
            // The refresh updates the statistics but not the name label or the share title.
            setRefreshInfo(bean.getResult_info().get(0));

        } else if (event.getId() == 22) {
            // Id 22 carries the popularity text, shown as received.
            mTxtMemberCount.setText(" 人气：" + event.getMsg());

        } else if (event.getId() == 24) {
            //初始化成员数量并监听聊天室通知
            if (mChatRoomMessageFragmentNew != null) {
                // Id 24 fetches the member count, then attaches both the notification and gift
                // listeners to the chat fragment.
                initMemberCount();
                mChatRoomMessageFragmentNew.init(roomId, mOnInCommingMyNotifyListener);
                mChatRoomMessageFragmentNew.setOnIncommingGiftMeaageListener(mOnIncommingGiftMeaageListener);
            } else {
                //聊天室fragment尚未获取，延迟50毫秒后再初始化
                final Timer timer = new Timer();
                // A single retry after 50 ms that runs on the Timer's thread and cancels its own
                // timer so that thread ends.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();

                        initMemberCount();

                        mChatRoomMessageFragmentNew.init(roomId, mOnInCommingMyNotifyListener);
                        mChatRoomMessageFragmentNew.setOnIncommingGiftMeaageListener(mOnIncommingGiftMeaageListener);

                    }
                }, 50);
            }
        }
    }

    private void initMemberCount() {
        //初始化成员数量
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId,
                MemberQueryType.GUEST, 0, 1000000).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> chatRoomMembers) {
                if (chatRoomMembers != null) {
                    Logger.e("初始化成员数量成功：" + chatRoomMembers.size());
                    // The new count is posted on the bus as event 25 in text form.
                    memberCount = chatRoomMembers.size();
                    //当前聊天室人数
                    PigeonBus.getPigeonBus().post(new CommonEvent(25, memberCount + ""));
                } else
                    Logger.e("初始化成员数量成功：" + "集合为空");
                // Set even when the list is null, so later notifications then adjust memberCount
                // from whatever value it holds.
                isInit = true;
            }

            @Override
            public void onFailed(int i) {
                // On failure or exception isInit stays false, so join and exit notifications never
                // change the count.
                Logger.e("初始化成员数量失败：" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e("初始化成员数量抛出异常：" + throwable.getMessage());
            }
        });

    }

    /**
     * 监听聊天室礼物消息
     */
    private ChatRoomMsgListPanelNew.OnIncommingGiftMeaageListener mOnIncommingGiftMeaageListener = new ChatRoomMsgListPanelNew.OnIncommingGiftMeaageListener() {
        @Override
        public void OnIncommingGiftMeaage(ChatRoomMessage item) {
            // The Gift is filled from the message's remote extension; without an "imgGift" key it
            // stays empty, its type is null, and it goes to the left view.
            Gift gift = new Gift();
            Map<String, Object> extension = item.getRemoteExtension();
            if (extension != null && extension.size() > 0 && extension.containsKey("imgGift")) {
                gift.setImg((String) extension.get("imgGift"));
                gift.setSendNick((String) extension.get("nameSend"));
                gift.setSendImg((String) extension.get("imgSend"));
                gift.setName((String) extension.get("nameGift"));
                gift.setType((String) extension.get("imgType"));

                Object countObj = extension.get("countGift");
                Logger.e("收到礼物个数：" + extension.get("countGift"));
                if (countObj != null) {
                    // countGift is expected to be a String of digits; Integer.parseInt throws on
                    // anything else.
                    gift.setCount(Integer.parseInt((String) countObj));
                }

                Logger.e("收到礼物：" + extension.get("imgGift"));
            }

            // A non-null type other than "0", for example "1", opens the full-screen animation
            // dialog; a null type or "0" goes to the left banner view.
            if (gift.getType() != null && !"0".equals(gift.getType())) {
                GiftAnimateDialog.getInstance().showGiftAnimationDialog(gift);
            } else {
                animationLeftView.onGiftAccept(gift);
            }

        }
    };

    private ChatRoomMsgListPanelNew.onInCommingMyNotifyListener mOnInCommingMyNotifyListener = new ChatRoomMsgListPanelNew.onInCommingMyNotifyListener() {

        @Override
        public void onInCommingMyNotify(ChatRoomMessage message) {
            MsgAttachment msgAttachment = message.getAttachment();
            // Only notification attachments are handled; other messages pass through with no
            // effect.
            if (msgAttachment instanceof ChatRoomNotificationAttachment) {
                ChatRoomNotificationAttachment attachement = (ChatRoomNotificationAttachment) msgAttachment;
                switch (attachement.getType()) {
                    case ChatRoomMemberIn:
                        Logger.e("有成员加入");
                        // Each join adds one, but only after the member fetch has succeeded.
                        if (isInit) {//初始化成功后才进行改变人气

                            memberCount++;
                            //当前聊天室人数
                            PigeonBus.getPigeonBus().post(new CommonEvent(25, memberCount + ""));
                        }
                        break;
                    case ChatRoomMemberExit:
                        Logger.e("有成员退出");

                        // Exits subtract only while the count is above 1, so exits never take it
                        // below 1: at a count of 1 an exit leaves it at 1.
                        if (isInit && memberCount > 1) {//初始化成功后才进行改变人气

                            memberCount--;
                            //当前聊天室人数
                            PigeonBus.getPigeonBus().post(new CommonEvent(25, memberCount + ""));
                        }
                        break;

                }
            }

        }
    };


    /**
     * 设置刷新的信息
     *
     * @param resultInfoBean
     */
    private void setRefreshInfo(RacingInfoBean.ResultInfoBean resultInfoBean) {
        //参考分速
        String speedReference = genSpeedReference(resultInfoBean);
        //归巢率
        String backRate = genBackRate(resultInfoBean);
        // Same label updates as setInfo, without touching the name label or title.
        Logger.e("参考分速：" + speedReference);
        Logger.e("归巢率：" + backRate);

        if (mTxtBackSpeed != null) {
            mTxtBackSpeed.setText("参考分速：" + speedReference);
        }
        if (mTxtBackRate != null) {
            mTxtBackRate.setText("归巢率：" + backRate);
        }
        if (mTxtBackCount != null) {
            mTxtBackCount.setText("返回羽数：" + resultInfoBean.getReturnAmount() + "");
        }


    }

    private void toFullScreenActivity() {
    }

    /**
     * 分享
     */
    private void share() {
        SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        // The share link carries riId so it opens this race.
        String url = "http://www.pigeon-share.example/H5System/Home/RacingInfoToLiveStream.aspx?riid=" + riId;
        // The Intent's "pic" is the share image when non-empty; otherwise a fixed default image is
        // used.
        if (!TextUtils.isEmpty(pic)) { //有比赛图片时使用该图片
            ShareDialog.getInstance().showShareDialog(getActivity(),
                    "赛鸽助手,手机直播第一手（安卓测试版）"
                    , title, url, pic);
        } else {
            ShareDialog.getInstance().showShareDialog(getActivity(),
                    "赛鸽助手,手机直播第一手（安卓测试版）"
                    , title, url, "http://203.0.113.10:8082/images/racing.png");
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");
        // The timer is cancelled first so no hide message follows; onDestroy expects
        // onActivityCreated to have run, since that is where mTimer and the observers are created.
        mTimer.cancel();

        mVideoView.destroy();
        super.onDestroy();

        // Unregisters with false the same observers that onActivityCreated registered with true.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, false);

        mScreenStateObserver = null;
    }

    /**
     * 手机来电状态变化
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            // Idle resumes and ringing pauses; any other state is only logged, so a call answered
            // after ringing stays paused until the phone returns to idle.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                //电话空闲，自动恢复播放
                mVideoView.restorePlayWithCall();
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                //电话响铃，暂停播放
                mVideoView.stopPlayWithCall();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + state);
            }
        }
    };
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateObserver = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onEvent(NEScreenStateObserver.ScreenStateEnum state) {
            // Resumes only if the screen had been turned off, then clears the flag.
            if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i(TAG, "onScreenOn ");
                if (isScreenOff) {
                    //屏幕曾被锁屏，恢复播放
                    mVideoView.restorePlayWithForeground();
                }
                isScreenOff = false;
            } else if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
                Log.i(TAG, "onScreenOff ");
                //屏幕被锁屏
                isScreenOff = true;
                // Playback stops on screen-off unless isBackground is set.
                if (!isBackground) {
                    mVideoView.stopPlayWithBackground();
                }
            } else {
                // The third screen state is only logged.
                Log.i(TAG, "onUserPresent ");
            }
        }
    };
    /**
     * 隐藏播放工具栏
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is bound to the looper of the thread that builds the fragment, which
            // keeps the timer's hide request off the Timer thread.
            mPlayToolbar.setVisibility(View.GONE);
        }
    };
    View.OnClickListener mOnClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This listener is attached to img_share and player_exit in the code shown.
            switch (view.getId()) {
                case R.id.img_share:
                    share();
                    break;

                case R.id.fullscreen:
                    toFullScreenActivity();
                    break;

                case R.id.player_exit:
                    Log.i(TAG, "player_exit");
                    // Leaving sets RESULT_OK with an empty Intent and finishes the host activity.
                    mBackPressed = true;
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            // Showing the toolbar forces a relayout and redraw of it and of the video view.
            mPlayToolbar.setVisibility(View.VISIBLE);
            mPlayToolbar.requestLayout();
            mVideoView.invalidate();
            mPlayToolbar.postInvalidate();
        }
    };
    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            // INVISIBLE keeps the toolbar's layout space, while mHandler's hide uses GONE.
            mPlayToolbar.setVisibility(View.INVISIBLE);
        }
    };


    /**
     * 生成参考分速
     *
     * @param resultInfoBean
     * @return
     */
    private String genSpeedReference(RacingInfoBean.ResultInfoBean resultInfoBean) {
        //返回结果
        String result = "暂未放飞";
        //当前系统时间
        long nowTime = System.currentTimeMillis();
        //放飞时间
        String startTime = resultInfoBean.getRIRacingStartTime();
        //第一天歇巢时间
        String endTime1 = resultInfoBean.getFirstDayEndTime();
        //第二天放飞时间
        String startTime2 = resultInfoBean.getSecondDayStartTime();
        //第二天歇巢时间
        String endTime2 = resultInfoBean.getSecondDayEndTime();
        //放飞时间
        long racingStartTime = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", startTime);
        //第一天歇巢时间
        long firstDayEndTime = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", endTime1);
        //第二天放飞时间
        long secondDayStartTime = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", startTime2);
        //第二天歇巢时间
        long secondDayEndTime = DateUtil.getInstance().praserTime("yyyy-MM-dd HH:mm:ss", endTime2);
        //鸽舍到赛鸽站的距离，判断是否曾经进行放飞
        String racingDistance = resultInfoBean.getUllage();
        //分速为浮点型，单位米/分
        double speed;
        //飞行用时，单位毫秒
        long backTime = 0;
        // Shows "not yet released" when the start time parses to 0, the distance is empty, or the
        // current time is not after the start; the code treats a parsed time of 0 as not set.
        if (racingStartTime == 0 || TextUtils.isEmpty(racingDistance) || nowTime <= racingStartTime) {
            result = "暂未放飞";
        } else {//没有第一天歇巢时间
            // With no first-day end, flight time is capped at 18:00 on the start day, in the
            // device's default time zone.
            if (firstDayEndTime == 0) {
                //先获取放飞时间所在日期的18：00
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(racingStartTime);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Logger.e("截止时间：" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
                        + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
                long deadLineTime = calendar.getTimeInMillis();
                // The cap applies only when 18:00 is past and came after the start. For a start at
                // 08:00 and a time of 20:00, flight time is 10 h; for a start at 19:00, the
                // elapsed time is used instead.
                if (nowTime > deadLineTime && deadLineTime > racingStartTime) {
                    backTime = deadLineTime - racingStartTime;
                } else {
                    backTime = nowTime - racingStartTime;
                }
                double backMinute = backTime / 1000.0 / 60.0;

                // The distance is multiplied by 1000 and divided by minutes, giving metres per
                // minute: 300 over 600 minutes gives 500.00.
                speed = Double.parseDouble(racingDistance) * 1000 / backMinute;
            }
            //有第一天歇巢时间，没有第二天的放飞时间
            else if (secondDayStartTime == 0) {
                //当前时间小于第一天歇巢时间，计算放飞时间到当前时间的时间差
                if (nowTime < firstDayEndTime) {
                    backTime = nowTime - racingStartTime;
                }
                //系统时间大于等于歇巢时间时，用时=第一天歇巢时间 - 放飞时间
                else if (nowTime >= firstDayEndTime) {
                    // Once the first-day end is reached, flight time stays fixed at first-day end
                    // minus start.
                    backTime = firstDayEndTime - racingStartTime;
                }
                // A flight time of 0 gives 3000, which is over the 2000 cap, so the capped text is
                // shown instead of dividing by zero.
                if (backTime == 0) {
                    speed = 3000.00;
                } else {
                    double backMinute = backTime / 1000.0 / 60.0;
                    speed = Double.parseDouble(racingDistance) * 1000 / backMinute;

                }
            } else if (secondDayEndTime == 0) {
                //当前时间小于第一天歇巢时间，计算放飞时间到当前时间的时间差
                if (nowTime < firstDayEndTime) {
                    backTime = nowTime - racingStartTime;
                }
                //系统时间大于等于歇巢时间时，用时=第一天歇巢时间 - 放飞时间
                else if (nowTime >= firstDayEndTime && nowTime < secondDayStartTime) {
                    backTime = firstDayEndTime - racingStartTime;
                }
                //当前时间小于第二天放飞时间
                else if (nowTime < secondDayStartTime) {
                    backTime = firstDayEndTime - racingStartTime;
                }
                //系统时间大于第二天放飞时间，加上第二天已飞行的时间
                else {
                    // After the second-day start, the first day's flight time plus time flown
                    // since then. Start 07:00, first-day end 19:00, second-day start 06:00, now
                    // 08:00 gives 12 h + 2 h = 840 min; with distance 420 that is 500.00.
                    backTime = firstDayEndTime - racingStartTime + (nowTime - secondDayStartTime);
                }
                if (backTime == 0) {
                    speed = 3000.00;
                } else {
                    double backMinute = backTime / 1000.0 / 60.0;

                    speed = Double.parseDouble(racingDistance) * 1000 / backMinute;
                }

            } else {
                //当前时间小于第一天歇巢时间，计算放飞时间到当前时间的时间差
                if (nowTime < firstDayEndTime) {
                    backTime = nowTime - racingStartTime;
                }
                //系统时间在第一天歇巢时间与第二天放飞时间之间，用时=第一天歇巢时间 - 放飞时间
                else if (nowTime >= firstDayEndTime && nowTime < secondDayStartTime) {
                    backTime = firstDayEndTime - racingStartTime;
                }
                //系统时间在第二天放飞时间与第二天歇巢时间之间，加上第二天已飞行的时间
                else if (nowTime >= secondDayStartTime && nowTime < secondDayEndTime) {
                    backTime = firstDayEndTime - racingStartTime + (nowTime - secondDayStartTime);
                }
                //系统时间大于第二天歇巢时间
                else {
                    // After the second-day end, the total stays fixed at both days' flight time.
                    backTime = firstDayEndTime - racingStartTime + (secondDayEndTime - secondDayStartTime);
                }
                if (backTime == 0) {
                    speed = 3000.00;
                } else {
                    double backMinute = backTime / 1000.0 / 60.0;
                    speed = Double.parseDouble(racingDistance) * 1000 / backMinute;
                }
            }
            //参考分速大于最大分速，限制
            if (speed > 2000.0) {
                result = "大于2000.00米/分";
            } else {
                result = DecimalFormatUtil.getInstance().formatHalf("0.00", Double.valueOf(speed)) + " 米/分";
            }
        }


        return result;
    }

    /**
     * 生成归巢率
     *
     * @param resultInfoBean
     * @return
     */
    private String genBackRate(RacingInfoBean.ResultInfoBean resultInfoBean) {
        //返回结果
        String result = "0.00%";

        //返回羽数
        String returnAmount = resultInfoBean.getReturnAmount();
        //送飞羽数
        String entryAmount = resultInfoBean.getEntryAmount();

        Logger.e("归巢--参赛：" + returnAmount + "----" + entryAmount);

        // If either count is empty, the result stays 0.00%.
        if (!TextUtils.isEmpty(returnAmount) && !TextUtils.isEmpty(entryAmount)) {
            double backRate = Double.parseDouble(returnAmount);
            double entry = Double.parseDouble(entryAmount);
            //送飞羽数为0
            if ("0".equals(entryAmount)) {
                result = "0.00%";
            } else {
                // Returned over entered times 100: 45 of 60 gives 75.00%.
                result = DecimalFormatUtil.getInstance().formatHalf("0.00", 100.0 * backRate / entry) + "%";
            }
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the gift views; animationLeftView is looked up in initView,
        // which runs during onActivityCreated.
        animationLeftView.onResume();
        GiftAnimateDialog.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        animationLeftView.onPause();
        GiftAnimateDialog.getInstance().onPause();
    }

    @Override
    public Object getNetTag() {
        // The same tag passed with the race-info request.
        return TAG;
    }
}
