/*
 * Reports whether the device has a usable network connection, through one shared instance created
 * on first use that keeps the Context from its first getInstance call.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 描述：网络状态工具判断
 */

public class NetWorkUtil {
    private static NetWorkUtil ourInstance = null;
    private Context mContext;

    public static NetWorkUtil getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new NetWorkUtil(context);
        }
        return ourInstance;
    }

    private NetWorkUtil(Context context) {
        this.mContext = context;
    }

    public boolean isNetActive() {
        boolean netState = true;    //没有Context时视为可用
        // A null Context skips every check and returns true.
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();  //当前活跃的网络
            //检查网络是否可用
            if (netInfo != null && netInfo.isAvailable()) {
                String name = netInfo.getTypeName();
                // Wi-Fi, Ethernet and mobile networks count only when connected; any other type,
                // such as TYPE_BLUETOOTH, returns false even when connected.
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) { //判断当前网络是否已经连接
                    netState = netInfo.isConnected();
                } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    netState = netInfo.isConnected();
                } else {
                    netState = netInfo.getType() == ConnectivityManager.TYPE_MOBILE && netInfo.isConnected();
                }
            } else {
                netState = false;
            }
        }
        return netState;
    }
}
