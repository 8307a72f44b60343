/*
 * Requests the race info for the riId from the bind Intent every 30 seconds while bound. Each
 * successful reply is decrypted and posted on PigeonBus with event code 0. onBind creates the
 * timer and HomeManager and schedules the task. Only isRefreshInfo decides whether a tick sends a
 * request. onUnbind clears both static flags, cancels the timer and cancels calls tagged with this
 * service.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:比赛信息，自动刷新
 */

public class RacingService extends Service {

    private String riId;
    private Timer mTimer;
    private HomeManager mHomeManager;
    /**
     * Read at every tick; other classes can pause info polling by clearing it, and unbinding
     * clears it.
     */
    public static boolean isRefreshInfo = true;
    public static boolean isRefreshRecord = true;
    public static int pageIndex = 0;
    private RacingRecordBean mRacingRecordBean;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeen;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        riId = intent.getStringExtra("riId");
        mHomeManager = new HomeManager();
        mTimer = new Timer("刷新定时器");
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Drops the timer thread to minimum priority before the request is made.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                refresh();
            }
        };
        // The first request waits one full 30,000 ms interval after binding.
        mTimer.schedule(mTimerTask, FRESH_TIME, FRESH_TIME);
        mRacingRecordBean = new RacingRecordBean();
        mRacingRecordBean.setResult_code(100);
        mResultInfoBeen = new ArrayList<>();
        return null;
    }

    private static final int FRESH_TIME = 30_000;

    private void refresh() {
        if (isRefreshInfo) {
            // The reply comes back through the handler callbacks rather than as a return value.
            mHomeManager.getRacingInfo(RacingService.this, riId, new OkHttpHandler() {
                @Override
                public void onSucceed(String data) {
                    // Unlike the record services, the decrypted reply is posted without a JsonUtil
                    // check, so subscribers get whatever was returned.
                    data = MyDecrypt.DecryptData(data,"12345678","12345678");
                    PigeonBus.getPigeonBus().post(new CommonEvent(0, data));
                }

                @Override
                public void onFailed(String data) {

                }
            });
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRefreshInfo = false;
        isRefreshRecord = false;
        mTimer.cancel();
        // Cancels the requests tagged with this service.
        OkHttpUtil.getInstance().cancelCall(this);
        return super.onUnbind(intent);
    }
}
