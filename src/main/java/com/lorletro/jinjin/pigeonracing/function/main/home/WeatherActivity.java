/*
 * Shows a weather screen built from two separate remote lookups. After binding views and creating
 * one reusable popup, it starts a location-based query through WeatherManager. That reply is plain
 * JSON and comes back in this activity's own onSucceed, which fills in the city, temperature,
 * wind, position, sun times and a condition icon. It also starts a HomeManager query whose reply
 * is decrypted and parsed, then used for flight remarks and the solar flare, corona and
 * geomagnetism indices with their icons. Each reply goes into its own bean field and is drawn only
 * by its own setter, so the two can arrive in either order.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.weather.WeatherManager;
import com.lorletro.jinjin.pigeonracing.common.weather.WeatherOtherBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.WeatherBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.LocationUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.text.DecimalFormat;

public class WeatherActivity extends BaseActivity implements OkHttpHandler, View.OnClickListener {
    /**
     * Bound fields are package-private because the view binder assigns them directly, as in
     * target.mImgBack, and that assignment would not compile if they were private.
     */
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.txt_tem)
    TextView mTxtTem;
    @Bind(R.id.txt_wind)
    TextView mTxtWind;
    @Bind(R.id.img_weather)
    ImageView mImgWeather;
    @Bind(R.id.txt_weather)
    TextView mTxtWeather;
    @Bind(R.id.txt_pigeon)
    TextView mTxtPigeon;
    @Bind(R.id.txt_attitude)
    TextView mTxtAttitude;
    @Bind(R.id.txt_height)
    TextView mTxtHeight;
    @Bind(R.id.txt_sunrise)
    TextView mTxtSunrise;
    @Bind(R.id.txt_sunset)
    TextView mTxtSunset;
    @Bind(R.id.txt_weather_space)
    TextView mTxtWeatherSpace;
    @Bind(R.id.img_t)
    ImageView mImgT;
    @Bind(R.id.txt_t)
    TextView mTxtT;
    @Bind(R.id.img_c)
    ImageView mImgC;
    @Bind(R.id.txt_c)
    TextView mTxtC;
    @Bind(R.id.img_d)
    ImageView mImgD;
    @Bind(R.id.txt_d)
    TextView mTxtD;
    @Bind(R.id.img_t_1)
    ImageView mImgT1;
    @Bind(R.id.txt_t_1)
    TextView mTxtT1;
    @Bind(R.id.img_c_1)
    ImageView mImgC1;
    @Bind(R.id.txt_c_1)
    TextView mTxtC1;
    @Bind(R.id.img_d_1)
    ImageView mImgD1;
    @Bind(R.id.txt_d_1)
    TextView mTxtD1;
    @Bind(R.id.lyt_weather_1)
    LinearLayout mLytWeather;
    @Bind(R.id.txt_tem_)
    TextView mTxtTem_;

    /**
     * Last decrypted index reply, read only by setWeather.
     */
    private WeatherBean mWeatherBean;
    /**
     * Last reply from the location-based query, read by setOtherWeather and setWeatherIcon.
     */
    private WeatherOtherBean mWeatherOtherBean;
    /**
     * Created once in initView and reused for every showing, so onClick can test isShowing to
     * toggle the same window.
     */
    private PopupWindow mPopupWindow;
    private HomeManager mHomeManager;
    private WeatherManager mWeatherManager;
    /**
     * The pattern "0.0" keeps one decimal place, so a latitude of 39.904 is shown as 39.9.
     */
    private DecimalFormat mDecimalFormat;

    // 地磁指数对应的 4 张图片
    private int[] geomagnetismIcons = {
            R.mipmap.c1,
            R.mipmap.c2,
            R.mipmap.c3,
            R.mipmap.c4
    };
    // 太阳耀斑指数对应的 4 张图片
    private int[] solarFlareIcons = {
            R.mipmap.t1,
            R.mipmap.t2,
            R.mipmap.t3,
            R.mipmap.t4
    };
    // 日冕指数对应的 4 张图片
    private int[] coronaIcons = {
            R.mipmap.d1,
            R.mipmap.d2,
            R.mipmap.d3,
            R.mipmap.d4
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because binding looks up every
        // required view by id and fails if one is absent.
        setRootView(R.layout.activity_weather);
        ButterKnife.bind(this);
        // initView runs before initData, so the popup exists before any click can reach onClick.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWeatherManager.cancelWeatherCall();
    }

    private void initView() {
        mPopupWindow = new PopupWindow(this);
    }

    private void initData() {
        mWeatherManager = new WeatherManager();
        mHomeManager = new HomeManager();
        mDecimalFormat = new DecimalFormat("0.0");

        // Both requests start without waiting on each other, and each reply touches only its own
        // views, so their order does not matter.
        getOtherWeather();
        getWeather();
    }

    private void getWeather() {
        mHomeManager.getWeather(new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The index reply arrives encrypted, so it is run through MyDecrypt before Gson
                // parses it into WeatherBean.
                String json = MyDecrypt.DecryptData(result, "12345678", "12345678");
                mWeatherBean = new Gson().fromJson(json, WeatherBean.class);
                setWeather();
            }

            // A failed request leaves the index views as the layout shows them.
            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Only the first result entry is used, and an empty list leaves every index view untouched.
     */
    private void setWeather() {
        if (mWeatherBean.getResult_info().size() > 0) {
            mImgC.setScaleType(ImageView.ScaleType.FIT_XY);
            mImgD.setScaleType(ImageView.ScaleType.FIT_XY);
            mImgT.setScaleType(ImageView.ScaleType.FIT_XY);
            mImgC1.setScaleType(ImageView.ScaleType.FIT_XY);
            mImgD1.setScaleType(ImageView.ScaleType.FIT_XY);
            mImgT1.setScaleType(ImageView.ScaleType.FIT_XY);
            mTxtPigeon.setText(mWeatherBean.getResult_info().get(0).getIndexOfTheFlightRemarks());
            mTxtT1.setText(mWeatherBean.getResult_info().get(0).getSolarFlareContent());
            mTxtD1.setText(mWeatherBean.getResult_info().get(0).getCoronaContent());
            mTxtC1.setText(mWeatherBean.getResult_info().get(0).getGeomagnetismContent());
            // The plain views mTxtT, mTxtD and mTxtC get the past-24-hours texts, while the views
            // ending in 1 get the current texts.
            mTxtT.setText(mWeatherBean.getResult_info().get(0).getPast24HoursSolarFlareContent());
            mTxtD.setText(mWeatherBean.getResult_info().get(0).getPast24HoursCoronaContent());
            mTxtC.setText(mWeatherBean.getResult_info().get(0).getPast24HoursGeomagnetismContent());
            try {
                // Each image id is a 1-based string mapped onto a four-entry array, so "3" loads
                // index 2, the third icon. The images pair as the texts do: current ids go into
                // the views ending in 1, and past-24-hours ids go into mImgT, mImgD and mImgC.
                Glide.with(this).load(solarFlareIcons[Integer.parseInt(mWeatherBean.getResult_info().get(0).getSolarFlareImgID()) - 1]).into(mImgT1);
                Glide.with(this).load(coronaIcons[Integer.parseInt(mWeatherBean.getResult_info().get(0).getCoronaImgID()) - 1]).into(mImgD1);
                Glide.with(this).load(geomagnetismIcons[Integer.parseInt(mWeatherBean.getResult_info().get(0).getGeomagnetismImgID()) - 1]).into(mImgC1);
                Glide.with(this).load(solarFlareIcons[Integer.parseInt(mWeatherBean.getResult_info().get(0).getPast24HoursSolarFlareImgID()) - 1]).into(mImgT);
                Glide.with(this).load(coronaIcons[Integer.parseInt(mWeatherBean.getResult_info().get(0).getPast24HoursCoronaImgID()) - 1]).into(mImgD);
                Glide.with(this).load(geomagnetismIcons[Integer.parseInt(mWeatherBean.getResult_info().get(0).getPast24HoursGeomagnetismImgID()) - 1]).into(mImgC);
            } catch (Exception e) {
                Logger.e("加载地磁等信息异常");
            }
        }
    }

    private void getOtherWeather() {
        //获取所处城市天气
        LocationUtil.getInstance().location(this, new LocationUtil.OnLocationFinishListener() {
            @Override
            public void onLocationFinish(String country, String province, String city, String district, String street) {
                Logger.e("获取：" + city + district + "的天气");
                mWeatherManager.getWeather(city, district, WeatherActivity.this);
            }
        });
    }

    private void setOtherWeather() {
        // An errNum other than 0 leaves this whole section unchanged.
        if (mWeatherOtherBean.getErrNum() == 0) {
            mTxtLocation.setText(mWeatherOtherBean.getRetData().getCity());
            mTxtTem.setText(mWeatherOtherBean.getRetData().getTemp() + "º");
            // The low and high are shown as a range, so 12 and 20 become "12℃～20℃".
            mTxtTem_.setText(mWeatherOtherBean.getRetData().getL_tmp() + "℃～" + mWeatherOtherBean.getRetData().getH_tmp() + "℃");
            mTxtWeather.setText(mWeatherOtherBean.getRetData().getWeather());
            String windPower = mWeatherOtherBean.getRetData().getWS();
            // Cuts a bracketed suffix off the wind strength, so "3级(15km/h)" becomes "3级". Because
            // po must be above 0, text with no bracket (-1), or a bracket at index 0, is kept
            // whole.
            int po = windPower.indexOf("(");
            if (po > 0 && po < windPower.length()) {
                windPower = windPower.substring(0, po);
            }
            // Wind direction and the trimmed strength are joined by two spaces.
            mTxtWind.setText(mWeatherOtherBean.getRetData().getWD() + "  " + windPower);
            double latitude = mWeatherOtherBean.getRetData().getLatitude();
            double longitude = mWeatherOtherBean.getRetData().getLongitude();
            mTxtAttitude.setText("经纬度：" + mDecimalFormat.format(latitude) + "N " + mDecimalFormat.format(longitude) + "E");
            mTxtHeight.setText("海拔：" + mWeatherOtherBean.getRetData().getAltitude());
            mTxtSunrise.setText("日出：" + mWeatherOtherBean.getRetData().getSunrise());
            mTxtSunset.setText("日落：" + mWeatherOtherBean.getRetData().getSunset());
            setWeatherIcon(mWeatherOtherBean);
        }
    }

    /**
     * 设置天气图标
     */
    private void setWeatherIcon(WeatherOtherBean weatherBean) {
        String weatherString = weatherBean.getRetData().getWeather();
        // Skips when the description is empty or the image field is null, which unbind sets.
        if (!TextUtils.isEmpty(weatherString) && mImgWeather != null) {
            mImgWeather.setScaleType(ImageView.ScaleType.FIT_XY);
            // The order of tests decides mixed descriptions. "雨夹雪" holds both 雪 and 雨 but gets the
            // snow icon because 雪 is tested first, and "多云转晴" gets the cloud icon because 多云 is
            // tested before 晴.
            if (weatherString.contains("霾")) {
                Glide.with(this).load(R.mipmap.weather_faze).into(mImgWeather);
            } else if (weatherString.contains("雾")) {
                Glide.with(this).load(R.mipmap.weather_fog).into(mImgWeather);
            } else if (weatherString.contains("雪")) {
                Glide.with(this).load(R.mipmap.weather_snow).into(mImgWeather);
            } else if (weatherString.contains("雨")) {
                Glide.with(this).load(R.mipmap.weather_rain).into(mImgWeather);
            } else if (weatherString.contains("多云")) {
                Glide.with(this).load(R.mipmap.weather_cloud).into(mImgWeather);
            } else if (weatherString.contains("晴")) {
                Glide.with(this).load(R.mipmap.weather_fine).into(mImgWeather);
            } else {
                Glide.with(this).load(R.mipmap.weather_default).into(mImgWeather);
            }
        }
    }

    /**
     * 展示参考资料
     */
    private void showReference() {
        // A new content view is inflated on every call and replaces the previous one in the same
        // popup.
        View view = LayoutInflater.from(this).inflate(R.layout.item_weather_pop, null);
        view.setAlpha(0.5f);
        // Tapping the popup's own content closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setContentView(view);
        // A background drawable together with setOutsideTouchable lets a touch outside the window
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Shown below the label that toggles it, at full width and content height.
        mPopupWindow.showAsDropDown(mTxtWeatherSpace);
    }

    @Override
    public void onSucceed(String result) {
        // Unlike the index reply, this reply is parsed as plain JSON with no decryption step.
        Logger.e("第三方天气:" + result);
        mWeatherOtherBean = new Gson().fromJson(result, WeatherOtherBean.class);
        setOtherWeather();
    }

    /**
     * A failure leaves the location section as the layout shows it.
     */
    @Override
    public void onFailed(String error) {

    }

    /**
     * The binder wires both ids to this method through a debouncing listener.
     */
    @OnClick({R.id.img_back, R.id.txt_weather_space})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_weather_space:
                // A second tap on the label closes the open popup instead of inflating another.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    showReference();
                }
                break;
        }
    }
}
