/*
 * Reports the device maker and model, the Android release, a name for the current network operator
 * and whether a connection is up, through one shared instance created on first use. Every lookup
 * uses the Context kept from the first getInstance call.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 描述：获取手机信息的工具类
 */

public class GetPhoneInfoUtil {
    private static GetPhoneInfoUtil ourInstance = null;
    /**
     * Set only by the first getInstance call; later calls with another Context do not replace it.
     */
    private Context mContext;

    public static GetPhoneInfoUtil getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new GetPhoneInfoUtil(context);
        }
        return ourInstance;
    }

    private GetPhoneInfoUtil(Context context) {
        this.mContext = context;
    }

    //获取终端型号
    public String getPhoneMode() {
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }

    //获取手机系统版本
    public String getPhoneSystemVersion() {
        return "Android-" + Build.VERSION.RELEASE;
    }

    //获取运营商名称
    public String getOperator() {
        String ProvidersName = "";
        // The stored Context must be an Activity, since it is cast before the telephony service is
        // fetched; any other Context throws ClassCastException.
        TelephonyManager telephonyManager = (TelephonyManager) ((Activity) mContext).getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getNetworkOperator();
        // The operator code is compared against four fixed codes, each mapped to its own name; any
        // other value gets the fallback name.
        if (operator.equals("46000")) {
            ProvidersName = "中国移动TD";
        } else if (operator.equals("46001")) {
            ProvidersName = "中国联通";
        } else if (operator.equals("46003")) {
            ProvidersName = "中国电信";
        } else if (operator.equals("46002")) {
            ProvidersName = "中国移动GSM";
        } else {
            ProvidersName = "其它";
        }
        return ProvidersName;
    }

    //检测网络连接是否可用
    public boolean isConnectInternet() {
        ConnectivityManager con = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = con.getActiveNetworkInfo();    //当前活跃的网络接口
        // True needs an active network that is connected; no active network and an active but
        // unconnected one both return false.
        if (activeNetInfo != null && activeNetInfo.isConnected()) {//有网络
            return true;
        } else if (activeNetInfo == null) {//没有活跃的网络
            return false;
        } else {
            return false;
        }
    }
}
