/*
 * Runs a three-phase race timer shown as white rich text, with the unit labels inside the font
 * tags too. setStartAndEndTime parses the start and end times, classifies the phase, writes the
 * initial text and starts a one-second Timer unless the race is already over. Each Timer tick
 * posts to a Handler that calls updateStatus, which updates the text, fires the listener on
 * forward phase changes and stops the timer once the race has ended. Detaching cancels the timer,
 * and reattaching restarts it while the race is pending or running.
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

public class TimeDownViewWhite extends TextView {

    public static final int STATUS_UNOPEN = 1;
    public static final int STATUS_OPENING = 2;
    public static final int STATUS_ENDED = 3;

    private long startTime;
    private long endTime;
    /**
     * 0 until times are parsed, so neither the reattach hook nor the tick logic has a phase to act
     * on before then.
     */
    private int status = 0;
    /**
     * Set to null after every cancel, because a cancelled Timer cannot be rescheduled and the null
     * checks decide when to create a new one.
     */
    private Timer mTimer;
    private OnTimeStatusChangeListener mOnTimeStatusChangeListener;
    /**
     * Uses the Looper of the constructing thread, so the Timer's background ticks reach
     * updateStatus on that thread rather than the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // 刷新状态
            updateStatus();
        }
    };

    public TimeDownViewWhite(Context context) {
        super(context);
    }

    public TimeDownViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeDownViewWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setStartAndEndTime(String startTimeStr, String endTimeStr) {
        // Cancels a previous countdown first, so calling this again with new times does not leave
        // two timers ticking.
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }

        // Empty input sets an error text and leaves status, start and end untouched.
        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            setText("时间异常");
            // 不开启计时
            return;
        }
        // Removes the /Date( and )/ wrapper before parsing, e.g. "/Date(5000)/" becomes 5000;
        // other text makes parseLong throw NumberFormatException.
        startTime = Long.parseLong(startTimeStr.replace("/Date(", "").replace(")/", ""));
        endTime = Long.parseLong(endTimeStr.replace("/Date(", "").replace(")/", ""));

        // 当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // Future start means UNOPEN, otherwise a time strictly before the end means OPENING, else
        // ENDED. With start=1000 and end=5000, now=5000 already counts as ENDED.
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


        // No timer for an ended race; otherwise the first tick fires immediately and then once a
        // second with fixed delay.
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
     * Recomputes the phase each tick and uses the previous value so fixed texts are written once
     * and the listener hears only real transitions.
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
                // The start text is static, so it is set only on entering UNOPEN.
                if (oldStatus != STATUS_UNOPEN) {
                    // 显示开赛时间
                    Calendar startC = Calendar.getInstance();
                    startC.setTimeInMillis(startTime);
                    setStarText(startC);
                }

                break;
            case STATUS_OPENING:
                // The listener sees UNOPEN to OPENING here, and the remaining time is refreshed on
                // every tick regardless.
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
                // Only OPENING to ENDED notifies; passing from UNOPEN straight to ENDED between
                // ticks produces no callback.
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
                // Stopping here ends the ticking for good, since later ticks would only repeat the
                // ENDED branch.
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
     * Returns the time left before the end only while running; before the start or after the end
     * it stays at 0.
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
     * Month, day and 24-hour time each go in white font tags with their unit labels, and the start
     * suffix shares the time tag.
     */
    public void setStarText(Calendar calendar) {
        // 显示开赛时间
        StringBuffer stringBuffer = new StringBuffer();
        // Adds 1 because Calendar.MONTH counts from 0.
        stringBuffer.append("<font color='white'>" + (calendar.get(Calendar.MONTH) + 1) + "月</font>");
        stringBuffer.append("<font color='white'>" + calendar.get(Calendar.DAY_OF_MONTH) + "日</font>");

        // Default locale and time zone, the same zone Calendar.getInstance used, so all parts
        // describe one local time.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm");
        String dateStr = simpleFormat.format(calendar.getTimeInMillis());
        stringBuffer.append("<font color='white'>" + dateStr + " 开始</font>");

        Spanned stime = Html.fromHtml(stringBuffer.toString());
        setText(stime);
    }

    /**
     * Mirrors setStarText with the end suffix.
     */
    public void setEndText(Calendar calendar) {
        // 显示结束时间
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<font color='white'>" + (calendar.get(Calendar.MONTH) + 1) + "月</font>");
        stringBuffer.append("<font color='white'>" + calendar.get(Calendar.DAY_OF_MONTH) + "日</font>");

        SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm");
        String dateStr = simpleFormat.format(calendar.getTimeInMillis());
        stringBuffer.append("<font color='white'>" + dateStr + " 已结束</font>");

        Spanned stime = Html.fromHtml(stringBuffer.toString());
        setText(stime);
    }


    private void setTimeDownText(ResidueTime residueTime) {
        StringBuffer stringBuffer = new StringBuffer();
        // Unlike the start and end texts, the prefix gets its own white tag so every piece of the
        // countdown shares one colour.
        stringBuffer.append("<font color='white'>距结束：</font>");
        // Days show only when positive, and seconds only when there is no whole day, so multi-day
        // countdowns omit seconds.
        if (residueTime.getDay() > 0) {

            stringBuffer.append("<font color='white'>" + residueTime.getDay() + "天</font>");
        }
        stringBuffer.append("<font color='white'>" + residueTime.getHour() + "小时</font>");
        stringBuffer.append("<font color='white'>" + residueTime.getMinute() + "分</font>");
        if (residueTime.getDay() <= 0) {
            stringBuffer.append("<font color='white'>" + residueTime.getSecond() + "秒</font>");
        }


        Spanned stime = Html.fromHtml(stringBuffer.toString());

        setText(stime);
    }

    public void setOnTimeStatusChangeListener(OnTimeStatusChangeListener onTimeStatusChangeListener) {
        mOnTimeStatusChangeListener = onTimeStatusChangeListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes ticking after a detach, but only for a pending or running race whose timer was
        // stopped.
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
        super.onDetachedFromWindow();
        // Cancels ticking while detached; the phase and times stay stored so reattaching can
        // resume.
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Receives the previous and new phase codes from updateStatus.
     */
    public interface OnTimeStatusChangeListener {
        void onStatusChanged(int oldStatus, int status);
    }


}
