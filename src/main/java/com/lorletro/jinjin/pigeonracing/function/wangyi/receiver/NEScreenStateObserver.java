/*
 * Turns the system screen-on, screen-off and user-present broadcasts into ScreenStateEnum events
 * for one Observer. Calling observeScreenStateObserver with true stores the observer and registers
 * the single receiver for all three actions. Calling it with false unregisters that receiver and
 * drops the observer, so a false call must follow a true one. The receiver forwards each broadcast
 * to whichever observer is stored at that moment.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 描述：锁屏、亮屏、解锁监听
 */

public class NEScreenStateObserver {
    private final Context mContext;
    /**
     * Set on registering and cleared on unregistering; the receiver reads it on each broadcast.
     */
    private Observer<ScreenStateEnum> mObserver;

    public enum ScreenStateEnum {
        SCREEN_ON, SCREEN_OFF, USER_PRESENT
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mObserver.onEvent(ScreenStateEnum.SCREEN_ON);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mObserver.onEvent(ScreenStateEnum.SCREEN_OFF);
            } else {
                mObserver.onEvent(ScreenStateEnum.USER_PRESENT);
            }
        }
    };

    public NEScreenStateObserver(Context context) {
        mContext = context;
    }

    public void observeScreenStateObserver(Observer<ScreenStateEnum> observer, boolean register) {
        if (register) {
            mObserver = observer;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            mContext.registerReceiver(mReceiver, filter);
        } else {
            mContext.unregisterReceiver(mReceiver);
            mObserver = null;
        }
    }
}
