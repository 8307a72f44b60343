/*
 * Fragment that shows one auction pigeon's details. After the activity is created, it reads an
 * "apid" extra from the host activity's intent and asks StoreManager for base info. It unwraps the
 * JSON reply, parses it with Gson into PigeonDataBean, and writes the first result's fields into
 * bound text views. It also answers a bus event asking for its content height by measuring the
 * root layout and posting the height back.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.store.StoreManager;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PigeonDataBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

public class DataFragment extends BaseFragment {
    public static final String TAG = "DataFragment";

    @Bind(R.id.txt_loop_no)
    TextView mTxtLoopNo;
    @Bind(R.id.txt_sex)
    TextView mTxtSex;
    @Bind(R.id.txt_feed_color)
    TextView mTxtFeedColor;
    @Bind(R.id.txt_eyes)
    TextView mTxtEyes;
    @Bind(R.id.txt_type)
    TextView mTxtType;
    @Bind(R.id.txt_year)
    TextView mTxtYear;
    @Bind(R.id.txt_order)
    TextView mTxtOrder;
    @Bind(R.id.lyt_root)
    LinearLayout mLytRoot;
    @Bind(R.id.txt_provider)
    TextView mTxtProvider;
    @Bind(R.id.txt_birth)
    TextView mTxtBirth;
    @Bind(R.id.txt_blood)
    TextView mTxtBlood;
    /**
     * Filled from the intent before the request is made; null if the extra is missing, and passed
     * on unchanged.
     */
    private String apid;
    /**
     * Created in init() and used only by initData().
     */
    private StoreManager mStoreManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pigeon_data, container, false);
        // Binds the annotated fields to views in this inflated layout; unbound again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the manager and apid must be set before initData() sends the request, or
        // it would use a null manager or id.
        init();
        initDataFromIntent();
        initData();
    }

    private void initDataFromIntent() {
        apid = getActivity().getIntent().getStringExtra("apid");
    }

    private void init() {
        mStoreManager = new StoreManager();
    }

    private void initData() {
        // The fragment is passed with the request; "2" is sent as given.
        mStoreManager.getStoreGoodsBaseInfo(this, apid, "2", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Unwraps the raw reply into the JSON string that Gson then parses.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "拍卖鸽参数信息：" + info);
                // If the reply fails to parse, Gson throws here and setDataInfo is not reached.
                PigeonDataBean bean = new Gson().fromJson(info, PigeonDataBean.class);
                setDataInfo(bean);
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "拍卖鸽错误参数信息：" + error);
            }
        });
    }

    private void setDataInfo(PigeonDataBean bean) {
        // The reply can arrive after onDestroyView has unbound the views; this null check skips
        // the update then. Only mTxtLoopNo is tested, which stands for all of them because bind
        // and unbind set them together.
        if (mTxtLoopNo != null) {
            // Every field is read from get(0), so result_info must hold at least one entry; any
            // later entries are ignored.
            mTxtLoopNo.setText(bean.getResult_info().get(0).getLoopNumber());
            String sex = bean.getResult_info().get(0).getSex();
            String sexResult = "";
            // Maps the sex code: "1" gives 雄 and "2" gives 雌. Any other value, or null, leaves the
            // text empty.
            if ("1".equals(sex))
                sexResult = "雄";
            if ("2".equals(sex))
                sexResult = "雌";
            mTxtSex.setText(sexResult);
            mTxtFeedColor.setText(bean.getResult_info().get(0).getFeatherColor());
            mTxtEyes.setText(bean.getResult_info().get(0).getEyeSand());
            mTxtType.setText(bean.getResult_info().get(0).getPT_Type());
            // The birth year is formatted with pattern "yyyy" and suffixed with 年, so a year of
            // 2015 displays as 2015年.
            mTxtYear.setText(StoreTimeUtil.getInstance().genTime(bean.getResult_info().get(0).getBirthYear(), "yyyy") + "年");
            mTxtBlood.setText(bean.getResult_info().get(0).getLineage());
            mTxtProvider.setText(bean.getResult_info().get(0).getProvider());
            mTxtBirth.setText(bean.getResult_info().get(0).getFosterer());
            mTxtOrder.setText(bean.getResult_info().get(0).getIntroduction());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so late callbacks see null and the null check in setDataInfo
        // holds.
        ButterKnife.unbind(this);
    }

    @Override
    public void onEventMainThread(Object event) {
        // Casts every event unconditionally, so any event delivered here must be a CommonEvent.
        CommonEvent commonEvent = (CommonEvent) event;
        // event 17 asks for the content height, which is answered with event 15
        if (commonEvent.getId() == 17) {
            // measure(0, 0) passes unspecified size specs, so the result is the layout's natural
            // height, not one limited by its parent.
            mLytRoot.measure(0, 0);
            int height = mLytRoot.getMeasuredHeight();
            // Height is sent as text; a measured 840 becomes "840".
            PigeonBus.getPigeonBus().post(new CommonEvent(15, height + ""));
        }
    }
}
