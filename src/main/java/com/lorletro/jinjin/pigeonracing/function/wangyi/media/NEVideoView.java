package com.lorletro.jinjin.pigeonracing.function.wangyi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Plays a live stream or video path through Android's MediaPlayer (the NetEase live player is not
 * part of the app). Reports the start of playback and its end (stream over, or not playable).
 * Pausing for a call or for the background and resuming go through the *PlayWith* methods.
 */
public class NEVideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    private static final String TAG = "NEVideoView";
    private MediaPlayer mPlayer;
    private String mPath;
    private View mBuffering;
    private boolean mPrepared;
    /** Whether playback should run: set by start/restore, cleared by the stop methods. */
    private boolean mPlayWanted;
    private boolean mEnableBackgroundPlay;
    private boolean mHasSurface;
    private OnStatusChangedListener mOnStatusChangedListener;

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * The NetEase player's buffer, media-type and decoder choices; MediaPlayer chooses these
     * itself.
     */
    public void setBufferStrategy(int strategy) {
    }

    public void setMediaType(String mediaType) {
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setBufferingIndicator(View buffering) {
        mBuffering = buffering;
    }

    public void setEnableBackgroundPlay(boolean enable) {
        mEnableBackgroundPlay = enable;
    }

    public void setVideoPath(String path) {
        mPath = path;
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        mOnStatusChangedListener = listener;
    }

    /** Opens the player now if the surface exists, otherwise surfaceCreated opens it. */
    public void start() {
        mPlayWanted = true;
        if (mPlayer == null) {
            if (mHasSurface) {
                open();
            }
        } else if (mPrepared) {
            mPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public void restorePlayWithCall() {
        start();
    }

    public void stopPlayWithCall() {
        mPlayWanted = false;
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public void restorePlayWithForeground() {
        start();
    }

    public void stopPlayWithBackground() {
        if (!mEnableBackgroundPlay) {
            stopPlayWithCall();
        }
    }

    public void destroy() {
        mPlayWanted = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mPrepared = false;
        }
    }

    private void open() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setDisplay(getHolder());
        showBuffering(true);
        try {
            mPlayer.setDataSource(mPath);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + mPath, e);
            end();
        }
    }

    /** The stream is over or cannot be played: release the player and report the end. */
    private void end() {
        showBuffering(false);
        destroy();
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onEnd();
        }
    }

    private void showBuffering(boolean show) {
        if (mBuffering != null) {
            mBuffering.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        showBuffering(false);
        if (mPlayWanted) {
            mp.start();
        }
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onStart();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        end();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        end();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            showBuffering(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        } else if (mPlayWanted) {
            open();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    public interface OnStatusChangedListener {
        void onStart();

        void onEnd();
    }
}
