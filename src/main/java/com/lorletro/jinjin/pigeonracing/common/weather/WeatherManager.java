/*
 * Fetches weather for a district when the service lists it under its city, and otherwise for the
 * city, using two chained GET requests. getWeather strips the 市 suffix from the city and the 区 and
 * 县 suffixes from the area. A city-list request then checks whether the trimmed district is among
 * that city's entries. Its callback stores the chosen name in get, URL-encodes it and issues the
 * weather request with the caller's handler. The two RequestCall fields keep the latest calls so
 * cancelWeatherCall can cancel them.
 */
package com.lorletro.jinjin.pigeonracing.common.weather;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 天气管理类
 */

public class WeatherManager {

    private String get = "";
    private RequestCall mCallWeather;
    private RequestCall mCallWeatherIsAvilale;

    public WeatherManager() {
    }

    /**
     * 获取天气
     * @param city
     * @param area
     * @param handler
     */
    public void getWeather(String city, final String area, final OkHttpHandler handler){
        HashMap<String,String> headers = new HashMap<>();
        headers.put("apikey",WeatherAPI.KEY);
        // A null or empty city sends no request, and the handler is never called.
        if(!TextUtils.isEmpty(city)){
            final String cityName = city.replace("市","");
            // Example: area 朝阳区 becomes 朝阳; a null area stays null, which makes check fail, so the
            // city's weather is fetched.
            final String areaL = !TextUtils.isEmpty(area)?area.replace("区","").replace("县",""):area;
            checkDistrictIsAvilable(cityName,areaL, handler);
        }
    }

    private void checkDistrictIsAvilable(final String location, final String district, final OkHttpHandler handler){
        final HashMap<String,String> headers = new HashMap<>();
        headers.put("apikey",WeatherAPI.KEY);
        try {
           mCallWeatherIsAvilale =  OkHttpUtil.getInstance().doGet(WeatherAPI.WEATHER1_URL+ "cityname="+location,null,headers,new OkHttpHandler() {
                @Override
                public void onSucceed(String jsonData) {
                    // 区县在城市列表中存在时查询区县天气，否则查询城市天气
                    if(check(jsonData,district)){
                        get = district;
                    }else{
                        get = location;
                    }
                    // Lowercases the whole encoded string, including percent-escape hex digits,
                    // for example %E5 becomes %e5.
                    String getL = URLEncoder.encode(get).toLowerCase();
                    try {
                       // This second call and the city-list request are both cancelled by
                       // cancelWeatherCall.
                       mCallWeather =  OkHttpUtil.getInstance().doGet(WeatherAPI.WEATHER_URL+ "cityname="+getL,null,headers,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    // A city-list failure goes straight to the caller's handler, and no weather
                    // request is made.
                    handler.onFailed(errorMsg);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the city list with Gson and returns true only when district exactly equals some
     * entry's name_cn. A null body, null retData or null district gives false, and malformed JSON
     * makes Gson throw.
     */
    private boolean check(String jsonData, String district){
        boolean isHave = false;
       WeatherLocationBean wlb = new Gson().fromJson(jsonData, WeatherLocationBean.class);
        if(wlb != null && wlb.getRetData() != null && district != null){
            for(WeatherLocationBean.RetDataBean data:wlb.getRetData()){
                if(district.equals(data.getName_cn())){
                    isHave = true;
                    break;
                }
            }
        }
        return isHave;
    }

    /**
     * Only the most recent pair of calls is held, so requests from an earlier getWeather can no
     * longer be reached here.
     */
    public void cancelWeatherCall(){
        OkHttpUtil.getInstance().cancelCall(mCallWeatherIsAvilale);
        OkHttpUtil.getInstance().cancelCall(mCallWeather);
    }
}
