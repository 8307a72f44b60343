/*
 * Returns the telephony device ID, using the Context kept from the first getInstance call.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 描述：手机工具类
 */

public class PhoneUtil {
    private static PhoneUtil ourInstance = null;
    private Context mContext;

    public static PhoneUtil getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new PhoneUtil(context);
        }
        return ourInstance;
    }

    private PhoneUtil(Context context) {
        this.mContext = context;
    }

    //获取IMEI
    public String getDeviceID() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the phone-state permission, otherwise a SecurityException is thrown, and the
        // result can be null when the device has no such ID.
        return telephonyManager.getDeviceId();
    }
}
