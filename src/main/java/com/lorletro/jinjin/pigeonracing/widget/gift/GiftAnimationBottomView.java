/*
 * Plays whole-screen gift frame animations one after another. While resumed, onGiftAccept computes
 * a start time on the uptime clock that leaves each gift GIFT_SHOW_TIME plus a one-second gap
 * after the previous one. It hands the gift to a background looper thread as a message due at that
 * time. When the message fires, that thread posts the gift back to mHandler, where the view swaps
 * in a frame animation and tells its listener that it started and, GIFT_SHOW_TIME later, that it
 * ended. onCreate must run before any gift is accepted, since it starts the thread.
 */
package com.lorletro.jinjin.pigeonracing.widget.gift;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;

import com.netease.nim.uikit.session.gift.Gift;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;

public class GiftAnimationBottomView extends ImageView implements IGift, IGiftAccept {

    public static final int GIFT_SHOW_TIME = 5 * 1000;
    private Context mContext;
    /**
     * Bound to the looper of the thread that constructs the view; drawing and listener calls go
     * through it.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private OnGiftShowAnimateListener mOnGiftShowAnimateListener;
    /**
     * Uptime at which the most recently queued gift is due to start; reset to 0 by onCreate.
     */
    private long lastGiftSendTime;

    public GiftAnimationBottomView(Context context) {
        this(context, null);
    }

    public GiftAnimationBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAnimationBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void onGiftShow(Gift gift) {
        Logger.e("展示礼物特效：" + gift.getName());
        long nowTime = SystemClock.uptimeMillis();
        Logger.e("展示礼物特效nowTime：" + nowTime);
        // Example with GIFT_SHOW_TIME 5000: last 0 and now 10000 give 11000; a gift at 12000 is
        // within 5000 of 11000, so it gets 17000; one at 13000 is before 17000, so it gets 23000,
        // keeping starts 6000 ms apart.
        if (nowTime > lastGiftSendTime) {
            if (nowTime - lastGiftSendTime > (GIFT_SHOW_TIME)) {//距离最后一次礼物发送时间的间距够了
                lastGiftSendTime = nowTime + 1000;//那就直接设置为间距后的1秒执行
            } else {
                lastGiftSendTime = lastGiftSendTime + GIFT_SHOW_TIME + 1000;
            }
        } else {//如果大于当前显示
            lastGiftSendTime = lastGiftSendTime + GIFT_SHOW_TIME + 1000;
        }
        mLooperThread.sendGiftMessage(gift,lastGiftSendTime);
    }


    @Override
    public void onGiftMiss(Gift gift, int positon) {

    }

    @Override
    public void onGiftMove() {

    }

    @Override
    public void onGiftAdd(Gift gift, int position) {

    }

    /**
     * Set by onResume and cleared by onPause; gifts arriving while false are dropped, not queued.
     */
    private boolean isShowGift;

    @Override
    public void onGiftAccept(Gift gift) {
        if (isShowGift) {
            onGiftShow(gift);
        }
    }

    private LooperThread mLooperThread;
    public void onCreate() {
        lastGiftSendTime = 0;
        mLooperThread = new LooperThread();
        mLooperThread.start();
    }

    public void onResume() {
        isShowGift = true;
    }

    public void onPause() {
        isShowGift = false;
    }

    /**
     * Looper.quit discards messages not yet delivered, so gifts still waiting are never shown.
     */
    public void onDestory() {
        mLooperThread.quitLooper();
    }

    /**
     * Holds the gift queue: each message carries the gift in a Bundle and is delivered on this
     * thread at its due time.
     */
    class LooperThread extends Thread {
        private Handler mThreadHandler;
        private final CountDownLatch mHandlerReady = new CountDownLatch(1);

        /**
         * Blocks until run() has built the handler. An interrupt does not abort the wait; waiting
         * resumes and the interrupt flag is restored afterwards.
         */
        private Handler getThreadHandler() {
            boolean interrupted = false;
            while (true) {
                try {
                    mHandlerReady.await();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return mThreadHandler;
        }

        public void sendGiftMessage(Gift gift,long time) {
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("gift", gift);
            message.setData(bundle);
            // The time is on the uptimeMillis clock, matching SystemClock.uptimeMillis in
            // onGiftShow. mThreadHandler is set only once run() has started, so this waits for it.
            getThreadHandler().sendMessageAtTime(message,time);
        }

        public void quitLooper() {
            getThreadHandler().getLooper().quit();
        }

        public void loop() {
            Looper looper = mThreadHandler.getLooper();
            Looper.loop();
        }

        @Override
        public void run() {
            // prepare must come before the no-argument Handler, which binds to this thread's
            // looper; counting down only after the assignment releases waiters once the handler
            // exists.
            Looper.prepare();
            mThreadHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    //  展示动画
                    Parcelable giftParcelable = msg.getData().getParcelable("gift");
                    if (giftParcelable != null) {
                        if (giftParcelable instanceof Gift) {
                            Gift gift = (Gift) giftParcelable;
                            onAcceptGiftThreadGift(gift);
                        }
                    }
                }
            };
            mHandlerReady.countDown();
            Looper.loop();
        }
    }

    /**
     * Runs on the queue thread and hands the gift back to mHandler, so the view is changed only on
     * its own thread.
     */
    public void onAcceptGiftThreadGift(Gift gift) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showGiftAnimation(gift);
            }
        });
    }

    /**
     * Type "2" selects the second drawable; "1" and any other value, including null, use the
     * first.
     */
    public void showGiftAnimation(Gift gift) {
        Logger.e("展示大礼物动画效果：" + gift.getName());
        if ("1".equals(gift.getType())) {
            setBackgroundResource(R.drawable.big_gift_animate);
        } else if ("2".equals(gift.getType())) {
            setBackgroundResource(R.drawable.big_gift_animate1);
        } else {
            setBackgroundResource(R.drawable.big_gift_animate);
        }
        //设置帧动画
        AnimationDrawable animationDrawable = (AnimationDrawable) getBackground();
        // Stopping first makes start replay from the first frame even if the drawable was still
        // running.
        animationDrawable.stop();
        animationDrawable.start();
        if (mOnGiftShowAnimateListener != null) {
            mOnGiftShowAnimateListener.onGiftShowAnimation();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOnGiftShowAnimateListener.onGiftShowAnimationEnd();
                }
            }, GIFT_SHOW_TIME);
        }
    }

    public void setOnGiftShowAnimateListener(OnGiftShowAnimateListener onGiftShowAnimateListener) {
        mOnGiftShowAnimateListener = onGiftShowAnimateListener;
    }

    public interface OnGiftShowAnimateListener {
        void onGiftShowAnimation();

        void onGiftShowAnimationEnd();
    }
}
