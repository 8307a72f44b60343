/*
 * While bound, every 30 seconds this reloads pages 1 through the static pageIndex of the
 * "GetNGetOnePigeonList" record list and posts the merged result as JSON on PigeonBus with event
 * code 8. The race, gid and ngoid come from the bind Intent. Each page is fetched synchronously on
 * the timer thread, decrypted, checked with JsonUtil and parsed with Gson. Accepted pages are
 * appended in page order to one reused list held by a single RacingRecordBean. Other code steers
 * it through the static isRefreshRecord and pageIndex fields, and unbinding stops the timer and
 * cancels calls tagged with this service.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:比赛归巢记录，自动刷新
 */

public class RacingNGet1Service extends Service {

    private String riId;
    private String gid;
    private String ngoid;
    private Timer mTimer;
    private HomeManager mHomeManager;
    /**
     * Static so other classes can switch reloading off or on; each tick reads it first.
     */
    public static boolean isRefreshRecord = true;
    /**
     * Number of pages reloaded per tick, for example 3 requests pages "1", "2" and "3". At 0 the
     * loop is skipped and an empty result list is still posted.
     */
    public static int pageIndex = 0;
    private RacingRecordBean mRacingRecordBean;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeen;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        riId = intent.getStringExtra("riId");
        gid = intent.getStringExtra("gid");
        ngoid = intent.getStringExtra("ngoid");
        mHomeManager = new HomeManager();
        mTimer = new Timer("刷新定时器Nget1");
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Lowers the timer thread's priority so its blocking page downloads give way to
                // other threads.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                refresh();
            }
        };
        mTimer.schedule(mTimerTask, FRESH_TIME, FRESH_TIME);
        mRacingRecordBean = new RacingRecordBean();
        // The merged bean always reports code 100, because the per-page beans' codes are never
        // copied into it.
        mRacingRecordBean.setResult_code(100);
        mResultInfoBeen = new ArrayList<>();
        return null;
    }

    private static final int FRESH_TIME = 30_000;

    private void refresh() {
        if (isRefreshRecord) {
            String method = "GetNGetOnePigeonList";
            // Cleared at the start of each tick so the list holds only this tick's pages, without
            // repeats from earlier ticks.
            mResultInfoBeen.clear();
            Logger.e("刷新共" + pageIndex + "页信息：");
            for (int i = 0; i < pageIndex; i++) {
                // Page numbers are 1-based strings. This call returns the reply directly and
                // passes this service as the tag that onUnbind cancels.
                String result = mHomeManager.getRacingRecordSyn(riId, method, gid, ngoid, (i + 1) + "", this);
                result = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("刷新第" + (i + 1) + "页信息：" + result);
                if (JsonUtil.isActiveReturn(result)) {
                    RacingRecordBean racingRecordBean = new Gson().fromJson(result, RacingRecordBean.class);
                    mResultInfoBeen.addAll(racingRecordBean.getResult_info());
                    // Each accepted page overwrites the page size, so the value from the last
                    // accepted page is kept.
                    mRacingRecordBean.setPageSize(racingRecordBean.getPageSize());
                }
            }
            mRacingRecordBean.setResult_info(mResultInfoBeen);
            // Posted even when some pages were rejected; those pages are simply missing from the
            // list.
            PigeonBus.getPigeonBus().post(new CommonEvent(8, new Gson().toJson(mRacingRecordBean)));
            Logger.e("刷新总体信息：" + new Gson().toJson(mRacingRecordBean));
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRefreshRecord = false;
        mTimer.cancel();
        // Cancels the requests tagged with this service.
        OkHttpUtil.getInstance().cancelCall(this);
        return super.onUnbind(intent);
    }
}
