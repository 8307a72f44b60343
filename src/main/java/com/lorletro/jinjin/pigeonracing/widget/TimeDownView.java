/*
 * Shows a race's timing as red-highlighted rich text that follows three phases: the start month,
 * day and time before the start, a countdown to the end while running, and the end time
 * afterwards. setStartAndEndTime parses both times, picks the phase and writes the first text,
 * then starts a one-second Timer unless the race has ended. Each tick posts a Message whose
 * handling calls updateStatus on the handler's thread. updateStatus reclassifies the phase,
 * refreshes the text and notifies a listener on the two forward transitions. The timer stops once
 * the race ends or the view is detached, and restarts on reattach while the race is pending or
 * running.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.function.main.store.util.ResidueTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeDownView extends TextView {

    public static final int STATUS_UNOPEN = 1;
    public static final int STATUS_OPENING = 2;
    public static final int STATUS_ENDED = 3;

    private long startTime;
    private long endTime;
    /**
     * Stays 0 until valid times are parsed, which keeps onAttachedToWindow from starting a timer
     * before then.
     */
    private int status = 0;
    /**
     * Null whenever ticking is stopped. A cancelled Timer cannot schedule again, so every stop
     * also nulls it, and the null checks are how other methods know to create a fresh one.
     */
    private Timer mTimer;
    private OnTimeStatusChangeListener mOnTimeStatusChangeListener;
    /**
     * Built with the no-argument constructor, so messages run on the Looper of the thread that
     * created the view; this moves each background Timer tick onto that thread before updateStatus
     * touches the text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // 刷新状态
            updateStatus();
        }
    };

    public TimeDownView(Context context) {
        super(context);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setStartAndEndTime(String startTimeStr, String endTimeStr) {
        // Stops any earlier countdown so a repeated call does not leave the old timer running.
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }

        // Empty input shows an error text and returns with status and the stored times left as
        // they were.
        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            setText("时间异常");
            // 不开启计时
            return;
        }
        // Strips a /Date(...)/ wrapper and parses the rest as milliseconds, e.g. "/Date(5000)/"
        // gives 5000; anything that is not then a plain long makes parseLong throw
        // NumberFormatException.
        startTime = Long.parseLong(startTimeStr.replace("/Date(", "").replace(")/", ""));
        endTime = Long.parseLong(endTimeStr.replace("/Date(", "").replace(")/", ""));

        // 当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // Test order decides the phase: a future start wins, then a time before the end, else
        // ended. With start=1000 and end=5000: now=500 is UNOPEN, now=3000 is OPENING, and
        // now=5000 is ENDED because the end test is strict.
        if (startTime > currentTimeMillis) {
            // 未开赛状态
            status = STATUS_UNOPEN;
        } else if (currentTimeMillis < endTime) {
            // 比赛中
            status = STATUS_OPENING;
        } else {
            // 结束状态
            status = STATUS_ENDED;
        }


        // Only pending or running races need ticks; the first runs at once and later ones follow
        // with one-second fixed-delay spacing.
        if (status == STATUS_UNOPEN || status == STATUS_OPENING) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    mHandler.sendMessage(message);
                }
            };
            mTimer.schedule(task, new Date(), 1000);
        }

        // 拼接时间显示文字
        switch (status) {
            case STATUS_UNOPEN:
                // 显示开赛时间
                Calendar startC = Calendar.getInstance();
                startC.setTimeInMillis(startTime);
                setStarText(startC);
                break;
            case STATUS_OPENING:
                // 显示歺赛中时间 距离结束
                setTimeDownText(genResidueTime());
                break;
            case STATUS_ENDED:
                // 显示结束时间
                Calendar endC = Calendar.getInstance();
                endC.setTimeInMillis(endTime);
                setEndText(endC);
                break;
            default:
                break;
        }


    }

    /**
     * Runs on every tick with the same phase tests as setStartAndEndTime, and compares against the
     * previous phase so static texts are written once and callbacks fire only on changes.
     */
    private void updateStatus() {
        int oldStatus = status;
        long currentTimeMillis = System.currentTimeMillis();
        if (startTime > currentTimeMillis) {
            // 未开赛状态
            status = STATUS_UNOPEN;
        } else if (currentTimeMillis < endTime) {
            // 比赛中
            status = STATUS_OPENING;
        } else {
            // 结束状态
            status = STATUS_ENDED;
        }

        // 更新显示
        switch (status) {
            case STATUS_UNOPEN:
                // The start text never changes, so it is rewritten only when entering this phase.
                if (oldStatus != STATUS_UNOPEN) {
                    // 显示开赛时间
                    Calendar startC = Calendar.getInstance();
                    startC.setTimeInMillis(startTime);
                    setStarText(startC);
                }

                break;
            case STATUS_OPENING:
                // Notifies only on the UNOPEN to OPENING change, while the countdown text below is
                // redrawn on every tick.
                if (oldStatus == STATUS_UNOPEN) {
                    // 未开赛状态转状态为比赛中，调用刷新接口
                    if (mOnTimeStatusChangeListener != null) {
                        mOnTimeStatusChangeListener.onStatusChanged(oldStatus, status);
                    }
                }


                // 显示歺赛中时间 距离结束
                setTimeDownText(genResidueTime());
                break;
            case STATUS_ENDED:
                // Notifies only when coming from OPENING, so a jump from UNOPEN straight to ENDED
                // fires no callback at all.
                if (oldStatus == STATUS_OPENING) {
                    // 比赛中状态转状态为结束，调用刷新接口
                    if (mOnTimeStatusChangeListener != null) {
                        mOnTimeStatusChangeListener.onStatusChanged(oldStatus, status);
                    }
                }


                if (oldStatus != STATUS_ENDED) {
                    // 显示结束时间
                    Calendar endC = Calendar.getInstance();
                    endC.setTimeInMillis(endTime);
                    setEndText(endC);
                }
                // Ended races need no more ticks. A message already queued may still run
                // updateStatus, which then sees ENDED twice and skips the text write.
                if (mTimer != null) {
                    mTimer.purge();
                    mTimer.cancel();
                    mTimer = null;
                }
                break;
            default:
                break;
        }


    }

    /**
     * Remaining milliseconds until the end while running; outside that window the ResidueTime
     * built from 0 is returned unchanged.
     */
    private ResidueTime genResidueTime() {
        ResidueTime residueTime = new ResidueTime(0);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < startTime) {
            // 比赛未开始

        } else if (currentTimeMillis >= startTime && currentTimeMillis < endTime) {
            // 此时间为与结束时间的时间差
            residueTime.setTimeMillons(endTime - currentTimeMillis);
        } else if (currentTimeMillis >= endTime) {
            // 比赛已结束
        }
        return residueTime;
    }

    /**
     * Builds HTML with month, day and 24-hour time in red font tags, followed by a start suffix,
     * and shows it through Html.fromHtml.
     */
    public void setStarText(Calendar calendar) {
        // 显示开赛时间
        StringBuffer stringBuffer = new StringBuffer();
        // Calendar.MONTH is zero-based, hence the +1.
        stringBuffer.append("<font color='red'>" + (calendar.get(Calendar.MONTH) + 1) + "</font>月");
        stringBuffer.append("<font color='red'>" + calendar.get(Calendar.DAY_OF_MONTH ) + "</font>日");

        // Uses the default locale and time zone, matching Calendar.getInstance, so the date and
        // time parts agree.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm");
        String dateStr = simpleFormat.format(calendar.getTimeInMillis());
        stringBuffer.append("<font color='red'>" + dateStr + "</font>");

        stringBuffer.append(" 开始");

        Spanned stime = Html.fromHtml(stringBuffer.toString());
        setText(stime);
    }

    /**
     * Same layout as setStarText, with the end suffix instead.
     */
    public void setEndText(Calendar calendar) {
        // 显示结束时间
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<font color='red'>" + (calendar.get(Calendar.MONTH) + 1) + "</font>月");
        stringBuffer.append("<font color='red'>" + calendar.get(Calendar.DAY_OF_MONTH) + "</font>日");

        SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm");
        String dateStr = simpleFormat.format(calendar.getTimeInMillis());
        stringBuffer.append("<font color='red'>" + dateStr + "</font>");

        stringBuffer.append(" 已结束");

        Spanned stime = Html.fromHtml(stringBuffer.toString());
        setText(stime);
    }


    /**
     * Days appear only when getDay() is positive, and seconds only when it is not, so a countdown
     * of a day or more drops the seconds field.
     */
    private void setTimeDownText(ResidueTime residueTime) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("距结束：");
        if (residueTime.getDay() > 0) {

            stringBuffer.append("<font color='red'>" + residueTime.getDay() + "</font>天");
        }
        stringBuffer.append("<font color='red'>" + residueTime.getHour() + "</font>小时");
        stringBuffer.append("<font color='red'>" + residueTime.getMinute() + "</font>分");
        if (residueTime.getDay() <= 0) {
            stringBuffer.append("<font color='red'>" + residueTime.getSecond() + "</font>秒");
        }


        Spanned stime = Html.fromHtml(stringBuffer.toString());

        setText(stime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts ticking that a detach cancelled, but only when a pending or running race is
        // known.
        if (mTimer == null && (status == STATUS_UNOPEN || status == STATUS_OPENING)) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendMessage(new Message());
                }
            }, new Date(), 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer and removes queued tick messages so updateStatus does not run while
        // detached.
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * The listener is called from updateStatus on the handler's thread with the old and new phase
     * codes.
     */
    public void setOnTimeStatusChangeListener(OnTimeStatusChangeListener onTimeStatusChangeListener) {
        mOnTimeStatusChangeListener = onTimeStatusChangeListener;
    }

    public interface OnTimeStatusChangeListener {
        void onStatusChanged(int oldStatus, int status);
    }


}
