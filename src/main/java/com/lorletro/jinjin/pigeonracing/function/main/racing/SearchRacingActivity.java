/*
 * Lets the user search races by name and open a race center for a chosen result. onCreate sets the
 * layout, binds views, creates a HomeLocalManager and configures the list. The search button runs
 * a request whose decrypted and parsed results are stored in mResultInfoBeen and shown through
 * RacingListAdapterNew. Tapping a row looks up live video info for that race, then opens
 * RacingCenterActivity or RacingCenterActivityLive with extras built from the row and, for live
 * races, from the first live entry. mResultInfoBeen is the state shared between the search
 * callback and item clicks.
 */
package com.lorletro.jinjin.pigeonracing.function.main.racing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingListBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.racing.adapter.RacingListAdapterNew;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DateUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class SearchRacingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.edv_search)
    EditView mEdvSearch;
    @Bind(R.id.txt_search)
    TextView mTxtSearch;
    @Bind(R.id.plst_search)
    PullRefreshListView mPlstSearch;
    private HomeLocalManager mHomeLocalManager;
    /**
     * Replaced wholesale by each accepted search response and read by position on item clicks, so
     * its order must match the adapter's rows.
     */
    private List<RacingListBean.ResultInfoBean> mResultInfoBeen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_racing_search);
        // Binding must come before init and initView, because initView uses mPlstSearch.
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void init() {
        mHomeLocalManager = new HomeLocalManager();
    }

    @OnClick({R.id.lyt_back, R.id.txt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_search:
                search();
                break;
        }
    }

    private void search() {
        String name = mEdvSearch.getText().toString();
        // TextUtils.isEmpty only catches null or zero length. Empty input shows a toast and sends
        // nothing, while whitespace-only input is still searched.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance(this).showToast("输入内容为空", false);
            return;
        }
        RacingManager racingManager = new RacingManager();
        // The time window runs from DateUtil's getTwoDayAgoDateStart to getDateEnd. A fresh
        // RacingManager is created for each search and not kept.
        racingManager.searchRacing(name, DateUtil.getInstance().getTwoDayAgoDateStart(), DateUtil.getInstance().getDateEnd(), new OkHttpHandler() {
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onSucceed(String result) {
                // The raw result is decrypted by MyDecrypt with two fixed string arguments before
                // it is logged or parsed.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("搜索比赛：" + info);
                // Only a response accepted by JsonUtil.isActiveReturn is parsed. Otherwise
                // mResultInfoBeen and the list keep their previous results.
                if (JsonUtil.isActiveReturn(info)) {
                    Gson gson = new Gson();
                    RacingListBean racingListBean = gson.fromJson(info, RacingListBean.class);
                    mResultInfoBeen = racingListBean.getResult_info();
                    setLView();
                }
            }
        });
    }

    private void setLView() {
        // Skips the update when the list view is not bound.
        if (mPlstSearch != null) {
            // An empty result still installs an adapter over the empty list, so older rows are
            // cleared, and a toast reports that nothing matched.
            if(mResultInfoBeen.size() == 0){
                ToastUtils.getInstance(this).showToast("未搜到相关比赛", false);
                mPlstSearch.setAdapter(new RacingListAdapterNew(this, mResultInfoBeen));
            }else{
                RacingListAdapterNew listAdapter = new RacingListAdapterNew(this, mResultInfoBeen);
                mPlstSearch.setAdapter(listAdapter);
            }
        }
    }

    private void initView() {
        // With no header and scroll-load and pull-load turned off, the list shows one search's
        // results with no refresh or paging. Clicks are registered on the inner refreshable view.
        mPlstSearch.setHeaderLayout(null);
        mPlstSearch.setScrollLoadEnabled(false);
        mPlstSearch.setPullLoadEnabled(false);
        mPlstSearch.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // position is used directly as the index into mResultInfoBeen.
        toRacingCenterActivity(position);
    }

    //判断是否是直播中的比赛，不同的比赛中心
    private void toRacingCenterActivity(final int position) {
        // Requests live video info using the row's RIid, made into a String by appending empty
        // text.
        mHomeLocalManager.getVideoInfoByRid(this, mResultInfoBeen.get(position).getRIid() + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // This response goes through JsonPraserUtil.genJsonString, not the MyDecrypt call
                // used for the search result.
                String str = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("赛事相关的直播信息:" + str);
                if (JsonUtil.isActiveReturn(str)) {
                    Gson gson = new Gson();
                    LiveListBean bean = gson.fromJson(str, LiveListBean.class);
                    HashMap<String, String> map = new HashMap<>();
                    if (mResultInfoBeen != null) {
                        // The race counts as not live when result_info is null or empty, or when
                        // the first entry's RID is empty or the text 0. For example, RID "0" opens
                        // RacingCenterActivity and RID "17" opens RacingCenterActivityLive. Only
                        // the first entry is examined.
                        if (bean.getResult_info() == null || bean.getResult_info().size() == 0 || TextUtils.isEmpty(bean.getResult_info().get(0).getRID()) || "0".equals(bean.getResult_info().get(0).getRID())) {
                            map.put("riId", "" + mResultInfoBeen.get(position).getRIid());
                            // pic prefers LogoPath and falls back to URL when LogoPath is null or
                            // empty.
                            if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getLogoPath())) {
                                map.put("pic", mResultInfoBeen.get(position).getLogoPath());
                            } else {
                                map.put("pic", mResultInfoBeen.get(position).getURL());
                            }
                            map.put("HXChatroomID", mResultInfoBeen.get(position).getHXChatroomID());
                            map.put("HXGroupID", mResultInfoBeen.get(position).getHX_GroupID());
                            UIHelper.toActivity(SearchRacingActivity.this, RacingCenterActivity.class, map);
                        } else {
                            map.put("riId", "" + mResultInfoBeen.get(position).getRIid());
                            if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getLogoPath())) {
                                map.put("pic", mResultInfoBeen.get(position).getLogoPath());
                            } else {
                                map.put("pic", mResultInfoBeen.get(position).getURL());
                            }
                            map.put("HXChatroomID", mResultInfoBeen.get(position).getHXChatroomID());
                            map.put("HXGroupID", mResultInfoBeen.get(position).getHX_GroupID());
                            // The live branch adds roomId, pullUrl and status from the first live
                            // entry. Status becomes text through string concatenation.
                            map.put("roomId", bean.getResult_info().get(0).getChatroomID());
                            map.put("pullUrl", bean.getResult_info().get(0).getRtmpPullUrl());
                            map.put("status", bean.getResult_info().get(0).getStatus() + "");
                            UIHelper.toActivity(SearchRacingActivity.this, RacingCenterActivityLive.class, map);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

}
