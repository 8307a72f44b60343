/*
 * Inflates a weather card layout into this LinearLayout and fills it from two JSON strings.
 * setWeather parses one response type and shows the first result's remarks and content in two
 * texts. setWeatherOther parses another and, when its error number is 0, shows city and condition,
 * current and low-to-high temperatures, wind, and an icon chosen from the condition text. The two
 * setters write to separate views, so they can be called in either order.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.common.weather.WeatherOtherBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.WeatherBean;

public class WeatherView extends LinearLayout {

    private TextView mTxtLevel;
    private TextView mTxtLevelInfo;
    private ImageView mImgWeather;
    private TextView mTxtLocationWeather;
    private TextView mTxtTem;
    private TextView mTxtWind;
    private TextView mTxtTem1;

    private int[] cs = {R.mipmap.c1, R.mipmap.c2, R.mipmap.c3, R.mipmap.c4};
    private int[] ts = {R.mipmap.t1, R.mipmap.t2, R.mipmap.t3, R.mipmap.t4};
    private int[] ds = {R.mipmap.d1, R.mipmap.d2, R.mipmap.d3, R.mipmap.d4};

    public WeatherView(Context context) {
        super(context);
        // mContext must be set before init(), which inflates the layout from it; each constructor
        // does this in the same order.
        mContext = context;
        init();
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Assigned by every constructor and also passed to Glide when loading icons.
     */
    private Context mContext;

    private void init() {
        // attachToRoot true adds the inflated views as children of this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.item_weather, this, true);
        mTxtLevel = (TextView) findViewById(R.id.txt_level);
        mTxtLevelInfo = (TextView) findViewById(R.id.txt_level_info);
        mImgWeather = (ImageView) findViewById(R.id.img_weather);
        mTxtLocationWeather = (TextView) findViewById(R.id.txt_location_weather);
        mTxtTem = (TextView) findViewById(R.id.txt_tem);
        mTxtTem1 = (TextView) findViewById(R.id.txt_tem_);
        mTxtWind = (TextView) findViewById(R.id.txt_wind);
    }



    public void setWeather(String aviationWeatherBeanStr) {
        WeatherBean aviationWeatherBean = new Gson().fromJson(aviationWeatherBeanStr, WeatherBean.class);
        // Only the first result entry is shown; a null or empty list leaves both texts as they
        // were.
        if (aviationWeatherBean.getResult_info() != null && aviationWeatherBean.getResult_info().size() > 0) {


            mTxtLevel.setText(aviationWeatherBean.getResult_info().get(0).getIndexOfTheFlightRemarks());
            mTxtLevelInfo.setText(aviationWeatherBean.getResult_info().get(0).getIndexOfTheFlightContent());
        }
    }
    public void setWeatherOther(String aviationWeatherOtherBeanStr) {
        WeatherOtherBean aviationWeatherOtherBean = new Gson().fromJson(aviationWeatherOtherBeanStr, WeatherOtherBean.class);
        // A non-zero error number leaves every view unchanged.
        if (aviationWeatherOtherBean.getErrNum() == 0) {


            mTxtLocationWeather.setText(aviationWeatherOtherBean.getRetData().getCity() + " " + aviationWeatherOtherBean.getRetData().getWeather());
            mTxtTem.setText(aviationWeatherOtherBean.getRetData().getTemp() + "º");
            // Shows the range as low℃～high℃.
            mTxtTem1.setText(aviationWeatherOtherBean.getRetData().getL_tmp() + "℃～" + aviationWeatherOtherBean.getRetData().getH_tmp() + "℃");

            // Cuts the wind strength at its first '(' to drop a bracketed part, e.g. "3(12km/h)"
            // becomes "3"; with no '(' or one at index 0, the text is kept whole.
            String ws = aviationWeatherOtherBean.getRetData().getWS();
            int po = ws.indexOf("(");
            if (po > 0 && po < ws.length()) {
                ws = ws.substring(0, po);
            }
            // Direction and trimmed strength are joined by two spaces.
            mTxtWind.setText(aviationWeatherOtherBean.getRetData().getWD() + "  " + ws);

           setWeatherIcon(aviationWeatherOtherBean);
        }
    }



    /**
     * Picks the icon by the first keyword found in this fixed order, so a condition containing
     * both the snow and rain characters gets the snow icon. One containing both 多云 and 晴 gets the
     * cloud icon, and no match gives the default icon. Empty condition text leaves the current
     * image in place.
     */
    private void setWeatherIcon(WeatherOtherBean aviationWeatherOtherBean) {
        String weather = aviationWeatherOtherBean.getRetData().getWeather();
        if (!TextUtils.isEmpty(weather)) {
            // FIT_XY stretches the icon to the view's bounds.
            mImgWeather.setScaleType(ImageView.ScaleType.FIT_XY);
            if (weather.contains("霾")) {
                Glide.with(mContext).load(R.mipmap.weather_faze).into(mImgWeather);
            } else if (weather.contains("雾")) {
                Glide.with(mContext).load(R.mipmap.weather_fog).into(mImgWeather);
            } else if (weather.contains("雪")) {
                Glide.with(mContext).load(R.mipmap.weather_snow).into(mImgWeather);
            } else if (weather.contains("雨")) {
                Glide.with(mContext).load(R.mipmap.weather_rain).into(mImgWeather);
            } else if (weather.contains("多云")) {
                Glide.with(mContext).load(R.mipmap.weather_cloud).into(mImgWeather);
            } else if (weather.contains("晴")) {
                Glide.with(mContext).load(R.mipmap.weather_fine).into(mImgWeather);
            } else {
                Glide.with(mContext).load(R.mipmap.weather_default).into(mImgWeather);
            }
        }
    }

}
