/*
 * Holds the apikey header value and the two endpoint URLs that WeatherManager uses; each URL is
 * BASE_URL plus a path ending in '?'.
 */
package com.lorletro.jinjin.pigeonracing.common.weather;

public class WeatherAPI{
    public static final String KEY = "YOUR_API_KEY";//百度API key
    public static final String BASE_URL = "http://apis.baidu.com/apistore/weatherservice/";//固定的API接口，不能修改
    public static final String WEATHER_URL = BASE_URL + "cityname?";//固定的API接口，不能修改
    public static final String WEATHER1_URL = BASE_URL+"citylist?";//固定的API接口，不能修改
}
