/*
 * Shows a race's basic details in a fragment hosted by either RacingCenterActivity or
 * RacingCenterActivityLive, reading everything from the host activity and its intent rather than
 * fetching it. onCreateView inflates and binds the views. onActivityCreated then reads the intent
 * extras to decide whether the organizer-entry link is shown, fills the race fields from the first
 * entry of the host's sRacingInfoBean, and writes the organizer name. Tapping the entry link opens
 * MasterDetailActivity with the host's masterCiId. Each host lookup uses instanceof on both
 * activity types, so any other host leaves the fields as the layout defines them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.HashMap;

public class BaseInfoFragment extends BaseFragment {
    public static final String TAG = BaseInfoFragment.class.getSimpleName();
    @Bind(R.id.txt_racing_name)
    TextView mTxtRacingName;
    @Bind(R.id.txt_racing_fly_time)
    TextView mTxtRacingFlyTime;
    @Bind(R.id.txt_racing_count)
    TextView mTxtRacingCount;
    @Bind(R.id.txt_racing_distance)
    TextView mTxtRacingDistance;
    @Bind(R.id.txt_fly_location)
    TextView mTxtFlyLocation;
    @Bind(R.id.txt_racing_longitude)
    TextView mTxtRacingLongitude;
    @Bind(R.id.txt_racing_weather)
    TextView mTxtRacingWeather;
    @Bind(R.id.txt_racing_wind_direction)
    TextView mTxtRacingWindDirection;
    @Bind(R.id.txt_racing_wind_level)
    TextView mTxtRacingWindLevel;
    @Bind(R.id.txt_master_name)
    TextView mTxtMasterName;
    @Bind(R.id.txt_master_enter)
    TextView mTxtMasterEnter;
    // 数据
    private HomeManager mHomeManager;
    private String riId;
    /**
     * Raw intent extra; only the exact string yes hides the entry link, as checked in
     * setMasterEnterVisible.
     */
    private String isLastPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_racing_base, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initDataFromIntent touches mTxtMasterEnter and the setInfo calls
        // touch the other bound views, so all three rely on ButterKnife.bind having run in
        // onCreateView.
        initDataFromIntent();
        initInfo();
        setInfo();
    }

    /**
     * Writes only the organizer name, apart from the bean-driven overload, so the name appears
     * even when the race data has not loaded and initInfo only shows a toast.
     */
    private void setInfo() {
        Activity activity = getActivity();
        if (activity instanceof RacingCenterActivity) {
            mTxtMasterName.setText("主办方名称：" + ((RacingCenterActivity) activity).masterName);
        } else if (activity instanceof RacingCenterActivityLive) {
            mTxtMasterName.setText("主办方名称：" + ((RacingCenterActivityLive) activity).masterName);
        }
    }

    /**
     * @description :从intent中获取数据
     */
    private void initDataFromIntent() {
        // getStringExtra returns null for a missing extra, and both fields then stay null.
        riId = getActivity().getIntent().getStringExtra("riId");
        isLastPosition = getActivity().getIntent().getStringExtra("isLastPosition");
        setMasterEnterVisible();
    }

    private void setMasterEnterVisible() {
        // Calling equals on the literal means a null extra simply compares false: null or no, for
        // example, leaves the link visible, and only yes hides it.
        if ("yes".equals(isLastPosition)){
            mTxtMasterEnter.setVisibility(View.GONE);
        }else {
            mTxtMasterEnter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @description :初始化数据
     */
    private void initInfo() {
        mHomeManager = new HomeManager();
        Activity activity = getActivity();
        if (activity instanceof RacingCenterActivity) {
            // When the bean or its list is still null, the data has not arrived yet. Only a toast
            // is shown, and nothing here re-runs this step later. An empty list
            // is treated the same way.
            if (null != ((RacingCenterActivity) activity).sRacingInfoBean && null != ((RacingCenterActivity) activity).sRacingInfoBean.getResult_info()
                    && !((RacingCenterActivity) activity).sRacingInfoBean.getResult_info().isEmpty()) {
                // 拿到数据
                setInfo(((RacingCenterActivity) activity).sRacingInfoBean.getResult_info().get(0));
            } else {
                ToastUtils.getInstance(getActivity()).showToast("信息加载中，请稍后...", false);
            }
        } else if (activity instanceof RacingCenterActivityLive) {
            if (null != ((RacingCenterActivityLive) activity).sRacingInfoBean && null != ((RacingCenterActivityLive) activity).sRacingInfoBean.getResult_info()
                    && !((RacingCenterActivityLive) activity).sRacingInfoBean.getResult_info().isEmpty()) {
                // 拿到数据
                setInfo(((RacingCenterActivityLive) activity).sRacingInfoBean.getResult_info().get(0));
            } else {
                ToastUtils.getInstance(getActivity()).showToast("信息加载中，请稍后...", false);
            }
        }
    }

    /**
     * @param resultinfobean
     * @description :设置信息
     */
    private void setInfo(RacingInfoBean.ResultInfoBean resultinfobean) {
        // Each line is a fixed label plus the getter's value, and Java string concatenation turns
        // a null value into the text null. The longitude line joins two values: 120.1 and 30.2,
        // for example, give 经纬度：120.1 | 30.2.
        mTxtRacingName.setText("比赛名称：" + resultinfobean.getRIRacingName());
        mTxtRacingFlyTime.setText("放飞日期：" + resultinfobean.getRIRacingStartTime());
        mTxtRacingCount.setText("参赛羽数：" + resultinfobean.getEntryAmount() + "羽");
        mTxtFlyLocation.setText("放飞地点：" + resultinfobean.getSite());
        mTxtRacingLongitude.setText("经纬度：" + resultinfobean.getLongitude() + " | " + resultinfobean.getLatitude());
        mTxtRacingWeather.setText("天气：" + resultinfobean.getWeather());
        mTxtRacingWindLevel.setText("风力：" + resultinfobean.getWindForce());
        mTxtRacingWindDirection.setText("风向：" + resultinfobean.getWindDirection());
        // The KM suffix is appended to whatever getUllage returns, with no unit conversion here.
        mTxtRacingDistance.setText("空距：" + resultinfobean.getUllage() + "KM");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep references to the destroyed
        // hierarchy; they are bound again on the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.txt_master_enter)
    public void onClick() {
        // If the host is neither activity type, the map stays empty and MasterDetailActivity is
        // still started, just without a ciId.
        HashMap<String, String> paras = new HashMap<>();
        Activity activity = getActivity();
        if (activity instanceof RacingCenterActivity) {
            paras.put("ciId", ((RacingCenterActivity) activity).masterCiId);
        } else if (activity instanceof RacingCenterActivityLive) {
            paras.put("ciId", ((RacingCenterActivityLive) activity).masterCiId);
        }
        UIHelper.toActivity(getActivity(), MasterDetailActivity.class,paras);
    }

    @Override
    public Object getNetTag() {
        // Returns the same string as TAG.
        return BaseInfoFragment.class.getSimpleName();
    }
}
