/*
 * One shared instance holds the observer list. Broadcasts reach it only through PhoneStateReceiver
 * calling onCallStateChanged, which notifies every observer in the order they registered.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：本机来电状态监听。观察者收到 TelephonyManager.CALL_STATE_IDLE / RINGING / OFFHOOK。
 * 状态来自 PhoneStateReceiver（清单中注册 android.intent.action.PHONE_STATE）
 */

public class NEPhoneCallStateObserver {
    private static final NEPhoneCallStateObserver ourInstance = new NEPhoneCallStateObserver();
    private final List<Observer<Integer>> mObservers = new ArrayList<>();

    public static NEPhoneCallStateObserver getInstance() {
        return ourInstance;
    }

    private NEPhoneCallStateObserver() {
    }

    /**
     * Registering the same observer twice makes it receive each event twice, and one removal drops
     * only one of those entries.
     */
    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        if (register) {
            mObservers.add(observer);
        } else {
            mObservers.remove(observer);
        }
    }

    public void onCallStateChanged(int state) {
        // Loops over a copy, so an observer may unregister itself or others inside onEvent without
        // breaking the iteration.
        for (Observer<Integer> observer : new ArrayList<>(mObservers)) {
            observer.onEvent(state);
        }
    }

    public static class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or unknown state string matches none of the three branches, and the
            // broadcast is dropped.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                getInstance().onCallStateChanged(TelephonyManager.CALL_STATE_RINGING);
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                getInstance().onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK);
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                getInstance().onCallStateChanged(TelephonyManager.CALL_STATE_IDLE);
            }
        }
    }
}
