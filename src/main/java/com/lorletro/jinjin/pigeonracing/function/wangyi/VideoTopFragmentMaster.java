/*
 * Plays a stream at the top of its host activity and switches the overlay controls between a live
 * layout and an ended layout. onActivityCreated reads the pull URL, title and status from the
 * activity's intent, finds views in the activity's layout, sets their visibility from the status,
 * then configures the video view and starts playback. Later status changes reported by the video
 * view switch the overlay again. A one-second timer counts idle seconds, shared under a lock on
 * the fragment with the root click listener, and every fifth second it hides the controls.
 * Phone-call and screen observers are registered in onActivityCreated and removed in onDestroy.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEMediaController;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEVideoView;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEPhoneCallStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEScreenStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.Observer;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoTopFragmentMaster extends BaseFragment {


    private HomeManager mHomeManager;

    public static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Replaced in onActivityCreated from the decode type: "hardware" gives true and "software"
     * gives false, so with the fixed "software" value playback uses the software decoder.
     */
    private boolean mHardware = true;
    public NEVideoView mVideoView;
    private View mBuffer;
    private Uri mUri;
    private RelativeLayout mPlayToolbar;
    private ImageView mPlayBack;
    private NEScreenStateObserver mScreenStateObserver;
    /**
     * Set by the screen observer, so that playback is restored on screen-on only if the screen was
     * seen going off first.
     */
    private boolean isScreenOff;
    private boolean mEnableBackgroundPlay = false;
    private boolean mBackPressed;
    private String mVideoPath;

    private String mMediaType;
    private String mDecodeType;
    private ImageView mImgShare;
    private ImageView mImgFullScreen;
    //是否处于后台
    private boolean isBackground;
    private String mTitle;
    private RelativeLayout mRltInfo;
    private RelativeLayout mRltRoot;
    private RelativeLayout mRltBottom;
    private LinearLayout mLytCount;
    private TextView mTxtName;
    private TextView mTxtMemberCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_top_master, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Must run before initView, which reads the title and status loaded here to set the name
        // text and the initial visibility.
        initDataFromIntent();
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        mScreenStateObserver = new NEScreenStateObserver(getActivity());
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, true);
        mMediaType = getActivity().getIntent().getStringExtra("media_type");
        mDecodeType = getActivity().getIntent().getStringExtra("decode_type");
        // These fixed values replace whatever the intent supplied, so the steps below always take
        // the live-stream buffering branch and software decoding.
        mMediaType = "livestream";
        mDecodeType = "software";
        if (mMediaType.equals("localaudio")) {
            mDecodeType = "software";
        }
        Intent intent = getActivity().getIntent();
        String intentAction = intent.getAction();
        // When the activity was opened with ACTION_VIEW, the intent's data string replaces the
        // pull URL read in initDataFromIntent.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            mVideoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + mVideoPath);
        }
        if (mDecodeType.equals("hardware")) {
            mHardware = true;
        } else if (mDecodeType.equals("software")) {
            mHardware = false;
        }
        mPlayBack = (ImageView) getActivity().findViewById(R.id.player_exit);
        // Finds the overlay views that the status listener below changes, so it has to run before
        // that listener is set.
        initView();
        mUri = Uri.parse(mVideoPath);
        if (mUri != null) {
            List<String> paths = mUri.getPathSegments();
            String name = paths == null || paths.isEmpty() ? "null" : mUri.getPathSegments().get(mUri.getPathSegments().size() - 1);
        }
        mPlayToolbar = (RelativeLayout) getActivity().findViewById(R.id.play_toolbar);
        mBuffer = getActivity().findViewById(R.id.buffering_prompt);
        mVideoView = (NEVideoView) getActivity().findViewById(R.id.video_view);
        // onStart sets status to "1", which lets later root clicks bring back the bottom controls.
        // onEnd sets "0", after which root clicks only show the toolbar.
        mVideoView.setOnStatusChangedListener(new NEVideoView.OnStatusChangedListener() {
            @Override
            public void onStart() {
                Logger.e("直播开始");
                status = "1";//正在直播

                mRltInfo.setVisibility(View.GONE);
                mLytCount.setVisibility(View.VISIBLE);

                mImgShare.setVisibility(View.VISIBLE);
                mImgFullScreen.setVisibility(View.VISIBLE);

                mRltBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                Logger.e("直播结束");
                status = "0";//直播结束

                mRltInfo.setVisibility(View.VISIBLE);
                mLytCount.setVisibility(View.GONE);

                mImgShare.setVisibility(View.GONE);
                mRltBottom.setVisibility(View.GONE);

                mImgFullScreen.setVisibility(View.GONE);
            }
        });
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
        // Starts only after the buffer strategy, decoder, media type and path are set on the view.
        mVideoView.start();
        mPlayBack.setOnClickListener(mOnClickEvent);
    }

    /**
     * Created only when the initial status is "1" or "3"; otherwise it stays null, hence the null
     * check in onDestroy.
     */
    private Timer mTimer;
    /**
     * Idle seconds since the last root click. The timer thread increments it and the main-thread
     * click listener resets it, both under the fragment's lock.
     */
    private int timeSecond;

    // Hides the toolbar and bottom controls every 5 seconds without interaction
    private void initTimer() {
        timeSecond = 0;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The lock keeps a tick from interleaving with a click's reset to zero.
                synchronized (VideoTopFragmentMaster.this) {
                    timeSecond++;
                    // After a reset the ticks count 1, 2, 3, 4, 5, and the fifth sends the hide
                    // message. With no further clicks, hides follow again at 10, 15 and so on.
                    if (timeSecond % 5 == 0) {
                        // Hands the view changes to mHandler, because the tick runs on the Timer's
                        // own thread.
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }, new Date(), 1000);
    }


    private void init() {
        mHomeManager = new HomeManager();
    }

    private String title;
    private String status;


    /**
     * Reads extras from the host activity's intent; any extra that is absent leaves its field
     * null.
     */
    private void initDataFromIntent() {
        mVideoPath = getActivity().getIntent().getStringExtra("pullUrl");
        title = getActivity().getIntent().getStringExtra("title");
        status = getActivity().getIntent().getStringExtra("status");
        Logger.e("状态：" + status);
    }

    private void initView() {

        mImgShare = (ImageView) getActivity().findViewById(R.id.img_share);
        mImgFullScreen = (ImageView) getActivity().findViewById(R.id.img_fullscreen);

        mRltBottom = (RelativeLayout) getActivity().findViewById(R.id.rlt_bottom);
        mRltRoot = (RelativeLayout) getActivity().findViewById(R.id.rlt_root1);
        mLytCount = (LinearLayout) getActivity().findViewById(R.id.lyt_count);
        mTxtName = (TextView) getActivity().findViewById(R.id.txt_name);
        mTxtMemberCount = (TextView) getActivity().findViewById(R.id.txt_memberCount);
        mRltInfo = (RelativeLayout) getActivity().findViewById(R.id.rlt_info);


        mImgShare.setOnClickListener(mOnClickEvent);
        mImgFullScreen.setOnClickListener(mOnClickEvent);
        mTxtName.setText(title);
        // Only these two statuses start the idle timer, so in every other status the controls are
        // never auto-hidden.
        if ("1".equals(status) || "3".equals(status)) {//直播中:分享、显示；预览中：分享、显示
            mRltInfo.setVisibility(View.GONE);
            initTimer();
            mLytCount.setVisibility(View.VISIBLE);

            mImgShare.setVisibility(View.VISIBLE);
            mRltBottom.setVisibility(View.VISIBLE);
            mImgFullScreen.setVisibility(View.VISIBLE);
        } else {//直播结束:分享、隐藏；关闭：关闭，分享、隐藏；创建：分享、隐藏
            mRltInfo.setVisibility(View.VISIBLE);
            mLytCount.setVisibility(View.GONE);

            mImgShare.setVisibility(View.GONE);
            mRltBottom.setVisibility(View.GONE);
            mImgFullScreen.setVisibility(View.GONE);
        }


        // A tap anywhere on the root shows the toolbar and restarts the idle count. The bottom bar
        // and full-screen icon come back only while status is "1" or "3".
        mRltRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(status) || "3".equals(status)) {
                    mRltBottom.setVisibility(View.VISIBLE);
                    mImgFullScreen.setVisibility(View.VISIBLE);
                }
                mPlayToolbar.setVisibility(View.VISIBLE);
                synchronized (VideoTopFragmentMaster.this) {
                    timeSecond = 0;
                }
            }
        });
    }

    /**
     * Ignores msg.what, so any message hides the toolbar, the bottom bar and the full-screen icon
     * together.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPlayToolbar.setVisibility(View.GONE);
            mRltBottom.setVisibility(View.GONE);
            mImgFullScreen.setVisibility(View.GONE);
        }
    };

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        CommonEvent commonEvent = (CommonEvent) event;
        // Only events with id 22 update the popularity text. The null check skips events that
        // arrive before initView has found the view.
        if (commonEvent.getId() == 22 && mTxtMemberCount != null) {
            mTxtMemberCount.setText("人气：" + commonEvent.getMsg());
        }
    }

    /**
     * State 0 resumes playback and state 1 stops it; any other state is only logged.
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            if (state == 0) {
                mVideoView.restorePlayWithCall();
            } else if (state == 1) {
                mVideoView.stopPlayWithCall();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + state);
            }
        }
    };

    /**
     * Screen-on restores playback only after a recorded screen-off. Screen-off stops playback
     * unless isBackground is set. Any other value is only logged.
     */
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateObserver = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onEvent(NEScreenStateObserver.ScreenStateEnum screenStateEnum) {
            if (screenStateEnum == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i(TAG, "onScreenOn ");
                if (isScreenOff) {
                    mVideoView.restorePlayWithForeground();
                }
                isScreenOff = false;
            } else if (screenStateEnum == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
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
     * Shared by the exit button, the share icon and the full-screen icon. The share icon has no
     * case here, so its clicks do nothing in this listener.
     */
    View.OnClickListener mOnClickEvent = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.player_exit:
                    Log.i(TAG, "player_exit");
                    mBackPressed = true;
                    getActivity().onBackPressed();//后退事件
                    break;
                case R.id.img_fullscreen:
                    toFullScreenActivity();
                    break;
            }
        }
    };

    /**
     * Requires the host to be a MasterLiveActivity, because the room id and member count come from
     * it; any other host makes the cast throw.
     */
    private void toFullScreenActivity() {
        final Intent intent = new Intent(getActivity(), VideoAllScreenActivityMaster.class);
        MasterLiveActivity activityLive = ((MasterLiveActivity) getActivity());
        intent.putExtra("roomId", activityLive.getRoomId());
        intent.putExtra("memberCount", activityLive.getMemberCount());
        intent.putExtra("title", title);
        intent.putExtra("videoPath", mVideoPath);
        // A one-shot 50 ms timer launches the full-screen activity with request code 100 and then
        // cancels itself so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivityForResult(intent, 100);
                timer.cancel();
            }
        }, 50);

    }


    /**
     * Releases the video view first, then unregisters both observers, then stops the idle timer if
     * it exists. Removing message 1 drops any hide that is still queued.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");
        mVideoView.destroy();
        super.onDestroy();
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, false);
        mScreenStateObserver = null;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeMessages(1);
    }

    /**
     * Makes the toolbar visible and forces a relayout and redraw of both it and the video view.
     */
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            mPlayToolbar.setVisibility(View.VISIBLE);
            mPlayToolbar.requestLayout();
            mVideoView.invalidate();
            mPlayToolbar.postInvalidate();
        }
    };

    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            // INVISIBLE keeps the toolbar's space in the layout, unlike the GONE used by the idle
            // timer.
            mPlayToolbar.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Resuming the fragment uses the same restore call as the end of a phone call.
        mVideoView.restorePlayWithCall();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment stops playback through the same path a phone call uses.
        mVideoView.stopPlayWithCall();
    }

}
