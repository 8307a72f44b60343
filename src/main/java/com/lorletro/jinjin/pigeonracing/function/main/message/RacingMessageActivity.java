/*
 * Shows one stored race message, loaded from LitePal by the "id" extra, and opens a race screen
 * when skip is tapped. onCreate reads the id, loads the Message row, keeps riid and both logo
 * paths in fields, and fills seven text views. Tapping skip asks HomeLocalManager for the race's
 * video info. If there is no usable entry it opens RacingCenterActivity; otherwise it opens
 * RacingCenterActivityLive with the chat room, pull URL and status added.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.HashMap;

import org.litepal.crud.DataSupport;

/**
 * 描述：赛事消息
 */
public class RacingMessageActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_name)
    TextView mTxtName;
    @Bind(R.id.txt_master)
    TextView mTxtMaster;
    @Bind(R.id.txt_count)
    TextView mTxtCount;
    @Bind(R.id.txt_date)
    TextView mTxtDate;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.txt_length)
    TextView mTxtLength;
    @Bind(R.id.txt_location1)
    TextView mTxtLocation1;
    @Bind(R.id.txt_skip)
    TextView mTxtSkip;


    /**
     * Holds the "id" extra as text, and it must be a decimal long naming an existing Message row.
     */
    private String id;
    private String riid;
    private String logoPath;
    private String clubLogoPath;
    private String hxChatRoomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRootView(R.layout.activity_msg_racing);

        ButterKnife.bind(this);

        // The order matters, because initData parses the id that initDataFromIntent reads.
        initDataFromIntent();
        initData();

    }

    private void initData() {
        // Long.parseLong throws NumberFormatException when the extra is absent or not numeric.
        Message message = DataSupport.find(Message.class, Long.parseLong(id));
        // These fields are kept because toRacingActivity reads riid and the logo paths after the
        // row itself is gone.
        riid = message.getRiid();
        logoPath = message.getLogopath();
        clubLogoPath = message.getClublogopath();
        hxChatRoomId = message.getHxchatroomid();
        setInfo(message);
    }

    @SuppressLint("SetTextI18n")
    private void setInfo(Message message) {
        // Each value is concatenated after its label, so a null object value shows as the text
        // null.
        mTxtName.setText("赛事名称：" + message.getRiracingname());
        mTxtMaster.setText("主办方：" + message.getClubname());
        mTxtCount.setText("参赛羽数：" + message.getEntryamount());
        mTxtDate.setText("放飞日期：" + (message.getRiracingstarttime()));
        mTxtLocation.setText("司放地：" + message.getSite());
        mTxtLength.setText("空距：" + message.getUllage());
        // Latitude comes first; for example, 30.5 and 120.1 display as 30.5,120.1 after the label.
        mTxtLocation1.setText("经纬度：" + message.getLatitude() + "," + message.getLongitude());
    }

    private void initDataFromIntent() {
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.lyt_back, R.id.txt_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_skip:
                toRacingActivity();
                break;
        }
    }

    private void toRacingActivity() {

        HomeLocalManager mHomeLocalManager = new HomeLocalManager();
        // Concatenating with an empty string turns riid into text, so a null riid is sent as
        // "null".
        mHomeLocalManager.getVideoInfoByRid(this, "" + riid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("赛事相关的直播信息:" + info);
                // Only a response that JsonUtil.isActiveReturn accepts is parsed, and any other
                // goes to onNetWorkError with the converted text.
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    Gson gson = new Gson();
                    LiveListBean racingVideoInfoBean = gson.fromJson(info, LiveListBean.class);

                    HashMap<String, String> map = new HashMap<>();
                    // A missing or empty result_info list opens the non-live screen with just riId
                    // and pic, and returns early.
                    if (racingVideoInfoBean.getResult_info() == null || racingVideoInfoBean.getResult_info().size() == 0) {
                        map.put("riId", "" + riid);
                        // pic uses the race logo when it is non-empty and otherwise falls back to
                        // the club logo, even if that is null.
                        if (!TextUtils.isEmpty(logoPath)) {
                            map.put("pic", logoPath);
                        } else {
                            map.put("pic", clubLogoPath);
                        }
                        UIHelper.toActivity(RacingMessageActivity.this, RacingCenterActivity.class, map);
                        return;
                    }

                    // Only the first entry is checked: an empty RID or "0" still opens
                    // RacingCenterActivity, and any other value opens the live screen.
                    if (TextUtils.isEmpty(racingVideoInfoBean.getResult_info().get(0).getRID()) || "0".equals(racingVideoInfoBean.getResult_info().get(0).getRID())) {
                        map.put("riId", "" + riid);
                        if (!TextUtils.isEmpty(logoPath)) {
                            map.put("pic", logoPath);
                        } else {
                            map.put("pic", clubLogoPath);
                        }
                        UIHelper.toActivity(RacingMessageActivity.this, RacingCenterActivity.class, map);
                    } else {
                        map.put("riId", "" + riid);
                        if (!TextUtils.isEmpty(logoPath)) {
                            map.put("pic", logoPath);
                        } else {
                            map.put("pic", clubLogoPath);
                        }
                        map.put("roomId", racingVideoInfoBean.getResult_info().get(0).getChatroomID());
                        map.put("pullUrl", racingVideoInfoBean.getResult_info().get(0).getRtmpPullUrl());
                        // status is turned into text, so for example 1 is passed as "1"; all map
                        // values are strings.
                        map.put("status", racingVideoInfoBean.getResult_info().get(0).getStatus() + "");
                        UIHelper.toActivity(RacingMessageActivity.this, RacingCenterActivityLive.class, map);
                    }
                } else {
                    onNetWorkError(info);
                }
            }

            // Transport failures skip parsing and go to onNetWorkException with the error text.
            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });


    }
}
