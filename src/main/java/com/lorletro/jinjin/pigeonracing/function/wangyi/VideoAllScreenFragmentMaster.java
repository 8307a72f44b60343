/*
 * Plays a live stream full-screen in the host activity, with a chat room, gift animations and a
 * toolbar that hides itself when idle. onActivityCreated reads intent extras, registers phone-call
 * and screen-state observers, configures and starts the NEVideoView, then binds views and the chat
 * child fragment. A one-second timer counts up timeSecond, and on every fifth tick the main-thread
 * handler hides the top toolbar and bottom bar; taps on the video or the root reset the count and
 * show both bars again. An event with id 24 starts the member count and chat notifications, whose
 * join and exit messages change memberCount and repost it as event 25. onDestroy stops the timer,
 * clears the handler, destroys the player and unregisters both observers.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.GiftAddHelper;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEVideoView;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEPhoneCallStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEScreenStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.Observer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.widget.gift.GiftAnimateDialog;
import com.lorletro.jinjin.pigeonracing.widget.gift.GiftAnimationLeftView;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are found through getActivity().findViewById rather than this fragment's own root; by
 * onActivityCreated the inflated layout is already attached to the activity's view tree, so these
 * lookups resolve.
 */
public class VideoAllScreenFragmentMaster extends BaseFragment {
    public static final String TAG = BaseFragment.class.getSimpleName();

    public NEVideoView mVideoView;
    private View mBuffer;
    private ImageView mPlayBack;

    private RelativeLayout mPlayToolbar;  // 屏幕上方的添加控件的layout

    private String mVideoPath; // 视频地址
    private Uri mUri; // 视频的uri
    private String mDecodeType;
    private String mTitle;

    private RelativeLayout mRltBottom;

    /**
     * timeSecond is written by the Timer thread and by click handlers on the main thread, so every
     * access synchronizes on this fragment instance.
     */
    private Timer mTimer;
    private int timeSecond; // 计时时间

    /**
     * isScreenOff records that a SCREEN_OFF event stopped playback, so the next SCREEN_ON restores
     * playback only in that case.
     */
    private boolean isScreenOff;
    private boolean isBackground;

    private TextView mTxtName;
    private RelativeLayout mRltRoot;
    private ChatRoomMessageFragmentNew mChatRoomMessageFragmentNew;
    //从上一个界面带过来的数据
    private String pic;
    private String riId;
    private String roomId;
    private String title;
    private long memberCount;

    /**
     * Stays false until the first successful member fetch; before then, join and exit
     * notifications leave memberCount at the value taken from the intent.
     */
    private boolean isInit; // 初始化成员数量

    private HomeManager mHomeManager;
    private GiftAnimationLeftView animationLeftView;

    private TextView mTxtMemberCount;

    private ImageView mImgShare, mImgFullScreen;

    private NEScreenStateObserver mScreenStateObserver; // 敏感变量，跟随activity的生命周期，不能为static

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_fullscreen_master, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GiftAnimateDialog.getInstance().onCreate(getActivity()); // 初始化礼物动画弹出框
        GiftAddHelper.getInstance().clear();

