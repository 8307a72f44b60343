package com.lorletro.jinjin.pigeonracing.widget.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.session.gift.Gift;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.glide.GlideCircleTransform;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows up to four stacked rows, each announcing a gift with sender avatar, nick, gift image and
 * count. mGifts and stayTime are parallel lists indexed like the child rows; stayTime holds each
 * row's seconds on screen as a decimal string. A Timer ticks every second, ages each row, and
 * fades out rows that reached STAY_TIME. A repeat gift with the same name from the same sender
 * refreshes its row and resets its age, and a new gift fills a new row or, when all rows are used,
 * replaces the oldest. List-changing methods synchronize on the view because the Timer thread and
 * the UI thread both touch these lists.
 */
public class GiftAnimationLeftView extends LinearLayout implements IGift, IGiftAccept {

    private static final int MAX_GIFT_COUNT_DEFAULT = 4;
    /**
     * Row limit, set to MAX_GIFT_COUNT_DEFAULT (4) in the constructor.
     */
    private int MAX_GIFT_COUNT;
    private List<Gift> mGifts;
    private List<String> stayTime;

    /**
     * Output of getRelaxPosition, read by onGiftShow right after the call.
     */
    private int relaxPosition;

    public static final int STAY_TIME = 5;
    private Context mContext;
    private Handler mHandler = new Handler(Looper.myLooper());
    private LayoutInflater mLayoutInflater;
    /**
     * Scratch list refilled on each updateGift tick with the indices to fade out.
     */
    private List<Integer> removePositionSize;
    private Activity mActivity ;
    private Timer mTimer;

    public GiftAnimationLeftView(Context context) {
        this(context, null);
    }

