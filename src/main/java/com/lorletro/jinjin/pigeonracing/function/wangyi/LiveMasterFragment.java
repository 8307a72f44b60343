/*
 * Shows the master of a live chat room: icon, room name and nickname. onActivityCreated creates
 * the LiveLocalManager and reads the room id from the hosting activity's "roomId" intent extra.
 * onResume then requests the room's master info, so the request runs again each time the fragment
 * resumes. The reply goes through JsonPraserUtil, is checked with JsonUtil.isActiveReturn and
 * parsed by Gson into LiveMasterBean. setInfo then fills the bound views from the first result
 * entry.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.function.wangyi.bean.LiveMasterBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideCircleTransform;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

public class LiveMasterFragment extends BaseFragment {
    @Bind(R.id.img_icon)
    ImageView mImgIcon;
    @Bind(R.id.txt_room_name)
    TextView mTxtRoomName;
    @Bind(R.id.txt_master_name)
    TextView mTxtMasterName;
    private LiveLocalManager mLiveLocalManager;
    private String chatroomid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_master, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before mLiveLocalManager is used. The fragment lifecycle calls
        // onActivityCreated before onResume, so initData finds the manager already set.
        init();
        initDataFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initDataFromIntent() {
        Intent intent = getActivity().getIntent();
        // If the extra is missing, chatroomid stays null and is passed to the request as it is.
        chatroomid = intent.getStringExtra("roomId");
    }

    private void init() {
        mLiveLocalManager = new LiveLocalManager();
    }

    private void initData() {

        // 请求播主主播信息
        mLiveLocalManager.getRoomMasterInfo(this, chatroomid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The raw reply goes through JsonPraserUtil.genJsonString, and only that output is
                // logged, checked and parsed.
                String json = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("主播的信息：" + json);
                if (JsonUtil.isActiveReturn(json)) {
                    LiveMasterBean masterBean = new Gson().fromJson(json, LiveMasterBean.class);
                    setInfo(masterBean);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void setInfo(LiveMasterBean masterBean) {
        // Returns without touching the views when the bean or its result list is null, or the list
        // is empty.
        if (masterBean == null
                || masterBean.getResult_info() == null
                || masterBean.getResult_info().size() == 0) return;

        mTxtMasterName.setText(masterBean.getResult_info().get(0).getNickName());
        mTxtRoomName.setText(masterBean.getResult_info().get(0).getRoomName());
        // Glide loads the value from getImg of the same first entry and applies
        // GlideCircleTransform before showing it in mImgIcon.
        Glide.with(this)
                .load(masterBean.getResult_info().get(0).getImg())
                .apply(new RequestOptions().transform(new GlideCircleTransform(getActivity())))
                .into(mImgIcon);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