        init();// 初始化
        // Must run before initView and initChat, which show memberCount and title and pass roomId
        // to the chat fragment.
        initDataFromIntent();//从intent取得数据
        // The timer starts before mPlayToolbar and mRltBottom are bound, which is fine because the
        // first hide message comes only on the fifth tick, long after this method has finished on
        // the main thread.
        initTimer();
        // 手机接电话时的监听
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        // 屏幕监听
        mScreenStateObserver = new NEScreenStateObserver(getActivity());
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, true);
        // These extras are read, but the next lines overwrite the media and decode types; only
        // mVideoPath keeps its extra value, unless an ACTION_VIEW intent replaces it.
        mMediaType = getActivity().getIntent().getStringExtra("media_type"); // videoondemand livestream audioondemand
        mDecodeType = getActivity().getIntent().getStringExtra("decode_type"); // software hardware
        mVideoPath = getActivity().getIntent().getStringExtra("videoPath");

        // 直接写死为视频直播、软解码
        mMediaType = "livestream";
        mDecodeType = "software";

        if (mMediaType.equals("localaudio")) {
            mDecodeType = "software"; // 音频只能选择软解码
        }

        // 获取视频地址
        Intent intent = getActivity().getIntent();
        String intentAction = intent.getAction();
        // When the activity was opened with ACTION_VIEW, the intent's data URI string takes the
        // place of the videoPath extra.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(
                Intent.ACTION_VIEW)) {
            mVideoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + mVideoPath);
        }

        // 获取解码类型
        if (mDecodeType.equals("hardware"))
            mHardware = true;
        else if (mDecodeType.equals("software"))
            mHardware = false;

        // 初始化控件
        mPlayBack = (ImageView) getActivity().findViewById(R.id.player_exit);
        mUri = Uri.parse(mVideoPath);

        // title
        String title = "TEST";
        if (mUri != null) {
            List<String> paths = mUri.getPathSegments();
            if (paths != null && !paths.isEmpty()) {
                title = paths.get(paths.size() - 1);
            }
        }

        mPlayToolbar = (RelativeLayout) getActivity().findViewById(R.id.play_toolbar);
        mBuffer = getActivity().findViewById(R.id.buffering_prompt);

        mVideoView = (NEVideoView) getActivity().findViewById(R.id.video_view);
        if (mMediaType.equals("livestream")) {
            mVideoView.setBufferStrategy(1); // 直播低延时
        } else {
            mVideoView.setBufferStrategy(3); // 点播抗抖动
        }

        // All player settings are applied before setVideoPath and start, so the stream opens with
        // the chosen buffering, decoder and background options.
        mVideoView.setBufferingIndicator(mBuffer);
        mVideoView.setMediaType(mMediaType);
        mVideoView.setHardwareDecoder(mHardware);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.requestFocus();
        mVideoView.start();

        mPlayBack.setOnClickListener(mOnClickEvent);
        // initView attaches a click listener to mVideoView, so it must run after the video view is
        // found above.
        initView();
        initChat();
    }

    /**
     * The first run happens at once, so timeSecond reaches 1, 2, 3, 4, 5 and on the fifth tick
     * sends a hide message; a tap resets it to 0, which pushes the next hide back by five more
     * ticks.
     */
    private void initTimer() {
        timeSecond = 0;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (VideoAllScreenFragmentMaster.this) {
                    timeSecond++;
                    if (timeSecond % 5 == 0) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }, new Date(), 1000);
    }

    /**
     * The chat fragment is a child declared in this layout under f_chat; it needs roomId, which
     * initDataFromIntent has already set.
     */
    private void initChat() {
        //聊天室部分
        mChatRoomMessageFragmentNew = (ChatRoomMessageFragmentNew) getChildFragmentManager().findFragmentById(R.id.f_chat);// 初始化Fragment
        mChatRoomMessageFragmentNew.init(roomId);//初始化聊天室
        mChatRoomMessageFragmentNew.setOnIncommingGiftMeaageListener(mOnIncommingGiftMeaageListener);//监听收到礼物
    }

    private void init() {
        mHomeManager = new HomeManager();
    }

    /* -----------------------------------获取 数据---------------------------------*/

    /**
     * 从Intent中取得数据
     */
    private void initDataFromIntent() {
        pic = getActivity().getIntent().getStringExtra("pic");
        roomId = getActivity().getIntent().getStringExtra("roomId");
        memberCount = getActivity().getIntent().getLongExtra("memberCount", 0);
        title = getActivity().getIntent().getStringExtra("title");
    }

    // 标题，成员数量，分享，全屏
    private void initView() {
        mImgShare = (ImageView) getActivity().findViewById(R.id.img_share);
        mImgFullScreen = (ImageView) getActivity().findViewById(R.id.img_fullscreen);

        mRltBottom = (RelativeLayout) getActivity().findViewById(R.id.rlt_bottom);
        mTxtName = (TextView) getActivity().findViewById(R.id.txt_name1);
        mRltRoot = (RelativeLayout) getActivity().findViewById(R.id.rlt_root);

        animationLeftView = (GiftAnimationLeftView) getActivity().findViewById(R.id.gift);//左侧礼物动画

        mTxtMemberCount = (TextView) getActivity().findViewById(R.id.txt_memberCount);

        mImgShare.setOnClickListener(mOnClickEvent);

        mTxtMemberCount.setText(" 人气：" + memberCount);
        mTxtName.setText(title);

        // The video view and the root run the same handler: show both bars and restart the idle
        // count under the same lock the timer task uses.
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("点击显示按钮");
                mPlayToolbar.setVisibility(View.VISIBLE);
                mRltBottom.setVisibility(View.VISIBLE);
                synchronized (VideoAllScreenFragmentMaster.this) { timeSecond = 0; }
            }
        });

        mRltRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("点击显示按钮111");
                mPlayToolbar.setVisibility(View.VISIBLE);
                mRltBottom.setVisibility(View.VISIBLE);
                synchronized (VideoAllScreenFragmentMaster.this) { timeSecond = 0; }
            }
        });
    }

    /**
     * 事件处理
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Every event is treated as a CommonEvent; id 22 carries a member count string for the
        // label, id 24 starts chat setup, and any other id is ignored.
        CommonEvent event1 = (CommonEvent) event;
        if (event1.getId() == 22) {// 取回成员数量
            mTxtMemberCount.setText(" 人气：" + event1.getMsg());

        } else if (event1.getId() == 24) {// 初始化聊天室
            if (mChatRoomMessageFragmentNew != null) {
                initMemberCount();
                mChatRoomMessageFragmentNew.init(roomId, mOnInCommingMyNotifyListener);
            } else { // 因为事务消息，fragment不一定已经加载好，所以需要延时一下才能执行Fragment的方法
                // This retry runs once after 50 ms on the Timer's own background thread, not on
                // the main thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        initMemberCount();
                        mChatRoomMessageFragmentNew.init(roomId, mOnInCommingMyNotifyListener);
                    }
                }, 50);
            }
        }
    }


    /*--------------------------------------主要方法--------------------------------------*/

    private void initMemberCount() {
        // Fetches guest members starting from time 0 with a limit of 1000000, and uses the list
        // size as the count, replacing the value from the intent; for example, 37 guests post
        // event 25 with the text "37".
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, 1000000).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> chatRoomMembers) {
                if (chatRoomMembers != null) {
                    Logger.e("初始化成员数量成功：" + chatRoomMembers.size());
                    memberCount = chatRoomMembers.size();

                    PigeonBus.getPigeonBus().post(new CommonEvent(25, "" + memberCount));
                } else {
                    Logger.e("初始化成员数量成功：集合为空");
                }

                // Set even when the list is null, so from this point join and exit notifications
                // change memberCount incrementally.
                isInit = true;
            }

            @Override
            public void onFailed(int i) {
                // On failure or exception isInit stays false, so later join and exit notifications
                // do not change the count.
                Logger.e("初始化成员数量失败：" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e("初始化成员数量抛出异常：" + throwable.getMessage());
            }
        });
    }

    /*--------------------------------------分享--------------------------------------*/

    private void share() {
        // The share link always carries riId; when a user id is stored under uidnew2, it is also
        // appended as the id parameter.
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        String url = "http://h5.pigeon-share.example/h5System/home/RacingInfo.aspx?riid=" + riId;
        if (!TextUtils.isEmpty(uid)) {
            url = "http://h5.pigeon-share.example/h5System/home/RacingInfo.aspx?riid=" + riId + "&id=" + uid;
        }
        // If no picture came with the intent, a fixed default image address is used for the share
        // card.
        if (!TextUtils.isEmpty(pic)) {
            ShareDialog.getInstance().showShareDialog(getActivity(), "赛鸽助手,手机直播第一手（安卓测试版）", title, url, pic);
        } else {
            ShareDialog.getInstance().showShareDialog(getActivity(), "赛鸽助手,手机直播第一手（安卓测试版）", title, url, "http://203.0.113.10:8082/images/racing.png");
        }

    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");
        // The timer is cancelled before the handler is cleared, so no hide message can be queued
        // after removeCallbacksAndMessages empties the queue.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.destroy();
        super.onDestroy();
        GiftAnimateDialog.getInstance().onDestory();
        // 移除手机、屏幕监听
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        // The screen observer is unregistered and then dropped, because it holds the activity and
        // must not outlive this fragment.
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, false);
        mScreenStateObserver = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The left-side gift view and the shared gift dialog follow this fragment's resume and
        // pause, so their animations run only while it is visible.
        animationLeftView.onResume();
        GiftAnimateDialog.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        animationLeftView.onPause();
        GiftAnimateDialog.getInstance().onPause();
    }

    private boolean mBackPressed;
    /**
     * The default true is always replaced in onActivityCreated, since mDecodeType is set to
     * software there.
     */
    private boolean mHardware = true; // 解码器选择
    private String mMediaType; // 资源类型
    /**
     * Passed to the player as false, so leaving the foreground is handled through
     * stopPlayWithBackground rather than by playing on.
     */
    private boolean mEnableBackgroundPlay = false; // 后台播放

    /**
     * A phone state of 0 resumes playback through restorePlayWithCall and 1 stops it through
     * stopPlayWithCall; any other value is only logged.
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer phoneState) {
            if (phoneState.intValue() == 0) {
                mVideoView.restorePlayWithCall();
            } else if (phoneState.intValue() == 1) {
                mVideoView.stopPlayWithCall();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + phoneState);
            }

        }
    };

    /**
     * Screen-off stops playback unless isBackground is set; screen-on restores it only after a
     * screen-off, so repeated SCREEN_ON events do not restart the player.
     */
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateObserver = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onEvent(NEScreenStateObserver.ScreenStateEnum screenState) {
            if (screenState == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i(TAG, "onScreenOn ");
                if (isScreenOff) {
                    mVideoView.restorePlayWithForeground();
                }
                isScreenOff = false;
            } else if (screenState == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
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
     * 通过handle隐藏标题栏和控制栏
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPlayToolbar.setVisibility(View.GONE);
            mRltBottom.setVisibility(View.INVISIBLE);

        }
    };


    /*--------------------------------监听进入聊天室时消息--------------------------*/

    private ChatRoomMsgListPanelNew.OnIncommingGiftMeaageListener mOnIncommingGiftMeaageListener = new ChatRoomMsgListPanelNew.OnIncommingGiftMeaageListener() {
        @Override
        public void OnIncommingGiftMeaage(ChatRoomMessage message) {//监听收到礼物
            Gift gift = new Gift();
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null && remoteExtension.size() > 0) {
                if (remoteExtension.containsKey("imgGift")) {
                    gift.setImg(stringValue(remoteExtension.get("imgGift")));
                    gift.setSendNick(stringValue(remoteExtension.get("nameSend")));
                    gift.setSendImg(stringValue(remoteExtension.get("imgSend")));
                    gift.setName(stringValue(remoteExtension.get("nameGift")));
                    gift.setType(stringValue(remoteExtension.get("imgType")));

                    // countGift may come as a Number or as text: the string "3 " is trimmed and
                    // gives 3, while a value like "abc" is logged and leaves the count at the Gift
                    // default.
                    Object o = remoteExtension.get("countGift");
                    Logger.e("收到礼物个数：" + remoteExtension.get("countGift"));
                    if (o instanceof Number) {
                        gift.setCount(((Number) o).intValue());
                    } else if (o != null) {
                        try {
                            gift.setCount(Integer.parseInt(String.valueOf(o).trim()));
                        } catch (NumberFormatException e) {
                            Logger.e("礼物个数格式错误：" + o);
                        }
                    }
                    Logger.e("收到礼物：" + remoteExtension.get("imgGift"));
                }

            }
            // A null or "0" type plays in the left-side view; any other type opens the full gift
            // animation dialog.
            if (gift.getType() == null || "0".equals(gift.getType())) {
                animationLeftView.onGiftAccept(gift);
            } else {
                GiftAnimateDialog.getInstance().showGiftAnimationDialog(gift);
            }

        }
    };

    /**
     * Unlike String.valueOf, which turns null into the text "null", this keeps a missing extension
     * value as null.
     */
    private static String stringValue(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Only notification attachments are handled; joins and exits change memberCount only after
     * isInit, and each change is reposted as event 25.
     */
    private ChatRoomMsgListPanelNew.onInCommingMyNotifyListener mOnInCommingMyNotifyListener = new ChatRoomMsgListPanelNew.onInCommingMyNotifyListener() {
        @Override
        public void onInCommingMyNotify(ChatRoomMessage message) {
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof ChatRoomNotificationAttachment) {
                ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) attachment;
                switch (chatRoomNotificationAttachment.getType()) {
                    case ChatRoomMemberIn:
                        Logger.e("有成员加入");
                        if (isInit) {
                            memberCount++;
                            PigeonBus.getPigeonBus().post(new CommonEvent(25, "" + memberCount));
                        }
                        break;
                    case ChatRoomMemberExit:
                        Logger.e("有成员退出");
                        // An exit decrements only while the count is above 1, so exits never take
                        // it below 1; with a count of 1 an exit leaves it at 1.
                        if (isInit && memberCount > 1) {
                            memberCount--;
                            PigeonBus.getPigeonBus().post(new CommonEvent(25, "" + memberCount));
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    };

    /*--------------------------------点击事件--------------------------*/

    View.OnClickListener mOnClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // player_exit closes the host activity with RESULT_OK and an empty result intent;
            // img_share opens the share dialog.
            switch (v.getId()) {
                case R.id.player_exit:
                    Log.i(TAG, "player_exit");
                    mBackPressed = true;
                    //封装一个intent
                    Intent data = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                case R.id.img_share:
                    share();
                    break;
                default:
                    break;
            }
        }
    };
}
