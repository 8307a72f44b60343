/*
 * Lists a host's live rooms in a grid, for the host whose ciId arrives in the hosting activity's
 * intent. On creation it builds the manager, reads that id, requests the room list and attaches
 * the click listener. The response either shows the grid with an adapter over the rooms or, when
 * the list is empty, hides the grid and shows the info text. Tapping a room opens one of two live
 * screens, chosen by whether the room has a usable RID.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.LiveListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.wangyi.MasterLiveActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 功能：主办方直播列表
 */

public class LiveFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Used as the request tag for the list call, and also returned by getNetTag.
     */
    public static final String TAG = LiveFragment.class.getSimpleName();
    @Bind(R.id.grd_live)
    GridView mGrdLive;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;

    private MasterLocalManager mMasterLocalManager;
    /**
     * getStringExtra returns null when the intent lacks the extra, and that null is passed to
     * getLiveList as is.
     */
    private String ciId;
    /**
     * Null until the first successful response; onItemClick indexes it by grid position.
     */
    private List<LiveListBean.ResultInfoBean> mResultInfoBeen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_alive, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: initData uses the manager from init and the ciId from
        // initDataFromIntent, so both must run first.
        init();
        initDataFromIntent();
        initData();
        initView();
    }

    private void initView() {
        mGrdLive.setOnItemClickListener(this);
    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
    }

    private void initData() {
        onNetWorkBegin(1);
        mMasterLocalManager.getLiveList(TAG, ciId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("主办方直播列表信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    LiveListBean liveListBean = new Gson().fromJson(info, LiveListBean.class);

                    // An empty result swaps the grid for the info text, but the adapter is still
                    // set below with the empty list.
                    if (liveListBean.getResult_info().size()==0){
                        mTxtInfo.setVisibility(View.VISIBLE);
                        mGrdLive.setVisibility(View.GONE);
                    }else {
                        mTxtInfo.setVisibility(View.GONE);
                        mGrdLive.setVisibility(View.VISIBLE);
                    }
                    // Kept so onItemClick can map a grid position back to its room.
                    mResultInfoBeen = liveListBean.getResult_info();
                    setList();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void setList() {
        // A new adapter is built for each response and replaces any earlier one.
        LiveListAdapter liveListAdapter = new LiveListAdapter(mResultInfoBeen);
        mGrdLive.setAdapter(liveListAdapter);
    }

    private void initDataFromIntent() {
        ciId = getActivity().getIntent().getStringExtra("ciId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * A room counts as having a RID only when the value is non-empty and not "0". Such rooms open
     * RacingCenterActivityLive with riId, roomId, pullUrl and status, while every other room opens
     * MasterLiveActivity with pullUrl, title, roomId and status; e.g. a RID of "0" goes to
     * MasterLiveActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//        RID有值，跳转到直播大厅
        if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getRID()) && !"0".equals(mResultInfoBeen.get(position).getRID())) {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("riId", mResultInfoBeen.get(position).getRID());
            paras.put("roomId", mResultInfoBeen.get(position).getChatroomID());
            paras.put("pullUrl", mResultInfoBeen.get(position).getRtmpPullUrl());
            paras.put("status", mResultInfoBeen.get(position).getStatus());
            UIHelper.toActivity(getActivity(), RacingCenterActivityLive.class, paras);
        } else {//网易直播 RID无值，跳转网易直播
            HashMap<String, String> paras = new HashMap<>();
            paras.put("pullUrl", mResultInfoBeen.get(position).getRtmpPullUrl());
            paras.put("title", mResultInfoBeen.get(position).getRoomName());
            paras.put("roomId", mResultInfoBeen.get(position).getChatroomID());
            paras.put("status", mResultInfoBeen.get(position).getStatus());
            UIHelper.toActivity(getActivity(), MasterLiveActivity.class, paras);
        }
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
