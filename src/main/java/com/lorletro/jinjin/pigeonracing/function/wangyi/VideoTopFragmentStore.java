/*
 * Runs the live-stream player at the top of a host activity. It reads the stream URL and status
 * from the activity intent, finds the player and overlay views in the activity's window, then
 * configures and starts the NEVideoView. The overlay switches between a live and a not-live layout
 * as the player reports start and end. A one-second timer thread counts idle seconds and, on every
 * fifth tick, posts to a main-thread handler that hides the toolbar, while a tap on the video
 * shows it again and resets the count. Phone-call and screen observers, plus onPause and onResume,
 * pause and restore playback, and onDestroy tears it all down.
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

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEVideoView;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEPhoneCallStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEScreenStateObserver;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.NEScreenStateObserver.ScreenStateEnum;
import com.lorletro.jinjin.pigeonracing.function.wangyi.receiver.Observer;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoTopFragmentStore extends BaseFragment {
	/**
	 * log tag
	 */
	public static final String TAG = BaseFragment.class.getSimpleName();
	/**
	 * 视频View
	 */
	public NEVideoView mVideoView;
	/**
	 * 播放视图
	 */
	private RelativeLayout mRltVideo;
	/**
	 * 缓冲指示
	 */
	private View mBuffer;
	/**
	 * 视频地址
	 */
	private String mVideoPath;
	/**
	 * 视频URI
	 */
	private Uri mUri;
	/**
	 * 是否从后台返回
	 */
	private boolean isBackground;
	/**
	 * 是否熄屏
	 */
	private boolean isScreenOff;
	/**
	 * 是否进行硬解码
	 */
	private boolean mHardware = true;
	/**
	 * 是否进行后台播放
	 */
	private boolean mEnableBackgroundPlay = false;
	/**
	 * 媒体类型
	 */
	private String mMediaType;
	/**
	 * 解码类型
	 */
	private String mDecodeType;
	/**
	 * 退出按钮
	 */
	private ImageView mPlayBack;
	/**
	 * 按压了返回按钮
	 */
	private boolean mBackPressed;
	/**
	 * 屏幕状态监听
	 */
	private NEScreenStateObserver mScreenStateObserver;
	/**
	 * Shown by a tap on the video and hidden by mHandler. It is looked up after initView, but
	 * initView's tap listener only reads it when a click arrives.
	 */
	private RelativeLayout mPlayToolbar;
	private LinearLayout mLytCount;
	private TextView mTxtName;
	private TextView mTxtMemberCount;
	private ImageView mImgShare;
	private ImageView mImgFullScreen;
	private RelativeLayout mRltBottom;
	private RelativeLayout mRltInfo;
	/**
	 * Live-state code taken from the intent, then set to "1" by onStart and "0" by onEnd. initView
	 * and the tap listener treat "1" and "3" as live.
	 */
	private String status;
	private ImageView mImgPigeon;

	/**
	 * Idle seconds since the timer started or the last tap. The timer thread and the main thread
	 * both write it, so every access holds the fragment's monitor.
	 */
	private int timeSecond;
	private Timer mTimer;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video_top_store, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before initView, which reads status to pick the first layout, and before
		// mVideoPath is parsed and handed to the player.
		initDataFromIntent();
		//监听本地电话
		NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
		//监听屏幕状态
		mScreenStateObserver = new NEScreenStateObserver(getActivity());
		mScreenStateObserver.observeScreenStateObserver(screenStateObserver, true);
		mMediaType = getActivity().getIntent().getStringExtra("media_type");
		mDecodeType = getActivity().getIntent().getStringExtra("decode_type");
		// These overwrite the extras read just above, so the rest of this method sees livestream
		// and software.
		mMediaType = "livestream";//测试数据
		mDecodeType = "software";//测试数据

		//媒体类型为音频的话，直接解码类型设置为software
		if (mMediaType.equals("localaudio")) {
			mDecodeType = "software";
		}
		Intent intent = getActivity().getIntent();
		String action = intent.getAction();
		// A VIEW intent's data string replaces the pullUrl path read by initDataFromIntent.
		if (!TextUtils.isEmpty(action) && action.equals("android.intent.action.VIEW")) {
			mVideoPath = intent.getDataString();
			Log.i(TAG, "videoPath = " + mVideoPath);
		}
		// Any other decode value leaves mHardware at its default of true.
		if (mDecodeType.equals("hardware")) {
			mHardware = true;
		} else if (mDecodeType.equals("software")) {
			mHardware = false;
		}

		// Looked up through the activity's window, which by onActivityCreated already contains
		// this fragment's inflated layout.
		mPlayBack = (ImageView) getActivity().findViewById(R.id.player_exit);
		initView();
		// mVideoPath must not be null here, because Uri.parse throws NullPointerException on null.
		mUri = Uri.parse(mVideoPath);
		if (mUri != null) {
			List<String> segments = mUri.getPathSegments();
			if (segments != null && segments.size() > 0) {
				String lastSegment = segments.get(segments.size() - 1);
			}
		}
		mPlayToolbar = (RelativeLayout) getActivity().findViewById(R.id.play_toolbar);
		mBuffer = getActivity().findViewById(R.id.buffering_prompt);
		mVideoView = (NEVideoView) getActivity().findViewById(R.id.video_view);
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
		// onStart applies the same live layout as initView and onEnd the not-live one. Both also
		// update status, so later taps follow the player's state.
		mVideoView.setOnStatusChangedListener(new NEVideoView.OnStatusChangedListener() {
			@Override
			public void onStart() {
				Logger.e("直播开始");
				status = "1";
				mRltInfo.setVisibility(View.GONE);
				mLytCount.setVisibility(View.VISIBLE);
				mImgShare.setVisibility(View.VISIBLE);
				mImgFullScreen.setVisibility(View.VISIBLE);
				mRltBottom.setVisibility(View.VISIBLE);
			}

			@Override
			public void onEnd() {
				Logger.e("直播结束");
				status = "0";
				mRltInfo.setVisibility(View.VISIBLE);
				mLytCount.setVisibility(View.GONE);
				mImgShare.setVisibility(View.GONE);
				mImgFullScreen.setVisibility(View.GONE);
				mRltBottom.setVisibility(View.GONE);
			}
		});
		mPlayBack.setOnClickListener(mOnClickEvent);
		initTimer();

	}

	/**
	 * Fixed-delay schedule that starts now and repeats every 1000 ms. For example, with no taps
	 * the ticks at 5, 10 and 15 seconds each post a hide. A tap at tick 3 resets the count to 0,
	 * so the next hide comes at tick 8.
	 */
	private void initTimer() {

		timeSecond = 0;
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				boolean hide;
				synchronized (VideoTopFragmentStore.this) {
					timeSecond++;
					// The count is bumped and tested under the lock, and the message is sent
					// outside it.
					hide = timeSecond % 5 == 0;
				}
				if (hide) {
					// Views may only be touched on the handler's thread, so the timer thread posts
					// instead. handleMessage ignores the value 1.
					mHandler.sendEmptyMessage(1);
				}
			}
		}, new Date(), 1000);
	}
	/**
	 * Both fields stay null when the extras are absent.
	 */
	private void initDataFromIntent() {
		mVideoPath = getActivity().getIntent().getStringExtra("pullUrl");
		status = getActivity().getIntent().getStringExtra("status");
	}

	private void initView() {
		mImgShare = (ImageView) getActivity().findViewById(R.id.img_share);
		mImgFullScreen = (ImageView) getActivity().findViewById(R.id.img_fullscreen);
		mRltBottom = (RelativeLayout) getActivity().findViewById(R.id.rlt_bottom);
		mRltVideo = (RelativeLayout) getActivity().findViewById(R.id.rlt_root1);
		mRltInfo = (RelativeLayout) getActivity().findViewById(R.id.rlt_info);
		mLytCount = (LinearLayout) getActivity().findViewById(R.id.lyt_count);
		mTxtName = (TextView) getActivity().findViewById(R.id.txt_name);
		mTxtMemberCount = (TextView) getActivity().findViewById(R.id.txt_memberCount);

		mImgShare.setOnClickListener(mOnClickEvent);
		mImgFullScreen.setOnClickListener(mOnClickEvent);

		// "1" or "3" shows the live layout. Any other value, null included, shows the info panel
		// instead.
		if ("1".equals(status) || "3".equals(status)) {
			mRltInfo.setVisibility(View.GONE);
			mLytCount.setVisibility(View.VISIBLE);
			mImgShare.setVisibility(View.VISIBLE);
			mImgFullScreen.setVisibility(View.VISIBLE);
			mRltBottom.setVisibility(View.VISIBLE);
		} else {
			mRltInfo.setVisibility(View.VISIBLE);
			mLytCount.setVisibility(View.GONE);
			mImgShare.setVisibility(View.GONE);
			mImgFullScreen.setVisibility(View.GONE);
			mRltBottom.setVisibility(View.GONE);
		}
		// The full-screen button and bottom bar reappear only when live, but the toolbar always
		// does. Resetting timeSecond delays the next hide to five ticks after the tap.
		mRltVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.e("点击：可见");
				if ("1".equals(status) || "3".equals(status)) {
					mImgFullScreen.setVisibility(View.VISIBLE);
					mRltBottom.setVisibility(View.VISIBLE);
				}
				mPlayToolbar.setVisibility(View.VISIBLE);
				synchronized (VideoTopFragmentStore.this) {
					timeSecond = 0;
				}
			}
		});
	}

	@Override
	public void onEventMainThread(Object aEvent) {
		super.onEventMainThread(aEvent);
		CommonEvent commonEvent = (CommonEvent) aEvent;
		if (commonEvent.getId() == 22) {
			if (mTxtMemberCount != null) {
				mTxtMemberCount.setText("人气：" + commonEvent.getMsg());
			}
		}
	}

	/**
	 * The host must be a RacingCenterActivityLive, since room id and member count are read from
	 * it. The launch uses request code 100 and runs 50 ms later on a separate Timer thread.
	 */
	private void toFullScreenActivity() {
		Intent intent = new Intent(getActivity(), VideoAllScreenActivity.class);
		RacingCenterActivityLive activity = ((RacingCenterActivityLive) getActivity());
		intent.putExtra("roomId", activity.getRoomId());
		intent.putExtra("memberCount", activity.getMemberCount());
		intent.putExtra("videoPath", mVideoPath);
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				startActivityForResult(intent, 100);
			}
		}, 50);
	}


	/**
	 * 本地电话状态回调
	 */
	Observer<Integer> localPhoneObserver = new Observer<Integer>() {
		// Idle restores playback and ringing stops it. Any other state, such as off-hook, is only
		// logged.
		@Override
		public void onEvent(Integer state) {
			if (state == TelephonyManager.CALL_STATE_IDLE) {
				mVideoView.restorePlayWithCall();
			} else if (state == TelephonyManager.CALL_STATE_RINGING) {
				mVideoView.stopPlayWithCall();
			} else {
				Log.i(TAG, "localPhoneObserver onEvent " + state);
			}
		}
	};

	/**
	 * 屏幕状态监听事件回调
	 */
	Observer<ScreenStateEnum> screenStateObserver = new Observer<ScreenStateEnum>() {
		@Override
		public void onEvent(ScreenStateEnum state) {
			// Playback is restored only if an earlier SCREEN_OFF was seen, so a SCREEN_ON without
			// a prior off does nothing.
			if (state == ScreenStateEnum.SCREEN_ON) {
				Log.i(TAG, "onScreenOn ");
				if (isScreenOff) {
					mVideoView.restorePlayWithForeground();
				}
				isScreenOff = false;
			} else if (state == ScreenStateEnum.SCREEN_OFF) {
				Log.i(TAG, "onScreenOff ");
				isScreenOff = true;
				// Playback is stopped only while isBackground is false.
				if (!isBackground) {
					mVideoView.stopPlayWithBackground();
				}
			} else {
				Log.i(TAG, "onUserPresent ");
			}
		}
	};

	/**
	 * Hides the toolbar and full-screen button but leaves the bottom bar visible. The message
	 * contents are not read.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Logger.e("发消息：不可见");
			mPlayToolbar.setVisibility(View.GONE);
			mImgFullScreen.setVisibility(View.GONE);
		}
	};
	/**
	 * A single dispatcher shared by the exit, full-screen and share buttons, which switches on
	 * view id.
	 */
	View.OnClickListener mOnClickEvent = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.player_exit:
					Log.i(TAG, "player_exit");
					mBackPressed = true;
					getActivity().onBackPressed();
					break;
				case R.id.img_fullscreen:
					toFullScreenActivity();
					break;
				case R.id.img_share:
					share();
					break;
			}
		}
	};

	private void share() {

	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "NEVideoPlayerActivity onDestroy");
		mVideoView.destroy();
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		// A null token removes every pending message and callback on this handler.
		mHandler.removeCallbacksAndMessages(null);

		super.onDestroy();

		NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
		mScreenStateObserver.observeScreenStateObserver(screenStateObserver, false);
		mScreenStateObserver = null;
	}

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
	 * Null-safe, and only restores when the player is not already playing. stopVideo below mirrors
	 * it.
	 */
	public void startVideo() {
		if (mVideoView != null) {
			if (!mVideoView.isPlaying()) {
				mVideoView.restorePlayWithCall();

			}
		}
	}

	public void stopVideo() {
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				mVideoView.stopPlayWithCall();
			}
		}
	}

	@Override
	public Object getNetTag() {
		return VideoTopFragmentStore.class.getSimpleName();
	}
}