    public GiftAnimationLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAnimationLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MAX_GIFT_COUNT = MAX_GIFT_COUNT_DEFAULT;
        mContext = context;
        // The context must be an Activity, since onGiftMiss uses runOnUiThread; any other context
        // makes this cast throw ClassCastException.
        mActivity = (Activity) mContext;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mGifts = new LinkedList<>();
        stayTime = new LinkedList<>();
        removePositionSize = new LinkedList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
        startTimer();
    }

    /**
     * The first tick comes one second after scheduling; ticks run on the Timer's own thread, not
     * the UI thread.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateGift();
            }
        }, 1000, 1000); // 延时1000ms后执行，1000ms执行一次
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts ticking after a detach cancelled the timer; a timer left from init is kept.
        if (mTimer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Walks from the last index down. Example: ages ["5","3"] on a tick add index 0 to the fade
     * list and turn "3" into "4"; ages at or above STAY_TIME are not incremented. Collected
     * indices come out in descending order.
     */
    private synchronized void updateGift() {
        if (stayTime.size() == 0) {
            return;
        }
        removePositionSize.clear();
        for (int i = stayTime.size() - 1; i >= 0; i--) {
            int time = Integer.parseInt(stayTime.get(i));
            Logger.e("更新时间：" + time + "  i:" + i);
            if (time >= STAY_TIME) {
                Logger.e("更新时间：" + time);
                removePositionSize.add(i);
                continue;
            }
            ++time;
            stayTime.set(i, time + "");
        }
        for (Integer position : removePositionSize) {
            onGiftMiss(mGifts.get(position), position);
        }
    }

    /**
     * With MAX_GIFT_COUNT rows present, the existing row at position is reused and replays the
     * entry animation. With fewer rows, a new row is inflated and appended at the end, ignoring
     * position. Either way NumAnimUtil is started on the count text through mHandler once the
     * entry animation ends; any other child count returns null.
     */
    private View addGiftView(final int position) {
        View childView = null;
        int count = getChildCount();
        if (count == MAX_GIFT_COUNT) {
            childView = getChildAt(position);
            Animation animation = AnimationUtil.getGiftInAnimation(mContext);
            childView.startAnimation(animation);
            final TextView txtGiftCount = (TextView) childView.findViewById(R.id.txt_gift_count);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            NumAnimUtil animUtil = new NumAnimUtil();
                            animUtil.start(txtGiftCount);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (count < MAX_GIFT_COUNT) {
            childView = mLayoutInflater.inflate(R.layout.item_gift_animation_left_view, null);
            addView(childView);
            Animation animation = AnimationUtil.getGiftInAnimation(mContext);
            childView.startAnimation(animation);
            final TextView txtGiftCount = (TextView) childView.findViewById(R.id.txt_gift_count);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            NumAnimUtil animUtil = new NumAnimUtil();
                            animUtil.start(txtGiftCount);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return childView;
    }

    /**
     * Ends by selecting the index of the largest age, the first one on ties, and 0 when every age
     * is 0 or the list is empty. Example: ["2","4","4","1"] gives 1. onGiftShow uses the result
     * only when all rows are full.
     */
    private synchronized void getRelaxPosition() {
        if (stayTime.size() < MAX_GIFT_COUNT) {
            relaxPosition = stayTime.size();
        }
        int leastTime = 0;
        int position = 0;
        for (int i = 0; i < stayTime.size(); i++) {
            if (Integer.parseInt(stayTime.get(i)) > leastTime) {
                leastTime = Integer.parseInt(stayTime.get(i));
                position = i;
            }
        }
        relaxPosition = position;
    }

    @Override
    public synchronized void onGiftShow(Gift gift) {
        int position = 0;
        getRelaxPosition();
        position = relaxPosition;
        int count = getChildCount();
        // When full, the oldest row's gift and age are replaced in place; otherwise the gift is
        // appended with age "0", matching the row addGiftView appends.
        if (count == MAX_GIFT_COUNT) {
            mGifts.remove(position);
            mGifts.add(position, gift);
            stayTime.remove(position);
            stayTime.add(position, "0");
        } else if (count < MAX_GIFT_COUNT) {
            mGifts.add(gift);
            stayTime.add("0");
        }
        View childView = addGiftView(position);
        setGiftInfo(childView, gift);
    }

    private void setGiftInfo(View childView, Gift gift) {
        ImageView imgIcon = (ImageView) childView.findViewById(R.id.img_icon);
        ImageView imgGift = (ImageView) childView.findViewById(R.id.img_gift);
        TextView txtNick = (TextView) childView.findViewById(R.id.txt_name);
        TextView txtGiftName = (TextView) childView.findViewById(R.id.txt_gift);
        final TextView txtGiftCount = (TextView) childView.findViewById(R.id.txt_gift_count);
        // The count is shown as "x" followed by getCount(), e.g. x3 for a count of 3; both images
        // are loaded through GlideCircleTransform.
        txtGiftName.setText("向主播赠送了" + gift.getName());
        txtNick.setText(gift.getSendNick());
        Glide.with(mContext).load(gift.getImg()).apply(RequestOptions.bitmapTransform(new GlideCircleTransform(mContext))).into(imgGift);
        Glide.with(mContext).load(gift.getSendImg()).apply(RequestOptions.bitmapTransform(new GlideCircleTransform(mContext))).into(imgIcon);
        txtGiftCount.setText("x" + gift.getCount());
    }

    /**
     * Called from the Timer thread, so the exit animation is started through runOnUiThread. When
     * the animation ends, the gift, the age and the row at positon are removed together on
     * mHandler under the view's lock.
     */
    @Override
    public void onGiftMiss(Gift gift, final int positon) {
        final View childView = getChildAt(positon);
        final AnimationSet animationSet = AnimationUtil.getGiftOutAnimation(mContext);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                childView.startAnimation(animationSet);
            }
        });
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (GiftAnimationLeftView.this) {
                            mGifts.remove(positon);
                            stayTime.remove(positon);
                            removeView(childView);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onGiftMove() {

    }

    /**
     * Refreshes the matching row with the new gift's details and count and restarts its age at
     * "0", so the row stays another STAY_TIME seconds.
     */
    @Override
    public void onGiftAdd(Gift gift, int position) {
        View view = getChildAt(position);
        setGiftInfo(view, gift);
        stayTime.set(position, "0");
        final TextView txtGiftCount = (TextView) view.findViewById(R.id.txt_gift_count);
        NumAnimUtil animUtil = new NumAnimUtil();
        animUtil.start(txtGiftCount);
    }

    private boolean isShowGift;

    /**
     * Gifts arriving between onPause and onResume are dropped. A match on name and sender nick
     * updates that row; any other gift goes to onGiftShow.
     */
    @Override
    public synchronized void onGiftAccept(Gift gift) {
        if (isShowGift) {
            int position = isGiftExistPosition(gift);
            if (position != -1) {
                onGiftAdd(gift, position);
            } else {
                onGiftShow(gift);
            }
        }
    }

    /**
     * Returns the first index whose gift's name and sender nick are non-empty and equal the
     * incoming gift's, or -1 if there is none.
     */
    public synchronized int isGiftExistPosition(Gift gift) {
        int position = -1;
        for (int i = 0; i < mGifts.size(); i++) {
            if (!TextUtils.isEmpty(mGifts.get(i).getName()) && mGifts.get(i).getName().equals(gift.getName())) {
                if (!TextUtils.isEmpty(mGifts.get(i).getSendNick()) && mGifts.get(i).getSendNick().equals(gift.getSendNick())) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public void onResume() {
        isShowGift = true;
    }

    public void onPause() {
        isShowGift = false;
    }
}
