/*
 * Polls the organizer's racing list every 30 seconds while a client is bound, and publishes each
 * decrypted response on PigeonBus as a CommonEvent with code 6. onBind creates the manager, reads
 * the "ciId" extra and starts a Timer whose first run is immediate. onUnbind clears isRefresh and
 * cancels the timer. Because isRefresh is static, it is shared by every instance of the service.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：主办方赛事列表刷新
 */
public class MasterService extends Service {

    private static final int FRESH_TIME = 1000 * 30;

    /**
     * refresh() checks this before each request, so clearing it stops requests even if a timer run
     * is already under way.
     */
    public static boolean isRefresh = true;

    private Timer mTimer;

    private MasterManager mMasterManager;

    /**
     * Taken from the binding intent and sent with every poll; it stays null if the extra is
     * absent.
     */
    private String ciId;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        isRefresh = true;
        mMasterManager = new MasterManager();
        mTimer = new Timer("刷新定时器");
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        };

        ciId = intent.getStringExtra("ciId");
        // Passing new Date() starts the first run at once, and later runs follow every FRESH_TIME
        // ms on the timer's own thread rather than the main thread.
        mTimer.schedule(mTimerTask, new Date(), FRESH_TIME);


        return null;
    }

    private void refresh() {
        if (!isRefresh) {
            return;
        }

        mMasterManager.getMasterRacingList("", ciId, "1", "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                PigeonBus.getPigeonBus().post(new CommonEvent(6, info));
            }

            // A failure posts nothing, and the next timer run simply sends the request again.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    public boolean onUnbind(Intent intent) {

        isRefresh = false;
        // A cancelled Timer cannot be rescheduled, so a later onBind builds a fresh one.
        mTimer.cancel();

        return super.onUnbind(intent);
    }


}
