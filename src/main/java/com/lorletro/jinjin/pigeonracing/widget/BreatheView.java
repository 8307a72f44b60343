/*
 * Fades the text color through sixteen alpha steps of one red and back, one step every 100 ms. A
 * java.util.Timer thread posts messages to a Handler created on the thread that calls
 * startBreathe, and that Handler sets each color. startBreathe times the first tick so that views
 * started with the same base time step together. colorPosition and isIncrease hold the state
 * between ticks, and cancelBreath stops the timer and resets both.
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

public class BreatheView extends TextView{

    private Handler handler = null;
    private Timer timerTotal;
    /**
     * One pass from index 15 down to 0 takes 16 ticks of 100 ms, which is 1600 ms.
     */
    private final int period = 1600;
    /**
     * The entries differ only in the alpha byte, which rises from 00 to ff in steps of 0x11 while
     * the RGB part stays the same.
     */
    private String [] colors={"#00eb3335","#11eb3335","#22eb3335","#33eb3335","#44eb3335","#55eb3335",
            "#66eb3335","#77eb3335","#88eb3335","#99eb3335","#aaeb3335","#bbeb3335","#cceb3335",
            "#ddeb3335","#eeeb3335","#ffeb3335"};
    private int colorPosition=15;
    private boolean isIncrease=false;
    public BreatheView(Context context) {
        super(context);
        colorPosition = 15;
        isIncrease = false;
    }
    public BreatheView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colorPosition = 15;
        isIncrease = false;
    }
    public BreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorPosition = 15;
        isIncrease = false;
    }

    public void startBreathe(final long baseTime){
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                // The color is applied before the index moves, so each end index is shown once
                // before the direction flips. Going down, index 0 is shown, isIncrease turns true,
                // and the index becomes 1 in the same tick.
                setTextColor(Color.parseColor(colors[colorPosition]));
                if(colorPosition==15&&isIncrease){
                    isIncrease=false;
                }else if(colorPosition==0&&!isIncrease){
                    isIncrease=true;
                }
                if(colorPosition>0&&!isIncrease){
                    colorPosition--;
                }else if(colorPosition<15&&isIncrease){
                    colorPosition++;
                }
            }
        };
        // Without this, repeated starts would leave several timers driving the same shared index.
        if(timerTotal != null) timerTotal.cancel();
        timerTotal = new Timer();
        final TimerTask taskTotal = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.arg1 = 1;
                msg.arg2 = 2;
                handler.sendMessage(msg);
            }
        };
        long cur = System.currentTimeMillis();
        // The delay runs to the next multiple of period after baseTime. If 3700 ms have passed,
        // 3700 % 1600 = 500 and the delay is 1100. If no time has passed, the delay is a full
        // 1600, not 0.
        long delay = period-(cur-baseTime)%period;
        timerTotal.schedule(taskTotal, delay, 100);
    }

    /**
     * The text keeps its last color, and a later startBreathe restarts from the fully opaque index
     * 15.
     */
    public void cancelBreath(){
        if(timerTotal != null){
            timerTotal.cancel();
            colorPosition = 15;
            isIncrease = false;
        }
    }
    public int getPeriod(){
        return period;
    }
}
