/*
 * Shows a list of upcoming races fetched from the server, and on a tap opens the race center
 * screen for the chosen race. onCreate runs the steps in a fixed order: bind views, create the
 * list and adapter, configure the list view, then request the data. The racings list is shared
 * state: the adapter draws from it, and the click handler indexes it by row position. A tap first
 * asks for the race's video info through the same HomeLocalManager. The reply decides whether
 * RacingCenterActivityLive or RacingCenterActivity starts, and it receives its extras as a string
 * map.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.racing.adapter.RacingListAdapterForward;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class HomeMoreForwardRacingActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Used both as the tag passed to getRacingList and as the value returned by getNetTag, so the
     * list request carries this screen's net tag.
     */
    public static final String TAG = HomeMoreForwardRacingActivity.class.getSimpleName();
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.pLst_racing)
    PullRefreshListView mPLstRacing;

    @Bind(R.id.img_back)
    ImageView mImgBack;

    /**
     * The adapter and the click handler share the same racings instance, so adapter row N is
     * always racings.get(N).
     */
    private RacingListAdapterForward mRacingListAdapterForward;
    private List<HomeListBean.ResultInfoBean> racings;
    private HomeLocalManager mHomeLocalManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_racing_forward);
        // Binding must come before init and initView, because both use mPLstRacing, which stays
        // null until ButterKnife assigns it.
        ButterKnife.bind(this);
        initDataFromIntent();
        init();
        initView();
        initData();
    }


    private void init() {
        // Created before initData and before any click, since both the list request and the
        // video-info request go through it.
        mHomeLocalManager=new HomeLocalManager();
        racings = new ArrayList<>();
        mRacingListAdapterForward = new RacingListAdapterForward(this, racings);
        mPLstRacing.setAdapter(mRacingListAdapterForward);
    }

    /**
     * Loads the race list once per onCreate. On success it refills racings in place and redraws
     * the list. On failure the error is passed to onNetWorkException, and the list stays empty.
     */
    private void initData() {
        mHomeLocalManager.getRacingList(TAG, 2, 0, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("更多赛事预告："+info);
                HomeListBean bean = new Gson().fromJson(info, HomeListBean.class);
                // Clearing and refilling keeps the same list object the adapter and
                // toRacingCenterActivity already hold, rather than swapping in a new one.
                racings.clear();
                racings.addAll(bean.getResult_info());
                mRacingListAdapterForward.setRacings(racings);
                mRacingListAdapterForward.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void initView() {
        // Load-more by scrolling and by pulling are both off, so this request is the only source
        // of rows.
        mPLstRacing.setScrollLoadEnabled(false);
        mPLstRacing.setPullLoadEnabled(false);
        mPLstRacing.setHeaderLayout(null);
        // The click listener goes on the inner list view returned by getRefreshableView, which is
        // the view whose positions onItemClick receives.
        mPLstRacing.getRefreshableView().setOnItemClickListener(this);
    }

    private void initDataFromIntent() {
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转赛事详细页
        toRacingCenterActivity(position);
    }


    @Override
    public Object getNetTag() {
        return TAG;
    }

    /**
     * 跳赛事中心页
     */
    private void toRacingCenterActivity(final int position) {


        // Started before the request. It is later closed by onNetWorkSuccess, onNetWorkError or
        // onNetWorkException, depending on how the reply turns out.
        onNetWorkBegin(1);
        // The race id is turned into a String by concatenation before it is sent.
        mHomeLocalManager.getVideoInfoByRid(HomeMoreForwardRacingActivity.this, racings.get(position).getRIid() + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("赛事相关的直播信息:" + info);
                // The reply is parsed and a screen opened only when JsonUtil.isActiveReturn
                // accepts it. Otherwise the raw info string goes to onNetWorkError.
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    LiveListBean videoInfoEntity = new com.google.gson.Gson().fromJson(info, LiveListBean.class);
                    // Collects the extras that UIHelper.toActivity passes to the chosen race
                    // center screen. Every value is a String.
                    HashMap<String, String> map = new HashMap<>();
                    if (racings != null) {
                        // The live screen is chosen only when the result list is non-empty and its
                        // first entry's RID is neither empty nor "0". For example, a first entry
                        // with RID "0" falls to the plain RacingCenterActivity branch.
                        if (videoInfoEntity.getResult_info() !=null && videoInfoEntity.getResult_info().size() !=0 ) {
                            if (!TextUtils.isEmpty(videoInfoEntity.getResult_info().get(0).getRID()) && !"0".equals(videoInfoEntity.getResult_info().get(0).getRID())) {
                                map.put("riId", racings.get(position).getRIid() + "");
                                // TextUtils.isEmpty treats null and "" alike, so the race's URL is
                                // used as pic whenever LogoPath is missing.
                                if (!TextUtils.isEmpty(racings.get(position).getLogoPath())) {
                                    map.put("pic", racings.get(position).getLogoPath());
                                }else {
                                    map.put("pic", racings.get(position).getURL());
                                }

                                map.put("HXChatroomID", racings.get(position).getHXChatroomID());
                                map.put("HXGroupID", racings.get(position).getHX_GroupID());
                                // Only the live screen gets roomId, pullUrl and status, all read
                                // from the first video entry. The status is turned into a String.
                                map.put("roomId", videoInfoEntity.getResult_info().get(0).getChatroomID());
                                map.put("pullUrl", videoInfoEntity.getResult_info().get(0).getRtmpPullUrl());
                                map.put("status", videoInfoEntity.getResult_info().get(0).getStatus() + "");

                                UIHelper.toActivity(HomeMoreForwardRacingActivity.this, RacingCenterActivityLive.class, map);
                            } else {
                                // The plain screen gets just riId, pic and the two chat ids from
                                // the tapped race.
                                map.put("riId", racings.get(position).getRIid() + "");
                                if (!TextUtils.isEmpty(racings.get(position).getLogoPath())) {
                                    map.put("pic", racings.get(position).getLogoPath());
                                }else {
                                    map.put("pic", racings.get(position).getURL());
                                }

                                map.put("HXChatroomID", racings.get(position).getHXChatroomID());
                                map.put("HXGroupID", racings.get(position).getHX_GroupID());
                                UIHelper.toActivity(HomeMoreForwardRacingActivity.this, RacingCenterActivity.class, map);

                            }
                        }else {
                                // Reached when the video result list is null or empty. It opens
                                // the plain screen with the same four extras.
                                map.put("riId", racings.get(position).getRIid() + "");
                                if (!TextUtils.isEmpty(racings.get(position).getLogoPath())) {
                                   map.put("pic", racings.get(position).getLogoPath());
                                }else {
                                   map.put("pic", racings.get(position).getURL());
                                }


                                map.put("HXChatroomID", racings.get(position).getHXChatroomID());
                                map.put("HXGroupID", racings.get(position).getHX_GroupID());
                                UIHelper.toActivity(HomeMoreForwardRacingActivity.this, RacingCenterActivity.class, map);
                        }
                    }



                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                // Transport failures go to onNetWorkException. Nothing is opened, so the user
                // stays on the list.
                onNetWorkException(error);
            }
        });






    }
}
