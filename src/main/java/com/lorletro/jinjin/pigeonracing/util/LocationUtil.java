/*
 * Gets a single location fix from the Baidu location SDK and reports country, province, city,
 * district and street to a caller's listener. location() stores the Context, stops and detaches
 * any earlier client, builds a new client with its options and listener, then starts it. The first
 * result stops the client and is forwarded. The shared instance keeps the client, listener and
 * callback between calls, so each new request replaces the previous one.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 描述：定位工具
 */

public class LocationUtil {
    private static LocationUtil ourInstance = null;
    private Context mContext;
    /**
     * Null until the first location call and rebuilt on every call after that.
     */
    private LocationClient mLocationClient;
    private BDLocationListener mLocationListener;    //定位回调的结果需要监听
    private OnLocationFinishListener mOnLocationFinishListener;

    public static LocationUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new LocationUtil();
        }
        return ourInstance;
    }

    /**
     * Reads mContext, so location sets it before calling this.
     */
    private void initBaiDuLocation() {
        mLocationClient = new LocationClient(mContext);
        mLocationListener = new MyLocationListener();//创建定位回调，给定位客户端对象设置定位参数
        mLocationClient.registerLocationListener(mLocationListener);// 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        // Options are applied before start, which location calls right after this method returns.
        mLocationClient.setLocOption(option);
    }

    //定位结束监听
    public interface OnLocationFinishListener {
        /**
         * 定位结束回调
         *
         * @param Country 国家名字
         * @param Provin  获取省份
         * @param City    获取城市
         * @param Dist    获取区(县)
         * @param Street  获取街道信息
         */
        void onLocationFinish(String Country, String Provin, String City, String Dist, String Street);
    }

    //定位监听
    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Stopping on the first callback gives each location call at most one result, even
            // though the options ask for repeated GPS updates.
            mLocationClient.stop();  //停止定位，不继续获取位置信息
            // With no callback set, the result is dropped.
            if (null != mOnLocationFinishListener) {
                mOnLocationFinishListener.onLocationFinish(location.getCountry(), location.getProvince(), location.getCity(),
                        location.getDistrict(), location.getStreet());
            }
        }
    }

    /**
     * Replaces the callback for the current fix; location overwrites it again on each call.
     */
    public void setOnLocationFinishListener(OnLocationFinishListener onLocationFinishListener) {
        mOnLocationFinishListener = onLocationFinishListener;
    }

    /**
     * 开始百度定位
     *
     * @param onLocationFinishListener 定位结束监听
     */
    public void location(Context context, OnLocationFinishListener onLocationFinishListener) {
        mContext = context;
        // The old listener is unregistered and the old client stopped before a new one is built,
        // so the earlier client stops delivering results.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stop();
        }
        initBaiDuLocation();
        // The callback is stored before start so that it is in place when the first result
        // arrives.
        mOnLocationFinishListener = onLocationFinishListener;
        mLocationClient.start();
    }
}
