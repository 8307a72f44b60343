/*
 * Blinks the text between transparent and solid red every 600 ms, starting from the constructor. A
 * Timer thread posts empty messages to a Handler bound to the constructing thread, and each
 * message flips the change flag and sets the color. onDetachedFromWindow cancels the timer and
 * sets it to null. onAttachedToWindow restarts it only when it is null, so reattaching resumes
 * blinking, but the first attach after construction does not add a second timer.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class BreatheViewDefault extends TextView {

    private Handler handler = null;
    private Timer timerTotal = null;
    /**
     * True means red was set last, so the next tick sets transparent.
     */
    boolean change = false;

    public BreatheViewDefault(Context context) {
        super(context);
        startBreathe();
    }

    public BreatheViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        startBreathe();
    }

    public BreatheViewDefault(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startBreathe();
    }

    public void startBreathe() {
        handler = new Handler() {
            public void dispatchMessage(Message msg) {
                if (change) {
                    change = false;
                    setTextColor(Color.TRANSPARENT);
                } else {
                    change = true;
                    setTextColor(Color.parseColor("#eb3335"));
                }
            }
        };
        // This stops an earlier timer so that two timers never toggle the flag at the same time.
        if (timerTotal != null) {
            timerTotal.cancel();
        }
        timerTotal = new Timer();
        TimerTask taskTotal = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                handler.sendMessage(msg);
            }
        };
        // The timer is kept in a field so it can be stopped when the view is detached.
        timerTotal.schedule(taskTotal, 1, 600);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After construction the timer is already running, so only a reattach after a detach
        // reaches startBreathe.
        if (timerTotal == null) {
            startBreathe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is stopped before the superclass detaches, so no new ticks are scheduled for a
        // view that is leaving the window.
        if (timerTotal != null) {
            timerTotal.cancel();
            timerTotal = null;
        }
        super.onDetachedFromWindow();
    }
}
