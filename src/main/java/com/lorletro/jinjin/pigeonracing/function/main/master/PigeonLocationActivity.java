/*
 * Lists the collection routes for a given gpaid and opens a detail screen for the tapped route.
 * onCreate reads gpaid and a start and end date from the intent, sets the pull-refresh list up
 * with pull and scroll loading turned off, then requests the route list. On success, the parsed
 * list is kept in a field and handed to an adapter together with the date range. Item clicks index
 * that same stored list and forward the route's fields plus the dates to
 * PigeonLocationDetailActivity as string parameters. On destroy, OkHttpUtil is asked to cancel
 * calls for this activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.PigeonLocationListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.PigeonCollectionRouteBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class PigeonLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.pLst_pigeon_location)
    PullRefreshListView mPLstPigeonLocation;

    private MasterLocalManager mMasterLocalManager;
    private String gpaid;
    private String dateStart;
    private String dateEnd;
    /**
     * Null until the route request succeeds; onItemClick reads from it by position.
     */
    private List<PigeonCollectionRouteBean.ResultInfoBean> mResultInfoBeen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_location);
        ButterKnife.bind(this);

        init();
        // Must run before initData, which sends the gpaid read here.
        initDataFromIntent();
        initView();
        initData();
    }

    private void init(){
        mMasterLocalManager = new MasterLocalManager();
    }

    private void initData() {
        // Asynchronous; on failure the error is shown and the list simply has no adapter.
        mMasterLocalManager.getPigeonCollectionList(this, gpaid, new OkHttpHandler() {
            @Override
            public void onSucceed(String returnString) {
                String returnInfo = JsonPraserUtil.getInstance().genJsonString(returnString);
                Logger.e("收鸽路线列表信息：" + returnInfo);
                Gson gson = new Gson();
                PigeonCollectionRouteBean resp = gson.fromJson(returnInfo, PigeonCollectionRouteBean.class);
                mResultInfoBeen = resp.getResult_info();

                // The adapter is rebuilt from scratch on each successful response, and receives
                // the intent's date range alongside the routes.
                setList();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void setList() {
        PigeonLocationListAdapter adapter = new PigeonLocationListAdapter(this, dateStart, dateEnd, mResultInfoBeen);
        mPLstPigeonLocation.setAdapter(adapter);
    }

    private void initView() {
        // Header and footer removed and both load modes disabled, so the widget shows the routes
        // as a plain list with no refresh or paging.
        mPLstPigeonLocation.setHeaderLayout(null);
        mPLstPigeonLocation.setPullLoadEnabled(false);
        mPLstPigeonLocation.setScrollLoadEnabled(false);
        mPLstPigeonLocation.setFooterLayout(null);
        // The click listener goes on the inner list returned by getRefreshableView, and its
        // position is used directly as an index into mResultInfoBeen.
        mPLstPigeonLocation.getRefreshableView().setOnItemClickListener(this);

        // Dividers are drawn in the light grey #e5e5e5.
        mPLstPigeonLocation.setDiver(Color.parseColor("#e5e5e5"), 10);
    }

    private void initDataFromIntent() {
        gpaid = getIntent().getStringExtra("gpaid");
        dateStart = getIntent().getStringExtra("dateStart");
        dateEnd = getIntent().getStringExtra("dateEnd");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every value is passed as a string under these exact keys, which the detail screen reads
        // back; the dates come from this screen's intent, the rest from the tapped route.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("gparid", mResultInfoBeen.get(position).getGPARID());
        paras.put("routeName", mResultInfoBeen.get(position).getRouteName());
        paras.put("timeStart", dateStart);
        paras.put("timeEnd", dateEnd);
        paras.put("unit", mResultInfoBeen.get(position).getCIClubName());
        paras.put("phone", mResultInfoBeen.get(position).getTel_num());
        paras.put("routePicUrl", mResultInfoBeen.get(position).getImgPath());
        UIHelper.toActivity(this, PigeonLocationDetailActivity.class, paras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtil.getInstance().cancelCall(this);
    }
}
