/*
 * Polls the home-screen race list every 30 seconds while a client is bound. Each successful reply
 * is decrypted, and if JsonUtil accepts it, it is posted on PigeonBus as a CommonEvent with code
 * 5. onBind resets the static isRefresh flag, creates the Timer and HomeLocalManager, and
 * schedules the task, so it must run before any tick. onUnbind clears the flag and cancels the
 * timer. Failed requests post nothing, so subscribers keep the last list they received.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 首页比赛数据定时获取
 */

public class HomeService extends Service {

    /**
     * Static so other classes can pause polling without holding the service; each tick checks it
     * before sending a request.
     */
    public static boolean isRefresh = true;
    private Timer mTimer;
    private HomeLocalManager mHomeLocalManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        isRefresh = true;
        mTimer = new Timer("首页刷新定时器");
        mHomeLocalManager = new HomeLocalManager();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        };
        // The first run comes one full 30,000 ms after binding, not at bind time, and later runs
        // follow every 30,000 ms on the timer's own thread.
        mTimer.schedule(mTimerTask, FRESH_TIME, FRESH_TIME);
        // Returning null gives bound clients no interface; binding only starts and stops the
        // polling.
        return null;
    }

    private static final int FRESH_TIME = 30_000;

    private void refresh(){
        if(isRefresh){
            mHomeLocalManager.getRacingList(HomeService.this, 0, 0, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    result = MyDecrypt.DecryptData(result,"12345678","12345678");
                    Logger.e("比赛："+result);
                    // Only replies that JsonUtil accepts are posted; anything else is dropped
                    // without notice.
                    if(JsonUtil.isActiveReturn(result)){
                        PigeonBus.getPigeonBus().post(new CommonEvent(5,result));
                    }
                }

                @Override
                public void onFailed(String result) {

                }
            });
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cancelling the timer stops future ticks, and the flag stays false until the next onBind
        // sets it again.
        isRefresh = false;
        mTimer.cancel();
        return super.onUnbind(intent);
    }
}
